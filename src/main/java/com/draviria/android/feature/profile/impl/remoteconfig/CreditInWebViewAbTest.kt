/*
 * Declares a singleton on/off A/B test with the key ab_credit_in_web_view and a fixed title.
 */
package com.draviria.android.feature.profile.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object CreditInWebViewAbTest : OnOffAbTest(
    "ab_credit_in_web_view"
) {
    override val title: String = "Credits in WebView"
}
