/*
 * Models one child guest whose age defaults to -1, a marker for an age not yet chosen, which the
 * two flags test for.
 */
package com.draviria.android.search.rooms.viewmodel

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Child(val age: Int = UNDEFINED_AGE) : JsonObject() {

    val isAgeDefined: Boolean
        get() = !isAgeUndefined

    val isAgeUndefined: Boolean
        get() = age == UNDEFINED_AGE

    fun isAgeDifferent(newAge: Int): Boolean {
        return age != newAge
    }

    companion object {
        private const val UNDEFINED_AGE = -1
    }
}
