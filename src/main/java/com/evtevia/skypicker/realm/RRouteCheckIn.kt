/*
 * Stores one route segment's check-in state in Realm: status, the passport deadline and check-in
 * window as strings, an optional document, and the passengers. The interface reads passengers
 * through passengerList, and equality, hashing and text form are written by hand.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerCheckIn
import com.draviria.android.feature.realm.api.domain.deprecated.IRouteCheckIn
import io.realm.RealmList
import io.realm.RealmObject

/**
 * route is kept for the Realm link but takes no part in equals or toString.
 */
open class RRouteCheckIn(
        override var segmentCode: String = "",
        override var status: String = "",
        override var passportDeadlineAt: String = "",
        override var openAt: String = "",
        override var closeAt: String = "",
        override var checkInDocument: RCheckInDocument? = null,
        var route: RRoute? = null,
        var passengers: RealmList<RPassengerCheckIn> = RealmList(),
        override var passportDeadlineHoursBeforeDeparture: Int? = null,
        override var boardingPassExpectedHoursBeforeDeparture: Int? = null
) : RealmObject(), IRouteCheckIn {

    /**
     * Returns the passengers RealmList itself, not a copy, typed as the interface's read-only
     * list.
     */
    override val passengerList: List<IPassengerCheckIn>
        get() = passengers

    /**
     * Two records are equal when every field except route matches; reference identity
     * short-circuits, and any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RRouteCheckIn) return false

        if (segmentCode != other.segmentCode) return false
        if (status != other.status) return false
        if (passportDeadlineAt != other.passportDeadlineAt) return false
        if (openAt != other.openAt) return false
        if (closeAt != other.closeAt) return false
        if (checkInDocument != other.checkInDocument) return false
        if (passengers != other.passengers) return false
        if (passportDeadlineHoursBeforeDeparture != other.passportDeadlineHoursBeforeDeparture) return false
        if (boardingPassExpectedHoursBeforeDeparture != other.boardingPassExpectedHoursBeforeDeparture) return false

        return true
    }

    /**
     * Uses segmentCode alone, which still agrees with equals because equal records share
     * segmentCode; two records differing only in status hash alike.
     */
    override fun hashCode(): Int {
        return segmentCode.hashCode()
    }

    override fun toString(): String {
        return "RRouteCheckIn(" +
                "segmentCode='$segmentCode', " +
                "status='$status', " +
                "passportDeadlineAt='$passportDeadlineAt', " +
                "openAt='$openAt', " +
                "closeAt='$closeAt', " +
                "checkInDocument=$checkInDocument, " +
                "passengers=$passengers, " +
                "passportDeadlineHoursBeforeDeparture=$passportDeadlineHoursBeforeDeparture, " +
                "boardingPassExpectedHoursBeforeDeparture=$boardingPassExpectedHoursBeforeDeparture, " +
                ")"
    }
}
