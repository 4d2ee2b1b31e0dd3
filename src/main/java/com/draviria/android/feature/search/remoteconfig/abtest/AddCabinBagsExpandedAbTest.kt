/*
 * Declares an on/off A/B test keyed ab_addCabinBagsExpanded, with a human-readable title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

internal object AddCabinBagsExpandedAbTest : OnOffAbTest(
    firebaseKey = "ab_addCabinBagsExpanded",
) {
    override val title: String = "Expanded Add Cabin Bags Banner"
}
