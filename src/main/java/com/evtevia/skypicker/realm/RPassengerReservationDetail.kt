/*
 * Realm record keyed by a string id that exposes a passenger's route, eTicketNumber and
 * reservationNumber through IPassengerReservationDetail. passengerId defaults to -1 and the texts
 * default to empty strings.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerReservationDetail
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("JpaObjectClassSignatureInspection")
open class RPassengerReservationDetail(
    @PrimaryKey open var id: String = "",

    override var route: RRoute? = null,
    override var passengerId: Int = -1,
    override var eTicketNumber: String = "",
    override var reservationNumber: String = ""
) : RealmObject(), IPassengerReservationDetail
