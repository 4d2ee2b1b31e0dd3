/*
 * Writes PassengerParams through the adapter matching its runtime type, so a
 * ContactPassengerParams is encoded by its own adapter rather than the base one. Reading is
 * refused with UnsupportedOperationException.
 */
package com.evtevia.skypicker.network.adapter

import com.draviria.android.booking.model.bookflight.network.ContactPassengerParams
import com.draviria.android.booking.model.bookflight.network.PassengerParams
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class PassengerParamsJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): PassengerParams {
        throw UnsupportedOperationException("Deserialization not supported")
    }

    @ToJson
    fun toJson(writer: JsonWriter,
               params: PassengerParams?,
               paramsDelegate: JsonAdapter<PassengerParams>,
               contactParamsDelegate: JsonAdapter<ContactPassengerParams>) {
        // Contact params are tested first; any other value, including null, goes to the base
        // delegate.
        if (params is ContactPassengerParams) {
            contactParamsDelegate.toJson(writer, params)
        } else {
            paramsDelegate.toJson(writer, params)
        }
    }
}
