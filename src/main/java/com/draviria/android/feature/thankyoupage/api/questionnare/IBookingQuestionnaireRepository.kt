package com.draviria.android.feature.thankyoupage.api.questionnare

import kotlinx.coroutines.flow.Flow

/**
 * The current booking questionnaire: as a flow, and the last value it gave.
 */
interface IBookingQuestionnaireRepository {
    val bookingQuestionnaireObservable: Flow<IBookingQuestionnaire>
    val bookingQuestionnaireValue: IBookingQuestionnaire
}
