/*
 * Converts the card section of a payment configuration between JSON and
 * PaymentConfigResponse.CardMethodConfig using Moshi's streaming reader and writer. fromJson walks
 * the object once. It matches each key against the options table and hands its value to the int,
 * string or map adapter built from the Moshi instance. Null or missing required values are
 * collected as messages and reported together in one JsonDataException after the object closes.
 * The five length and mask properties are required, while card_types may be left out, in which
 * case a bitmask picks the constructor call that relies on the data class default; toJson writes
 * all six keys back in fixed order.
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

class PaymentConfigResponse_CardMethodConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentConfigResponse.CardMethodConfig>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 5
     * in fromJson must stay aligned with this list; reordering or inserting a name shifts every
     * branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cvv_number_min_length", "cvv_number_max_length",
            "cc_number_max_length", "minimal_card_number_length", "default_card_mask",
            "card_types")

    /**
     * One primitive int adapter is shared by all four length fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "securityCodeMinLength")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "defaultCardMask")

    /**
     * Reads card_types as a map from CardProviderType to CardTypeNetwork; each entry value goes
     * through whatever adapter the Moshi instance resolves for CardTypeNetwork.
     */
    private val cardTypesAdapter: JsonAdapter<Map<CardProviderType,
        PaymentConfigResponse.CardTypeNetwork>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, CardProviderType::class.java,
            PaymentConfigResponse.CardTypeNetwork::class.java), emptySet(), "cardTypes")

    override fun fromJson(reader: JsonReader): PaymentConfigResponse.CardMethodConfig {
        // Each property starts null and is filled only when its key appears with a non-null value;
        // the matching Set flag records that a null was already reported, so the missing-property
        // check after the loop does not add a second message for the same field.
        var securityCodeMinLength: Int? = null
        var securityCodeMaxLength: Int? = null
        var numberMaxLength: Int? = null
        var numberMinLength: Int? = null
        var defaultCardMask: String? = null
        var cardTypes: Map<CardProviderType, PaymentConfigResponse.CardTypeNetwork>? = null
        // Starts with every bit set (-1); reading card_types clears bit 5 (value 32), giving -33,
        // which the return statement compares against to choose a constructor call.
        var mask0 = -1
        // A set, so identical messages are kept once; it stays empty on valid input.
        var errors: Set<String?> = emptySet()
        var securityCodeMinLengthSet = false
        var securityCodeMaxLengthSet = false
        var numberMaxLengthSet = false
        var numberMinLengthSet = false
        var defaultCardMaskSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 without consuming the
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the last non-null value wins, but an error from an earlier
                    // null occurrence stays in errors and still fails the parse.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        // Marks the field as already reported so the missing check below skips it;
                        // parsing goes on to gather any further errors.
                        securityCodeMinLengthSet = true
                        errors = errors +
                            unexpectedNull("securityCodeMinLength",
                                "cvv_number_min_length", reader).message
                    } else securityCodeMinLength = value
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        securityCodeMaxLengthSet = true
                        errors = errors +
                            unexpectedNull("securityCodeMaxLength",
                                "cvv_number_max_length", reader).message
                    } else securityCodeMaxLength = value
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        numberMaxLengthSet = true
                        errors = errors +
                            unexpectedNull("numberMaxLength",
                                "cc_number_max_length", reader).message
                    } else numberMaxLength = value
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        numberMinLengthSet = true
                        errors = errors +
                            unexpectedNull("numberMinLength",
                                "minimal_card_number_length", reader).message
                    } else numberMinLength = value
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        defaultCardMaskSet = true
                        errors = errors +
                            unexpectedNull("defaultCardMask",
                                "default_card_mask", reader).message
                    } else defaultCardMask = value
                }
                5 -> {
                    val value = cardTypesAdapter.fromJson(reader)
                    // A null card_types is an error even though the key is optional: only leaving
                    // the key out lets the constructor default apply.
                    if (value == null) {
                        errors = errors +
                            unexpectedNull("cardTypes",
                                "card_types", reader).message
                    } else cardTypes = value
                    // Runs whether or not the value was null; in the null case the exception below
                    // fires before the mask is ever compared.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        // Missing checks run only after the whole object is consumed, so every absent field is
        // listed in one exception; for example an object holding only default_card_mask yields
        // four missing-property lines.
        reader.endObject()
        if (securityCodeMinLength == null && !securityCodeMinLengthSet) {
            errors = errors +
                missingProperty("securityCodeMinLength", "cvv_number_min_length", reader).message
        }
        if (securityCodeMaxLength == null && !securityCodeMaxLengthSet) {
            errors = errors +
                missingProperty("securityCodeMaxLength", "cvv_number_max_length", reader).message
        }
        if (numberMaxLength == null && !numberMaxLengthSet) {
            errors = errors +
                missingProperty("numberMaxLength", "cc_number_max_length", reader).message
        }
        if (numberMinLength == null && !numberMinLengthSet) {
            errors = errors +
                missingProperty("numberMinLength", "minimal_card_number_length", reader).message
        }
        if (defaultCardMask == null && !defaultCardMaskSet) {
            errors = errors +
                missingProperty("defaultCardMask", "default_card_mask", reader).message
        }
        // Messages are joined with newlines; throwing here is what lets the !! below hold, since
        // each required value is non-null once errors is empty.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // -33 means card_types was read with a non-null value, so the map is passed explicitly; -1
        // means the key never appeared and the constructor default is used.
        return if (mask0 == 0xffffffdf.toInt()) {
            PaymentConfigResponse.CardMethodConfig(
                securityCodeMinLength = securityCodeMinLength!!,
                securityCodeMaxLength = securityCodeMaxLength!!,
                numberMaxLength = numberMaxLength!!,
                numberMinLength = numberMinLength!!,
                defaultCardMask = defaultCardMask!!,
                cardTypes = cardTypes!!
            )
        } else {
            // "card_types" was absent, so the constructor default applies
            PaymentConfigResponse.CardMethodConfig(
                securityCodeMinLength = securityCodeMinLength!!,
                securityCodeMaxLength = securityCodeMaxLength!!,
                numberMaxLength = numberMaxLength!!,
                numberMinLength = numberMinLength!!,
                defaultCardMask = defaultCardMask!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfigResponse.CardMethodConfig?) {
        // Null is rejected rather than written; callers that need a JSON null should use the
        // adapter's nullSafe() wrapper, as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys in the same order as options, including card_types, so output
        // carries the map even when it came from the constructor default.
        writer.beginObject()
        writer.name("cvv_number_min_length")
        intAdapter.toJson(writer, value.securityCodeMinLength)
        writer.name("cvv_number_max_length")
        intAdapter.toJson(writer, value.securityCodeMaxLength)
        writer.name("cc_number_max_length")
        intAdapter.toJson(writer, value.numberMaxLength)
        writer.name("minimal_card_number_length")
        intAdapter.toJson(writer, value.numberMinLength)
        writer.name("default_card_mask")
        stringAdapter.toJson(writer, value.defaultCardMask)
        writer.name("card_types")
        cardTypesAdapter.toJson(writer, value.cardTypes)
        writer.endObject()
    }

    /**
     * The number is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PaymentConfigResponse.CardMethodConfig").append(')') }
}
