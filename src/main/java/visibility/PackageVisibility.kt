package visibility

import e9.Visibilities
import e9.Visibility

internal object PackageVisibility : Visibility("package", false) {
    override val displayName: String? get() = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.g_2

    /**
     * Never returns null: 0 only for this same object, 1 when Visibilities.b accepts the other,
     * else -1.
     */
    override fun compareTo(visibility: Visibility): Int? =
        when {
            this === visibility -> 0
            Visibilities.b(visibility) -> 1
            else -> -1
        }
}
