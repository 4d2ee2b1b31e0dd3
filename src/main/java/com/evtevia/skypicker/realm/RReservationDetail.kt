package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerReservationDetail
import com.draviria.android.feature.realm.api.domain.deprecated.IReservationDetail
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RReservationDetail(
        @PrimaryKey var flightId: String = "",
        override val passengerReservationDetailList: List<IPassengerReservationDetail?>? = null
) : RealmObject(), IReservationDetail
