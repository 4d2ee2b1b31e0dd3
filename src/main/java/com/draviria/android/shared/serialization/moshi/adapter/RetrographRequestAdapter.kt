/*
 * Writes a request as a JSON object with a query string and, when present, a variables string.
 * Both values are written through the String adapter that Moshi passes in.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.draviria.mobile.retrograph.model.Request
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RetrographRequestAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, value: Request, stringAdapter: JsonAdapter<String>) {
        writer.beginObject()

        writer.name("query")
        stringAdapter.toJson(writer, value.query)

        // A null variables value omits the key entirely rather than writing null.
        value.variables?.let {
            writer.name("variables")
            stringAdapter.toJson(writer, it)
        }

        writer.endObject()
    }

    @FromJson fun fromJson(value: String): Request = TODO()

}
