/*
 * Shows a screen with two hint views styled from drawables, fading the content in when it opens
 * and out before it closes. Both fade helpers take the first child of the content frame and do
 * nothing if there is none. Back, from the system or the back view, starts a 300 ms fade-out and
 * finishes after a matching coroutine delay.
 */
package my.game.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.HelperBinding
import app.ui.anim.LayoutAnimator
import app.ui.click.setClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.style
import res.Drawables

class InformationActivity : AppCompatActivity() {

    private lateinit var binding: HelperBinding
    private val scope = MainScope()

    private fun fadeInContent() {
        // Null if the content frame has no child yet, in which case no animation runs.
        val content = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        content?.let {
            LayoutAnimator.fadeIn(it, 0, 300)
        }
    }

    private fun fadeOutContent() {
        val content = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        content?.let {
            LayoutAnimator.fadeOut(it, 0, 300)
        }
    }

    override fun onBackPressed() {
        fadeOutContent()
        scope.launch {
            // Same 300 ms as the fade-out, so finish() follows the end of the animation.
            delay(300)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fadeInContent()

        binding.backView.setClick { onBackPressed() }

        // Each hint view gets its own drawable through the style extension.
        binding.hint1.style(Drawables.hintFirst)
        binding.hint2.style(Drawables.hintSecond)
     }
}
