/*
 * Declares an on/off A/B test read from the remote key ab_refer_friend_in_web_view, with a
 * readable title.
 */
package com.draviria.android.feature.referfriend.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object ReferFriendInWebViewAbTest : OnOffAbTest(
    firebaseKey = "ab_refer_friend_in_web_view",
) {

    override val title: String
        get() = "Refer a Friend in WebView"
}
