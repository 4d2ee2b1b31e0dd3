/*
 * Declares an on/off A/B test whose remote key ends in V2, with its own title.
 */
package com.draviria.android.feature.search.remoteconfig.abtest

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

internal object CarriersDeeplinkResultsEnabledAbTest : OnOffAbTest(
    firebaseKey = "ab_carriersDeeplinkResultsEnabledV2"
) {
    override val title: String = "Carriers Deep link Results Enabled"
}
