/*
 * Converts Baggage to and from JSON using Moshi adapters built once per instance: two list
 * adapters for the cabin and checked baggage entries, and one nullable Boolean adapter shared by
 * all five flags. fromJson walks the object once, dispatching each key by its index in options,
 * and treats only the two lists as required. It collects null and missing problems into one
 * JsonDataException thrown after the object is closed. toJson writes all seven keys in a fixed
 * order and rejects a null Baggage.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class BaggageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Baggage>() {
    /**
     * Indices 0 to 6 follow this order and must match the when branches in fromJson; the strings
     * are the snake_case JSON names, not the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cabin_baggage",
        "checked_baggage", "has_blue_ribbon", "has_hidden_city_limitations",
        "has_checked_baggage_limitations", "requires_self_transfer_recheck",
        "requires_stroller_collection")

    /**
     * Types.newParameterizedType gives Moshi the full List<CabinBaggageItem> type so it can find
     * an adapter for the element class.
     */
    private val cabinBaggageAdapter: JsonAdapter<List<CabinBaggageItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CabinBaggageItem::class.java),
            emptySet(), "cabinBaggage")

    private val checkedBaggageAdapter: JsonAdapter<List<CheckedBaggageItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CheckedBaggageItem::class.java),
            emptySet(), "checkedBaggage")

    /**
     * The boxed Boolean class is requested so the flags can be null; one instance serves all five.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasBlueRibbon")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Baggage? {
        var cabinBaggage: List<CabinBaggageItem>? = null
        var checkedBaggage: List<CheckedBaggageItem>? = null
        var hasBlueRibbon: Boolean? = null
        var hasHiddenCityLimitations: Boolean? = null
        var hasCheckedBaggageLimitations: Boolean? = null
        var requiresSelfTransferRecheck: Boolean? = null
        var requiresStrollerCollection: Boolean? = null
        // Only the two lists have null-tracking flags, since only they are required; the Boolean
        // fields need none.
        var cabinBaggageWasNull: Boolean = false
        var checkedBaggageWasNull: Boolean = false
        // All problems are collected first and reported together
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val fromJson = cabinBaggageAdapter.fromJson(reader)
                    if (fromJson == null) {
                        cabinBaggageWasNull = true
                        errors += Util.unexpectedNull("cabinBaggage", "cabin_baggage", reader).message
                    } else {
                        cabinBaggage = fromJson
                    }
                }
                1 -> {
                    val fromJson = checkedBaggageAdapter.fromJson(reader)
                    if (fromJson == null) {
                        checkedBaggageWasNull = true
                        errors += Util.unexpectedNull("checkedBaggage", "checked_baggage", reader).message
                    } else {
                        checkedBaggage = fromJson
                    }
                }
                // A flag that is JSON null or absent stays null and adds no error.
                2 -> {
                    hasBlueRibbon = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    hasHiddenCityLimitations = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    hasCheckedBaggageLimitations = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    requiresSelfTransferRecheck = nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    requiresStrollerCollection = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys, such as an added server field, are skipped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"cabin_baggage":[],"has_blue_ribbon":true} passes this check but fails the
        // next one, throwing a single missing-property message for checked_baggage.
        if (!cabinBaggageWasNull && cabinBaggage == null) {
            errors += Util.missingProperty("cabinBaggage", "cabin_baggage", reader).message
        }
        if (!checkedBaggageWasNull && checkedBaggage == null) {
            errors += Util.missingProperty("checkedBaggage", "checked_baggage", reader).message
        }
        // Because errors is a Set, identical messages appear once in the joined text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // The two requireNotNull calls cannot fail here, since a null list would already have
        // raised an error above.
        return Baggage(
            cabinBaggage = requireNotNull(cabinBaggage),
            checkedBaggage = requireNotNull(checkedBaggage),
            hasBlueRibbon = hasBlueRibbon,
            hasHiddenCityLimitations = hasHiddenCityLimitations,
            hasCheckedBaggageLimitations = hasCheckedBaggageLimitations,
            requiresSelfTransferRecheck = requiresSelfTransferRecheck,
            requiresStrollerCollection = requiresStrollerCollection
        )
    }

    override fun toJson(writer: JsonWriter, value: Baggage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The flags go through the nullable adapter, so a null flag is handed to the writer as a
        // JSON null rather than skipped here.
        writer.beginObject()
        writer.name("cabin_baggage")
        cabinBaggageAdapter.toJson(writer, value.cabinBaggage)
        writer.name("checked_baggage")
        checkedBaggageAdapter.toJson(writer, value.checkedBaggage)
        writer.name("has_blue_ribbon")
        nullableBooleanAdapter.toJson(writer, value.hasBlueRibbon)
        writer.name("has_hidden_city_limitations")
        nullableBooleanAdapter.toJson(writer, value.hasHiddenCityLimitations)
        writer.name("has_checked_baggage_limitations")
        nullableBooleanAdapter.toJson(writer, value.hasCheckedBaggageLimitations)
        writer.name("requires_self_transfer_recheck")
        nullableBooleanAdapter.toJson(writer, value.requiresSelfTransferRecheck)
        writer.name("requires_stroller_collection")
        nullableBooleanAdapter.toJson(writer, value.requiresStrollerCollection)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Baggage)"
    }
}
