/*
 * Writes a Request as an object with a query field and, only when present, a variables field, both
 * as JSON strings through Moshi's String adapter; reading a Request throws NotImplementedError.
 */
package com.draviria.android.app.moshi.adapter

import com.draviria.mobile.retrograph.model.Request
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RetrographRequestAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader): Request {
        throw NotImplementedError()
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: Request,
        stringAdapter: JsonAdapter<String>
    ) {
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        val variables = value.variables
        // A null variables leaves the key out, so the output is {"query":"q"} with no null entry.
        if (variables != null) {
            writer.name("variables")
            stringAdapter.toJson(writer, variables)
        }
        writer.endObject()
    }
}
