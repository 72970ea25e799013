/*
 * Tests of SdkAnalyticsImpl: each event kind must be logged under its name with its own parameters
 * laid over the general ones, events must reach only trackers with internal tracking enabled, and
 * named logs must reach every service with long strings cut. An Unconfined scope makes delivery
 * finish within log, so the recorded lists can be checked right after.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdImpressionParams
import com.appodeal.ads.analytics.models.AdUnitParams
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.analytics.models.WaterfallType
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class SdkAnalyticsImplTest {
    /**
     * A Recorder alone is a plain Service; Tracker adds the InternalEventTracker flag, so one
     * recording class covers enabled, disabled and plain services.
     */
    private open class Recorder : Service {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun logEvent(eventName: String, params: Map<String, Any?>) {
            events += eventName to params
        }
    }

    private class Tracker(override val isInternalEventTrackingEnabled: Boolean) : Recorder(), InternalEventTracker

    // Unconfined: with services registered, each log call dispatches before it returns.
    private val analytics = SdkAnalyticsImpl(CoroutineScope(Dispatchers.Unconfined))
    /**
     * JUnit makes a new test instance per method, so analytics and this tracker start empty in
     * each test.
     */
    private val enabled = Tracker(true)

    @Test
    fun eachEventKindSendsItsParamsOverTheGeneralParams() {
        analytics.addServices(enabled).setGeneralParamsProvider { GeneralParams("key", "3.0", 7) }
        // GeneralParams is expected as app_key, sdk_version and session_id; the second test shows
        // a null session id is still sent as a key with a null value.
        val general = mapOf("app_key" to "key", "sdk_version" to "3.0", "session_id" to 7)
        val waterfall = mapOf("ad_type" to "banner", "impid" to "imp", "main_id" to "main")
        val unit = AdUnitParams(WaterfallType.Main, AdType.Banner, "imp", "main", "u1", "unit", 1.5, "admob")
        // Waterfall types are sent in capitals and ad types in lowercase, with Rewarded as
        // "rewarded_video"; yes/no results become "TRUE" or "FALSE", a loaded waterfall adds its
        // ecpm, no fill gives only "FALSE", and SdkInternalGet's timestamps arrive as Long.
        val unitMap = mapOf("waterfall_type" to "MAIN", "adunit_id" to "u1", "adunit_name" to "unit", "ecpm" to 1.5, "network" to "admob")
        val impression = AdImpressionParams(AdType.Rewarded, "imp", "main", "p1", "admob", "u1", "unit", 2.0)
        val cases = listOf(
            AppEvent("app_open") to emptyMap(),
            PublicApiEvent.SdkApiInitialized to emptyMap(),
            PublicApiEvent.SdkApiIsLoaded(AdType.Interstitial, false) to mapOf("ad_type" to "interstitial", "result" to "FALSE"),
            PublicApiEvent.SdkApiShow(AdType.Banner, PublicApiEvent.Result.NotLoaded) to mapOf("ad_type" to "banner", "result" to "NOT_LOADED"),
            MediationEvent.WaterfallFinish(AdType.Banner, "imp", "main", WaterfallResult.Loaded(1.5)) to
                waterfall + mapOf("result" to "TRUE", "ecpm" to 1.5),
            MediationEvent.WaterfallRoundFinish(WaterfallType.Precache, AdType.Banner, "imp", "main", WaterfallResult.NoFill) to
                waterfall + mapOf("waterfall_type" to "PRECACHE", "result" to "FALSE"),
            AdUnitsEvent.AdUnitRevenue(unit, 0.01, null, "USD", "dsp") to waterfall + unitMap +
                mapOf("revenue" to 0.01, "precision" to null, "currency" to "USD", "demand_source" to "dsp"),
            AdImpressionEvent.AdShowFailed(impression, "timeout", null) to mapOf(
                "ad_type" to "rewarded_video", "impid" to "imp", "main_id" to "main", "placement_id" to "p1", "network" to "admob",
                "adunit_id" to "u1", "adunit_name" to "unit", "ecpm" to 2.0, "network_error" to "timeout", "appodeal_sdk_error" to null
            ),
            SdkInternalEvent.SdkInternalGet(AdType.Native, 1, 2, true) to
                mapOf("ad_type" to "native", "timestamp_start" to 1L, "timestamp_finish" to 2L, "result" to "TRUE"),
        )
        cases.forEach { analytics.log(it.first) }
        // Each expected map is general + params, so with Kotlin's map plus an event key equal to a
        // general one would win; events must also arrive in the order they were logged.
        assertEquals(cases.map { (event, params) -> event.name to general + params }, enabled.events)
    }

    @Test
    fun eventsGoToEnabledTrackersNamedLogsToAllWithStringsCut() {
        val disabled = Tracker(false)
        val plain = Recorder()
        analytics.addServices(enabled, disabled, plain).setGeneralParamsProvider { GeneralParams("key", "3.0", null) }
        // The event goes only to the enabled tracker, while the named "custom" log reaches all
        // three services.
        analytics.log(PublicApiEvent.SdkApiInitialized)
        // The 150-char app_key arrives cut to 100 chars and replaces the general "key", while the
        // number 3 passes unchanged.
        analytics.log("custom", mapOf("app_key" to "k".repeat(150), "count" to 3))

        val custom = "custom" to mapOf("app_key" to "k".repeat(100), "sdk_version" to "3.0", "session_id" to null, "count" to 3)
        val initialized = "sdk_api_initialized" to mapOf("app_key" to "key", "sdk_version" to "3.0", "session_id" to null)
        // The enabled tracker gets both, in log order; the disabled tracker and the plain service
        // get only the named log.
        assertEquals(listOf(initialized, custom), enabled.events)
        assertEquals(listOf(custom), disabled.events)
        assertEquals(listOf(custom), plain.events)
    }
}
