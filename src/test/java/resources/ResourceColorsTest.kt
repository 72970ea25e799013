/*
 * Checks under Robolectric that ResourceColors resolves framework resources: a color selector
 * comes back as a stateful list, plain white as a list whose default color is white, and a
 * framework drawable as non-null.
 */
package resources

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The plain Application: these library parts need none of the app's start-up.
@Config(application = android.app.Application::class)
class ResourceColorsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loadsFrameworkColorsAndDrawables() {
        // The selector has states, so isStateful must be true; the !! fails the test at once if
        // null comes back.
        assertTrue(ResourceColors.getColorStateList(context, android.R.color.tab_indicator_text)!!.isStateful)
        assertEquals(Color.WHITE, ResourceColors.getColorStateList(context, android.R.color.white)!!.defaultColor)
        assertNotNull(ResourceColors.getDrawable(context, android.R.drawable.btn_default))
    }
}
