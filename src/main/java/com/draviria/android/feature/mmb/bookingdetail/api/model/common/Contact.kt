package com.draviria.android.feature.mmb.bookingdetail.api.model.common

/**
 * The booking's contact; either part may be missing.
 */
data class Contact(
    val email: String?,
    val phoneNumber: String?,
)
