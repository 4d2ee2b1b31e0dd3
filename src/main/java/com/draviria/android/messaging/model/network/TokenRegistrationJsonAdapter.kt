/*
 * Converts TokenRegistration to and from a JSON object with keys token, provider, locale and
 * is_sandbox. fromJson reads the fields in any order into locals and skips unknown keys. It then
 * builds the object through the data class's defaults constructor, which is found by reflection
 * once and cached, passing a bit mask that tells which defaulted field was present. For a non-null
 * value, toJson writes all four keys in a fixed order.
 */
package com.draviria.android.messaging.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class TokenRegistrationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRegistration>() {
    /**
     * Key order here sets the indices selectName returns in fromJson: 0 token, 1 provider, 2
     * locale, 3 is_sandbox.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token",
            "provider", "locale", "is_sandbox")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSandbox")

    /**
     * Filled on the first fromJson call; concurrent first calls may each do the lookup and store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TokenRegistration>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("TokenRegistration").append(')') }

    override fun fromJson(reader: JsonReader): TokenRegistration {
        var token: String? = null
        var provider: String? = null
        var locale: String? = null
        var isSandbox: Boolean? = false
        // Bit 3 stays set unless is_sandbox is read, and the constructor uses false for a set bit.
        // Example: -1 is 0xffffffff, and after is_sandbox is read it becomes 0xfffffff7.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once; a missing field is
                // caught later, when the object is built.
                0 -> token = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("token", "token", reader)
                1 -> provider = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("provider", "provider", reader)
                2 -> locale = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locale", "locale", reader)
                3 -> {
                    isSandbox = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSandbox", "is_sandbox", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TokenRegistration> =
            this.constructorRef ?:
            TokenRegistration::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // A missing token, provider or locale throws here. isSandbox is never null at this point,
        // since it starts as false and a null value throws.
        return localConstructor.newInstance(token ?: throw
                Util.missingProperty("token", "token", reader), provider ?: throw
                Util.missingProperty("provider", "provider", reader), locale ?: throw
                Util.missingProperty("locale", "locale", reader), isSandbox, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TokenRegistration?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("is_sandbox")
        booleanAdapter.toJson(writer, value.isSandbox)
        writer.endObject()
    }
}
