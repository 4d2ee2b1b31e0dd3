package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.IPassengerReservationDetail
import com.draviria.android.feature.realm.api.domain.deprecated.IReservationDetail
import io.realm.RealmList
import io.realm.RealmObject

open class RReservationDetail(
        var flightId: String = "",
        private var passengerReservationDetailList: RealmList<RPassengerReservationDetail>? = null
) : RealmObject(), IReservationDetail {

    /**
     * Returns the stored RealmList itself, typed as the interface list, or null when none was set.
     */
    override fun getPassengerReservationDetailList(): List<IPassengerReservationDetail>? {
        return passengerReservationDetailList
    }
}
