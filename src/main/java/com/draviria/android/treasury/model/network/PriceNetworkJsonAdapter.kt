/*
 * Reads and writes PriceNetwork as a JSON object with six keys. Reading collects each known key
 * into a nullable local and skips unknown keys. It then calls the class's default-argument
 * constructor through reflection, passing a bit mask that says which defaulted parameters the
 * constructor fills itself. That constructor is looked up once and cached. Writing emits all six
 * keys in a fixed order, so currency is written even when it holds the default.
 */
package com.draviria.android.treasury.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<PriceNetwork>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the
     * branches in fromJson switch on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "base",
        "service",
        "merchant",
        "service_flat",
        "currency"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    /**
     * Cached reflective constructor; two threads may both look it up, which only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PriceNetwork>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PriceNetwork").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceNetwork {
        var amount: Double? = null
        var base: Double? = null
        var service: Double? = null
        var merchant: Double? = null
        var serviceFlat: Double? = null
        var currency: String? = null
        // All bits start set, meaning each defaulted parameter takes its default; currency, the
        // sixth parameter, owns bit 5.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once; a repeated key simply overwrites the
                // earlier value.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        	"amount", reader)
                1 -> base = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base",
                        	"base", reader)
                2 -> service = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
                        	"service", reader)
                3 -> merchant = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
                        	"merchant", reader)
                4 -> serviceFlat = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceFlat", "service_flat", reader)
                5 -> {
                    // 0xffffffdf is all ones except 0x20, so a present currency leaves bit 5 clear
                    // and the given string is used instead of EUR.
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                    // Clear the default bit of the currency parameter.
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // On a cache miss, find the constructor taking the five doubles, currency, the Int mask
        // and the marker, then store it for later calls.
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<PriceNetwork> = constructorRef ?:
                PriceNetwork::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // A required key missing from the object fails only here, after the whole object is read;
        // currency may still be null, which the set bit turns into EUR.
        return localConstructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
                   base ?: throw Util.missingProperty("base", "base", reader),
                   service ?: throw Util.missingProperty("service", "service", reader),
                   merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                   serviceFlat ?: throw Util.missingProperty("serviceFlat", "service_flat", reader),
                   currency,
                   mask,
                   null
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceNetwork?) {
        // Null input is rejected; nullable use needs the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("base")
        doubleAdapter.toJson(writer, value.base)
        writer.name("service")
        doubleAdapter.toJson(writer, value.service)
        writer.name("merchant")
        doubleAdapter.toJson(writer, value.merchant)
        writer.name("service_flat")
        doubleAdapter.toJson(writer, value.serviceFlat)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
