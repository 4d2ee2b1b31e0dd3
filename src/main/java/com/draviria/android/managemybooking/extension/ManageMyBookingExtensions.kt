/*
 * Helpers for the booking-management screens: they map local fare and package values to tracking
 * enums, parse stored fare and guarantee strings, and answer yes/no questions about a stored
 * booking, its journey, bags and schedule changes. Time-based checks take the current time from
 * the caller. The web-view check and the banner check share the same active-handover-blocker test.
 */
package com.draviria.android.managemybooking.extension

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.RemoteConfig
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.managemybooking.model.FareType
import com.draviria.android.managemybooking.model.PaidGuarantee
import com.draviria.android.managemybooking.model.ServicePackage
import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.evtevia.skypicker.extension.getCarrierType
import com.evtevia.skypicker.extension.seconds
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking
import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import com.evtevia.skypicker.model.booking.network.ScheduleChangeResponse
import com.evtevia.skypicker.realm.RBag
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RConfirmedBaggage
import com.evtevia.skypicker.realm.RDepartureArrival
import com.evtevia.skypicker.realm.RJourney
import com.evtevia.skypicker.realm.RScheduleChange

/**
 * Maps each fare type to the tracking constant of the same name; the when is exhaustive, so a new
 * FareType entry fails to compile until it is mapped here.
 */
fun FareType.toFareTypeToTrack(): ManageMyBooking.FareType {
    return when (this) {
        FareType.LEGACY -> ManageMyBooking.FareType.LEGACY
        FareType.SAVER -> ManageMyBooking.FareType.SAVER
        FareType.STANDARD -> ManageMyBooking.FareType.STANDARD
        FareType.FLEXI -> ManageMyBooking.FareType.FLEXI
        FareType.NONE -> ManageMyBooking.FareType.NONE
    }
}

/**
 * A stored fare type (its realm value, e.g. "saver", any case) as the old screens' FareType; a missing or
 * unknown one is NONE.
 */
fun String?.toFareType(): FareType =
    IBooking.FareType.entries.firstOrNull { it.realmValue != null && it.realmValue.equals(this, ignoreCase = true) }
        ?.let { FareType.valueOf(it.name) } ?: FareType.NONE

/**
 * A stored guarantee type (its realm value, e.g. "not_paid", any case) as the old screens' PaidGuarantee;
 * a missing or unknown one is LEGACY.
 */
fun String?.toPaidGuarantee(): PaidGuarantee =
    IBooking.GuaranteeType.entries.firstOrNull { it.realmValue.equals(this, ignoreCase = true) }
        ?.let { PaidGuarantee.valueOf(it.name) } ?: PaidGuarantee.LEGACY

/**
 * Same one-to-one mapping, with the same compile-time check for new service packages.
 */
fun ServicePackage.toServicePackageToTrack(): ManageMyBooking.ServicePackage {
    return when (this) {
        ServicePackage.BASIC -> ManageMyBooking.ServicePackage.BASIC
        ServicePackage.PLUS -> ManageMyBooking.ServicePackage.PLUS
        ServicePackage.PREMIUM -> ManageMyBooking.ServicePackage.PREMIUM
        ServicePackage.NONE -> ManageMyBooking.ServicePackage.NONE
    }
}

fun RBooking.isInPast(timeNow: Long): Boolean {
    return hasHappenedBefore(timeNow)
}

/**
 * Keeps confirmed baggage whose bag category is hold_bag or checked_bag in any letter case;
 * entries with no bag or another category are dropped.
 */
val RJourney.holdBags: List<RConfirmedBaggage>
    get() = confirmedBaggages.filter {
        it.bag?.category.equals("hold_bag", ignoreCase = true) ||
                it.bag?.category.equals("checked_bag", ignoreCase = true)
    }

/**
 * False both when the booking has no journey and when the journey has no hold bags.
 */
val RBooking.hasHoldBags: Boolean
    get() = journey?.holdBags?.isNotEmpty() ?: false

fun RBooking.canOfferHoldBags(timeNow: Long? = null): Boolean {
    // A null timeNow skips the baggage deadline, leaving the disabled flag, available hold bags
    // and at least one aircraft route to decide.
    return !areBagsChangesDisabled
            && (timeNow == null || !isTooLateToChangeBaggage(timeNow))
            && hasHoldBagsAvailable && routes.any { it.vehicleType == "aircraft" }
}

fun RBooking.isToBeOpenedInWebView(): Boolean {
    // True only when blockers is non-empty and one of them is both active and a booking handover.
    return (blockers == null || blockers.isEmpty())
            .not() && blockers.any { it.isActive && it.isBookingHandover }
}

fun RScheduleChange.isDescriptionToBeHidden(): Boolean {
    // The null-safe none gives true or null when the scenario list is missing or holds no hiding
    // scenario, so the description stays shown; only with a hiding scenario present does the
    // action decide.
    return if (emergencyScenarios?.none { it in ScheduleChangeResponse.DESCRIPTION_HIDING_SCENARIOS } != false) {
        false
    } else {
        action in setOf(
            ScheduleChangeAction.Action.AERO.text,
            ScheduleChangeAction.Action.KIWI.text,
            ScheduleChangeAction.Action.PASSENGER.text,
            ScheduleChangeAction.Action.PASSENGER_AT_AIRPORT.text
        )
    }
}

fun RBooking.isCoronavirusBannerToBeDisplayed(
    featureConfig: FeatureConfig,
    remoteConfig: RemoteConfig,
    unitsHelper: UnitsHelper
): Boolean {
    // Each early check can only hide the banner: feature off, booking closed or refunded, or an
    // active handover blocker.
    if (!featureConfig.isCoronavirusBannerEnabled) {
        return false
    }
    if (isClosed || isRefunded) {
        return false
    }
    if (blockers.any { it.isActive && it.isBookingHandover }) {
        return false
    }

    // If parsing gives null the deadline becomes 0, and no departure of zero or more is before it,
    // so the banner stays hidden.
    val deadlineTime = unitsHelper.convertTextToDateTime(
        remoteConfig.getCoronavirusBannerDeadline(),
        "yyyy-MM-dd'T'HH:mm:ssZ"
    )?.seconds ?: 0L
    // Elvis binds tighter than <, so this is (departure ?: 0) < deadline; e.g. departure 1000
    // against deadline 2000 shows the banner, and a missing departure counts as 0.
    return firstRouteDepartureTimeUtc?.toInt() ?: 0 < deadlineTime
}

fun RBag.dimensionSum(): Int {
    return width + height + length
}

val RDepartureArrival.timeUtcMs: Long
    get() = timeUtc.convertSecondsToMillis()

val RDepartureArrival.timeMs: Long
    get() = time.convertSecondsToMillis()

/**
 * Any train or bus route means e-tickets and any plane route means boarding passes, so a mixed
 * booking can have both true.
 */
val RBooking.containsETicket: Boolean
    get() = routes.any { it.getCarrierType() == CarrierType.TRAIN || it.getCarrierType() == CarrierType.BUS }

val RBooking.containsBoardingPass: Boolean
    get() = routes.any { it.getCarrierType() == CarrierType.PLANE }
