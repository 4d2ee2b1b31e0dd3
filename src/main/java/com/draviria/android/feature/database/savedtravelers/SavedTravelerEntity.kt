/*
 * Holds one stored traveler and serves it through ITraveler, mapping its own field names onto the
 * interface's and working out the traveler's type from ownership, account and age.
 */
package com.draviria.android.feature.database.savedtravelers

import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * A row of `travelers`: birthdate is the `birthDate` column, phoneCountryCode `phoneNumberFlag`
 * and isMe `isOwner`.
 */
data class SavedTravelerEntity(
    override val id: String,
    override val userId: String,
    override val firstName: String,
    override val lastName: String,
    val birthdate: LocalDate?,
    override val gender: Gender?,
    override val email: String,
    val isMe: Boolean,
    override val phoneNumber: String?,
    val phoneCountryCode: String?,
    override val nationality: TravelCountry,
    override val travelDocument: TravelDocument?
) : ITraveler {

    override val birthDate: LocalDate?
        get() = birthdate

    override val phoneNumberFlag: String?
        get() = phoneCountryCode

    /**
     * The checks run in order. An owner is OWNER even with a userId, and age decides between CHILD
     * and REGULAR only when userId is empty. A null or future birth date gives REGULAR.
     */
    override val travelerType: TravelerType
        get() = when {
            isMe -> TravelerType.OWNER
            userId.isNotEmpty() -> TravelerType.CO_TRAVELER
            birthdate != null && Period(birthdate, LocalDate.now()).years in CHILD_AGE_PERIOD -> TravelerType.CHILD
            else -> TravelerType.REGULAR
        }

    private companion object {
        /**
         * Whole years 0 to 14. Someone a day short of 15 is still CHILD, and at 15 full years a
         * traveler is REGULAR.
         */
        val CHILD_AGE_PERIOD = 0 until 15
    }
}
