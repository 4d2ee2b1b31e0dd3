package com.draviria.android.feature.thankyoupage.api.questionnare

/**
 * The question the thank-you page may ask after a booking, with its answers to pick from.
 */
interface IBookingQuestionnaire {
    val question: String
    val answers: List<String>
    val isEmpty: Boolean
}
