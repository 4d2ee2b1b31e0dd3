/*
 * Converts TokenRegistrationResponse to and from JSON with keys token and existing_token. fromJson
 * collects both and skips unknown keys. It then builds the object through the defaults
 * constructor, cached after its first reflective lookup, with a mask whose set bits make missing
 * fields take their defaults. For a non-null value, toJson writes both keys.
 */
package com.draviria.android.messaging.model.network

import com.draviria.android.messaging.model.MessagingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class TokenRegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenRegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "existing_token")

    private val messagingTokenAdapter: JsonAdapter<MessagingToken> = moshi.adapter(MessagingToken::class.java,
            emptySet(), "token")

    private val nullableExistingTokenAdapter: JsonAdapter<TokenRegistrationResponse.ExistingToken?>
            = moshi.adapter(TokenRegistrationResponse.ExistingToken::class.java, emptySet(),
        "existingToken")

    @Volatile
    private var constructorRef: Constructor<TokenRegistrationResponse>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("TokenRegistrationResponse").append(')') }

    override fun fromJson(reader: JsonReader): TokenRegistrationResponse {
        var token: MessagingToken? = null
        var existingToken: TokenRegistrationResponse.ExistingToken? = null
        // Bits 0 and 1 cover token and existing_token. Example: if only token is present the mask
        // is 0xfffffffe, so bit 1 stays set and existingToken defaults to null; if neither is
        // present the mask stays -1 and token defaults to MessagingToken().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for token throws, unlike existing_token below; leaving the key
                    // out instead yields the default token.
                    token = messagingTokenAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("token", "token", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Whatever the adapter returns, null included, is kept and marks the field as
                    // present.
                    existingToken = nullableExistingTokenAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<TokenRegistrationResponse> =
            this.constructorRef ?:
            TokenRegistrationResponse::class.java.getDeclaredConstructor(MessagingToken::class.java,
                    TokenRegistrationResponse.ExistingToken::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // token may still be null here; that happens only when bit 0 is set, and the constructor
        // then replaces it with the default.
        return localConstructor.newInstance(token, existingToken, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TokenRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        messagingTokenAdapter.toJson(writer, value.token)
        writer.name("existing_token")
        nullableExistingTokenAdapter.toJson(writer, value.existingToken)
        writer.endObject()
    }
}
