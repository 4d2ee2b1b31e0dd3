/*
 * Converts the nested findBy filter to and from a JSON object with bookingId and accountId.
 * Neither member is required, so an empty object, explicit nulls or only unknown names all yield a
 * RequestQueryInput with null in each unmatched slot. Writing always emits both names in this
 * order and hands the values to the nullable Int and String adapters.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestsArguments_RequestQueryInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestsArguments.RequestQueryInput>() {

    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "accountId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "bookingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): RequestsArguments.RequestQueryInput = reader.run {
        var _bookingId: Int? = null
        var _accountId: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A repeated bookingId replaces the earlier one, since each match just
                    // reassigns the local.
                    _bookingId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    _accountId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        // No missing-property check is made here. The constructor has no defaults, so absent
        // members are passed as their initial nulls.
        return RequestsArguments.RequestQueryInput(
            bookingId = _bookingId,
            accountId = _accountId
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestsArguments.RequestQueryInput?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("bookingId")
        nullableIntAdapter.toJson(writer, value.bookingId)
        name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RequestsArguments.RequestQueryInput"})"
}
