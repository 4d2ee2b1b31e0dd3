/*
 * Converts RequestQueryArguments to and from a JSON object with one required selfService member,
 * and hands that member's contents to the Moshi adapter for SelfServiceArguments. Reading matches
 * names against a prebuilt options table and skips unknown names. It fails if selfService is null
 * or absent. Writing always emits the selfService name.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestQueryArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<RequestQueryArguments>() {

    /**
     * Position 0 in this table selects the selfService branch in fromJson, and selectName returns
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selfService")

    private val selfServiceArgumentsAdapter: JsonAdapter<SelfServiceArguments> =
        moshi.adapter<SelfServiceArguments>(SelfServiceArguments::class.java, emptySet(), "selfService")

    override fun fromJson(reader: JsonReader): RequestQueryArguments = reader.run {
        var _selfService: SelfServiceArguments? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a repeated selfService key
                    // just overwrites the earlier value.
                    _selfService = selfServiceArgumentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "selfService",
                        "selfService",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        // A key that never appeared raises a missing-property error instead of the null error
        // above.
        return RequestQueryArguments(
            selfService = _selfService ?: throw Util.missingProperty("selfService", "selfService", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestQueryArguments?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("selfService")
        selfServiceArgumentsAdapter.toJson(writer, value.selfService)
        endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RequestQueryArguments"})"
}
