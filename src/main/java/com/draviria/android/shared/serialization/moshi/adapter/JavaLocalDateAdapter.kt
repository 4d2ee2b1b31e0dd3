package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

/**
 * Converts a [java.time.LocalDate] to and from a string
 * Ex: `"2020-03-21"`
 */
class JavaLocalDateAdapter {

    /**
     * Accepts ISO dates only, such as 2020-03-21; any other text makes parse throw
     * DateTimeParseException.
     */
    @FromJson fun fromJson(value: String): LocalDate {
        return LocalDate.parse(value)
    }

    @ToJson fun toJson(value: LocalDate): String {
        return value.toString()
    }
}
