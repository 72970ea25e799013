/*
 * Displays a view built by a subclass as a full-screen translucent window through the system
 * WindowManager, and removes it again. show asks createView for the view, adds it, then calls
 * onViewAdded so subclasses can wire it up once it is attached. dismiss removes that stored view.
 * Exceptions in either path are swallowed.
 */
package app.menu

import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager

abstract class BaseDialog(val context: Context) {
    lateinit var view: View
        private set

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

    var isShowing = false
        private set

    open fun show() {
        try {
            val params = WindowManager.LayoutParams().apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER
                format = PixelFormat.TRANSLUCENT
            }
            view = createView()
            windowManager?.addView(view, params)
            onViewAdded(view)
            // Set last, so isShowing stays false if building, adding or onViewAdded throws.
            isShowing = true
        } catch (ignored: Exception) {
        }

    }

    open fun dismiss() {
        try {
            // If show never assigned view, reading it throws, the catch absorbs it and isShowing
            // keeps its value.
            windowManager?.removeView(view)
            isShowing = false
        } catch (ignored: Exception) {

        }
    }

    abstract fun createView(): View

    open fun onViewAdded(view: View) {
    }
}
