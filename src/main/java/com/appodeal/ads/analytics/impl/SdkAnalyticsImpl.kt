/*
 * Turns typed analytics events and raw named events into flat string-keyed parameter maps and
 * hands them to registered services. Both log overloads launch a coroutine on the injected scope.
 * Each one suspends until addServices has put at least one service into the shared state flow,
 * then merges the general parameters from the provider set by setGeneralParamsProvider with
 * event-specific ones and passes the result to dispatchEvent. The typed overload sends only to
 * services implementing InternalEventTracker with tracking enabled, while the raw overload sends
 * to every registered service. An event logged while no service exists waits up to 20 seconds,
 * after which its coroutine is cancelled and the event is dropped.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The scope decides the dispatcher and lifetime of every logging coroutine; by default the work
 * runs on Dispatchers.Default.
 */
internal class SdkAnalyticsImpl(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : SdkAnalytics {
    /**
     * Held as a state flow so pending log coroutines can suspend on it with first until it becomes
     * non-empty; as a Set, adding an equal service twice keeps a single entry.
     */
    private val servicesState = MutableStateFlow<Set<Service>>(emptySet())
    /**
     * Read inside each coroutine at dispatch time, not when log is called; the default returns
     * null, so general params stay empty until a provider is set.
     */
    private var paramsProvider: () -> GeneralParams? = { null }

    override fun log(event: Event) {
        // Returns at once; events run as separate coroutines, so this method does not fix the
        // order in which events from different calls reach services.
        scope.launch {
            // The 20 000 ms limit covers the wait for services; on expiry
            // TimeoutCancellationException cancels only this coroutine, and the event is lost
            // without an error reaching the caller.
            withTimeout(20_000) {
                // Waits until at least one service has been registered
                val services = servicesState.first { it.isNotEmpty() }
                    .filterIsInstance<InternalEventTracker>()
                    .filter { it.isInternalEventTrackingEnabled }
                    .map { it as Service }
                    .toSet()
                // The wait above needs any service, not an eligible one, so if no registered
                // service is an enabled InternalEventTracker the set is empty and the event
                // reaches nobody.
                val eventName = event.name
                // A null from the provider yields an empty general map rather than skipping the
                // event.
                val generalParams = paramsProvider.invoke()?.let { GeneralParamsMapper.map(it) } ?: mapOf()
                // Each branch yields a map or null; AppEvent carries only general params because
                // null becomes an empty map at the merge below.
                val eventParams = when (event) {
                    is AppEvent -> null

                    is PublicApiEvent -> when (event) {
                        // SdkApiInitialized adds no parameters of its own, like AppEvent.
                        PublicApiEvent.SdkApiInitialized -> null
                        is PublicApiEvent.SdkApiCache -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType)
                            )
                        }

                        is PublicApiEvent.SdkApiCanShow -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "result" to event.result.code
                            )
                        }

                        is PublicApiEvent.SdkApiHide -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType)
                            )
                        }

                        is PublicApiEvent.SdkApiIsLoaded -> {
                            // Booleans are sent as the strings "TRUE" and "FALSE", the same
                            // encoding waterfallResultParams uses for results.
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "result" to if (event.isLoaded) "TRUE" else "FALSE"
                            )
                        }

                        is PublicApiEvent.SdkApiShow -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "result" to event.result.code
                            )
                        }
                    }

                    is MediationEvent -> when (event) {
                        is MediationEvent.WaterfallStart -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "impid" to event.impressionId,
                                "main_id" to event.mainId
                            )
                        }

                        is MediationEvent.WaterfallCancel -> {
                            // Cancel and Finish append the result fields; a result that is neither
                            // Loaded nor NoFill leaves only these three base keys.
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "impid" to event.impressionId,
                                "main_id" to event.mainId,
                            ) + waterfallResultParams(event.result)
                        }

                        is MediationEvent.WaterfallFinish -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "impid" to event.impressionId,
                                "main_id" to event.mainId,
                            ) + waterfallResultParams(event.result)
                        }

                        is MediationEvent.WaterfallRoundStart -> {
                            // Round events add waterfall_type; RoundStart has no result, while
                            // RoundFinish appends one.
                            mapOf(
                                "waterfall_type" to event.waterfallType.code,
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "impid" to event.impressionId,
                                "main_id" to event.mainId,
                            )
                        }

                        is MediationEvent.WaterfallRoundFinish -> {
                            mapOf(
                                "waterfall_type" to event.waterfallType.code,
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "impid" to event.impressionId,
                                "main_id" to event.mainId,
                            ) + waterfallResultParams(event.result)
                        }
                    }

                    is AdUnitsEvent -> {
                        val adUnitParams = event.adUnitParams

                        // Keys shared by every ad unit event, taken from the event's adUnitParams.
                        val adUnitParamsMap = mapOf(
                            "waterfall_type" to adUnitParams.waterfallType.code,
                            "ad_type" to AdTypeMapper.map(adUnitParams.adType),
                            "impid" to adUnitParams.impressionId,
                            "main_id" to adUnitParams.mainId,
                            "adunit_id" to adUnitParams.adUnitId,
                            "adunit_name" to adUnitParams.adUnitName,
                            "ecpm" to adUnitParams.ecpm,
                            "network" to adUnitParams.adNetwork
                        )

                        // Start and Expired add nothing beyond the shared keys.
                        val adUnitEventParams = when (event) {
                            is AdUnitsEvent.AdUnitStart -> emptyMap()
                            is AdUnitsEvent.AdUnitExpired -> emptyMap()

                            is AdUnitsEvent.AdUnitFinish -> {
                                mapOf("result" to event.result.code)
                            }

                            is AdUnitsEvent.AdUnitRevenue -> {
                                // A null precision still produces a "precision" key with a null
                                // value, since dispatchEvent keeps nulls.
                                mapOf(
                                    "revenue" to event.revenue,
                                    "precision" to event.precision?.code,
                                    "currency" to event.currency,
                                    "demand_source" to event.demandSource
                                )
                            }
                        }

                        // The shared and event-specific key sets here do not overlap, so the merge
                        // keeps every entry from both maps.
                        adUnitParamsMap + adUnitEventParams
                    }

                    is AdImpressionEvent -> {
                        val adImpressionParams = event.adImpressionParams

                        // Keys shared by every impression event; unlike ad unit events this set
                        // has placement_id but no waterfall_type.
                        val adImpressionParamsMap = mapOf(
                            "ad_type" to AdTypeMapper.map(adImpressionParams.adType),
                            "impid" to adImpressionParams.impressionId,
                            "main_id" to adImpressionParams.mainId,
                            "placement_id" to adImpressionParams.placementId,
                            "network" to adImpressionParams.adNetwork,
                            "adunit_id" to adImpressionParams.adUnitId,
                            "adunit_name" to adImpressionParams.adUnitName,
                            "ecpm" to adImpressionParams.ecpm
                        )

                        val adImpressionEventParams = when (event) {
                            is AdImpressionEvent.AdViewRender -> emptyMap()
                            is AdImpressionEvent.AdClicked -> emptyMap()
                            is AdImpressionEvent.AdClosed -> emptyMap()
                            is AdImpressionEvent.AdRewarded -> emptyMap()
                            is AdImpressionEvent.AdShown -> emptyMap()

                            is AdImpressionEvent.AdShowFailed -> {
                                // Error values pass through as they are; any that are Strings get
                                // cut to 100 characters in dispatchEvent.
                                mapOf(
                                    "network_error" to event.networkError,
                                    "appodeal_sdk_error" to event.appodealSdkError
                                )
                            }
                        }

                        adImpressionParamsMap + adImpressionEventParams
                    }

                    is SdkInternalEvent -> when (event) {
                        is SdkInternalEvent.SdkInternalCmp -> {
                            // CMP timing carries start and finish timestamps but no result flag,
                            // unlike the other internal events.
                            mapOf(
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                            )
                        }

                        is SdkInternalEvent.SdkInternalConfig -> {
                            mapOf(
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE"
                            )
                        }

                        is SdkInternalEvent.SdkInternalInit -> {
                            mapOf(
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE"
                            )
                        }

                        is SdkInternalEvent.SdkInternalGet -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE"
                            )
                        }

                        is SdkInternalEvent.SdkInternalPostBid -> {
                            mapOf(
                                "ad_type" to AdTypeMapper.map(event.adType),
                                "timestamp_start" to event.timestampStartMs,
                                "timestamp_finish" to event.timestampFinishMs,
                                "result" to if (event.isRequestSuccessful) "TRUE" else "FALSE"
                            )
                        }
                    }
                }
                // With +, the right-hand map wins on equal keys, so an event parameter replaces a
                // general parameter of the same name.
                dispatchEvent(services, eventName, generalParams + (eventParams ?: emptyMap()))
            }
        }
    }

    /**
     * Raw overload: no InternalEventTracker filter, so the event goes to every registered service,
     * and caller params override general params with the same key.
     */
    override fun log(eventName: String, params: Map<String, Any?>) {
        scope.launch {
            withTimeout(20_000) {
                // Same wait-and-timeout rule as the typed overload; with no service within 20
                // seconds the event is dropped.
                val services = servicesState.first { it.isNotEmpty() }
                val generalParams = paramsProvider.invoke()?.let { GeneralParamsMapper.map(it) } ?: mapOf()
                dispatchEvent(services, eventName, generalParams + params)
            }
        }
    }

    override fun addServices(vararg service: Service): SdkAnalytics {
        // update applies the change atomically, so concurrent calls do not lose each other's
        // services; the new set wakes any coroutine waiting in first.
        servicesState.update {
            it + service.toSet()
        }
        // Returns this so calls can be chained.
        return this
    }

    override fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics {
        // Also affects events already logged whose coroutines have not yet reached the provider
        // call, such as those still waiting for services.
        paramsProvider = params
        return this
    }

    /**
     * Loaded gives result "TRUE" plus its ecpm, NoFill gives "FALSE", and any other result adds no
     * keys.
     */
    private fun waterfallResultParams(result: WaterfallResult) = when (result) {
        is WaterfallResult.Loaded -> {
            mapOf("result" to "TRUE", "ecpm" to result.ecpm)
        }

        WaterfallResult.NoFill -> {
            mapOf("result" to "FALSE")
        }

        else -> emptyMap()
    }

    private fun dispatchEvent(services: Set<Service>, name: String, params: Map<String, Any?>) {
        // String values are truncated to 100 characters
        val finalParams = params.mapValues { (_, value) ->
            if (value is String) {
                // For example, a 150-character value becomes its first 100 characters, while
                // shorter strings pass unchanged.
                value.take(100)
            } else {
                // Non-string values, including null and numbers such as ecpm, are kept as they
                // are.
                value
            }
        }
        // Every service receives the same finalParams map, in the set's iteration order.
        services.iterator()
            .forEach { service ->
                service.logEvent(name, finalParams)
            }
    }
}
