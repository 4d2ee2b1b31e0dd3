/*
 * Lists the two gender values a traveler input may carry.
 */
package com.draviria.android.savedtravelers.model.network.arguments.input

internal enum class Gender {
    MALE,
    FEMALE,
}
