/*
 * Declares an on/off A/B test bound to one remote key string, with a readable title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object ShareScreenshotAbTest : OnOffAbTest(
    firebaseKey = "ab_visualSharing",
) {
    override val title: String = "Screenshot sharing screen"
}
