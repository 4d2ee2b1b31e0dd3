/*
 * Defines an on/off A/B test for one remote key, adding only its display title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object SearchWebViewAbTest : OnOffAbTest(
    firebaseKey = "ab_searchInWebViewV4",
) {
    override val title: String = "Search in WebView"
}
