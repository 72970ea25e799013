package visibility

import e9.Visibilities
import e9.Visibility

internal object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override val displayName: String? get() = "protected/*protected and package*/"

    override fun normalize() = Visibilities.g_2

    /**
     * Unlike PackageVisibility, Visibilities.b_2 gives null, meaning no order. That check runs
     * before Visibilities.b, so b_2 is null even if b would accept it.
     */
    override fun compareTo(visibility: Visibility): Int? =
        when {
            this == visibility -> {
                0
            }
            visibility === Visibilities.b_2 -> {
                null // Incomparable
            }
            Visibilities.b(visibility) -> {
                1
            }
            else -> -1
        }
}
