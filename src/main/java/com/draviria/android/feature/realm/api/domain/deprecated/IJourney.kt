/*
 * Groups a journey's contact, infant conditions, schedule change and several nullable lists, along
 * with a nullable Boolean itinerary-change flag.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IJourney {
    val allowedToChangeItinerary: Boolean?
    val confirmedBaggageList: List<IConfirmedBaggage?>?
    val contact: IContact?
    val infantsConditions: IInfantsConditions?
    val pendingFlightChangeList: List<Any?>?
    val pendingRefundList: List<IPendingRefund?>?
    val reservationDetailsList: List<IReservationDetail?>?
    val scheduleChange: IScheduleChange?
}
