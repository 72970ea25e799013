/*
 * Shows a screen where the player gains coins, either by watching an Appodeal rewarded video or by
 * buying one of three in-app products through BillingManager. onCreate inflates the binding,
 * slides the items in, registers the rewarded-video callbacks and builds the BillingManager, whose
 * callbacks go through companion functions back into this activity. Product details enable and
 * fill the matching views. A finished video or a purchase credits RewardTracker and closes with
 * RESULT_OK, while back closes with RESULT_CANCELED. Every close runs through closeWithResult,
 * which plays the slide-out and finishes after a delay.
 */
package my.game.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.anim.slide
import app.ui.anim.slideWith
import app.billing.BillingManager
import app.ui.click.setClick
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import app.binding.BillingItemBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.menu.CoinsAlertDialog
import app.game.state.RewardTracker

class BillingActivity : AppCompatActivity() {
    private val scope = MainScope()

    private lateinit var binding: BillingItemBinding

    private lateinit var billingManager: BillingManager

    /**
     * dialogShowing keeps repeated billing errors from stacking dialogs, and it is cleared only
     * when the shown dialog closes.
     */
    private fun showError() {
        if (dialogShowing) return
        dialogShowing = true
        CoinsAlertDialog(this, "ошибка оплаты")
                .setOnClose { dialogShowing = false }
                .show()
    }

    private fun cancel() {
        // RESULT_CANCELED tells the caller there was no purchase or reward.
        closeWithResult(RESULT_CANCELED)
    }

    /**
     * Disabling the ad and product views first stops more taps from starting an ad or purchase
     * while the screen slides out. MainScope runs setResult and finish on the main thread once the
     * 700 ms delay ends.
     */
    private fun closeWithResult(resultCode: Int) {
        binding.adView.setEnabled(false)
        binding.billingView1.setEnabled(false)
        binding.billingView2.setEnabled(false)
        binding.billingView3.setEnabled(false)
        slideOutHeader()
        // gives the slide-out animation time to play before finishing
        scope.launch {
            delay(700)
            setResult(resultCode)
            finish()
        }
    }

    // items start with a random delay so they do not move in lockstep
    private fun slideInHeader() {
        binding.headerLayout.slide(-200f, 0f, 100, 300)
        binding.adView.slideWith(-2000f, 0f, (50..200).random(), 200)
        binding.billingView1.slideWith(-2000f, 0f, (50..200).random(), 200)
        binding.billingView2.slideWith(-2000f, 0f, (50..200).random(), 200)
        binding.billingView3.slideWith(-2000f, 0f, (50..200).random(), 200)
    }

    private fun slideOutHeader() {
        binding.headerLayout.slide(0f, -200f, 100, 300)
        binding.adView.slideWith(0f, -2000f, (50..200).random(), 200)
        binding.billingView1.slideWith(0f, -2000f, (50..200).random(), 200)
        binding.billingView2.slideWith(0f, -2000f, (50..200).random(), 200)
        binding.billingView3.slideWith(0f, -2000f, (50..200).random(), 200)
    }

    /**
     * The ad button is enabled only while a rewarded video is cached. This runs in onCreate and
     * again from onRewardedVideoLoaded.
     */
    private fun updateAdButton() {
        binding.adView.setEnabled(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO))
    }

    private fun setupBilling() {
        billingManager = BillingManager(this)
        with(billingManager) {
            // The companion handlers take the activity as an explicit argument, so each callback
            // passes this@BillingActivity.
            setSkuDetailsCallback { skuDetails -> onSkuDetails(this@BillingActivity, skuDetails) }
            setErrorCallback { billingStatus, errorMsg -> onBillingError(this@BillingActivity, billingStatus, errorMsg) }
            setPurchaseCallback { purchase -> onPurchased(this@BillingActivity, purchase) }
        }
    }

    private var dialogShowing: Boolean = false

    override fun onBackPressed() {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillingItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        slideInHeader()
        with(binding.backView) {
            setClick { cancel() }
        }
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                updateAdButton()
            }

            override fun onRewardedVideoFailedToLoad() {

            }

            override fun onRewardedVideoShowFailed() {

            }

            override fun onRewardedVideoShown() {

            }

            // The reward is a fixed 50, whatever amount and currency Appodeal reports.
            override fun onRewardedVideoFinished(amount: Double, currency: String) {
                RewardTracker.INSTANCE.earn(50)
                this@BillingActivity.closeWithResult(RESULT_OK)
            }

            override fun onRewardedVideoClosed(finished: Boolean) {

            }

            override fun onRewardedVideoExpired() {

            }

            override fun onRewardedVideoClicked() {

            }
        })
        updateAdButton()
        with(binding.adView) {
            setClick {
                // The button is disabled right away so a double tap cannot show two videos. If no
                // video is loaded, it stays disabled until the next onRewardedVideoLoaded.
                binding.adView.setEnabled(false)
                if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) Appodeal.show(
                    this@BillingActivity,
                    Appodeal.REWARDED_VIDEO
                )
            }
        }
        updateAdButton()
        // This runs after the binding is set, because the billing callbacks write into the
        // binding's product views.
        setupBilling()
    }

    companion object {
        /**
         * Each SKU maps to one of three views, and unknown SKUs give null and are skipped. A
         * matched view is enabled and shows the description and price. Tapping it launches the
         * purchase flow for that same SkuDetails.
         */
        private fun onSkuDetails(activity: BillingActivity, skuDetails: List<SkuDetails>) {
            skuDetails.forEach { details ->
                when (details.sku) {
                    "inapp_ua.com.ex3m.a4pic_5_150" -> activity.binding.billingView1
                    "inapp_ua.com.ex3m.a4pic_5_500" -> activity.binding.billingView2
                    "inapp_ua.com.ex3m.a4pic_5_1000" -> activity.binding.billingView3
                    else -> null
                }?.let { view ->
                    view.apply {
                        setEnabled(true)
                        setTitle(details.description)
                        setPrice(details.price)
                        setClick { activity.billingManager.launchPurchaseFlow(details) }
                    }
                }
            }
        }

        private fun onBillingError(activity: BillingActivity, billingStatus: Int, errorMsg: String?) {
            activity.showError()
        }

        /**
         * A purchase can list several SKUs, and each known one is credited on its own, so a
         * purchase holding only the 500 SKU earns 500. Unknown SKUs earn nothing, but the screen
         * still closes with RESULT_OK.
         */
        private fun onPurchased(activity: BillingActivity, purchase: Purchase) {
            purchase.skus.forEach {
                when (it) {
                    "inapp_ua.com.ex3m.a4pic_5_150" -> RewardTracker.INSTANCE.earn(150)
                    "inapp_ua.com.ex3m.a4pic_5_500" -> RewardTracker.INSTANCE.earn(500)
                    "inapp_ua.com.ex3m.a4pic_5_1000" -> RewardTracker.INSTANCE.earn(1000)
                }
            }
            activity.closeWithResult(RESULT_OK)
        }
    }
}
