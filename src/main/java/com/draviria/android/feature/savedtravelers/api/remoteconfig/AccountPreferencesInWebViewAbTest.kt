package com.draviria.android.feature.savedtravelers.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

/**
 * The account's traveller preferences shown as the site's page instead of the app's list.
 */
object AccountPreferencesInWebViewAbTest : OnOffAbTest(
    firebaseKey = "ab_accountPreferencesInWebView",
) {
    override val title = "Account preferences in web view"
}
