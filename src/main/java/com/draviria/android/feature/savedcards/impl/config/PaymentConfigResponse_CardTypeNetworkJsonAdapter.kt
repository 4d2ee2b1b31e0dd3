/*
 * Converts one card network entry between JSON and PaymentConfigResponse.CardTypeNetwork with
 * Moshi's streaming API. fromJson reads the object once, dispatching each known key by its index
 * in options to a typed adapter from the Moshi instance and skipping unknown keys. Only enabled
 * and name are required: a null or absent value for either is recorded, and all such messages are
 * thrown together as one JsonDataException once the object ends. The other six fields accept null
 * and stay null when absent, and toJson writes all eight keys back in the same order.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentConfigResponse_CardTypeNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentConfigResponse.CardTypeNetwork>() {

    /**
     * The indexes of these names are the branch numbers 0 to 7 in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "cvv_length", "currencies", "mask", "name", "length",
            "storing_the_card_enabled", "stored_card_payment_enabled")

    /**
     * Primitive boolean adapter for the required enabled flag, while the nullable adapters below
     * are built on boxed Int and Boolean types.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "securityCodeLength")

    private val nullableStringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "currencies")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mask")

    /**
     * A separate non-null String adapter for the required name; mask uses the nullable one above.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableIntListAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "length")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "storingCardEnabled")

    override fun fromJson(reader: JsonReader): PaymentConfigResponse.CardTypeNetwork {
        // Only isEnabled and name have Set flags, since they are the only fields whose null or
        // absence is an error.
        var isEnabled: Boolean? = null
        var securityCodeLength: Int? = null
        var currencies: List<String>? = null
        var mask: String? = null
        var name: String? = null
        var length: List<Int>? = null
        var storingCardEnabled: Boolean? = null
        var storedCardPaymentEnabled: Boolean? = null
        var errors: Set<String?> = emptySet()
        var isEnabledSet = false
        var nameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null here records an error and sets isEnabledSet so the missing check does
                    // not add a second message for enabled.
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        isEnabledSet = true
                        errors = errors + unexpectedNull("isEnabled", "enabled", reader).message
                    } else isEnabled = value
                }
                1 -> {
                    // Optional fields take whatever the adapter returns, null included, and a
                    // repeated key overwrites the earlier value.
                    val value = nullableIntAdapter.fromJson(reader)
                    securityCodeLength = value
                }
                2 -> {
                    val value = nullableStringListAdapter.fromJson(reader)
                    currencies = value
                }
                3 -> {
                    val value = nullableStringAdapter.fromJson(reader)
                    mask = value
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        nameSet = true
                        errors = errors + unexpectedNull("name", "name", reader).message
                    } else name = value
                }
                5 -> {
                    val value = nullableIntListAdapter.fromJson(reader)
                    length = value
                }
                6 -> {
                    val value = nullableBooleanAdapter.fromJson(reader)
                    storingCardEnabled = value
                }
                7 -> {
                    val value = nullableBooleanAdapter.fromJson(reader)
                    storedCardPaymentEnabled = value
                }
            }
        }
        // After the object closes, required fields never seen are added as missing; for example
        // {"enabled": true} produces one missing-property message, for name.
        reader.endObject()
        if (isEnabled == null && !isEnabledSet) {
            errors = errors + missingProperty("isEnabled", "enabled", reader).message
        }
        if (name == null && !nameSet) {
            errors = errors + missingProperty("name", "name", reader).message
        }
        // Throwing on any collected message guarantees isEnabled and name are non-null for the !!
        // below.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Every argument is passed explicitly, so absent optional keys become null rather than any
        // constructor default.
        return PaymentConfigResponse.CardTypeNetwork(
            isEnabled = isEnabled!!,
            securityCodeLength = securityCodeLength,
            currencies = currencies,
            mask = mask,
            name = name!!,
            length = length,
            storingCardEnabled = storingCardEnabled,
            storedCardPaymentEnabled = storedCardPaymentEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfigResponse.CardTypeNetwork?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields go through their nullable adapters; whether a key with a null value
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("cvv_length")
        nullableIntAdapter.toJson(writer, value.securityCodeLength)
        writer.name("currencies")
        nullableStringListAdapter.toJson(writer, value.currencies)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value.mask)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("length")
        nullableIntListAdapter.toJson(writer, value.length)
        writer.name("storing_the_card_enabled")
        nullableBooleanAdapter.toJson(writer, value.storingCardEnabled)
        writer.name("stored_card_payment_enabled")
        nullableBooleanAdapter.toJson(writer, value.storedCardPaymentEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PaymentConfigResponse.CardTypeNetwork").append(')') }
}
