package com.draviria.android.feature.thankyoupage.api

import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaire

interface IThankYouPageEventTracker {
    /**
     * The questionnaire may be null, so a display is tracked even without one.
     */
    fun onDisplayed(questionnaire: IBookingQuestionnaire?)
    fun onRateMeSelectedToShow()
    fun onRemoteQuestionnaireSelected(questionnaire: IBookingQuestionnaire?, index: Int)
}
