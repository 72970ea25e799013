/*
 * Presents a coin reward. getCoins pays the base amount through onReward, and getX2Container shows
 * an Appodeal rewarded video whose completion pays twice that amount. The entrance and exit are
 * view-property animations, and delays launched on a MainScope decide when buttons turn on and
 * when super.dismiss runs. The x2 button stays scaled to zero until a rewarded video is reported
 * loaded, either already when the view is added or later through the callbacks installed in
 * onViewAdded.
 */
package app.menu

import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import app.binding.ButtonPanelBinding
import app.ui.click.setClick
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Диалог с наградой в монетах и кнопкой x2 через видео */
@Suppress("MagicNumber")
class RewardCoinsView(
    val activity: Activity,
    private val coins: Int,
    private val onReward: (Int) -> Unit,
) : BaseDialog(activity) {
    private val binding = ButtonPanelBinding.inflate(activity.layoutInflater)
    private val scope = MainScope()

    /**
     * Timings are measured from the call. Root fades in over 0 to 200 ms, subtitle slides in over
     * 100 to 300, title pops in over 1800 to 2100, and getCoins grows over 3000 to 3300.
     */
    private fun animateEntrance() {
        // Both start disabled. getX2Container is enabled only later, by revealX2Button or
        // enableButtons.
        binding.getCoins.isEnabled = false
        binding.getX2Container.isEnabled = false
        binding.root.alpha = 0f
        binding.root.animate().alpha(1f).setDuration(200L).start()
        binding.subtitle.translationY = -1000f
        binding.subtitle.animate()
            .translationY(0f)
            .setStartDelay(100L)
            .setDuration(200L)
            .start()
        binding.title.scaleX = 0f
        binding.title.scaleY = 0f
        binding.title.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(1800L)
            .setDuration(300L)
            .start()
        binding.getCoins.scaleX = 0f
        binding.getCoins.scaleY = 0f
        binding.getCoins.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(3000L)
            .setDuration(300L)
            .start()
        // 3300 ms is the 3000 ms start delay plus the 300 ms scale, so getCoins turns on only once
        // fully grown.
        scope.launch {
            delay(3300L)
            binding.getCoins.isEnabled = true
        }
        // скрываем кнопку x2 и иконку до их появления
        binding.getX2Container.scaleX = 0f
        binding.getX2Container.scaleY = 0f
        binding.icon.alpha = 0f
        // The icon's drawable must be Animatable; otherwise the cast throws when this runs at 600
        // ms.
        scope.launch {
            delay(600L)
            binding.icon.alpha = 1f
            (binding.icon.drawable as Animatable).start()
        }
    }

    /**
     * Subtitle, icon, title and both buttons finish shrinking or sliding out by 300 ms. The root
     * fade runs from 200 to 500 ms.
     */
    private fun animateExit() {
        binding.getCoins.isEnabled = false
        binding.getX2Container.isEnabled = false
        scope.launch {
            binding.root
                .animate()
                .alpha(0f)
                .setStartDelay(200L)
                .setDuration(300L)
                .start()
            binding.subtitle
                .animate()
                .translationY(-1000f)
                .setDuration(200L)
                .start()
            binding.icon
                .animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
            binding.title
                .animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
            binding.getCoins
                .animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
            binding.getX2Container
                .animate()
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
        }
    }

    /**
     * The button is kept disabled while it grows and is enabled after the same 300 ms as the scale
     * animation.
     */
    private fun revealX2Button() {
        binding.getX2Container.isEnabled = false
        binding.getX2Container
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300L)
            .start()
        scope.launch {
            delay(300L)
            binding.getX2Container.isEnabled = true
        }
    }

    /**
     * Turns both buttons back on at once with no animation. It is used when the rewarded video
     * fails to show or is closed early.
     */
    private fun enableButtons() {
        binding.getCoins.isEnabled = true
        binding.getX2Container.isEnabled = true
    }

    override fun dismiss() {
        animateExit()
        // 700 ms outlasts the 500 ms at which the root fade ends.
        scope.launch {
            delay(700L)
            super.dismiss()
        }
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)

        // Настраиваем текст
        binding.title.text = "+ $coins"
        // Both buttons are disabled at once so a second tap cannot call onReward again.
        binding.getCoins.setClick {
            binding.getCoins.isEnabled = false
            binding.getX2Container.isEnabled = false
            // dismiss only starts the exit and queues super.dismiss, so onReward runs right away,
            // before the dialog is removed.
            dismiss()
            onReward(coins)
        }

        // animateEntrance must run before the load check, because it resets getX2Container to
        // scale 0. A reveal made earlier would be undone.
        animateEntrance()

        // A video already loaded reveals the x2 button at once; otherwise the reveal waits for
        // onRewardedVideoLoaded.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            revealX2Button()
        }

        // This replaces the SDK's rewarded-video callbacks. Any load reveals the x2 button, a
        // finished video pays out the doubled reward, and a video that fails or closes early gives
        // both buttons back.
        Appodeal.setRewardedVideoCallbacks(
            object : RewardedVideoCallbacks {
                override fun onRewardedVideoLoaded(precache: Boolean) {
                    revealX2Button()
                }

                override fun onRewardedVideoFailedToLoad() {
                }

                override fun onRewardedVideoShown() {
                }

                override fun onRewardedVideoShowFailed() {
                    enableButtons()
                }

                override fun onRewardedVideoFinished(
                    amount: Double,
                    currency: String,
                ) {
                    // The 800 ms delay comes before dismiss and payout. For example, coins = 50
                    // pays 100 through onReward.
                    scope.launch {
                        delay(800L)
                        dismiss()
                        onReward(coins * 2)
                    }
                }

                // When finished is true the buttons stay disabled, because onRewardedVideoFinished
                // handles the delayed dismiss and payout.
                override fun onRewardedVideoClosed(finished: Boolean) {
                    if (!finished) {
                        enableButtons()
                    }
                }

                override fun onRewardedVideoExpired() {
                }

                override fun onRewardedVideoClicked() {
                }
            },
        )

        // Both buttons are disabled before the ad shows, so the single reward cannot also be
        // taken. The doubled reward comes from onRewardedVideoFinished; with no video loaded both
        // buttons come back.
        binding.getX2Container.setClick {
            binding.getCoins.isEnabled = false
            binding.getX2Container.isEnabled = false
            // The load state is checked again at tap time rather than relying on the earlier
            // reveal.
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
            } else {
                enableButtons()
            }
        }
    }

    override fun createView() = binding.root
}
