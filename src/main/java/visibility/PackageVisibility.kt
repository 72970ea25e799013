package visibility

internal object PackageVisibility : Visibility("package", false) {
    override val displayName: String? get() = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.protectedVisibility

    /**
     * Never returns null: 0 only for this same object, 1 when Visibilities.isPrivate accepts the
     * other, else -1.
     */
    override fun compareTo(visibility: Visibility): Int? =
        when {
            this === visibility -> 0
            Visibilities.isPrivate(visibility) -> 1
            else -> -1
        }
}
