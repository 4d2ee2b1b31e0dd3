/*
 * Converts MamboBookingDetailResponse.Alternatives to and from a JSON object with the keys action,
 * emergency, is_live, resolved and valid_until. Each value goes through a nested adapter that is
 * taken from the Moshi instance once and reused. fromJson records each known key's value and
 * whether is_live and resolved appeared, then picks one of four constructor calls so that absent
 * keys keep their defaults.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class MamboBookingDetailResponse_AlternativesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MamboBookingDetailResponse.Alternatives>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "emergency",
            "is_live", "resolved", "valid_until")

    private val nullableActionAdapter: JsonAdapter<MamboBookingDetailResponse.Alternatives.Action?>
            = moshi.adapter(MamboBookingDetailResponse.Alternatives.Action::class.java, emptySet(),
            "action")

    /**
     * The map type is built with Types because a class literal cannot carry the String and
     * EmergencyDetail type arguments.
     */
    private val nullableMapOfNullableKNullableVAdapter:
            JsonAdapter<Map<String, MamboBookingDetailResponse.Alternatives.EmergencyDetail>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    MamboBookingDetailResponse.Alternatives.EmergencyDetail::class.java), emptySet(),
                    "emergency")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLive")

    private val nullableResolvedDetailAdapter: JsonAdapter<MamboBookingDetailResponse.Alternatives.ResolvedDetail?>
            = moshi.adapter(MamboBookingDetailResponse.Alternatives.ResolvedDetail::class.java,
            emptySet(), "resolved")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "validUntil")

    override fun fromJson(reader: JsonReader): MamboBookingDetailResponse.Alternatives {
        // Problems are collected and thrown together after the whole object is read, so one
        // exception can report several bad properties.
        var errors = emptySet<String?>()
        reader.beginObject()
        var action: MamboBookingDetailResponse.Alternatives.Action? = null
        var emergency: Map<String, MamboBookingDetailResponse.Alternatives.EmergencyDetail>? = null
        // Only isLive and resolved have presence flags; action, emergency and validUntil are
        // passed to the constructor as null when absent.
        var isLive = false
        var isLiveSet = false
        var resolved: MamboBookingDetailResponse.Alternatives.ResolvedDetail? = null
        var resolvedSet = false
        var validUntil: Date? = null
        // A repeated key overwrites its earlier value, and unknown names (index -1) are skipped
        // along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = nullableActionAdapter.fromJson(reader)
                }
                1 -> {
                    emergency = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                }
                2 -> {
                    val isLiveValue = booleanAdapter.fromJson(reader)
                    if (isLiveValue == null) {
                        errors = errors + Util.unexpectedNull("isLive", "is_live", reader).message
                    } else {
                        isLive = isLiveValue
                    }
                    // The flag is set even on null, so an explicit null goes down the error path
                    // instead of falling back to the default.
                    isLiveSet = true
                }
                3 -> {
                    resolved = nullableResolvedDetailAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so it reaches the constructor
                    // as null rather than as the default.
                    resolvedSet = true
                }
                4 -> {
                    validUntil = nullableDateAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties absent from the JSON are left to the constructor defaults.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else if (isLiveSet && resolvedSet) {
            MamboBookingDetailResponse.Alternatives(
                    action = action,
                    emergency = emergency,
                    isLive = isLive,
                    resolved = resolved,
                    validUntil = validUntil
            )
        } else if (isLiveSet) {
            // Example: {"is_live": true} sets only isLiveSet, so this call is used and resolved
            // keeps its constructor default.
            MamboBookingDetailResponse.Alternatives(
                    action = action,
                    emergency = emergency,
                    isLive = isLive,
                    validUntil = validUntil
            )
        } else if (resolvedSet) {
            MamboBookingDetailResponse.Alternatives(
                    action = action,
                    emergency = emergency,
                    resolved = resolved,
                    validUntil = validUntil
            )
        } else {
            // Example: an empty object {} sets neither flag, so isLive and resolved both keep
            // their defaults.
            MamboBookingDetailResponse.Alternatives(
                    action = action,
                    emergency = emergency,
                    validUntil = validUntil
            )
        }
    }

    /**
     * A null value fails at once; callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MamboBookingDetailResponse.Alternatives?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)
        writer.name("emergency")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value.emergency)
        writer.name("is_live")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("resolved")
        nullableResolvedDetailAdapter.toJson(writer, value.resolved)
        writer.name("valid_until")
        nullableDateAdapter.toJson(writer, value.validUntil)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("MamboBookingDetailResponse.Alternatives")
                .append(')')
    }
}
