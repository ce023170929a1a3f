/*
 * Enumerates ad placements, each carrying an ad unit id and a format whose constant holds a test
 * unit id. The per-constant type values sit inside each constant's body, so they are not reachable
 * through the AdUnit type.
 */
package ads

enum class AdUnit {
    BANNER_BOTTOM {
        override val adUnitId = "YOUR_BANNER_BOTTOM_AD_UNIT_ID"
        val type = AdType.BANNER
    },
    COMPOSITION_BUILDER_SUCCESS {
        override val adUnitId = "YOUR_COMPOSITION_BUILDER_SUCCESS_AD_UNIT_ID"
        val type = AdType.INTERSTITIAL
    };

    abstract val adUnitId: String

    /**
     * Always returns adUnitId and never the AdType test id.
     */
    val adId: String
        get() = adUnitId

    enum class AdType {
        BANNER {
            override val testId = "ca-app-pub-3940256099942544/6300978111"
        },
        INTERSTITIAL {
            override val testId = "ca-app-pub-3940256099942544/1033173712"
        };

        abstract val testId: String
    }

    companion object
}
