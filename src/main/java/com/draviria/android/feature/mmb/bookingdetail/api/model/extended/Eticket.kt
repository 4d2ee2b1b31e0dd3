package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

/**
 * The booking's e-ticket: its id, when known, and where to download it.
 */
data class Eticket(
    val id: String?,
    val url: String,
)
