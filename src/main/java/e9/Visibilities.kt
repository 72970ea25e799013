package e9

/**
 * The visibilities that the package ones are measured against: b_2 (internal) and g_2 (protected)
 * stand level with each other but have no order between them; b accepts the private one.
 */
object Visibilities {
    private class Ranked(name: String, isPublicAPI: Boolean, val rank: Int) : Visibility(name, isPublicAPI) {
        override fun compareTo(visibility: Visibility): Int? = when {
            this === visibility -> 0
            visibility !is Ranked -> visibility.compareTo(this)?.let { -it }
            rank == visibility.rank -> null
            else -> rank - visibility.rank
        }
    }

    /** The one that b accepts: narrower than every other. */
    @JvmField
    val privateVisibility: Visibility = Ranked("private", false, 0)

    @JvmField
    val b_2: Visibility = Ranked("internal", false, 1)

    @JvmField
    val g_2: Visibility = Ranked("protected", true, 1)

    fun b(visibility: Visibility): Boolean = visibility === privateVisibility
}
