package visibility

/**
 * The visibilities that the package ones are measured against: internal and protected stand level
 * with each other but have no order between them; isPrivate accepts the private one.
 */
object Visibilities {
    private class Ranked(name: String, isPublicAPI: Boolean, val rank: Int) : Visibility(name, isPublicAPI) {
        override fun compareTo(visibility: Visibility): Int? = when {
            this === visibility -> 0
            // A non-Ranked visibility decides the order itself. Its answer is negated because the
            // operands are swapped.
            visibility !is Ranked -> visibility.compareTo(this)?.let { -it }
            // Same rank but a different object, as with internal against protected: no order.
            // Otherwise, private (0) against a rank-1 one gives -1.
            rank == visibility.rank -> null
            else -> rank - visibility.rank
        }
    }

    /** The one that isPrivate accepts: narrower than every other. */
    @JvmField
    val privateVisibility: Visibility = Ranked("private", false, 0)

    @JvmField
    val internalVisibility: Visibility = Ranked("internal", false, 1)

    @JvmField
    val protectedVisibility: Visibility = Ranked("protected", true, 1)

    fun isPrivate(visibility: Visibility): Boolean = visibility === privateVisibility
}
