/*
 * Converts ItineraryReturn to and from JSON with Moshi, keyed by the fifteen names in options. The
 * constructor fetches one delegate adapter per distinct property type from the given Moshi, and
 * both fromJson and toJson route each property through these delegates. fromJson reads fields in
 * any order into local variables and notes when the two non-null properties, id and cabinClasses,
 * are null or absent. It then throws a single JsonDataException naming them before any object is
 * built, while toJson writes every property in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ItineraryReturnJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItineraryReturn>() {
    /**
     * In fromJson, selectName returns the position of a name in this list, so this order must
     * match the numbered when branches: index 0 is id and 14 is lastAvailable. Reordering either
     * side would store values in the wrong variables.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "shareId", "price", "duration", "bookingOptions", "bagsInfo", "cabinClasses", "technicalStops", "isTravelHack", "travelHack", "hasTier1Price", "outbound", "inbound", "stopover", "lastAvailable")

    /**
     * This String adapter is typed non-null and used only for id, yet fromJson still checks its
     * result for null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareId")

    private val nullableMoneyAdapter: JsonAdapter<Money?> =
        moshi.adapter(Money::class.java, emptySet(), "price")

    /**
     * Uses the boxed Integer type so that a JSON null can come back as null. This one adapter
     * serves both duration and technicalStops, and the name argument reflects only the first of
     * them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    private val nullableBookingOptionConnectionAdapter: JsonAdapter<BookingOptionConnection?> =
        moshi.adapter(BookingOptionConnection::class.java, emptySet(), "bookingOptions")

    private val nullableItineraryBagsInfoAdapter: JsonAdapter<ItineraryBagsInfo?> =
        moshi.adapter(ItineraryBagsInfo::class.java, emptySet(), "bagsInfo")

    /**
     * Moshi resolves the CabinClassType elements through a parameterized List type. The adapter is
     * typed as a non-null list, so fromJson checks for a null result itself.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<CabinClassType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CabinClassType::class.java), emptySet(), "cabinClasses")

    /**
     * Shared by isTravelHack and hasTier1Price.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTravelHack")

    private val nullableTravelHackAdapter: JsonAdapter<TravelHack?> =
        moshi.adapter(TravelHack::class.java, emptySet(), "travelHack")

    /**
     * Shared by outbound and inbound.
     */
    private val nullableSectorAdapter: JsonAdapter<Sector?> =
        moshi.adapter(Sector::class.java, emptySet(), "outbound")

    private val nullableStopoverAdapter: JsonAdapter<Stopover?> =
        moshi.adapter(Stopover::class.java, emptySet(), "stopover")

    private val nullableLastAvailableAdapter: JsonAdapter<LastAvailable?> =
        moshi.adapter(LastAvailable::class.java, emptySet(), "lastAvailable")

    public override fun fromJson(reader: JsonReader): ItineraryReturn {
        // All problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var shareId: String? = null
        var price: Money? = null
        var duration: Int? = null
        var bookingOptions: BookingOptionConnection? = null
        var bagsInfo: ItineraryBagsInfo? = null
        var cabinClasses: List<CabinClassType>? = null
        var technicalStops: Int? = null
        var isTravelHack: Boolean? = null
        var travelHack: TravelHack? = null
        var hasTier1Price: Boolean? = null
        var outbound: Sector? = null
        var inbound: Sector? = null
        var stopover: Stopover? = null
        var lastAvailable: LastAvailable? = null
        // These flags mark a field that arrived as an explicit JSON null, which has already been
        // reported as unexpected. They keep the checks after the loop from adding a second,
        // missing-property message for the same field.
        var idSetToNull = false
        var cabinClassesSetToNull = false
        while (reader.hasNext()) {
            // For a duplicate key, the later value overwrites the earlier one in every nullable
            // property.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A null id is recorded rather than thrown at once, so reading continues. If
                    // id appears twice, a null in either occurrence still leaves an error, even
                    // when the other occurrence held a valid string.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idSetToNull = true
                    } else {
                        id = value
                    }
                }
                1 -> shareId = nullableStringAdapter.fromJson(reader)
                2 -> price = nullableMoneyAdapter.fromJson(reader)
                3 -> duration = nullableIntAdapter.fromJson(reader)
                4 -> bookingOptions = nullableBookingOptionConnectionAdapter.fromJson(reader)
                5 -> bagsInfo = nullableItineraryBagsInfoAdapter.fromJson(reader)
                6 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("cabinClasses", "cabinClasses", reader).message
                        cabinClassesSetToNull = true
                    } else {
                        cabinClasses = value
                    }
                }
                7 -> technicalStops = nullableIntAdapter.fromJson(reader)
                8 -> isTravelHack = nullableBooleanAdapter.fromJson(reader)
                9 -> travelHack = nullableTravelHackAdapter.fromJson(reader)
                10 -> hasTier1Price = nullableBooleanAdapter.fromJson(reader)
                11 -> outbound = nullableSectorAdapter.fromJson(reader)
                12 -> inbound = nullableSectorAdapter.fromJson(reader)
                13 -> stopover = nullableStopoverAdapter.fromJson(reader)
                14 -> lastAvailable = nullableLastAvailableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object has been consumed. Example: {"cabinClasses":[]} leaves
        // id null with idSetToNull false, which adds one missing-property message for id.
        if (!idSetToNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!cabinClassesSetToNull && cabinClasses == null) {
            errors = errors + Util.missingProperty("cabinClasses", "cabinClasses", reader).message
        }
        // Example: {"id":null,"cabinClasses":null} yields two unexpected-null messages, joined by
        // a newline into one exception message. Because errors is a Set, identical messages appear
        // only once.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this line means errors is empty, which rules out id or cabinClasses being null,
        // so neither !! can throw.
        return ItineraryReturn(id = id!!, shareId = shareId, price = price, duration = duration, bookingOptions = bookingOptions, bagsInfo = bagsInfo, cabinClasses = cabinClasses!!, technicalStops = technicalStops, isTravelHack = isTravelHack, travelHack = travelHack, hasTier1Price = hasTier1Price, outbound = outbound, inbound = inbound, stopover = stopover, lastAvailable = lastAvailable)
    }

    /**
     * Writes every property in a fixed order, including nullable ones that hold null. Whether
     * those null entries appear in the output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: ItineraryReturn?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shareId")
        nullableStringAdapter.toJson(writer, value.shareId)
        writer.name("price")
        nullableMoneyAdapter.toJson(writer, value.price)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("bookingOptions")
        nullableBookingOptionConnectionAdapter.toJson(writer, value.bookingOptions)
        writer.name("bagsInfo")
        nullableItineraryBagsInfoAdapter.toJson(writer, value.bagsInfo)
        writer.name("cabinClasses")
        listOfNullableEAdapter.toJson(writer, value.cabinClasses)
        writer.name("technicalStops")
        nullableIntAdapter.toJson(writer, value.technicalStops)
        writer.name("isTravelHack")
        nullableBooleanAdapter.toJson(writer, value.isTravelHack)
        writer.name("travelHack")
        nullableTravelHackAdapter.toJson(writer, value.travelHack)
        writer.name("hasTier1Price")
        nullableBooleanAdapter.toJson(writer, value.hasTier1Price)
        writer.name("outbound")
        nullableSectorAdapter.toJson(writer, value.outbound)
        writer.name("inbound")
        nullableSectorAdapter.toJson(writer, value.inbound)
        writer.name("stopover")
        nullableStopoverAdapter.toJson(writer, value.stopover)
        writer.name("lastAvailable")
        nullableLastAvailableAdapter.toJson(writer, value.lastAvailable)
        writer.endObject()
    }

    /**
     * This is the text shown whenever the adapter itself is printed, for example in logs.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(ItineraryReturn)"
}
