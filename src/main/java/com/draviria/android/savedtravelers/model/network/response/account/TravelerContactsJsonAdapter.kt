/*
 * Converts TravelerContacts to and from a JSON object holding email and phone, using a nullable
 * String adapter and a nullable Phone adapter from Moshi. Reading tracks the keys present in a
 * mask and calls the default-arguments constructor, so absent keys become their null defaults.
 * Writing always emits both names.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TravelerContactsJsonAdapter(moshi: Moshi) : JsonAdapter<TravelerContacts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullablePhoneAdapter: JsonAdapter<Phone?> = moshi.adapter(Phone::class.java,
            emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<TravelerContacts>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TravelerContacts)"

    override fun fromJson(reader: JsonReader): TravelerContacts {
        var email: String? = null
        var phone: Phone? = null
        // Bit 0 stands for email and bit 1 for phone. A key that is present clears its bit even
        // when its value is null, so an explicit null and an absent key both give null here.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = nullablePhoneAdapter.fromJson(reader)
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
        val localConstructor: Constructor<TravelerContacts> = this.constructorRef 
                ?: TravelerContacts::class.java.getDeclaredConstructor(String::class.java,
                Phone::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(email, phone, mask, null)
    }

    /**
     * A non-null value is required. A null phone or email is still passed to the nested adapters,
     * and whether it appears in the output depends on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: TravelerContacts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullablePhoneAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
