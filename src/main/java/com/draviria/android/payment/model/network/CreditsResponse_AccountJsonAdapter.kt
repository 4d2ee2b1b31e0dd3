/*
 * Converts JSON objects with currency, user_credits and user_id keys to and from
 * CreditsResponse.Account using Moshi. fromJson reads each known key, skips any other key, and
 * records which keys it saw in a bitmask. It then builds the object through a reflected
 * constructor that receives the mask, so keys that never appeared are left to the constructor.
 * toJson writes the three keys in a fixed order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditsResponse_AccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditsResponse.Account>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 for currency, 1 for
     * user_credits, 2 for user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency",
            "user_credits", "user_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    /**
     * It asks for the boxed Double type, so a JSON null is read as null rather than as a primitive
     * number.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "userCredits")

    @Volatile
    private var constructorRef: Constructor<CreditsResponse.Account>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CreditsResponse.Account").append(')') }

    override fun fromJson(reader: JsonReader): CreditsResponse.Account {
        var currency: String? = null
        var userCredits: Double? = null
        var userId: String? = null
        // Each bit stands for one constructor parameter. Starting at -1 sets every bit, which
        // means every parameter counts as missing until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on instead of a default. For example, an object holding only currency
                    // ends with mask0 = -1 and 0xfffffffe = -2, which leaves bits 1 and 2 set.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userCredits = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs only while constructorRef is null, and later calls reuse the
        // stored constructor. The trailing int mask and marker parameters match Kotlin's
        // default-arguments constructor.
        val localConstructor: Constructor<CreditsResponse.Account> =
            this.constructorRef ?:
                CreditsResponse.Account::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A set bit in mask0 makes the constructor use that parameter's default value. The final
        // null fills the marker slot.
        return localConstructor.newInstance(
            currency,
            userCredits,
            userId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditsResponse.Account?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("user_credits")
        nullableDoubleAdapter.toJson(writer, value.userCredits)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
