package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime

/**
 * Converts a [OffsetDateTime] to and from a string
 * Ex: `"2020-03-20T09:02:00+01:00"`
 */
class JavaOffsetDateTimeAdapter {

    @FromJson fun fromJson(value: String): OffsetDateTime {
        return OffsetDateTime.parse(value)
    }

    /**
     * Zero seconds are dropped on output, so 09:02:00+01:00 is written as 2020-03-20T09:02+01:00;
     * parsing accepts both forms.
     */
    @ToJson fun toJson(value: OffsetDateTime): String {
        return value.toString()
    }
}
