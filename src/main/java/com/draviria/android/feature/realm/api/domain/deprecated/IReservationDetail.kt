package com.draviria.android.feature.realm.api.domain.deprecated

interface IReservationDetail {
    /**
     * Both the list and each passenger entry in it may be null.
     */
    val passengerReservationDetailList: List<IPassengerReservationDetail?>?
}
