/*
 * Lists the date choices a search can report; when serialized, each constant is written as its
 * serial name, not as its constant name.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DateType {
    @SerialName("anytime")
    Anytime,
    @SerialName("exact date")
    ExactDate,
    @SerialName("date range")
    DateRange,
    @SerialName("time of stay")
    TimeOfStay,
}
