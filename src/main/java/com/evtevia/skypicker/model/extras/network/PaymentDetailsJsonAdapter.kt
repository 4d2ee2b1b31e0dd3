/*
 * Converts PaymentDetails to and from JSON objects with Moshi. Reading walks the object's keys
 * once and matches each against a fixed option list. It stores each known value in a local and
 * clears one bit of a mask for each key seen. It then builds the instance through a cached
 * reflective constructor that takes that mask, so parameters whose keys never appeared are left to
 * the class's own defaults. Writing emits all twelve keys in one fixed order.
 */
package com.evtevia.skypicker.model.extras.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetails>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering
     * entries would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abid", "category", "credits_payment_amount", "final_status", "payment_currency", "payment_expiration", "payment_gate", "payment_price", "payment_token", "payment_token_created", "price", "networkErrorDetail")

    /**
     * Each value adapter is shared by every field of its type; the string adapter, for example,
     * serves eight keys and the float adapter two.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "abid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "credits_payment_amount")

    private val networkErrorDetailAdapter: JsonAdapter<NetworkErrorDetail> = moshi.adapter(NetworkErrorDetail::class.java, emptySet(), "networkErrorDetail")

    /**
     * Holds the constructor once found; volatile so other threads see the stored reference, and
     * two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDetails>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentDetails").append(')')
    }

    /**
     * Keys may come in any order; if a key repeats, the later value overwrites the earlier one and
     * its mask bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): PaymentDetails {
        var abid: Int? = null
        var category: String? = null
        var credits_payment_amount: Float? = null
        var final_status: String? = null
        var payment_currency: String? = null
        var payment_expiration: String? = null
        var payment_gate: String? = null
        var payment_price: String? = null
        var payment_token: String? = null
        var payment_token_created: String? = null
        var price: Float? = null
        var networkErrorDetail: NetworkErrorDetail? = null
        // All bits start set, and reading option i clears bit i. For example, reading only abid
        // and price clears bits 0 and 10, giving 0xfffffbfe, so the other ten parameters take
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    abid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    credits_payment_amount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    final_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    payment_currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    payment_expiration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    payment_gate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    payment_price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    payment_token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    payment_token_created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    price = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    networkErrorDetail = networkErrorDetailAdapter.fromJson(reader)
                    // Unlike every other field, an explicit JSON null here is rejected with an
                    // error naming the field and the reader's path; an absent key still leaves
                    // this parameter to its default.
                    if (networkErrorDetail == null) {
                        throw Util.unexpectedNull("networkErrorDetail", "networkErrorDetail", reader)
                    }

                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()

        // The trailing Int and marker parameter types select the constructor Kotlin creates for
        // default arguments, which reads mask0 to decide which parameters take defaults.
        val localConstructor: Constructor<PaymentDetails> = this.constructorRef ?: PaymentDetails::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Float::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, NetworkErrorDetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the marker parameter; the twelve values and the mask follow the
        // declared parameter order exactly.
        return localConstructor.newInstance(abid, category, credits_payment_amount, final_status, payment_currency, payment_expiration, payment_gate, payment_price, payment_token, payment_token_created, price, networkErrorDetail, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetails?) {
        // A null PaymentDetails is refused rather than written, so callers must wrap this adapter
        // with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abid")
        nullableIntAdapter.toJson(writer, value.abid)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("credits_payment_amount")
        nullableFloatAdapter.toJson(writer, value.credits_payment_amount)
        writer.name("final_status")
        nullableStringAdapter.toJson(writer, value.final_status)
        writer.name("payment_currency")
        nullableStringAdapter.toJson(writer, value.payment_currency)
        writer.name("payment_expiration")
        nullableStringAdapter.toJson(writer, value.payment_expiration)
        writer.name("payment_gate")
        nullableStringAdapter.toJson(writer, value.payment_gate)
        writer.name("payment_price")
        nullableStringAdapter.toJson(writer, value.payment_price)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.payment_token)
        writer.name("payment_token_created")
        nullableStringAdapter.toJson(writer, value.payment_token_created)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.name("networkErrorDetail")
        networkErrorDetailAdapter.toJson(writer, value.networkErrorDetail)
        writer.endObject()
    }
}
