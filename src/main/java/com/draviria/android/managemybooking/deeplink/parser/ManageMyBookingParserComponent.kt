/*
 * Turns deeplinks whose path holds a bookings or manage segment into navigation targets. A link is
 * first recognized by its segments and then parsed. The segment after the keyword counts as a
 * booking id if it is one to ten digits, and the segment after that, if present, counts as an
 * email. With both an id and an email the result is a token login screen that carries the booking
 * detail target to open afterwards. With only an id the result is the detail target itself, and
 * otherwise it is the booking list tab.
 */
package com.draviria.android.managemybooking.deeplink.parser

import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.login.domain.model.Token
import com.draviria.android.login.ui.magic.TokenLoginActivity
import com.draviria.android.login.ui.magic.TokenLoginViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingViewModel
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.evtevia.skypicker.extension.indexOfFirstOrDefault
import com.evtevia.skypicker.logging.event.model.enums.Source

import java.util.Locale

class ManageMyBookingParserComponent : DeeplinkParser.ParserComponent {

    /**
     * The keyword may sit at any position in the path, so /en/bookings/123 is recognized;
     * parameters are not checked here.
     */
    override fun isLinkRecognized(segments: List<String>, parameterNames: Set<String>): Boolean {
        return segments.contains(BOOKINGS_SEGMENT) || segments.contains(MANAGE_MY_BOOKING_SEGMENT)
    }

    override fun parseLink(
        segments: List<String>,
        parameters: Map<String, String?>,
        url: String
    ): ActivityNavigable? {
        // -1 is the fallback when neither keyword segment is found.
        val index = segments.indexOfFirstOrDefault(-1, BOOKINGS_SEGMENT, MANAGE_MY_BOOKING_SEGMENT)
        if (index < 0) {
            // we should not be here, this component should never be called for other links
            return null
        }

        // A missing segment becomes an empty string, which the pattern rejects, so a path ending
        // at /bookings goes to the booking list.
        val bookingId = segments.getOrNull(index + 1) ?: ""
        // matches needs the whole segment to fit, so 123abc or an 11-digit number falls through to
        // the booking list.
        return if (BOOKING_ID_PATTERN.matches(bookingId)) {
            // we have booking id in this link
            val email = segments.getOrNull(index + 2)
            // The detail target is built first because the login target wraps it. Without an email
            // it gets an empty email string, and a missing or unknown deeplink parameter leaves
            // its section null.
            val mmbDetailNavigable = createManageMyBookingDetailNavigable(bookingId, email ?: "", parameters["deeplink"]?.toMmbDetailDeeplink())
            email?.let {
                // log in with the token from the link before opening the booking detail
                createLoginNavigable(bookingId, it, mmbDetailNavigable)
            } ?: let {
                // Reached only when no email segment follows the id, so /manage/123 opens the
                // detail without logging in.
                return mmbDetailNavigable
            }
        } else {
            // The id is missing or not numeric, so the booking list tab opens instead.
            createManageMyBookingNavigable()
        }
    }

    private fun createManageMyBookingNavigable(): ActivityNavigable {
        val targetScreen = TabNavigationViewModel.TargetScreen.MMB
        // The arguments keep their defaults except for the source, which is set to DEEPLINK.
        val arguments = ManageMyBookingViewModel.Arguments().apply {
            source = Source.DEEPLINK
        }
        return ActivityNavigable(
            TabNavigationActivity::class.java,
            TabNavigationViewModel.Arguments(targetScreen, arguments).createArgumentsMap()
        )
    }

    private fun createManageMyBookingDetailNavigable(bookingId: String, email: String, deeplink: ManageMyBookingDetailViewModel.Detail?): ActivityNavigable {
        val targetScreen = TabNavigationViewModel.TargetScreen.MMB_DETAIL
        // The pattern allows ten digits, which can exceed Int: 9999999999 fails toIntOrNull and
        // becomes 0.
        val arguments = ManageMyBookingDetailViewModel.Arguments(bookingId.toIntOrNull() ?: 0, deeplink, Source.DEEPLINK, email)
        return ActivityNavigable(
            TabNavigationActivity::class.java,
            TabNavigationViewModel.Arguments(targetScreen, arguments).createArgumentsMap()
        )
    }

