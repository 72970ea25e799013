/*
 * Wraps a Play Billing client for one activity. Constructing it starts the connection, and a
 * successful setup queries details for three fixed in-app products. A purchase dialog is launched
 * from a chosen SkuDetails. Completed purchases come back through the updates listener and are
 * consumed so they can be bought again. Results reach the screen through three optional callbacks,
 * each invoked on the UI thread, and any callback left unset is skipped.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class BillingManager(val activity: Activity) {
    /**
     * Null until the matching setter runs, so a result that arrives earlier is dropped by the safe
     * call in its notify method.
     */
    private var skuDetailsCallback: ((List<SkuDetails>) -> Unit)? = null
    private var purchaseCallback: ((Purchase) -> Unit)? = null
    private var errorCallback: ((Int, String?) -> Unit)? = null

    // Интерфейс для оповещения о платежах
    private val purchaseListener = PurchasesUpdatedListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    }

    /**
     * Must stay declared after purchaseListener because property initializers run in source order;
     * a listener declared later would still be null when the builder reads it.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchaseListener)
        .enablePendingPurchases()
        .build()

    // Функция вызывается при установке соединения с google play
    private fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any code other than OK ends setup here, with no product query and no error callback.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                querySkuDetails()
            }
        }
    }

    // Запрос данных о товарах из списка
    private fun querySkuDetails() {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(
                listOf(
                    "inapp_ua.com.ex3m.a4pic_5_150",
                    "inapp_ua.com.ex3m.a4pic_5_500",
                    "inapp_ua.com.ex3m.a4pic_5_1000"
                )
            )
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // The response code is not checked, and a null list becomes empty, so the callback always
        // receives a list.
        billingClient.querySkuDetailsAsync(skuDetailsParams) { result, skuDetailsList ->
            activity.runOnUiThread {
                notifySkuDetails(skuDetailsList.orEmpty())
            }
        }
    }

    // Вызывается когда пользователь совершает покупку
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK code with a null purchase list falls to the error branch. With three purchases,
        // two PURCHASED and one PENDING, only the two purchased ones are consumed.
        when {
            // Если покупки закончились успешно
            billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null -> {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        consumePurchase(purchase)
                    }
                }
            }
            // А может он отменил
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Отмена покупки не считается ошибкой
            }
            else -> {
                activity.runOnUiThread {
                    notifyError(billingResult)
                }
            }
        }
    }

    /**
     * Функция, которая отмечает покупку, как "потребленную", по правилам google она будет снова доступна,
     * нужно обязательно сообщить гуглу об этом.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Only an OK consume result notifies the screen, and it passes the original Purchase
        // rather than the returned token.
        billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            when (billingResult.responseCode) {
                // Если все прошло как надо, сообщиить об этом экрану
                BillingClient.BillingResponseCode.OK -> {
                    activity.runOnUiThread {
                        notifyPurchased(purchase)
                    }
                }
            }
        }
    }

    private fun notifyPurchased(purchase: Purchase) {
        purchaseCallback?.invoke(purchase)
    }

    private fun notifyError(billingResult: BillingResult) {
        errorCallback?.invoke(
            billingResult.responseCode,
            billingResult.debugMessage
        )
    }

    private fun notifySkuDetails(skuDetailsList: List<SkuDetails>) {
        // Passes a new list, so the callback does not share the list that was handed to this
        // method.
        skuDetailsCallback?.invoke(skuDetailsList.toList())
    }

    /**
     * Each setter returns this manager through apply, so calls can be chained after the
     * constructor.
     */
    fun setErrorCallback(errorCallback: (Int, String?) -> Unit) = apply {
        this.errorCallback = errorCallback
    }

    fun setSkuDetailsCallback(skuDetailsCallback: (List<SkuDetails>) -> Unit) = apply {
        this.skuDetailsCallback = skuDetailsCallback
    }

    fun setPurchaseCallback(purchaseCallback: (Purchase) -> Unit) = apply {
        this.purchaseCallback = purchaseCallback
    }

    /**
     * Функция запуска диалога покупки
     */
    fun launchPurchaseFlow(skuDetails: SkuDetails) {
        // The returned BillingResult is not used; the dialog's outcome arrives later through
        // purchaseListener and onPurchasesUpdated.
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        )
    }

    // Инициализация после создания класса
    init {
        // Runs once during construction, after every property above it is initialized, so
        // billingClient already exists here.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                this@BillingManager.onBillingSetupFinished(billingResult)
            }
        })
    }
}
