/*
 * Starts an activity by its class with an explicit intent and no extras, either plainly or
 * awaiting a result under the caller's request code.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityNavigator {
    fun open(context: Context, cls: Class<out Activity>) {
        context.startActivity(Intent(context, cls))
    }

    fun openForResult(activity: Activity, cls: Class<out Activity>, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, cls), requestCode)
    }
}
