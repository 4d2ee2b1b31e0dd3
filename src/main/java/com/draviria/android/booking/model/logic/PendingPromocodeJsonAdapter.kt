/*
 * Converts PendingPromocode to and from a JSON object with four fields, using a value adapter for
 * each field that is taken from the Moshi instance at construction. Reading accepts the fields in
 * any order and records in a bitmask which ones appeared. It then builds the object through a
 * cached reflective constructor that receives the values, that mask and a marker argument. Writing
 * always emits all four fields in a fixed order.
 */
package com.draviria.android.booking.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

class PendingPromocodeJsonAdapter(moshi: Moshi) : JsonAdapter<PendingPromocode>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when in fromJson
     * matches those indices as 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promocode", "promocodeValue",
            "promocodeThreshold", "promocodeExpiration")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "promocode")
    /**
     * This one Double adapter is used for both promocodeValue and promocodeThreshold.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "promocodeValue")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "promocodeExpiration")
    @Volatile
    private var constructorRef: Constructor<PendingPromocode>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PendingPromocode").append(')') }

    override fun fromJson(reader: JsonReader): PendingPromocode {
        var promocode: String? = null
        // Primitive constructor parameters need a non-null placeholder when the value is absent.
        var promocodeValue: Double? = 0.0
        var promocodeThreshold: Double? = promocodeValue
        var promocodeExpiration: LocalDate? = null
        // All bits start set, and each field that is read clears its own bit, from bit 0 for
        // promocode to bit 3 for promocodeExpiration. For example, if only promocode and
        // promocodeValue are present, the mask ends as 0xfffffffc, and the two set bits mark the
        // last two parameters as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an error that names the field, so it
                    // is not treated as an absent field.
                    promocode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promocode", "promocode", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promocodeValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promocodeValue", "promocodeValue", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    promocodeThreshold = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promocodeThreshold", "promocodeThreshold", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    promocodeExpiration = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promocodeExpiration", "promocodeExpiration", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Finds the constructor that takes the four values plus an int mask and the marker type,
        // and stores it so later calls skip reflection.
        val localConstructor: Constructor<PendingPromocode>? = this.constructorRef ?: PendingPromocode::class.java.getDeclaredConstructor(String::class.java, Double::class.java, Double::class.java, LocalDate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Fields never seen are passed as null or 0.0, and their mask bits are still set.
        return localConstructor!!.newInstance(promocode, promocodeValue, promocodeThreshold, promocodeExpiration, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PendingPromocode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field name is written on each call, even when the value equals its default.
        writer.name("promocode")
        stringAdapter.toJson(writer, value.promocode)
        writer.name("promocodeValue")
        doubleAdapter.toJson(writer, value.promocodeValue)
        writer.name("promocodeThreshold")
        doubleAdapter.toJson(writer, value.promocodeThreshold)
        writer.name("promocodeExpiration")
        localDateAdapter.toJson(writer, value.promocodeExpiration)
        writer.endObject()
    }
}
