/*
 * Declares an on/off A/B test under key "ab_oneWayOffer3" with a display title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object OneWayOfferAbTest : OnOffAbTest("ab_oneWayOffer3") {
    override val title = "One Way Offer to Original Destination"
}
