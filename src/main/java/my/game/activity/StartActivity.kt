/*
 * Runs the start screen: it inflates the layout, wires the start, settings and header clicks, asks
 * Play for an immediate update, and after a short pause shows either pending reward coins or an ad
 * offer. Each resume replays an entrance animation that keeps the start, header and settings
 * controls disabled until it ends. Leaving plays the mirror exit animation, waits, then finishes
 * or opens the task screen. All delayed work runs in one main-thread scope that onDestroy cancels.
 */
package my.game.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ads.AdHelper
import app.binding.SocialBinding
import app.click.ClickBinder
import app.ui.anim.ExitHelper
import exit.RewardChecker
import app.menu.ClosePromptView
import app.menu.MenuDialog
import app.menu.RewardCoinsView
import navigation.ActivityNavigator
import app.game.state.RewardTracker
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartActivity : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var binding: SocialBinding
    private lateinit var settingsDialog: MenuDialog

    /**
     * MainScope runs on the main thread, so these coroutines may touch views directly.
     */
    private val scope = MainScope()

    /**
     * Controls are disabled first so a second click cannot fire mid-animation. Each move takes 200
     * ms, and the settings view starts 50 ms late, so the last one ends at 250 ms, inside the 300
     * ms wait that callers use before leaving.
     */
    private fun playExitAnimation() {
        binding.startButton.isEnabled = false
        binding.header.root.isEnabled = false
        binding.settingsView.isEnabled = false

        binding.startButton.animate()
            .scaleX(0f).scaleY(0f)
            .setDuration(200)
            .start()
        binding.settingsView.animate()
            .translationY(300f)
            .setStartDelay(50)
            .setDuration(200)
            .start()
        binding.header.root.animate()
            .translationY(-300f)
            .setStartDelay(0)
            .setDuration(200)
            .start()
        binding.socialView.animate()
            .translationX(300f)
            .setStartDelay(0)
            .setDuration(200)
            .start()
    }

    /**
     * Views are snapped to the exact offsets the exit animation leaves them at, then animated
     * back. The delays of 0, 150 and 300 ms plus 200 ms each put the last view in place at 500 ms,
     * which is why the controls are re-enabled after delay(500).
     */
    private fun playEntranceAnimation() {
        binding.startButton.isEnabled = false
        binding.header.root.isEnabled = false
        binding.settingsView.isEnabled = false

        binding.startButton.scaleX = 0f
        binding.startButton.scaleY = 0f
        binding.settingsView.translationY = 300f
        binding.header.root.translationY = -300f
        binding.socialView.translationX = 300f

        scope.launch {
            binding.startButton.animate()
                .scaleX(1f).scaleY(1f)
                .setDuration(200)
                .start()
            binding.settingsView.animate()
                .translationY(0f)
                .setStartDelay(150)
                .setDuration(200)
                .start()
            binding.header.root.animate()
                .translationY(0f)
                .setStartDelay(150)
                .setDuration(200)
                .start()
            binding.socialView.animate()
                .translationX(0f)
                .setStartDelay(300)
                .setDuration(200)
                .start()

            delay(500)
            binding.startButton.isEnabled = true
            binding.header.root.isEnabled = true
            binding.settingsView.isEnabled = true
        }
    }

    /**
     * An open settings dialog is closed first and consumes the press. Otherwise the screen
     * finishes 300 ms after the exit animation starts.
     */
    override fun onBackPressed() {
        if (settingsDialog.isShowing) {
            settingsDialog.dismiss()
            return
        }

        playExitAnimation()
        scope.launch {
            delay(300)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These preferences hold only the first-launch flag read below.
        sharedPreferences = getSharedPreferences("FirstPrefs", MODE_PRIVATE)

        val button = binding.startButton
        ClickBinder.bind(button) {
            playExitAnimation()
            delay(300)
            ActivityNavigator.open(this@StartActivity, TaskActivity::class.java)
        }
        settingsDialog = MenuDialog(this)

        ClickBinder.bind(binding.settingsView) {
            // The start button stays blocked for 300 ms while the dialog opens, so both cannot be
            // triggered together.
            button.isEnabled = false
            settingsDialog.show()
            delay(300)
            button.isEnabled = true
        }

        // Start an immediate in-app update when one is available
        scope.launch {
            val manager = AppUpdateManagerFactory.create(this@StartActivity)
            manager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    manager.startUpdateFlow(
                        info, this@StartActivity,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }

        val isFirstLaunch = sharedPreferences.getBoolean("first", true)
        // The header is hidden by default, so a first launch or a null URL from ExitHelper leaves
        // it hidden.
        binding.header.root.isGone = true

        // The header is only shown from the second launch on
        if (isFirstLaunch) {
            sharedPreferences.edit { putBoolean("first", false) }
        } else {
            // The header is shown and made clickable only when ExitHelper returns a URL; a click
            // opens that same URL.
            ExitHelper.getUrl(this)?.let { endpoint ->
                Glide
                    .with(this)
                    .load("file:///android_asset/logo.png")
                    .into(binding.header.logo)

                binding.header.root.isVisible = true

                ClickBinder.bind(binding.header.root) {
                    ExitHelper.openUrl(this@StartActivity, endpoint)
                }
            }
        }

        // Show a pending reward first, otherwise the offer dialog
        scope.launch {
            // This pause matches the 500 ms entrance animation started in onResume.
            delay(500)
            val checker = RewardChecker(this@StartActivity)
            val reward = checker.pendingRewards()
            if (reward > 0) {
                // The callback's credits are added to RewardTracker before markClaimed is called.
                RewardCoinsView(this@StartActivity, reward) { credits ->
                    RewardTracker.INSTANCE.earn(credits)
                    checker.markClaimed()
                }.show()
            } else if (AdHelper.shouldShowOffer()) {
                ClosePromptView(this@StartActivity)
                    .setOnContinue { AdHelper.onOfferAccepted() }
                    .setOnClose { AdHelper.onOfferDeclined() }
                    .show()
            }
        }
    }

    /**
     * This also runs on return from TaskActivity, whose launch left the views off-screen, so they
     * are reset and brought back.
     */
    override fun onResume() {
        super.onResume()
        playEntranceAnimation()
    }

    override fun onDestroy() {
        // Drops the delayed dialog and finish, so nothing is shown on a destroyed screen.
        scope.cancel()
        super.onDestroy()
    }
}
