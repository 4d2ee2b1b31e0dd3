/*
 * Realm record linking a flight id, its primary key, to that flight's optional list of passenger
 * reservation details.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IReservationDetail
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RReservationDetail(
        @PrimaryKey var flightId: String = "",
        override var passengerReservationDetailList: RealmList<RPassengerReservationDetail>? = null
) : RealmObject(), IReservationDetail
