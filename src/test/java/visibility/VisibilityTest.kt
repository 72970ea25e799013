/*
 * Checks how the package-level visibility objects compare and normalize. compareTo gives 0 against
 * itself, 1 against private, -1 against protected and null where there is no order. normalize maps
 * both objects to protected.
 */
package visibility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class VisibilityTest {
    @Test
    fun packageVisibilityOrdersAgainstOthers() {
        assertEquals(0, PackageVisibility.compareTo(PackageVisibility))
        assertEquals(1, PackageVisibility.compareTo(Visibilities.privateVisibility))
        assertEquals(-1, PackageVisibility.compareTo(Visibilities.protectedVisibility))
        assertSame(Visibilities.protectedVisibility, PackageVisibility.normalize())
    }

    @Test
    fun protectedAndPackageHasNoOrderWithInternal() {
        val v = ProtectedAndPackageVisibility
        assertEquals(0, v.compareTo(v))
        // compareTo returns a nullable Int, and null here means the two cannot be ordered.
        assertNull(v.compareTo(Visibilities.internalVisibility))
        assertEquals(1, v.compareTo(Visibilities.privateVisibility))
        assertEquals(-1, v.compareTo(Visibilities.protectedVisibility))
        assertSame(Visibilities.protectedVisibility, v.normalize())
    }
}
