/*
 * Declares an on/off A/B test under key "ab_criticalInfoInResultsHeader" with a display title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object CriticalInfoInResultsHeaderAbTest : OnOffAbTest("ab_criticalInfoInResultsHeader") {
    override val title = "Critical Info in Results header"
}
