/*
 * Two genders a stored traveler can have; the DAO stores the constant's name.
 */
package com.draviria.android.feature.database.savedtravelers

enum class Gender {
    MALE,
    FEMALE
}
