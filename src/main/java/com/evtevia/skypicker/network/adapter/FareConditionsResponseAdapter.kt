/*
 * Maps a fare-conditions JSON object of string keys and values straight onto
 * FareConditionsResponse.conditions and back, with no wrapping object.
 */
package com.evtevia.skypicker.network.adapter

import com.draviria.android.booking.model.bookflight.FareConditionsResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class FareConditionsResponseAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<Map<String, String>>): FareConditionsResponse {
        val conditions = delegate.fromJson(jsonReader)

        // A null from the delegate becomes an empty map, so conditions is never null after
        // reading.
        return FareConditionsResponse().apply { this.conditions = conditions ?: mapOf() }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: FareConditionsResponse, delegate: JsonAdapter<Map<String, String>>) {
        delegate.toJson(writer, value.conditions)
    }
}
