/*
 * Matches links with an "app" or "mobile" path segment anywhere in the path and opens
 * TabNavigationActivity with no arguments.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.tabnavigation.activity.TabNavigationActivity

class LandingWebParserComponent : DeeplinkParser.ParserComponent {
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        // Whole segments are compared exactly, so "apps" or "Mobile" do not match.
        return segments.contains(APP_DEEPLINK_BASIC) || segments.contains(APP_DEEPLINK_MOBILE)
    }

    override fun parseLink(
            segments: List<String>,
            parameters: Map<String, String>,
            url: String
    ): ActivityNavigable? {
        // The result is never null, so for these links DeeplinkParser never reaches any component
        // listed after this one.
        return ActivityNavigable(TabNavigationActivity::class.java)
    }

    companion object {
        private const val APP_DEEPLINK_MOBILE = "mobile"
        private const val APP_DEEPLINK_BASIC = "app"
    }
}
