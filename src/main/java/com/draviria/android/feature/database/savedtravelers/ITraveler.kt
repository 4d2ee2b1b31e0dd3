package com.draviria.android.feature.database.savedtravelers

import org.joda.time.LocalDate

interface ITraveler {
    val id: String
    /** The account the traveller belongs to, when one shares their details; empty otherwise. */
    val userId: String
    val firstName: String
    val lastName: String
    val fullName: String
        get() = "$firstName $lastName"
    val birthDate: LocalDate?
    val gender: Gender?
    val email: String
    val phoneNumber: String?
    val phoneNumberFlag: String?
    val nationality: TravelCountry
    val travelDocument: ITravelDocument?
    val travelerType: TravelerType

    /** Whether a personal detail a trip needs (name, gender, birth date, nationality) is still missing. */
    val isEmpty: Boolean
        get() = firstName.isEmpty() || lastName.isEmpty() || gender == null || birthDate == null || nationality.code.isEmpty()

    interface ITravelDocument {
        val documentNumber: String
        val expiration: LocalDate?
        val hasExpiration: Boolean
    }
}
