/*
 * Declares an on/off A/B test under key "ab_removeDatesAndPlacesRun2" with a display title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object RemoveDatesAndPlacesAbTest : OnOffAbTest("ab_removeDatesAndPlacesRun2") {
    override val title = "Remove Dates and Places Run 2"
}
