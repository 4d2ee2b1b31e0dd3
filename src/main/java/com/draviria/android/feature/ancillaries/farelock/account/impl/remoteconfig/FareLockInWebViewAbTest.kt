package com.draviria.android.feature.ancillaries.farelock.account.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

/**
 * On/off A/B test read under firebaseKey and registered through RemoteConfigProvider.provideAbTests.
 */
internal object FareLockInWebViewAbTest : OnOffAbTest(
    firebaseKey = "ab_fare_lock_in_web_view"
) {

    override val title: String = "Fare Lock in WebView"
}
