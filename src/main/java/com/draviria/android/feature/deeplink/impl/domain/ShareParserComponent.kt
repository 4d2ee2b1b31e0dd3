/*
 * Recognises links with a "share" path segment. It sends them to the booking parser when they
 * carry a token query parameter, and to the search parser otherwise.
 */
package com.draviria.android.feature.deeplink.impl.domain

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.IBookingMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ISearchMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import okhttp3.HttpUrl

/**
 * Shared links: a booking when they carry a token, else a search.
 */
internal class ShareParserComponent(
    private val bookingParserComponent: IBookingMainParserComponent,
    private val searchParserComponent: ISearchMainParserComponent,
) : ParserComponent {

    /**
     * The whole segment must match, so /en/share matches and /shared does not.
     */
    override fun isLinkRecognized(url: HttpUrl): Boolean = url.pathSegments.contains("share")

    override fun parseLink(url: HttpUrl): ActivityNavigable? =
        if (url.queryParameterNames.contains("token")) {
            bookingParserComponent.parseLink(url)
        } else {
            searchParserComponent.parseLink(url)
        }
}
