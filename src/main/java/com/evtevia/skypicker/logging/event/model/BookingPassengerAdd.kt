package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * User has added a passenger to booking.
 */
class BookingPassengerAdd(
    /**
     * Index of the added passenger.
     */
    val index: Int?,

    /**
     * Instabooking flag of the passenger.
     */
    val instabooking: Boolean?,

    /**
     * Passengers title
     */
    val title: String?,

    /**
     * Name of the passenger without middle name and without surname.
     */
    @GdprRestricted
    val name: String?,

    /**
     * Middlename of the passenger.
     */
    @GdprRestricted
    val middlename: String?,

    /**
     * Surname of passenger
     */
    @GdprRestricted
    val surname: String?,


    /**
     * Birthdate of the passenger
     */
    @GdprRestricted
    val birthdate: String?,

    /**
     * Passengers nationality
     */
    @GdprRestricted
    val nationality: String?,

    /**
     * Marks if the document has some expiration or not
     */
    val documentHasExpiration: Boolean,

    /**
     * Date of document expiration
     */
    @GdprRestricted
    val documentExpiration: String?,

    /**
     * Document number.
     */
    @GdprRestricted
    val documentNumber: String?,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
