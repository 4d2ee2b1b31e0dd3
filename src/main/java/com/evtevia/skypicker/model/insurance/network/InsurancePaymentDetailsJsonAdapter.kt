/*
 * Reads and writes InsurancePaymentDetails as a JSON object with the keys abid, final_status,
 * payment_token, payment_created and networkErrorDetail, using Moshi adapters obtained once in the
 * constructor. fromJson matches each key by index through options, stores its value in a local and
 * clears that key's bit in a mask. It then builds the object through a reflected constructor
 * cached in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.extras.network.NetworkErrorDetail
import java.lang.reflect.Constructor

class InsurancePaymentDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsurancePaymentDetails>() {

    /**
     * The index of each name here is the case number matched in fromJson, so any reordering of
     * this list must be mirrored in the when branches there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "abid",
            "final_status",
            "payment_token",
            "payment_created",
            "networkErrorDetail"
        )

    /**
     * Uses the boxed Integer type because abid is held as an Int? here.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "abid")

    /**
     * A single adapter serves all three string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "final_status")

    private val networkErrorDetailAdapter: JsonAdapter<NetworkErrorDetail> =
        moshi.adapter(NetworkErrorDetail::class.java, emptySet(), "networkErrorDetail")

    @Volatile
    private var constructorRef: Constructor<InsurancePaymentDetails>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
            .append("InsurancePaymentDetails")
            .append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): InsurancePaymentDetails {
        var abid: Int? = null
        var final_status: String? = null
        var payment_token: String? = null
        var payment_created: String? = null
        var networkErrorDetail: NetworkErrorDetail? = null
        // Bits stay set for properties absent from the JSON so the constructor uses their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    abid = nullableIntAdapter.fromJson(reader)
                    // Clearing bit n marks property n as present. For example, JSON with only abid
                    // and payment_token leaves mask0 = -6, so bits 1, 3 and 4 still ask for
                    // defaults. An explicit JSON null still clears the bit, so abid becomes null
                    // rather than taking its default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    final_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    payment_token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    payment_created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // Unlike the other keys, an explicit null here is rejected with Moshi's
                    // unexpected-null error, which names the property and the JSON path.
                    networkErrorDetail = networkErrorDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "networkErrorDetail",
                            "networkErrorDetail",
                            reader
                        )
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Looks up the constructor Kotlin generates for default arguments: the five properties,
        // then the Int presence mask and a marker, which is passed as null below.
        val localConstructor: Constructor<InsurancePaymentDetails> = this.constructorRef
            ?: InsurancePaymentDetails::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                NetworkErrorDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            abid,
            final_status,
            payment_token,
            payment_created,
            networkErrorDetail,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InsurancePaymentDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order as options, regardless of the order in which they
        // were read.
        writer.beginObject()
        writer.name("abid")
        nullableIntAdapter.toJson(writer, value.abid)

        writer.name("final_status")
        nullableStringAdapter.toJson(writer, value.final_status)

        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.payment_token)

        writer.name("payment_created")
        nullableStringAdapter.toJson(writer, value.payment_created)

        writer.name("networkErrorDetail")
        networkErrorDetailAdapter.toJson(writer, value.networkErrorDetail)

        writer.endObject()
    }
}
