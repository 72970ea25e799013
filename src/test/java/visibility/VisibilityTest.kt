package visibility

import e9.Visibilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class VisibilityTest {
    @Test
    fun packageVisibilityOrdersAgainstOthers() {
        assertEquals(0, PackageVisibility.compareTo(PackageVisibility))
        assertEquals(1, PackageVisibility.compareTo(Visibilities.privateVisibility))
        assertEquals(-1, PackageVisibility.compareTo(Visibilities.g_2))
        assertSame(Visibilities.g_2, PackageVisibility.normalize())
    }

    @Test
    fun protectedAndPackageHasNoOrderWithB2() {
        val v = ProtectedAndPackageVisibility
        assertEquals(0, v.compareTo(v))
        assertNull(v.compareTo(Visibilities.b_2))
        assertEquals(1, v.compareTo(Visibilities.privateVisibility))
        assertEquals(-1, v.compareTo(Visibilities.g_2))
        assertSame(Visibilities.g_2, v.normalize())
    }
}
