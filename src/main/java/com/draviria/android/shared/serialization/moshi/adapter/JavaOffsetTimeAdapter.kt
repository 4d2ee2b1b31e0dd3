package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetTime

/**
 * Converts a [OffsetTime] to and from a string.
 * Ex: `09:02:00+01:00`
 */
class JavaOffsetTimeAdapter {

    @FromJson fun fromJson(value: String): OffsetTime {
        return OffsetTime.parse(value)
    }

    /**
     * Zero seconds are dropped on output, so 09:02:00+01:00 is written as 09:02+01:00, which
     * parsing still accepts.
     */
    @ToJson fun toJson(value: OffsetTime): String {
        return value.toString()
    }
}
