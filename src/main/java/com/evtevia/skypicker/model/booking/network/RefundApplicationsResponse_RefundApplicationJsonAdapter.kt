/*
 * Converts RefundApplication to and from JSON with Moshi. fromJson matches the keys "id", "reason"
 * and "refund_state" to indexes 0 to 2 and skips any other key. Each key that is read clears its
 * own bit in a mask, and the defaults-aware constructor, found once by reflection and cached,
 * applies the class defaults for the bits that stay set. toJson writes all three keys in a fixed
 * order.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefundApplicationsResponse_RefundApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<RefundApplicationsResponse.RefundApplication>() {
    /**
     * Indexes 0, 1 and 2 match both the when branches and mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "reason", "refund_state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<RefundApplicationsResponse.RefundApplication>? = null

    override fun toString(): String =
            StringBuilder(66).append("GeneratedJsonAdapter(").append("RefundApplicationsResponse.RefundApplication").append(')').toString()

    override fun fromJson(reader: JsonReader): RefundApplicationsResponse.RefundApplication {
        // This 0 is only a placeholder: if "id" is missing, bit 0 stays set and the constructor
        // uses the class default of -1.
        var id: Int? = 0
        var mask0 = -1
        var reason: String? = null
        var refundState: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id throws instead of falling back to the default.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (4294967294).toInt()
                }
                1 -> {
                    reason = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, so the reason that was read is kept, even when it is null.
                    mask0 = mask0 and (4294967293).toInt()
                }
                2 -> {
                    refundState = this.nullableStringAdapter.fromJson(reader)
                    // Example: {"id":7,"refund_state":"X"} leaves the mask at -1 & -2 & -5 = -6,
                    // so only bit 1 is set and reason takes its default null.
                    mask0 = mask0 and (4294967291).toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<RefundApplicationsResponse.RefundApplication> =
                this.constructorRef ?: RefundApplicationsResponse.RefundApplication::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).let {
            this.constructorRef = it
            it
        }
        val result: RefundApplicationsResponse.RefundApplication = localConstructor.newInstance(id, reason,
                refundState, mask0, null)
        return result
    }

    /**
     * Null input throws; only a nullSafe() wrapper accepts it.
     */
    override fun toJson(writer: JsonWriter, value: RefundApplicationsResponse.RefundApplication?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("reason")
        this.nullableStringAdapter.toJson(writer, value.reason)
        writer.name("refund_state")
        this.nullableStringAdapter.toJson(writer, value.refundState)
        writer.endObject()
    }
}
