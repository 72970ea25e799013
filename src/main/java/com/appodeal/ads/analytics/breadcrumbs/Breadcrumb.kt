package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.AdNetworkInfo
import com.appodeal.ads.modules.common.internal.adtype.AdType

/**
 * Interface representing a breadcrumb used for tracking purposes.
 *
 * A breadcrumb records events, states, or other relevant data points
 * in the application to provide context or help with debugging/analytics.
 */
interface Breadcrumb {
    /**
     * Key identifier for the breadcrumb (used for analytics/tracking).
     */
    val key: String

    /**
     * Returns the payload (data) associated with this breadcrumb.
     *
     * The payload is a key-value map containing additional metadata for the breadcrumb event.
     *
     * @return A map of key-value pairs representing the breadcrumb's payload.
     */
    fun getPayload(): Map<String, String>

    /**
     * Represents a navigation-related breadcrumb.
     *
     * This class captures the state of a user journey or navigation event in the app.
     *
     * @property state The current state of the navigation process.
     * @property screen The name of the screen or page where the navigation occurred.
     */
    class NavigationBreadcrumb(
        val state: String,
        val screen: String,
    ) : Breadcrumb {
        /**
         * The key used to identify the navigation breadcrumb.
         */
        override val key = "Navigation"

        /**
         * Returns the payload containing the state and screen name of the navigation event.
         */
        override fun getPayload(): Map<String, String> {
            // Both keys are always present; an empty state or screen is sent as an empty value
            // rather than dropped.
            return mapOf(
                "State" to state,
                "Screen" to screen
            )
        }
    }

    /**
     * Represents an event-related breadcrumb used for tracking specific user actions or events.
     *
     * This breadcrumb captures an event along with an optional message for more context.
     *
     * @property event The event name or description.
     * @property message An optional message providing additional details about the event.
     */
    class EventBreadcrumb(
        override val key: String,
        val event: String,
        val message: String?,
    ) : Breadcrumb {
        /**
         * The payload for the event breadcrumb, including the event and optional message.
         *
         * @return A map containing the event and message (if provided).
         */
        override fun getPayload(): Map<String, String> {
            // buildMap keeps insertion order, so "Event" always comes first in the payload.
            return buildMap {
                put("Event", event)
                // A null message leaves the "Message" key out entirely instead of storing an empty
                // or "null" value.
                message?.let { put("Message", it) }
            }
        }
    }

    /**
     * Represents a breadcrumb for ad-related events.
     *
     * This breadcrumb provides information about ad events such as ad type and the ad network involved.
     *
     * @property event The event name related to the ad.
     * @property adType The type of ad.
     * @property adInfo Optional ad network information associated with the ad event.
     */
    class AdBreadcrumb @JvmOverloads constructor(
        val event: String,
        val adType: AdType,
        val adInfo: AdNetworkInfo? = null,
    ) : Breadcrumb {
        /**
         * The key used to identify ad-related breadcrumbs. Specifically used for "Mediation Core".
         */
        override val key = "Mediation Core"

        /**
         * The payload for the ad breadcrumb, including the ad event, ad type, and optionally the ad network.
         *
         * @return A map containing the event, ad type, and ad network (if available).
         */
        override fun getPayload(): Map<String, String> {
            // The payload holds two or three entries; "Event" and "Ad type" are always set.
            return buildMap {
                put("Event", event)
                put("Ad type", adType.displayName)
                // "Ad network" is added only when adInfo, its network and that network's name are
                // all non-null; a null anywhere in the chain omits the key.
                adInfo?.network?.name?.let {
                    put("Ad network", it)
                }
            }
        }
    }

    /**
     * Represents a breadcrumb for network-related API requests.
     *
     * This breadcrumb provides information about network requests, such as the ad type and the request.
     *
     * @property adType The type of ad, if any.
     * @property request The network request being made.
     */
    class NetworkRequestBreadcrumb(
        val adType: AdType?,
        val request: String,
    ) : Breadcrumb {
        /**
         * The key used to identify network API-related breadcrumbs.
         */
        override val key = "Network API"

        /**
         * The payload for the network request breadcrumb, including the request and ad type.
         *
         * @return A map containing the request and the ad type (if provided).
         */
        override fun getPayload(): Map<String, String> {
            // A request made without an ad type produces a single-entry payload holding only
            // "Request".
            return buildMap {
                put("Request", request)
                adType?.let {
                    put("Ad type", it.displayName)
                }
            }
        }
    }
}
