/*
 * Groups the injected parser components into three fixed lists that differ only in whether the two
 * attribution components, affil and marketing, are included. The lists share one relative order:
 * promocode, manage-my-booking, booking and search come before the rest, and landing web and web
 * view come last. The web view component's isLinkRecognized returns true for any link. Three
 * components are also exposed as public properties beside the lists.
 */
package com.draviria.android.deeplink.parser

import com.draviria.android.ancillaries.deeplink.parser.CarsParserComponent
import com.draviria.android.ancillaries.deeplink.parser.HotelsParserComponent
import com.draviria.android.booking.deeplink.parser.BookingParserComponent
import com.draviria.android.exploredestination.deeplink.parser.ExploreDestinationParserComponent
import com.draviria.android.managemybooking.deeplink.parser.ManageMyBookingParserComponent
import com.draviria.android.search.deeplink.parser.SearchParserComponent

/**
 * Container class for all parser components
 *
 * Offers the components grouped into parsing sequences:
 * [defaultOrder] with all components, [defaultNoAttribution] without the attribution ones
 * and [attributionOnly] with the attribution ones only.
 */
class ParserComponents(
    private val affilParserComponent: AffilParserComponent,
    private val marketingParserComponent: MarketingParserComponent,
    private val promocodeParserComponent: PromocodeParserComponent,
    val manageMyBookingParserComponent: ManageMyBookingParserComponent,
    val bookingParserComponent: BookingParserComponent,
    val searchParserComponent: SearchParserComponent,
    private val shareParserComponent: ShareParserComponent,
    private val magicLoginParserComponent: MagicLoginParserComponent,
    private val hotelsParserComponent: HotelsParserComponent,
    private val carsParserComponent: CarsParserComponent,
    private val exploreDestinationParserComponent: ExploreDestinationParserComponent,
    private val exploreAirportParserComponent: ExploreAirportParserComponent,
    private val passwordResetParserComponent: PasswordResetParserComponent,
    private val feedbackParserComponent: FeedbackParserComponent,
    private val landingWebParserComponent: LandingWebParserComponent,
    private val webViewParserComponent: WebViewParserComponent
) {
    /**
     * Holds all sixteen components. defaultNoAttribution is this list with its first two entries
     * removed, so a new non-attribution component has to be added to both lists at the same
     * relative position to keep them in step.
     */
    val defaultOrder: List<DeeplinkParser.ParserComponent> = listOf(
        affilParserComponent,
        marketingParserComponent,
        promocodeParserComponent,
        manageMyBookingParserComponent,
        bookingParserComponent,
        searchParserComponent,
        shareParserComponent,
        magicLoginParserComponent,
        hotelsParserComponent,
        carsParserComponent,
        exploreDestinationParserComponent,
        exploreAirportParserComponent,
        passwordResetParserComponent,
        feedbackParserComponent,
        landingWebParserComponent,
        webViewParserComponent
    )

    /**
     * All components except the attribution ones
     */
    val defaultNoAttribution: List<DeeplinkParser.ParserComponent> = listOf(
        promocodeParserComponent,
        manageMyBookingParserComponent,
        bookingParserComponent,
        searchParserComponent,
        shareParserComponent,
        magicLoginParserComponent,
        hotelsParserComponent,
        carsParserComponent,
        exploreDestinationParserComponent,
        exploreAirportParserComponent,
        passwordResetParserComponent,
        feedbackParserComponent,
        landingWebParserComponent,
        webViewParserComponent
    )

    /**
     * Holds only the two attribution components, in the same order as at the head of defaultOrder.
     * The marketing one stores utm_ and mkt_ values in the AttributionEngine and returns null
     * rather than a target.
     */
    val attributionOnly: List<DeeplinkParser.ParserComponent> = listOf(
        affilParserComponent,
        marketingParserComponent
    )
}
