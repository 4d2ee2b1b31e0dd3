/*
 * Lists the user actions the travel hacks screen can emit, each as a stateless singleton object
 * that needs no payload.
 */
package com.draviria.android.feature.search.filtertags.impl.event

sealed interface TravelHacksEvent {
    object OnThrowawayTicketingClick : TravelHacksEvent
    object OnHiddenCitiesClick : TravelHacksEvent
    object OnQuestionMarkClick : TravelHacksEvent
    object OnSaveClick : TravelHacksEvent
    // Self transfer
    object OnSelfTransferClick : TravelHacksEvent

}
