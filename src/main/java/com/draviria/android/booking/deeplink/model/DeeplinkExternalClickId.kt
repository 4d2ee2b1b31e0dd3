/*
 * Holds a click id from a deeplink and its expiry date, read and written as JSON by a Moshi
 * adapter; isValid requires a non-empty id and an expiration strictly after the given date.
 */
package com.draviria.android.booking.deeplink.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class DeeplinkExternalClickId(
        val id: String = "",
        val expiration: LocalDate = LocalDate.now()
) : JsonObject() {

    fun isValid(currentDate: LocalDate) = id.isNotEmpty() && expiration.isAfter(currentDate)

    companion object {
        fun getOneMonthFromNow(): LocalDate {
            return LocalDate.now().plusMonths(1)
        }
    }
}