    /**
     * Login link, finally targets [navigable].
     */
    private fun createLoginNavigable(bookingId: String, email: String, navigable: ActivityNavigable): ActivityNavigable {
        // Uses the same Int conversion as the detail target, so any id above 2147483647 gives a
        // token with 0.
        val token = Token.SimpleToken(email, bookingId.toIntOrNull() ?: 0)
        // The detail target is handed over as the destination to open after login.
        val arguments = TokenLoginViewModel.Arguments(token, Source.DEEPLINK, navigable)
        return ActivityNavigable(
            TokenLoginActivity::class.java,
            arguments.createArgumentsMap()
        )
    }

    private fun String.toMmbDetailDeeplink(): ManageMyBookingDetailViewModel.Detail? {
        // Locale.ROOT keeps lowercasing independent of the device locale, so Bags becomes bags and
        // maps to the baggage section.
        return when (toLowerCase(Locale.ROOT)) {
            QueryConstant.FLIGHT_SERVICES.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES
            QueryConstant.BAGGAGE.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_BAGGAGE
            QueryConstant.SEATING.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_SEATING
            QueryConstant.MEALS_ON_BOARD.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_MEALS_ON_BOARD
            QueryConstant.SPECIAL_ASSISTANCE.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_SPECIAL_ASSISTANCE
            QueryConstant.TRAVELING_WITH_PETS.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_PET_PASSENGERS
            QueryConstant.MUSICAL_EQUIPMENT.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_MUSICAL_INSTRUMENT
            QueryConstant.SPORTS_EQUIPMENT.value -> ManageMyBookingDetailViewModel.Detail.FLIGHT_SERVICES_SPORT_EQUIPMENT
            QueryConstant.TRIP_SERVICES.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES
            QueryConstant.INSURANCE.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES_INSURANCE
            QueryConstant.HOTELS.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES_HOTELS
            QueryConstant.CAR_RENTAL.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES_CAR_RENTAL
            QueryConstant.LOUNGE.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES_LOUNGE
            QueryConstant.PARKING.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES_PARKING
            QueryConstant.TRANSPORTATION.value -> ManageMyBookingDetailViewModel.Detail.TRIP_SERVICES_TRANSPORTATION
            QueryConstant.CHANGES_REFUNDS.value -> ManageMyBookingDetailViewModel.Detail.CHANGES_AND_CANCELLATION
            QueryConstant.HELP.value -> ManageMyBookingDetailViewModel.Detail.HELP
            QueryConstant.REFUND_APPLICATION.value -> ManageMyBookingDetailViewModel.Detail.REFUND_APPLICATION
            else -> null
        }
    }

    /**
     * The accepted values of the deeplink query parameter. Each one maps to exactly one Detail in
     * toMmbDetailDeeplink, and values must be lowercase to match.
     */
    enum class QueryConstant(val value: String) {
        FLIGHT_SERVICES("flight-services"),
        BAGGAGE("bags"),
        MEALS_ON_BOARD("meals-on-board"),
        MUSICAL_EQUIPMENT("musical-equipment"),
        SEATING("seating"),
        SPECIAL_ASSISTANCE("special-assistance"),
        SPORTS_EQUIPMENT("sports-equipment"),
        TRAVELING_WITH_PETS("travelling-with-pets"),
        TRIP_SERVICES("trip-services"),
        INSURANCE("insurance"),
        HOTELS("hotels"),
        CAR_RENTAL("car-rental"),
        LOUNGE("lounge"),
        PARKING("parking"),
        TRANSPORTATION("transportation"),
        CHANGES_REFUNDS("changes-refunds"),
        HELP("help"),
        REFUND_APPLICATION("refund-application")
    }

    companion object {
        /**
         * Either segment triggers recognition, and parsing treats both alike.
         */
        const val BOOKINGS_SEGMENT = "bookings"
        const val MANAGE_MY_BOOKING_SEGMENT = "manage"

        /**
         * One to ten digits, used with matches so the whole segment must fit.
         */
        private val BOOKING_ID_PATTERN = Regex("[0-9]{1,10}")
    }
}
