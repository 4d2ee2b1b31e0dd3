/*
 * Converts between JSON objects and ItineraryNomad values through Moshi. The constructor resolves
 * one delegate adapter per field type from the given Moshi instance. fromJson matches each
 * incoming key to an index in options, hands the value to the matching delegate, and tracks the
 * four required fields (id, cabinClasses, sectors, stopovers) so it can reject nulls and absences
 * together. toJson writes the keys in the same fixed order using the same delegates.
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
import kotlin.KotlinNullPointerException

@Suppress("UNCHECKED_CAST")
public class ItineraryNomadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItineraryNomad>() {
    /**
     * The position of each name is the index that selectName returns, so inserting or reordering a
     * name shifts every branch of the when in fromJson; for example "sectors" is index 10 and
     * "stopovers" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shareId", "price",
            "duration", "bookingOptions", "bagsInfo", "cabinClasses", "technicalStops",
            "isTravelHack", "travelHack", "sectors", "stopovers")

    /**
     * Used only for id, a required non-null field; fromJson still checks the result for null and
     * records an error instead of assigning it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "shareId")

    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter<Money?>(Money::class.java,
            emptySet(), "price")

    /**
     * javaObjectType selects the boxed Integer so null is accepted, and this one adapter serves
     * both duration and technicalStops.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "duration")

    private val nullableBookingOptionConnectionAdapter:
            JsonAdapter<BookingOptionConnection?> =
            moshi.adapter<BookingOptionConnection?>(BookingOptionConnection::class.java,
            emptySet(), "bookingOptions")

    private val nullableItineraryBagsInfoAdapter: JsonAdapter<ItineraryBagsInfo?> =
            moshi.adapter<ItineraryBagsInfo?>(ItineraryBagsInfo::class.java, emptySet(),
            "bagsInfo")

    /**
     * cabinClasses is required, so a null list returned here is recorded as an error in fromJson
     * rather than stored.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<CabinClassType>> =
            moshi.adapter<List<CabinClassType>>(Types.newParameterizedType(List::class.java,
            CabinClassType::class.java), emptySet(), "cabinClasses")

    /**
     * The boxed Boolean type lets isTravelHack be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isTravelHack")

    private val nullableTravelHackAdapter: JsonAdapter<TravelHack?> =
            moshi.adapter<TravelHack?>(TravelHack::class.java, emptySet(), "travelHack")

    /**
     * Like the cabin class and stopover lists, a null sectors list is rejected in fromJson.
     */
    private val listOfNullableSectorAdapter: JsonAdapter<List<Sector>> =
            moshi.adapter<List<Sector>>(Types.newParameterizedType(List::class.java,
            Sector::class.java), emptySet(), "sectors")

    private val listOfNullableStopoverAdapter: JsonAdapter<List<Stopover>> =
            moshi.adapter<List<Stopover>>(Types.newParameterizedType(List::class.java,
            Stopover::class.java), emptySet(), "stopovers")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ItineraryNomad").append(')')
    }

    public override fun fromJson(reader: JsonReader): ItineraryNomad {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id_: String? = null
        var shareId_: String? = null
        var price_: Money? = null
        var duration_: Int? = null
        var bookingOptions_: BookingOptionConnection? = null
        var bagsInfo_: ItineraryBagsInfo? = null
        var cabinClasses_: List<CabinClassType>? = null
        var technicalStops_: Int? = null
        var isTravelHack_: Boolean? = null
        var travelHack_: TravelHack? = null
        var sectors_: List<Sector>? = null
        var stopovers_: List<Stopover>? = null
        // Each bit is 1 shl the option index of a required field (0x1 id, 0x40 cabinClasses, 0x400
        // sectors, 0x800 stopovers) and marks that an explicit null was already reported, so the
        // missing-property checks after the loop skip it.
        var _flags: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // An explicit null does not throw here; the message is collected and the field
                    // stays null so reading can continue.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        _flags = _flags or 0x1
                    } else {
                        id_ = value
                    }
                }
                // Optional fields take whatever the delegate returns, null included; a repeated
                // key simply overwrites the earlier value.
                1 -> shareId_ = nullableStringAdapter.fromJson(reader)
                2 -> price_ = nullableMoneyAdapter.fromJson(reader)
                3 -> duration_ = nullableIntAdapter.fromJson(reader)
                4 -> bookingOptions_ = nullableBookingOptionConnectionAdapter.fromJson(reader)
                5 -> bagsInfo_ = nullableItineraryBagsInfoAdapter.fromJson(reader)
                6 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("cabinClasses", "cabinClasses", reader).message
                        _flags = _flags or 0x40
                    } else {
                        cabinClasses_ = value
                    }
                }
                7 -> technicalStops_ = nullableIntAdapter.fromJson(reader)
                8 -> isTravelHack_ = nullableBooleanAdapter.fromJson(reader)
                9 -> travelHack_ = nullableTravelHackAdapter.fromJson(reader)
                10 -> {
                    val value = listOfNullableSectorAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sectors", "sectors", reader).message
                        _flags = _flags or 0x400
                    } else {
                        sectors_ = value
                    }
                }
                11 -> {
                    val value = listOfNullableStopoverAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("stopovers", "stopovers", reader).message
                        _flags = _flags or 0x800
                    } else {
                        stopovers_ = value
                    }
                }
            }
        }
        // The closing brace is consumed before any validation runs.
        reader.endObject()
        // This fires only when the key never appeared at all; for input {"id": null} id gets one
        // unexpected-null message from the loop, and each of the other three required fields gets
        // a missing-property message here.
        if ((_flags and 0x1) == 0 && id_ == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if ((_flags and 0x40) == 0 && cabinClasses_ == null) {
            errors = errors + Util.missingProperty("cabinClasses", "cabinClasses", reader).message
        }
        if ((_flags and 0x400) == 0 && sectors_ == null) {
            errors = errors + Util.missingProperty("sectors", "sectors", reader).message
        }
        if ((_flags and 0x800) == 0 && stopovers_ == null) {
            errors = errors + Util.missingProperty("stopovers", "stopovers", reader).message
        }
        // Any collected problem aborts with one exception whose message has one line per problem;
        // no ItineraryNomad is built.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With errors empty, each required variable was assigned a non-null value in the loop, so
        // the non-null assertions below cannot fail.
        return ItineraryNomad(
            id = id_!!,
            shareId = shareId_,
            price = price_,
            duration = duration_,
            bookingOptions = bookingOptions_,
            bagsInfo = bagsInfo_,
            cabinClasses = cabinClasses_!!,
            technicalStops = technicalStops_,
            isTravelHack = isTravelHack_,
            travelHack = travelHack_,
            sectors = sectors_!!,
            stopovers = stopovers_!!
        )
    }

    /**
     * Every one of the twelve keys is written, nullable ones included; how a null optional value
     * appears in the output is up to its delegate.
     */
    public override fun toJson(writer: JsonWriter, value: ItineraryNomad?) {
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
        writer.name("sectors")
        listOfNullableSectorAdapter.toJson(writer, value.sectors)
        writer.name("stopovers")
        listOfNullableStopoverAdapter.toJson(writer, value.stopovers)
        writer.endObject()
    }
}
