/*
 * Converts Identity to and from JSON objects through Moshi, asking Moshi for one adapter per
 * property type and qualifier. fromJson reads keys in any order and records in a bitmask which
 * ones appeared. It then builds the object through Kotlin's synthetic defaults constructor, so
 * absent properties keep their declared defaults. That constructor is looked up reflectively once
 * and cached. toJson writes all six properties in declaration order.
 */
package com.draviria.android.account.network.model

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.draviria.android.savedtravelers.model.network.response.account.Phone
import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class IdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Identity>() {

    /**
     * Each name's position is the case number selectName returns in fromJson, so reordering this
     * list means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "isVerified",
        "homeAddress", "phone", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * getFieldJsonQualifierAnnotations reads the qualifier off this very field by its name, so
     * both the annotation and the field name must stay as they are for Moshi to return the
     * qualified adapter.
     */
    @NullToEmptyString
    private val stringAtNullToEmptyStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, Types.getFieldJsonQualifierAnnotations(IdentityJsonAdapter::class.java,
        "stringAtNullToEmptyStringAdapter"), "email")

    /**
     * Through FallbackOnNull, a JSON null here decodes as false instead of failing.
     */
    @FallbackOnNull(fallbackBoolean = false)
    private val booleanAtFallbackOnNullAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            Types.getFieldJsonQualifierAnnotations(IdentityJsonAdapter::class.java,
                "booleanAtFallbackOnNullAdapter"), "isVerified")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "homeAddress")

    private val nullablePhoneAdapter: JsonAdapter<Phone?> = moshi.adapter<Phone?>(Phone::class.java,
        emptySet(), "phone")

    private val nullablePersonNameAdapter: JsonAdapter<Identity.PersonName?> =
        moshi.adapter<Identity.PersonName?>(Identity.PersonName::class.java, emptySet(), "name")

    /**
     * Filled on the first decode; volatile so other threads see the cached constructor, and a race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Identity>? = null

    /**
     * Initial capacity 30 is exactly the length of GeneratedJsonAdapter(Identity).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Identity").append(')')
    }

    override fun fromJson(reader: JsonReader): Identity {
        var id: String? = null
        var email: String? = null
        var isVerified: Boolean = false
        var homeAddress: String? = null
        var phone: Phone? = null
        var name: Identity.PersonName? = null
        // All bits start set, meaning every parameter takes its default; each case below clears
        // its own bit, from bit 0 for id up to bit 5 for name.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys yield -1 and are skipped together with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id uses the unqualified adapter, so a JSON null for id throws a
                    // JsonDataException naming the field.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    email = stringAtNullToEmptyStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    isVerified = booleanAtFallbackOnNullAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isVerified", "isVerified", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    homeAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    phone = nullablePhoneAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    name = nullablePersonNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Identity> = this.constructorRef
            ?: Identity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Phone::class.java, Identity.PersonName::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with only id and name leaves mask0 at 0xFFFFFFDE, so id and name are taken
        // as read and the other four use their defaults; the trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(id,
            email,
            isVerified,
            homeAddress,
            phone,
            name,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: Identity?) {
        // A bare null is rejected; nullable Identity values must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("email")
        stringAtNullToEmptyStringAdapter.toJson(writer, value.email)

        writer.name("isVerified")
        booleanAtFallbackOnNullAdapter.toJson(writer, value.isVerified)

        writer.name("homeAddress")
        nullableStringAdapter.toJson(writer, value.homeAddress)

        writer.name("phone")
        nullablePhoneAdapter.toJson(writer, value.phone)

        writer.name("name")
        nullablePersonNameAdapter.toJson(writer, value.name)

        writer.endObject()
    }
}
