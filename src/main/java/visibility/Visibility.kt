package visibility

/**
 * A declaration's visibility. compareTo orders two visibilities: positive when this one is wider,
 * null when they have no order.
 */
abstract class Visibility protected constructor(val name: String, val isPublicAPI: Boolean) {
    open val displayName: String? get() = name

    open fun normalize(): Visibility = this

    /**
     * null means no order. Callers must not read it as equal.
     */
    abstract fun compareTo(visibility: Visibility): Int?
}
