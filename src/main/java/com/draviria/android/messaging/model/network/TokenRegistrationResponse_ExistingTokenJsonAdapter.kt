/*
 * Moshi adapter that reads and writes TokenRegistrationResponse.ExistingToken as a JSON object
 * with optional "token", "id" and "locale" members. fromJson collects whichever members appear and
 * records in a bitmask which ones appeared. It then builds the object through its Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef. toJson always
 * writes all three names, nulls included.
 */
package com.draviria.android.messaging.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TokenRegistrationResponse_ExistingTokenJsonAdapter(moshi: Moshi) :
        JsonAdapter<TokenRegistrationResponse.ExistingToken>() {
        /**
         * selectName returns the position of the name in this list, so 0, 1 and 2 in fromJson
         * stand for token, id and locale, and -1 for any other name.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("token", "id", "locale")

        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                emptySet(), "token")

        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
                emptySet(), "id")

        /**
         * Volatile so that a constructor stored by one thread is seen by the others; two threads
         * that race here may both look it up and store the same one.
         */
        @Volatile
        private var constructorRef: Constructor<TokenRegistrationResponse.ExistingToken>? = null

        override fun toString(): String = buildString(61) {
                append("GeneratedJsonAdapter(").append("TokenRegistrationResponse.ExistingToken")
                        .append(')') }

        override fun fromJson(reader: JsonReader): TokenRegistrationResponse.ExistingToken {
                var token: String? = null
                var id: Int? = null
                var locale: String? = null
                // Each bit still set tells the constructor to use that property's default; token
                // clears bit 0, id clears bit 1 and locale clears bit 2. A body of {"id": 5} gives
                // -1 and 0xfffffffd, which is -3, so token and locale take their defaults. A
                // member sent as null still clears its bit, so an explicit null differs from an
                // absent member.
                var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        token = nullableStringAdapter.fromJson(reader)
                                        mask0 = mask0 and 0xfffffffe.toInt()
                                }
                                1 -> {
                                        id = nullableIntAdapter.fromJson(reader)
                                        mask0 = mask0 and 0xfffffffd.toInt()
                                }
                                2 -> {
                                        locale = nullableStringAdapter.fromJson(reader)
                                        mask0 = mask0 and 0xfffffffb.toInt()
                                }
                                -1 -> {
                                        // Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                val localConstructor: Constructor<TokenRegistrationResponse.ExistingToken> =
                        this.constructorRef ?:
                        TokenRegistrationResponse.ExistingToken::class.java.getDeclaredConstructor(
                                String::class.java, Int::class.javaObjectType, String::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it }
        // The trailing null fills the marker parameter that tells this synthetic constructor apart
        // from the public one.
        return localConstructor.newInstance(token, id, locale, mask0, null)
        }

        override fun toJson(writer: JsonWriter, value: TokenRegistrationResponse.ExistingToken?) {
                if (value == null) {
                        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("token")
                nullableStringAdapter.toJson(writer, value.token)
                writer.name("id")
                nullableIntAdapter.toJson(writer, value.id)
                writer.name("locale")
                nullableStringAdapter.toJson(writer, value.locale)
                writer.endObject()
        }
}
