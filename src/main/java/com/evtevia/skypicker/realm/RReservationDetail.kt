package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerReservationDetail
import com.draviria.android.feature.realm.api.domain.deprecated.IReservationDetail
import io.realm.RealmObject

open class RReservationDetail(
        var flightId: String = "",
        override val passengerReservationDetailList: List<IPassengerReservationDetail?>? = null
) : RealmObject(), IReservationDetail
