/*
 * Declares the plain on/off top-three cherry-pick A/B test, keyed apart from its NR-Optimized
 * counterpart.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

internal object CherryPickTop3ResultsAbTest : OnOffAbTest(
    firebaseKey = "ab_cherryPickTop3ResultsAbTest"
) {
    override val title: String = "Cherry Pick Top 3 Results"
}
