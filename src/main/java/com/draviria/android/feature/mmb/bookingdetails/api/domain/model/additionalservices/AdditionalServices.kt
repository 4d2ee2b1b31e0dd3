/*
 * Holds two lists of Service, prominentServices and extraServices.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices

data class AdditionalServices(
    val prominentServices: List<Service>,
    val extraServices: List<Service>,
)
