/*
 * Records the affiliate id from any link that carries an "affilid" query parameter into
 * AttributionEngine. The stored values go to a booking slot or a general slot, depending on
 * whether BookingParserComponent also recognises the link. This component never returns a
 * navigation target, so DeeplinkParser keeps offering the link to its later components.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.booking.deeplink.parser.BookingParserComponent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.model.AffilParameters
import org.joda.time.DateTime

class AffilParserComponent(private val bookingParserComponent: BookingParserComponent,
    private val attributionEngine: AttributionEngine) : DeeplinkParser.ParserComponent  {

    /**
     * Only the presence of the name is checked; a link with "affilid=" still matches and stores an
     * empty id.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>) =
            parameterNames.contains(AFFILID_KEY)

    override fun parseLink(
            segments: List<String>,
            parameters: Map<String, String>,
            url: String
    ): ActivityNavigable? {
        // The timestamp is the moment of parsing, not anything in the link, and the full url is
        // kept as the deeplink.
        AffilParameters(
                deeplink = url,
                timestamp = DateTime.now().millis,
                affilId = parameters[AFFILID_KEY]
        ).also { affilParameters ->
            if (bookingParserComponent.isLinkRecognized(segments, parameters.keys)) {
                // Each matching link overwrites whatever the chosen slot held before, so only the
                // latest affiliate link of each kind is kept.
                attributionEngine.bookingAffilParameters = affilParameters
            } else {
                attributionEngine.generalAffilParameters = affilParameters
            }
        }

        // This handler only sends data to the engine, anything that should be shown should be handled by another handler
        return null
    }

    companion object {
        private const val AFFILID_KEY = "affilid"
    }
}
