/*
 * Runs one screen of a picture-naming game: a picture grid, letter and input layouts, a coin
 * counter and a help button, all animated in and out together. Game logic lives in GameController,
 * which gets the two layouts through bindGameLayouts and calls back here for missing coins, coin
 * animation and ad results. A finished round goes through endRound, which advances the level and
 * then rebinds the layouts unless PlayerState reports the game blocked. Every path that leaves the
 * screen first runs hideScreen and then waits 800 ms, longer than the slowest hide animation (100
 * ms delay plus 400 ms).
 */
package my.game.activity

import android.content.Intent
import android.os.Bundle
import navigation.ActivityNavigator
import androidx.appcompat.app.AppCompatActivity
import app.binding.GameBoardBinding
import app.menu.ChoiceDialog
import app.menu.CoinsAlertDialog
import app.menu.ConfirmDialog
import app.menu.NameDialog
import app.click.ClickBinder
import com.appodeal.ads.Appodeal
import app.game.state.CacheCleaner
import app.game.state.GameController
import app.game.state.PlayerState
import app.game.state.RewardTracker
import app.ui.anim.vibrate
import app.ui.anim.vibrationConfirmation
import app.ui.anim.vibrationNegation
import app.ui.anim.LayoutAnimator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskActivity: AppCompatActivity() {

    private lateinit var binding: GameBoardBinding

    /**
     * Holds only the latest NameDialog, so the back button can close it. The coin and choice
     * dialogs are not kept here.
     */
    private var dialog: NameDialog? = null

    /**
     * Shared by every delayed step in this class. All of them run on the main thread, so they can
     * touch views directly.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GameBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ClickBinder.bind(binding.backView) { finish() }

        // The handler can call delay, so ClickBinder runs it as a suspending block. The pause lets
        // the header and grid finish sliding out before the billing screen opens.
        ClickBinder.bind(binding.coinsView) {
            hideScreen()

            delay(800)

            ActivityNavigator.openForResult(this, BillingActivity::class.java, REQUEST_CODE)
        }

        binding.grid.setOnPictureClick { imageUrl ->
            openNameDialog(imageUrl)
        }

        // The callbacks are registered on each onCreate, so GameController calls back into the
        // newest instance of this activity.
        GameController.setOnInsufficientCoins { showNotEnoughCoins() }

        GameController.setOnAnimateCoins { animateCoins() }

        GameController.setOnAdRequest { completed ->
            onAdResult(completed)
        }

        binding.inputsLayout.setLeftHelpListener {
            onPrimaryAction()
        }

        binding.inputsLayout.setRightHelpListener {
            onSecondaryAction()
        }

        ClickBinder.bind(binding.helpView) {
            ActivityNavigator.open(this, HelpActivity::class.java)
        }

        binding.frame.addView(Appodeal.getBannerView(this))

        Appodeal.show(this, 64)

        // Layouts are bound before showScreen so the fade-in reveals a filled board, unless every
        // level is solved.
        bindGameLayouts()

        showScreen()
    }

    override fun onPause() {
        super.onPause()
        GameController.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // hideScreen ran before billing opened, so showScreen runs here whatever the result. The
        // coin animation plays only after a purchase returns RESULT_OK.
        if (requestCode == REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                scope.launch {
                    delay(600)
                    binding.coinsView.playAnimation()
                }
            }

            showScreen()
        }
    }

    override fun onBackPressed() {
        // While a name dialog is open, back only closes it. Otherwise the screen animates out
        // before finish.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        } else {
            hideScreen()

            scope.launch {
                delay(800)
                finish()
            }
        }
    }

    /**
     * The cache is cleared even when the round stops with every level solved. Then the early
     * return leaves the views visible and bound, and the exit dialog takes over.
     */
    private fun endRound() {
        // The level advances before the blocked check, so the progress is counted even when the
        // round ends the game.
        CacheCleaner.INSTANCE.advanceLevel()

        if (checkAllLevelsSolved()) {
            return
        }

        hideGameViews()

        scope.launch {
            // The 700 ms wait exceeds the 500 ms fade in hideGameViews, so the layouts are rebound
            // while invisible.
            delay(700)

            bindGameLayouts()

            binding.levels.playCounterAnimation()

            binding.grid.reset()

            showGameViews()
        }
    }

    private fun openNameDialog(imageUrl: String) {
        // A new dialog replaces the reference on each picture click. Any earlier dialog is no
        // longer reachable from onBackPressed.
        dialog = NameDialog(this, imageUrl)

        dialog?.show()
    }

    private fun showNotEnoughCoins() {
        vibrate(20)

        CoinsAlertDialog(this, "недостаточно \n монет", "пополнить")
            .setOnConfirm {
                triggerCoinsClick()
            }.show()
    }

    private fun triggerCoinsClick() {
        // This reuses the coins click handler, so the top-up path also hides the screen and opens
        // billing.
        binding.coinsView.performClick()
    }

    private fun animateCoins() {
        binding.coinsView.playAnimation()
    }

    private fun onAdResult(completed: Boolean) {
        if (completed) {
            // The interstitial is only shown on some of the calls
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                // The interstitial never shows at five levels or fewer. For example, 6 shows (6 %
                // 3 == 0), 22 shows (above 20 and even), 25 does not (odd, 25 % 3 == 1), and
                // anything above 100 always shows.
                if (CacheCleaner.INSTANCE.levelCount > 5) {
                    if (
                        CacheCleaner.INSTANCE.levelCount > 100 ||
                        (CacheCleaner.INSTANCE.levelCount > 20 && CacheCleaner.INSTANCE.levelCount % 2 == 0) ||
                        CacheCleaner.INSTANCE.levelCount % 3 == 0
                    ) {
                        Appodeal.show(this, Appodeal.INTERSTITIAL)
                    }
                }
            }

            vibrationConfirmation()

            scope.launch {
                delay(400)
                // The reward chosen in the dialog ends the round through grantReward.
                ChoiceDialog(this@TaskActivity) { reward ->
                    grantReward(reward)
                }.show()
            }

        } else {
            vibrationNegation()

            // On a failed or skipped ad, the letters layout is reset instead of ending the round.
            LayoutAnimator.reset(binding.lettersLayout)
        }
    }

    private fun grantReward(reward: Int) {
        // The round ends before the coins are credited. The coin animation waits 600 ms to play.
        endRound()

        RewardTracker.INSTANCE.earn(reward)

        scope.launch {
            delay(600)
            binding.coinsView.playAnimation()
        }
    }

    private fun onPrimaryAction() {
        GameController.primaryAction()

        vibrate(10)
    }

    private fun onSecondaryAction() {
        GameController.secondaryAction()

        vibrate(10)
    }

    private fun bindGameLayouts() {
        // If the game is blocked, the layouts stay unbound and the exit dialog takes over.
        if (checkAllLevelsSolved()) {
            return
        }

        GameController.bindLayouts(binding.lettersLayout, binding.inputsLayout)
    }

    private fun checkAllLevelsSolved(): Boolean {
        // Every call that returns true schedules its own ConfirmDialog 100 ms later. Only the
        // "more games" choice saves progress before finishing.
        if (PlayerState.isBlocked()) {
            scope.launch {
                delay(100)
                ConfirmDialog(this@TaskActivity)
                    .setOnMoreGames {
                        CacheCleaner.INSTANCE.saveProgress()
                        finish()
                    }
                    .setOnExit {
                        finish()
                    }
                    .show()
            }

            return true
        }

        return false
    }

    private fun showScreen() {
        LayoutAnimator.slideY(
            binding.headerLayout,
            -500F,
            0F,
            100,
            400
        )

        binding.grid.apply {
            // The alpha is set to zero first so that the fade starts from invisible, even on the
            // first show.
            alpha = 0F

            animate().alpha(1F)
                .setDuration(400)
                .setStartDelay(100)
                .start()
        }

        showGameViews()
    }

    private fun showGameViews() {
        LayoutAnimator.fade(
            binding.lettersLayout,
            0F,
            1F,
            100,
            400
        )

        LayoutAnimator.fade(
            binding.inputsLayout,
            0F,
            1F,
            100,
            400
        )

        binding.helpView.apply {
            // The help button is shrunk to zero before it grows. hideGameViews only scales it down
            // and leaves its alpha unchanged.
            alpha = 0F
            scaleX = 0F
            scaleY = 0F

            animate().alpha(1F)
                .scaleX(1F)
                .scaleY(1F)
                .setStartDelay(300)
                .setDuration(300)
                .start()
        }
    }

    private fun hideScreen() {
        LayoutAnimator.slideY(
            binding.headerLayout,
            0F,
            -500F,
            100,
            400
        )

        // The grid keeps alpha 0 after this. showScreen resets it before fading it back in.
        binding.grid.animate()
            .alpha(0F)
            .setDuration(400)
            .setStartDelay(100)
            .start()

        hideGameViews()
    }

    private fun hideGameViews() {
        LayoutAnimator.fade(
            binding.lettersLayout,
            1F,
            0F,
            100,
            400
        )

        LayoutAnimator.fade(
            binding.inputsLayout,
            1F,
            0F,
            100,
            400
        )

        // The help button hides with no start delay and over 300 ms, faster than the 100 + 400 ms
        // fades above.
        binding.helpView.animate()
            .scaleX(0F)
            .scaleY(0F)
            .setStartDelay(0)
            .setDuration(300)
            .start()
    }

    companion object {
        /**
         * Must match the check in onActivityResult that tells the billing result apart from other
         * results.
         */
        private const val REQUEST_CODE = 111
    }
}
