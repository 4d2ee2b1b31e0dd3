/*
 * Pairs a required document id with a url that may be null.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.checkin

data class CheckInDocument(
    val id: String,
    val url: String?
)
