/*
 * Holds a travel document number and expiry date, either possibly absent.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common

import org.joda.time.LocalDate

data class TravelDocument(
    val cardno: String?,
    val expiration: LocalDate?
)
