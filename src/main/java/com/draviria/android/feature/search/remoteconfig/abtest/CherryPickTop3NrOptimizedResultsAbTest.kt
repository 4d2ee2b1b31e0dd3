/*
 * Declares an on/off A/B test, separate from CherryPickTop3ResultsAbTest, with its own key and an
 * NR-Optimized title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

internal object CherryPickTop3NrOptimizedResultsAbTest : OnOffAbTest(
    firebaseKey = "ab_cherryPickTop3NrOptimizedResultsAbTest"
) {
    override val title: String = "Cherry Pick Top 3 Results (NR-Optimized)"
}
