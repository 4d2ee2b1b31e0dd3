/*
 * Defines a single on/off A/B test, read from remote config under its key, with a title.
 */
package com.draviria.android.feature.creditbalance.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object CreditInWebViewAbTest : OnOffAbTest(firebaseKey = "ab_credit_in_web_view") {

    override val title: String = "Credits in WebView"
}
