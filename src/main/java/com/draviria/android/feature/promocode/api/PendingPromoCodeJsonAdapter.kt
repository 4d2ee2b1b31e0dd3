/*
 * Converts PendingPromoCode to and from a JSON object with five named fields. fromJson reads the
 * object in one pass, records in a bitmask which fields appeared, and gathers errors for null
 * values. If any errors were found, it throws. Otherwise it calls the public constructor when all
 * five fields appeared, or the reflective defaults constructor so that missing fields take their
 * Kotlin defaults. toJson writes the fields in a fixed order.
 */
package com.draviria.android.feature.promocode.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import org.joda.time.LocalDate

class PendingPromoCodeJsonAdapter(moshi: Moshi) : JsonAdapter<PendingPromoCode>() {
    /**
     * The order of these names sets the indices that selectName returns, so it must match the when
     * branches 0 to 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promocode",
            "promocodeValue", "promocodeThreshold", "promocodeExpiration",
            "promocodeCurrencyCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "promocode")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "promocodeValue")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "promocodeExpiration")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "promocodeCurrencyCode")

    override fun toString(): String = "GeneratedJsonAdapter(PendingPromoCode)"

    override fun fromJson(reader: JsonReader): PendingPromoCode? = reader.run {
        // Null values are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        var promocode: String? = null
        var promocodeValue = 0.0
        var promocodeThreshold = 0.0
        var promocodeExpiration: LocalDate? = null
        var promocodeCurrencyCode: String? = null
        // Starts with all bits set. Each known field clears its own bit (1, 2, 4, 8 or 16), so a
        // bit still set means that parameter was absent from the JSON.
        var mask0 = -1

        beginObject()
        while (hasNext()) {
            // selectName gives the index of a known name in options, or -1 for any other name,
            // whose name and value are then skipped.
            when (selectName(options)) {
                0 -> {
                    // promocode
                    val result = stringAdapter.fromJson(this)
                    if (result == null) {
                        // Reading continues after a null so that every null field is reported in
                        // one exception, not only the first.
                        errors = errors + Util.unexpectedNull("promocode", "promocode", this).message
                    } else {
                        promocode = result
                    }
                    // The bit is cleared even when the value was null; the errors check below
                    // throws before the mask is used.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // promocodeValue
                    val result = doubleAdapter.fromJson(this)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("promocodeValue", "promocodeValue", this).message
                    } else {
                        promocodeValue = result
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // promocodeThreshold
                    val result = doubleAdapter.fromJson(this)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("promocodeThreshold", "promocodeThreshold", this).message
                    } else {
                        promocodeThreshold = result
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // promocodeExpiration
                    val result = localDateAdapter.fromJson(this)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("promocodeExpiration",
                                "promocodeExpiration", this).message
                    } else {
                        promocodeExpiration = result
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // promocodeCurrencyCode
                    promocodeCurrencyCode = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Errors are joined one per line; for example, two null fields give a two-line message.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffe0 is -1 with its low five bits cleared, meaning all five fields appeared. The
        // casts then hold, because any null would already have thrown.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PendingPromoCode(
                    promocode = promocode as String,
                    promocodeValue = promocodeValue,
                    promocodeThreshold = promocodeThreshold,
                    promocodeExpiration = promocodeExpiration as LocalDate,
                    promocodeCurrencyCode = promocodeCurrencyCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val constructor = PendingPromoCode::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, LocalDate::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The int mask tells the constructor which parameters take defaults. For example, JSON
            // with only promocode and promocodeValue leaves mask0 = 0xfffffffc, so threshold
            // becomes 0.0, expiration becomes noExpiration although null is passed, and currency
            // stays null.
            return constructor.newInstance(
                    promocode,
                    promocodeValue,
                    promocodeThreshold,
                    promocodeExpiration,
                    promocodeCurrencyCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PendingPromoCode?): Unit = writer.run {
        // A null value is rejected; to write nulls, callers must wrap this adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, even when it holds its default value.
        this.beginObject()
        this.name("promocode")
        this@PendingPromoCodeJsonAdapter.stringAdapter.toJson(this, value.promocode)
        this.name("promocodeValue")
        this@PendingPromoCodeJsonAdapter.doubleAdapter.toJson(this, value.promocodeValue)
        this.name("promocodeThreshold")
        this@PendingPromoCodeJsonAdapter.doubleAdapter.toJson(this, value.promocodeThreshold)
        this.name("promocodeExpiration")
        this@PendingPromoCodeJsonAdapter.localDateAdapter.toJson(this,
                value.promocodeExpiration)
        this.name("promocodeCurrencyCode")
        this@PendingPromoCodeJsonAdapter.nullableStringAdapter.toJson(this,
                value.promocodeCurrencyCode)
        this.endObject()
    }
}
