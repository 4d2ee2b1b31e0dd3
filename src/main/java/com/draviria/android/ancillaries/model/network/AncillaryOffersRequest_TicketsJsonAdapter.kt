/*
 * Converts the Tickets part of an offers request between JSON and objects with Moshi, using six
 * string fields with their own wire names. fromJson matches each key to a branch by index and
 * records in a bit mask which of the two optional fields appeared. It then builds the object
 * through a constructor that is looked up by reflection once and cached in constructorRef. toJson
 * writes all six keys in a fixed order.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AncillaryOffersRequest_TicketsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersRequest.Tickets>() {
    /**
     * The order of these names sets the index that selectName returns, from 0 for amount to 5 for
     * service. If you reorder this list, change the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "base", "currency",
        "merchant", "service_flat", "service")

    /**
     * One String adapter serves all six fields. The trailing argument only names a field for
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "amount")

    @Volatile
    private var constructorRef: Constructor<AncillaryOffersRequest.Tickets>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Tickets").append(')')
    }

    override fun fromJson(reader: JsonReader): AncillaryOffersRequest.Tickets {
        var amount: String? = null
        var base: String? = null
        var currency: String? = null
        var merchant: String? = null
        var service_flat: String? = null
        var service: String? = null
        // Bit mask of parameters left to their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with the Kotlin
                // property name and the JSON key. If a key appears twice, the later value
                // overwrites the earlier one.
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)
                // The error names the property basePrice, while the JSON key is base.
                1 -> base = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePrice",
                    "base", reader)
                2 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                    // Clearing bit 2 marks currency as supplied. Bits still set at the end tell
                    // the constructor to use that parameter's default. For example, JSON with
                    // currency but no merchant leaves mask0 at 0xfffffffb, so merchant gets its
                    // default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    merchant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
                        "merchant", reader)
                    // Bit 3 stands for merchant, the fourth constructor parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> service_flat = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serviceFlatPrice",
                            "service_flat", reader)
                5 -> service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("servicePrice",
                    "service", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for a name that is not in options. The name and its
                    // whole value, nested content included, are skipped, so unknown keys do not
                    // cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes six Strings, an Int mask and a marker, and caches
        // it; later calls reuse the cached copy.
        val localConstructor: Constructor<AncillaryOffersRequest.Tickets> =
            this.constructorRef ?: AncillaryOffersRequest.Tickets::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A required field that is still null here was absent from the JSON, so missingProperty is
        // thrown only after the whole object has been read. Currency and merchant may be passed as
        // null because their mask bits stay set. The final null fills the marker slot.
        return localConstructor.newInstance(
            amount
                ?: throw Util.missingProperty("amount", "amount", reader),
            base ?: throw Util.missingProperty("basePrice", "base", reader), currency,
            merchant, service_flat ?: throw Util.missingProperty("serviceFlatPrice", "service_flat", reader),
            service ?: throw Util.missingProperty("servicePrice", "service", reader),
            mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AncillaryOffersRequest.Tickets?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they had in the JSON that was read.
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("base")
        stringAdapter.toJson(writer, value.basePrice)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("merchant")
        stringAdapter.toJson(writer, value.merchant)
        writer.name("service_flat")
        stringAdapter.toJson(writer, value.serviceFlatPrice)
        writer.name("service")
        stringAdapter.toJson(writer, value.servicePrice)
        writer.endObject()
    }
}
