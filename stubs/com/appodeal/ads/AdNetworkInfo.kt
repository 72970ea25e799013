// Stand-in for the Appodeal SDK's AdNetworkInfo: which ad network an ad came from.
package com.appodeal.ads

class AdNetworkInfo(val network: Network?) {
    class Network(val name: String?)
}
