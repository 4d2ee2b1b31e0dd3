package com.draviria.android.feature.realm.api.domain.deprecated

interface IReservationDetail {
    /**
     * Both the list and each passenger entry in it may be null. Java sees List<? extends …>, so a
     * model may store it as a RealmList of its own entry class.
     */
    val passengerReservationDetailList: List<@JvmWildcard IPassengerReservationDetail?>?
}
