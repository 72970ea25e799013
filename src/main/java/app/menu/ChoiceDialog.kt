/*
 * Presents an end-of-level reward window and reports the chosen coin amount through onReward.
 * onViewAdded picks the amount, binds both buttons and registers rewarded-video callbacks with
 * Appodeal. The plain button pays money; a finished rewarded video pays the doubled amount.
 * Animations and button unlocks are timed with coroutines on a main-thread scope, and dismiss
 * waits for the exit animation before the base class removes the window.
 */
package app.menu

import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import app.binding.LettersBinding
import app.game.state.CacheCleaner
import app.ui.anim.appear
import app.ui.anim.collapse
import app.ui.anim.disappear
import app.ui.anim.expand
import app.ui.anim.fadeIn
import app.ui.anim.fadeOut
import app.ui.anim.slide
import app.ui.click.setClick
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChoiceDialog(val activity: Activity, private val onReward: (Int) -> Unit) :
    BaseDialog(activity) {
    /**
     * Inflated once at construction, so createView returns the same root view every time.
     */
    private val binding = LettersBinding.inflate(activity.layoutInflater)
    private val scope = MainScope()

    override fun createView(): View {
        return binding.root
    }

    override fun dismiss() {
        animateOut(view)
        scope.launch {
            // animateOut's root fadeOut starts at 300 ms and runs 200 ms, so waiting 700 ms leaves
            // it finished before the window is removed.
            delay(700)
            super.dismiss()
        }
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        binding.lettersLayout.refreshLetters()
        // Every tenth level pays a doubled reward
        val money = if ((CacheCleaner.INSTANCE.getLevelCount() + 1) % 10 == 0) 100 else 50
        // With a level count of 9 the amounts are 100 and 200; with 3 they are 50 and 100.
        val secondMoney = money * 2
        binding.coinsView.text = "+ $money"
        binding.getCoins.setClick {
            // Both buttons are disabled before paying, so no second tap can call onReward again.
            binding.getCoins.isEnabled = false
            binding.getX2Coins.isEnabled = false
            dismiss()
            onReward(money)
        }
        // getCoins becomes tappable after 1000 ms and getX2Coins after 500 ms, while animateIn
        // only makes them appear at 3000 ms and 2500 ms.
        scope.launch {
            binding.getCoins.isEnabled = false
            delay(1000)
            binding.getCoins.isEnabled = true
        }
        animateIn(view)
        scope.launch {
            binding.getX2Coins.isEnabled = false
            delay(500)
            binding.getX2Coins.isEnabled = true
        }
        // Visibility is set from the current load state here, and the loaded callback switches it
        // on if an ad arrives while the dialog is open.
        binding.getX2Container.visibility = if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) View.VISIBLE else View.GONE
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                // Any load, precache or not, shows the container.
                binding.getX2Container.visibility = View.VISIBLE
            }

            override fun onRewardedVideoFailedToLoad() {
            }

            override fun onRewardedVideoShown() {
            }

            override fun onRewardedVideoShowFailed() {
            }

            override fun onRewardedVideoFinished(amount: Double, currency: String) {
                // Pays secondMoney, the value captured when the view was added, 800 ms after the
                // video finishes, dismissing first.
                scope.launch {
                    delay(800)
                    dismiss()
                    onReward(secondMoney)
                }
            }

            override fun onRewardedVideoClosed(finished: Boolean) {
            }

            override fun onRewardedVideoExpired() {
            }

            override fun onRewardedVideoClicked() {
            }
        })
        binding.getX2Coins.setClick {
            binding.getX2Coins.isEnabled = false
            // The button stays disabled after the tap; with no video loaded, nothing else happens.
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
            }
        }
    }

    private fun animateIn(view: View) {
        view.fadeIn(duration = 200, delay = 0)
        binding.titleView.slide(-1000f, 0f, delay = 100, duration = 200)
        binding.lettersLayout.expand()
        binding.coinsImage.alpha = 0f
        // The coin image stays transparent until 600 ms, then its drawable animation starts; the
        // cast requires the drawable to be Animatable.
        scope.launch {
            delay(600)
            binding.coinsImage.alpha = 1f
            (binding.coinsImage.drawable as Animatable).start()
        }
        binding.coinsView.appear(delay = 1800, duration = 300)
        binding.getX2Container.appear(delay = 2500, duration = 300)
        binding.getCoins.appear(delay = 3000, duration = 300)
    }

    private fun animateOut(view: View) {
        view.fadeOut(duration = 200, delay = 300)
        binding.titleView.slide(0f, -1000f, delay = 0, duration = 200)
        binding.lettersLayout.collapse()
        binding.coinsImage.disappear(duration = 200, delay = 100)
        binding.coinsView.disappear(duration = 200, delay = 100)
        binding.getX2Container.disappear(duration = 200, delay = 100)
        binding.getCoins.disappear(duration = 200, delay = 100)
    }


}
