/*
 * Recognises feedback deep links and turns them into an activity navigable that opens the tab host
 * on the profile tab. The profile graph's feedback dialog route is attached as the uri, so the
 * profile nav host can open the form.
 */
package com.draviria.android.feature.profile.impl.deeplink

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.profile.impl.ui.profile.ProfileDestinations
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.navigationcompose.typed.toDeepLinkUri
import okhttp3.HttpUrl

/**
 * Feedback links ("/content/feedback"): the profile tab with its feedback form open.
 */
class FeedbackParserComponent(
    private val tabNavigationContracts: ITabNavigationContracts,
) : ParserComponent {

    /**
     * Substring checks on the first two segments, so "/mycontent/feedbacks" matches as well.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean =
        url.pathSegments.withOptionalLanguage {
            // Both segments must exist: for a path with only "content", getOrNull gives null, and
            // null == true is false.
            getOrNull(0)?.contains("content") == true && getOrNull(1)?.contains("feedback") == true
        }

    /**
     * The url itself is never read, so every recognised link opens the same form, reported with
     * the Profile source.
     */
    override fun parseLink(url: HttpUrl): ActivityNavigable =
        tabNavigationContracts.createTabNavigationActivityNavigable(
            TabNavigationArguments(targetScreen = TargetScreen.PROFILE)
        ).copy(uri = ProfileDestinations.FeedbackDialog(NavigationSource.Profile).toDeepLinkUri().toString())
}
