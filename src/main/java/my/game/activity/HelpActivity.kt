/*
 * Shows a screen with an image grid and sharing buttons, fading the content in when it opens and
 * out before it closes. On creation, the root content animates from transparent to opaque over 200
 * ms, and the grid is handed to LayoutAnimator from zero alpha. The back view and the system back
 * button both go through onBackPressed, which starts a 200 ms fade and finishes the activity only
 * after an equal coroutine delay. All three share buttons send one text built at creation.
 */
package my.game.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import res.Strings
import app.binding.ImageGridBinding
import app.game.state.CacheCleaner
import app.ui.anim.ExitHelper
import app.ui.anim.LayoutAnimator
import app.ui.click.setClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.MessageHelper

class HelpActivity : AppCompatActivity() {

    private lateinit var binding: ImageGridBinding
    /**
     * Main-thread scope used only to hold finish() until the fade-out has run.
     */
    private val scope = MainScope()

    override fun onBackPressed() {
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.apply {
            animate()
                .alpha(0f)
                .setDuration(200)
                .start()
        }
        scope.launch {
            // Matches the 200 ms fade duration so the activity closes once the content is fully
            // transparent.
            delay(200)
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.apply {
            // Starting from 0 makes the 200 ms animation a fade-in from invisible rather than a
            // no-op at full alpha.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(200)
                .start()
        }
        binding.backView.setClick {
            onBackPressed()
        }
        // Grid starts hidden so LayoutAnimator.fadeIn reveals it instead of it appearing and then
        // fading.
        binding.imageGridView.alpha = 0f
        LayoutAnimator.fadeIn(binding.imageGridView, 200, 400)
        // Built once in onCreate, so the level count is read when the screen opens, not at each
        // click.
        val shareText = "Эту игру сможет пройти только 5% людей\n http://share.example/aag/${CacheCleaner.INSTANCE.levelCount}"
        binding.sharedFB.setClick {
            ExitHelper.share(this@HelpActivity, "com.facebook.katana", getString(Strings.appName), shareText)
        }
        binding.sharedTW.setClick {
            ExitHelper.share(this@HelpActivity, "com.twitter.android", getString(Strings.appName), shareText)
        }

        binding.shared.setClick {
            MessageHelper.send(this@HelpActivity, shareText)
        }
     }

}
