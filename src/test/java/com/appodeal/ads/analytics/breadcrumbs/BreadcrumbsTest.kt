/*
 * Robolectric tests of breadcrumb delivery to crash reporting services: each breadcrumb kind must
 * become a key and a payload map and reach only services with breadcrumbs enabled, and a delayed
 * throwable job must drop its throwable when no service arrives within its wait.
 */
package com.appodeal.ads.analytics.breadcrumbs

import android.os.Handler
import android.os.Looper
import com.appodeal.ads.AdNetworkInfo
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BreadcrumbsTest {
    /**
     * Keeps breadcrumbs in a StateFlow so the test can suspend until a count is reached, and
     * reported throwables in a list; logEvent does nothing.
     */
    private class Crashes(override val isBreadcrumbsEnabled: Boolean) : CrashReportingService {
        val breadcrumbs = MutableStateFlow(listOf<Pair<String, Map<String, String>>>())
        val throwables = mutableListOf<Throwable>()
        override fun logEvent(eventName: String, params: Map<String, Any?>) {}
        override fun addBreadcrumb(key: String, payload: Map<String, String>) = breadcrumbs.update { it + (key to payload) }
        override fun reportThrowable(throwable: Throwable) {
            throwables += throwable
        }
    }

    @Test
    fun recordDeliversEachKindsPayloadToEnabledServices() {
        val enabled = Crashes(true)
        val disabled = Crashes(false)
        // Both services are added to the shared Breadcrumbs object; only the enabled one may
        // receive anything.
        Breadcrumbs.addServices(enabled, disabled)
        // The expected payloads below show the mapping: a null message leaves out the Message key,
        // a network with a null name leaves out Ad network, a null ad type leaves out Ad type, an
        // empty screen is kept as "", and the Rewarded type is reported as "Rewarded video".
        listOf(
            Breadcrumb.NavigationBreadcrumb("Resumed", ""),
            Breadcrumb.EventBreadcrumb("Billing", "purchase", null),
            Breadcrumb.EventBreadcrumb("Billing", "error", "no network"),
            Breadcrumb.AdBreadcrumb("Loaded", AdType.Banner, AdNetworkInfo(AdNetworkInfo.Network("admob"))),
            Breadcrumb.AdBreadcrumb("Shown", AdType.Rewarded, AdNetworkInfo(AdNetworkInfo.Network(null))),
            Breadcrumb.NetworkRequestBreadcrumb(null, "init"),
            Breadcrumb.NetworkRequestBreadcrumb(AdType.Interstitial, "get"),
        ).forEach(Breadcrumbs::record)

        // Delivery is asynchronous, so the test waits up to five seconds for all seven entries,
        // then compares them as a set because their order is not asserted.
        val delivered = runBlocking { withTimeout(5_000) { enabled.breadcrumbs.first { it.size == 7 } } }
        assertEquals(
            setOf(
                "Navigation" to mapOf("State" to "Resumed", "Screen" to ""),
                "Billing" to mapOf("Event" to "purchase"),
                "Billing" to mapOf("Event" to "error", "Message" to "no network"),
                "Mediation Core" to mapOf("Event" to "Loaded", "Ad type" to "Banner", "Ad network" to "admob"),
                "Mediation Core" to mapOf("Event" to "Shown", "Ad type" to "Rewarded video"),
                "Network API" to mapOf("Request" to "init"),
                "Network API" to mapOf("Request" to "get", "Ad type" to "Interstitial"),
            ),
            delivered.toSet()
        )
        // Read only after the enabled service has all seven, so the disabled one has had the same
        // chance to receive them.
        assertEquals(emptyList<Any>(), disabled.breadcrumbs.value)
    }

    @Test
    fun throwableWaitsForServicesAndIsDroppedAfterTheWait() {
        val registry = BreadcrumbRegistry()
        val error = IllegalStateException("boom")
        val service = Crashes(false)
        // The job runs on the main looper's dispatcher, so it advances only while the test idles
        // Robolectric's paused looper.
        CoroutineScope(Handler(Looper.getMainLooper()).asCoroutineDispatcher()).launch {
            DelayedThrowableJob(registry, error)()
        }
        // 21 seconds of fake time pass with no service registered, which the test takes to outlast
        // the job's wait; a service added afterwards must receive nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        registry.addServices(service)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Throwable>(), service.throwables)

        // Run directly with the service already registered, the job hands over the throwable at
        // once, even though that service has breadcrumbs disabled.
        runBlocking { DelayedThrowableJob(registry, error)() }
        assertEquals(listOf(error), service.throwables)
    }
}
