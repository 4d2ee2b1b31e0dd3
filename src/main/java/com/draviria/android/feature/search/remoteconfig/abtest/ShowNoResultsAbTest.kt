/*
 * Declares an on/off A/B test bound to one remote key string, with a readable title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object ShowNoResultsAbTest : OnOffAbTest(
    firebaseKey = "ab_showNoResults",
) {
    override val title: String = "Show no results screen"
}
