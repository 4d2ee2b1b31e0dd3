/*
 * Converts RefundApplicationsResponse to and from JSON with Moshi. fromJson walks the object's
 * keys, passes "refund_applications" to an array adapter obtained from the Moshi instance, skips
 * every other key, and records in a bitmask which fields appeared. It then builds the result
 * through the class's defaults-aware constructor, found by reflection and cached after the first
 * lookup. toJson always writes the single key.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefundApplicationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefundApplicationsResponse>() {
    /**
     * The index of each name here is the value selectName returns, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refund_applications")

    /**
     * Parsing of each element is left to whatever adapter Moshi supplies for RefundApplication.
     */
    private val nullableArrayOfRefundApplicationAdapter:
            JsonAdapter<Array<RefundApplicationsResponse.RefundApplication>?> =
            moshi.adapter(Types.arrayOf(RefundApplicationsResponse.RefundApplication::class.java),
            emptySet(), "refundApplications")

    /**
     * Volatile, so other threads see the cached constructor; two first calls at once may both look
     * it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RefundApplicationsResponse>? = null

    override fun toString(): String =
            StringBuilder(48).append("GeneratedJsonAdapter(").append("RefundApplicationsResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): RefundApplicationsResponse {
        var arrayOfRefundApplication: Array<RefundApplicationsResponse.RefundApplication>? = null
        // All bits set means every parameter takes its Kotlin default; bits are cleared only for
        // keys that were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    arrayOfRefundApplication = this.nullableArrayOfRefundApplicationAdapter.fromJson(reader)
                    // The field was present, so clear its bit to keep the read value instead of the default.
                    mask0 = mask0 and (4294967294).toInt()
                }
            }
        }
        reader.endObject()
        // Besides the array, the constructor takes the mask and a marker. When the key is missing,
        // the mask stays -1, so refundApplications gets its default null.
        val localConstructor: Constructor<RefundApplicationsResponse> = this.constructorRef ?:
                RefundApplicationsResponse::class.java.getDeclaredConstructor(Array<RefundApplicationsResponse.RefundApplication>::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).let {
            this.constructorRef = it
            it
        }
        val result: RefundApplicationsResponse = localConstructor.newInstance(arrayOfRefundApplication, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: RefundApplicationsResponse?) {
        // Null input is rejected here; callers must use nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refund_applications")
        // A null array becomes JSON null, or the key is dropped when the writer does not serialize
        // nulls.
        this.nullableArrayOfRefundApplicationAdapter.toJson(writer, value.refundApplications)
        writer.endObject()
    }
}
