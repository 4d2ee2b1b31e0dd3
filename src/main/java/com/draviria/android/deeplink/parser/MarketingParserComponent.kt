/*
 * Records marketing attribution from a deeplink and never navigates anywhere. isLinkRecognized
 * matches when any of twelve utm_ or mkt_ parameter names is present. parseLink copies those
 * values, the url and the current time into MarketingParameters. It then hands them to the
 * AttributionEngine, choosing the booking or general slot by asking the BookingParserComponent
 * whether the same link is a booking link.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.booking.deeplink.parser.BookingParserComponent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.model.MarketingParameters
import org.joda.time.DateTime

class MarketingParserComponent(
    private val bookingParserComponent: BookingParserComponent,
    private val attributionEngine: AttributionEngine
) : DeeplinkParser.ParserComponent {

    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        return parameterNames.intersect(
            setOf(
                "utm_source",
                "utm_medium",
                "utm_content",
                "utm_campaign",
                "utm_term",
                "mkt_agency",
                "mkt_campaign",
                "mkt_form",
                "mkt_email",
                "mkt_route",
                "mkt_origin",
                "mkt_postback"
            )
        ).isNotEmpty()
    }

    override fun parseLink(segments: List<String>, parameters: Map<String, String>, url: String): ActivityNavigable? {
        // Each parameter missing from the link is stored as null; the timestamp is epoch
        // milliseconds taken at parse time.
        val marketingParameters = MarketingParameters(
            deeplink = url,
            timestamp = DateTime.now().millis,
            utmSource = parameters["utm_source"],
            utmMedium = parameters["utm_medium"],
            utmContent = parameters["utm_content"],
            utmCampaign = parameters["utm_campaign"],
            utmTerm = parameters["utm_term"],
            mktAgency = parameters["mkt_agency"],
            mktCampaign = parameters["mkt_campaign"],
            mktForm = parameters["mkt_form"],
            mktEmail = parameters["mkt_email"],
            mktRoute = parameters["mkt_route"],
            mktOrigin = parameters["mkt_origin"],
            mktPostback = parameters["mkt_postback"]
        )

        // The booking check receives the parameter keys. A booking link that carries utm_source
        // therefore sets bookingMarketingParameters and leaves generalMarketingParameters
        // untouched.
        if (bookingParserComponent.isLinkRecognized(segments, parameters.keys)) {
            attributionEngine.bookingMarketingParameters = marketingParameters
        } else {
            attributionEngine.generalMarketingParameters = marketingParameters
        }
        // Returns null, because the result is only the side effect on the engine.
        return null
    }
}
