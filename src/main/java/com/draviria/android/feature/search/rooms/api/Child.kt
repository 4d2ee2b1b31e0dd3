/*
 * Holds one child guest's age, with -1 marking an age not yet set; Moshi gets a generated adapter
 * for it.
 */
package com.draviria.android.feature.search.rooms.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Child(
    val age: Int = UNDEFINED_AGE
) : Serializable {

    fun isAgeUndefined(): Boolean = age == UNDEFINED_AGE

    fun isAgeDifferent(newAge: Int): Boolean = age != newAge

    companion object {
        private const val UNDEFINED_AGE = -1
    }
}
