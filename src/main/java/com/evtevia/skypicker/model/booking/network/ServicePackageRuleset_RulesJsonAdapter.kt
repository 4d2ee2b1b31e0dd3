/*
 * Maps the JSON object for ServicePackageRuleset.Rules to and from its five optional string
 * properties. Reading matches each key by its index in the options table, stores the value and
 * clears that key's bit in a mask. It then builds the object through a reflected constructor that
 * takes the mask and fills in defaults. Writing always emits the same five keys in a fixed order.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServicePackageRuleset_RulesJsonAdapter(moshi: Moshi) : JsonAdapter<ServicePackageRuleset.Rules>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list also
     * requires reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caller_priority", "cs_availability", "currency", "email_support", "handling_fee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "callerPriority")

    @Volatile
    private var constructorRef: Constructor<ServicePackageRuleset.Rules>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ServicePackageRuleset.Rules"})"

    override fun fromJson(reader: JsonReader): ServicePackageRuleset.Rules {
        var callerPriority: String? = null
        var csAvailability: String? = null
        var currency: String? = null
        var emailSupport: String? = null
        var handlingFee: String? = null
        // A cleared bit marks a property read from JSON; set bits get their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so a present null overrides the
                    // property's default rather than being treated as missing.
                    callerPriority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    csAvailability = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    emailSupport = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    handlingFee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Names not in options give -1, and both the name and its value are skipped so
                    // unknown keys don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is the Kotlin constructor form that takes the values, an Int bitmask and a
            // marker argument. For example, with only "currency" read, the mask is 0xfffffffb, and
            // the other four properties take their defaults.
            localConstructor = ServicePackageRuleset.Rules::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        return localConstructor.newInstance(callerPriority, csAvailability, currency, emailSupport, handlingFee, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ServicePackageRuleset.Rules?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still passed to the writer, which drops the name-value pair unless
        // serializeNulls is enabled on it.
        writer.beginObject()
        writer.name("caller_priority")
        nullableStringAdapter.toJson(writer, value.callerPriority)
        writer.name("cs_availability")
        nullableStringAdapter.toJson(writer, value.csAvailability)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("email_support")
        nullableStringAdapter.toJson(writer, value.emailSupport)
        writer.name("handling_fee")
        nullableStringAdapter.toJson(writer, value.handlingFee)
        writer.endObject()
    }
}
