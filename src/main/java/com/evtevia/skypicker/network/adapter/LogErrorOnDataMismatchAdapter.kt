package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Wraps the adapter Moshi would use otherwise and logs the error when the JSON does not match the
 * type, then passes the error on.
 */
class LogErrorOnDataMismatchAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? = try {
        delegate.fromJson(reader)
    } catch (e: JsonDataException) {
        Timber.e(e, "Data mismatch at %s", reader.path)
        throw e
    }

    override fun toJson(writer: JsonWriter, value: T?) = delegate.toJson(writer, value)

    companion object {
        fun newFactory(): Factory = object : Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> =
                LogErrorOnDataMismatchAdapter(moshi.nextAdapter<Any>(this, type, annotations))
        }
    }
}
