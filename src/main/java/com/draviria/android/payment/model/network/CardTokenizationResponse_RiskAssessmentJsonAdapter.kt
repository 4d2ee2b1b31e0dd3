/*
 * Converts CardTokenizationResponse.RiskAssessment to and from a JSON object whose keys
 * threeDSServerTransID and methodURL map to differently cased property names. fromJson collects
 * the five values in any order and skips unknown keys. It then calls the primary constructor
 * directly with named arguments, so no mask or defaults are involved. toJson writes the five keys
 * back in a fixed order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardTokenizationResponse_RiskAssessmentJsonAdapter(moshi: Moshi) :
        JsonAdapter<CardTokenizationResponse.RiskAssessment>() {
    /**
     * Keys are matched exactly, so an input key spelled threeDSServerTransId is treated as unknown
     * and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("correlationId",
            "threeDSServerTransID",
            "methodURL",
            "version",
            "status")

    /**
     * Shared by correlationId and version, which are both required. A JSON null still comes back
     * as null and is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "correlationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "threeDSServerTransId")

    private val statusAdapter: JsonAdapter<CardTokenizationResponse.Status> =
            moshi.adapter(CardTokenizationResponse.Status::class.java, emptySet(), "status")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CardTokenizationResponse.RiskAssessment").append(
                ')')
    }

    /**
     * correlationId, version and status are required. An absent key throws missingProperty when
     * the object is built, and an explicit null throws unexpectedNull while reading.
     * threeDSServerTransId and methodUrl stay null when they are absent.
     */
    override fun fromJson(reader: JsonReader): CardTokenizationResponse.RiskAssessment {
        var correlationId: String? = null
        var threeDSServerTransId: String? = null
        var methodUrl: String? = null
        var version: String? = null
        var status: CardTokenizationResponse.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    correlationId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("correlationId", "correlationId", reader)
                }
                1 -> {
                    threeDSServerTransId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    methodUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    version = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                }
                4 -> {
                    status = statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so missing-property errors come once the whole
        // object is consumed. The arguments are named, so their order here need not match the
        // constructor's.
        val result = CardTokenizationResponse.RiskAssessment(
                correlationId = correlationId
                        ?: throw Util.missingProperty("correlationId", "correlationId", reader),
                threeDSServerTransId = threeDSServerTransId,
                methodUrl = methodUrl,
                version = version ?: throw Util.missingProperty("version", "version", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
        return result
    }

    /**
     * A null value throws rather than being written as JSON null. Null threeDSServerTransId or
     * methodUrl values may be dropped by the writer, depending on serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value: CardTokenizationResponse.RiskAssessment?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correlationId")
        stringAdapter.toJson(writer, value.correlationId)
        writer.name("threeDSServerTransID")
        nullableStringAdapter.toJson(writer, value.threeDSServerTransId)
        writer.name("methodURL")
        nullableStringAdapter.toJson(writer, value.methodUrl)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
