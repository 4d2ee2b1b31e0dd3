/*
 * Routes share links to the parseLink of one of three other components, chosen by which parameter
 * the link carries, and returns whatever that component returns, null included.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.ancillaries.deeplink.parser.CarsParserComponent
import com.draviria.android.booking.deeplink.parser.BookingParserComponent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.search.deeplink.parser.SearchParserComponent

class ShareParserComponent(
    private val bookingParserComponent: BookingParserComponent,
    private val carsParserComponent: CarsParserComponent,
    private val searchParserComponent: SearchParserComponent
) : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        // Any path containing a "share" segment matches, wherever that segment sits.
        return segments.contains("share")
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        // token is checked before carId, so a link with both goes to booking and a link with
        // neither goes to search.
        return when {
            parameters.containsKey("token") -> bookingParserComponent.parseLink(
                segments,
                parameters,
                url
            )

            parameters.containsKey("carId") -> carsParserComponent.parseLink(
                segments,
                parameters,
                url
            )

            else -> searchParserComponent.parseLink(segments, parameters, url)
        }
    }
}
