/*
 * Checks that the dataStoreFile extension on a context resolves a file name into a datastore
 * folder under the app's files directory, using Robolectric's plain application so that no app
 * start-up runs.
 */
package datastore

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The plain Application: these library parts need none of the app's start-up.
@Config(application = android.app.Application::class)
class DataStoreFileTest {
    @Test
    fun liesUnderFilesDirDatastore() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(File(app.filesDir, "datastore/settings.pb"), app.dataStoreFile("settings.pb"))
    }
}
