/*
 * Converts CalendarPricesResponse to and from JSON with the keys currency, currencyRate and data.
 * fromJson gathers the values into locals and clears one mask bit for each key it sees. It then
 * builds the object through the defaults constructor, so missing keys keep their declared
 * defaults. The JSON keys are the Kotlin property names, so this adapter reads currencyRate and
 * not the currency_rate name in the Alias annotation.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class CalendarPricesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarPricesResponse>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CalendarPricesResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("currency", "currencyRate",
            "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    /**
     * Uses the boxed Float class so that a JSON null can be held as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "currencyRate")

    private val arrayOfCalendarPricesResponseSegmentAdapter:
            JsonAdapter<Array<CalendarPricesResponseSegment>> = moshi.adapter(Types.arrayOf(
            CalendarPricesResponseSegment::class.java), emptySet(), "data")

    // Cached synthetic defaults constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<CalendarPricesResponse>? = null

    public override fun fromJson(reader: JsonReader): CalendarPricesResponse {
        var currency: String? = null
        var currencyRate: Float? = null
        var data: Array<CalendarPricesResponseSegment>? = null
        // Bit 0 is currency, bit 1 is currencyRate and bit 2 is data; a bit still set means that
        // parameter's default is used.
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
                    // A JSON null is accepted and stored here, which matches this property's null
                    // default.
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currencyRate = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Only data rejects an explicit null; if the key is absent, its bit stays set
                    // and the value becomes an empty array.
                    data = arrayOfCalendarPricesResponseSegmentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data", "data", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CalendarPricesResponse> = this.constructorRef
                ?: CalendarPricesResponse::class.java.getDeclaredConstructor(String::class.java,
                Float::class.javaObjectType, Array<CalendarPricesResponseSegment>::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: {"currency":"EUR","data":[]} clears bits 0 and 2, giving mask 0xFFFFFFFA, so
        // only currencyRate takes its default of null.
        return localConstructor.newInstance(currency, currencyRate, data, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: CalendarPricesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three keys are written in a fixed order, and nullable values are passed through to
        // their adapters unchanged.
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("currencyRate")
        nullableFloatAdapter.toJson(writer, value.currencyRate)
        writer.name("data")
        arrayOfCalendarPricesResponseSegmentAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
