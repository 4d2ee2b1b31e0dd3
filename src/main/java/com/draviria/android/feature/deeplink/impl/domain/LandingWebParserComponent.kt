/*
 * Recognises any link with a path segment that is exactly "app" or "mobile", at any position, and
 * answers with the default navigable whatever the rest of the URL holds.
 */
package com.draviria.android.feature.deeplink.impl.domain

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.deeplink.api.domain.usecase.IProvideDefaultNavigableUseCase
import okhttp3.HttpUrl

/**
 * Links to the app's landing page ("app" or "mobile" anywhere in the path) open the default
 * screen.
 */
internal class LandingWebParserComponent(
    private val provideDefaultNavigableUseCase: IProvideDefaultNavigableUseCase,
) : ParserComponent {

    /**
     * Whole segments must match: /en/app matches, while /apps does not.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean =
        url.pathSegments.contains(APP_DEEPLINK_BASIC) || url.pathSegments.contains(APP_DEEPLINK_MOBILE)

    override fun parseLink(url: HttpUrl): ActivityNavigable = provideDefaultNavigableUseCase()

    private companion object {
        const val APP_DEEPLINK_MOBILE = "mobile"
        const val APP_DEEPLINK_BASIC = "app"
    }
}
