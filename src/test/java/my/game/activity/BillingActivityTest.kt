/*
 * Tests the coin shop screen against a BillingClient that keeps its products in a static map,
 * which is emptied before each test through reflection. stock() lists three coin packs, and shop()
 * opens the screen and runs the looper. The tests then tap items, set whether the next purchase is
 * paid, and read the balance from the RewardTracker singleton and the result from the activity.
 * The coin totals assume a starting balance of 500.
 */
package my.game.activity

import android.app.Activity
import android.widget.TextView
import app.game.state.RewardTracker
import com.android.billingclient.api.BillingClient
import my.game.R
import my.game.view.BillingItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {
    /**
     * These are the three paid items; the first billing item is the video offer and is checked on
     * its own.
     */
    private val items = listOf(R.id.secondBillingItem, R.id.thirdBillingItem, R.id.fourthBillingItem)

    @Before
    fun emptyStore() {
        // The stand-in's products live as long as the JVM.
        BillingClient::class.java.getDeclaredField("products").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Each pair is a coin count and a price, and the count is also added to the end of the product
     * id; for example, 150 gives an id ending in _150.
     */
    private fun stock() = listOf(150 to "10", 500 to "30", 1000 to "50").forEach { (n, price) ->
        BillingClient.addProduct("inapp_ua.com.ex3m.a4pic_5_$n", "$n монет", "$price грн")
    }

    private fun shop(): Activity = Robolectric.buildActivity(BillingActivity::class.java).setup().get().also { idle() }

    private fun Activity.item(id: Int) = root().findViewById<BillingItemView>(id)!!

    @Test
    fun coinsOnTheGameScreenOpenTheShopAndAPaidPurchaseAddsItsCoins() {
        stock()
        val game = Robolectric.buildActivity(TaskActivity::class.java).setup().get().also { idle() }
        game.root().tap(R.id.coins)
        idle()
        val opened = shadowOf(game).nextStartedActivityForResult
        // The shop is built with the intent that the game screen started, so it runs as the game
        // opened it.
        val shop = Robolectric.buildActivity(BillingActivity::class.java, opened.intent).setup().get().also { idle() }
        assertEquals(listOf("150 монет\n10 грн", "500 монет\n30 грн", "1000 монет\n50 грн"),
            items.map { shop.item(it).run { assertTrue(isEnabled); text.toString() } })
        // The next purchase succeeds, so the 150-coin pack moves the balance from 500 to 650 and
        // the shop finishes with RESULT_OK.
        BillingClient.payNextPurchase()
        shop.root().tap(R.id.secondBillingItem)
        idle()
        assertEquals(650, RewardTracker.INSTANCE.coins)
        assertTrue(shop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)

        // Passing the shop's result back to the game screen makes it show the new balance.
        shadowOf(game).receiveResult(opened.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("650", game.root().findViewById<TextView>(R.id.coins)!!.text)
    }

    @Test
    fun unpaidPurchasesShowOneErrorAlert() {
        stock()
        val shop = shop()
        val windows = windowCount()
        repeat(3) { shop.root().tap(items[it]); idle(100) }
        idle()
        assertEquals(windows + 1, windowCount())
        assertEquals("ошибка оплаты", topWindow().findViewById<TextView>(R.id.label)!!.text.trim())
        assertTrue(closesTop(R.id.closeButton))
        shop.root().tap(items[0])
        idle()
        assertEquals("a later error shows again", windows + 1, windowCount())
        // No pack was paid for, so the balance stays at 500 and the shop stays open.
        assertEquals(500, RewardTracker.INSTANCE.coins)
        assertFalse(shop.isFinishing)
    }

    @Test
    fun withNoProductsOnlyTheVideoWorks() {
        val shop = shop()
        assertTrue(items.none { shop.item(it).isEnabled })
        shop.root().tap(R.id.firstBillingItem)
        idle()
        // The video item adds 50 coins, so 500 becomes 550.
        assertEquals(550, RewardTracker.INSTANCE.coins)
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)
    }

    @Test
    fun backReturnsCanceled() {
        val shop = shop()
        shop.onBackPressed()
        // Back starts a slide-out, and the activity only finishes once the looper has run past it.
        assertFalse("after the slide-out", shop.isFinishing)
        idle()
        assertTrue(shop.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).resultCode)
    }
}
