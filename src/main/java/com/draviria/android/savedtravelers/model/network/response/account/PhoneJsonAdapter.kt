/*
 * Converts Phone objects to and from JSON objects with the keys phoneNumber and country, passing
 * each value to an adapter obtained from the Moshi instance. Reading records which keys appeared
 * in a bit mask and builds the Phone through its default-arguments constructor, so missing keys
 * take the class's defaults. Writing emits both keys in a fixed order.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "country")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phoneNumber")

    private val nullableCountryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
            emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<Phone>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Phone)"

    override fun fromJson(reader: JsonReader): Phone {
        var phoneNumber: String? = null
        var country: Country? = null
        // With every bit set, every parameter uses its default; each recognised key clears its
        // bit. For example, if only phoneNumber is present the mask becomes -1 and 0xfffffffe =
        // -2, which leaves bit 1 set, so country gets its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, unlike for country.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    country = nullableCountryAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor lookup is cached; concurrent first calls may each look it up and store
        // an equivalent one.
        val localConstructor: Constructor<Phone> = this.constructorRef 
                ?: Phone::class.java.getDeclaredConstructor(String::class.java, Country::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(phoneNumber, country, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Phone?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("country")
        nullableCountryAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
