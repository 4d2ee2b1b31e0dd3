/*
 * Holds the adult count and the children; totalCount is fixed at construction from both.
 */
package com.draviria.android.search.rooms.viewmodel

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Guests(
    val countAdults: Int = 1,
    val children: List<Child> = listOf()
) : Serializable {
    val totalCount: Int = countAdults + children.size
}
