package visibility

internal object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override val displayName: String? get() = "protected/*protected and package*/"

    override fun normalize() = Visibilities.protectedVisibility

    /**
     * Unlike PackageVisibility, Visibilities.internalVisibility gives null, meaning no order. That
     * check runs before Visibilities.isPrivate, so internal is null even if isPrivate accepted it.
     */
    override fun compareTo(visibility: Visibility): Int? =
        when {
            this == visibility -> {
                0
            }
            visibility === Visibilities.internalVisibility -> {
                null // Incomparable
            }
            Visibilities.isPrivate(visibility) -> {
                1
            }
            else -> -1
        }
}
