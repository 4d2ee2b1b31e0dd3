/*
 * Immutable holder of profile data drawn from an account and the traveler who owns it. Every field
 * is nullable and defaults to null, so callers can build it from only what is known.
 */
package com.draviria.android.feature.personaldetails.impl.domain

import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.TravelCountry

import org.joda.time.LocalDate

class PersonalDetails(
    val avatarUrl: String? = null,
    val email: String? = null,
    val travelerId: String? = null,
    val fullName: String? = null,
    val gender: Gender? = null,
    val nationality: TravelCountry? = null,
    val birthDate: LocalDate? = null,
    val travelDocument: ITraveler.ITravelDocument? = null,
    val phoneNumber: String? = null,
)
