package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlinx.datetime.LocalDate

/**
 * Converts a [LocalDate] to and from a string
 * Ex: `2020-03-21`
 *
 * @see KotlinInstantAdapter
 */
class KotlinLocalDateAdapter {

    /**
     * Accepts ISO dates such as 2020-03-21; any other text makes parse throw.
     */
    @FromJson fun fromJson(value: String): LocalDate {
        return LocalDate.parse(value)
    }

    @ToJson fun toJson(value: LocalDate): String {
        return value.toString()
    }
}
