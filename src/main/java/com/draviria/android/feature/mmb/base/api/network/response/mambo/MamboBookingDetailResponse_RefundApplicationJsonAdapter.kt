/*
 * Converts MamboBookingDetailResponse.RefundApplication to and from a JSON object with the keys
 * id, reason, refund_state and refund_offer_ids. fromJson reads each known key into a local
 * variable and notes whether id appeared. It then either throws one JsonDataException listing the
 * collected problems, or calls the constructor with or without id. toJson writes all four keys in
 * a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MamboBookingDetailResponse_RefundApplicationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MamboBookingDetailResponse.RefundApplication>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "reason", "refund_state", "refund_offer_ids")

    /**
     * Because this is the primitive int adapter, id cannot be stored as null, and a null read is
     * reported as an error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    /**
     * refund_offer_ids is read as a list of boxed Int; the parameterized type carries the element
     * type into the adapter lookup.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "refundOfferIds")

    override fun fromJson(reader: JsonReader): MamboBookingDetailResponse.RefundApplication {
        var errors = emptySet<String?>()
        reader.beginObject()
        // This zero reaches the constructor only when idSet is true and no error was recorded,
        // which means a non-null id was read.
        var id = 0
        var idSet = false
        var reason: String? = null
        var refundState: String? = null
        var refundOfferIds: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val idValue = intAdapter.fromJson(reader)
                    if (idValue == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                    } else {
                        id = idValue
                    }
                    // Example: {"id": null} records an error and sets the flag, so fromJson throws
                    // rather than using the default id.
                    idSet = true
                }
                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // This uses the same adapter as reason, since both keys decode to a nullable
                    // String.
                    refundState = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    refundOfferIds = nullableListOfNullableEAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id is left to the constructor default.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else if (idSet) {
            MamboBookingDetailResponse.RefundApplication(
                id = id,
                reason = reason,
                refundState = refundState,
                refundOfferIds = refundOfferIds
            )
        } else {
            // Example: {"reason": "late"} never sets idSet, so this call is used and id keeps its
            // constructor default, while the other absent values are passed as null.
            MamboBookingDetailResponse.RefundApplication(
                reason = reason,
                refundState = refundState,
                refundOfferIds = refundOfferIds
            )
        }
    }

    override fun toJson(writer: JsonWriter,
        value: MamboBookingDetailResponse.RefundApplication?
    ) {
        // Null input is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("refund_state")
        nullableStringAdapter.toJson(writer, value.refundState)
        writer.name("refund_offer_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.refundOfferIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("MamboBookingDetailResponse.RefundApplication")
            .append(')')
    }
}
