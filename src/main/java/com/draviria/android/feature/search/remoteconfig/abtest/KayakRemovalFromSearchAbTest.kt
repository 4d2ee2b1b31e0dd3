package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

/**
 * Declares an on/off A/B test under key "ab_kayakRemovalFromSearch" with a display title.
 */
object KayakRemovalFromSearchAbTest : OnOffAbTest("ab_kayakRemovalFromSearch") {
    override val title = "Kayak Removal From Search"
}
