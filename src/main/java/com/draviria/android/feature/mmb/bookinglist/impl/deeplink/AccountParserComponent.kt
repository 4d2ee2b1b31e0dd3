/*
 * Recognizes a link whose path, as passed through withOptionalLanguage, is exactly the single
 * segment "user". It turns such a link into navigation to the given activity, opened on the MMB
 * tab.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.deeplink

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.ui.view.extension.createArgumentsMap
import okhttp3.HttpUrl

class AccountParserComponent(
        private val defaultActivityClass: Class<out AppCompatActivity>
) : ParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean = url.pathSegments.withOptionalLanguage {
        firstOrNull() == "user" && size == 1
    }

    /**
     * No other part of the URL is read, so every recognized link gives the same target.
     */
    override fun parseLink(url: HttpUrl): ActivityNavigable = ActivityNavigable(
        activityClass = defaultActivityClass,
        arguments = TabNavigationArguments(targetScreen = TargetScreen.MMB).createArgumentsMap()
    )
}
