/*
 * Holds a passenger's display name and optional reservation and e-ticket numbers.
 */
package com.draviria.android.managemybooking.model.nativeeticket

data class NativeEticketPassengerVisual(
        val name: String,
        val number: String?,
        val eticketNumber: String?
)
