/*
 * Converts between JSON objects and ItineraryOneWay values through Moshi. It reads and writes
 * thirteen named fields. Each field goes through an adapter that is obtained once from the Moshi
 * instance when the class is built, and the same adapters serve both directions. fromJson gathers
 * values into locals while scanning keys in any order. It then checks the two non-null properties,
 * id and cabinClasses, and reports every problem it found in one JsonDataException. toJson writes
 * all thirteen names in a fixed order.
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

/**
 * [ItineraryOneWayJsonAdapter], generated to help Moshi serialize/deserialize JSON response into
 * a Kotlin object ([ItineraryOneWay]).
 */
internal class ItineraryOneWayJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryOneWay>() {

    /**
     * This is the key table for selectName. The position of each name is the index that fromJson's
     * when branches match, so reordering or inserting a name here means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "shareId",
        "price",
        "duration",
        "bookingOptions",
        "bagsInfo",
        "cabinClasses",
        "technicalStops",
        "isTravelHack",
        "travelHack",
        "hasTier1Price",
        "sector",
        "lastAvailable"
    )

    /**
     * Moshi's String adapter still yields null for a JSON null, so fromJson checks the result
     * itself to enforce that id is non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "shareId"
    )
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "price"
    )
    /**
     * The boxed Integer class is requested so the value can be null. This one adapter also serves
     * technicalStops, and the field name passed here only labels Moshi's lookup errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "duration"
    )
    private val nullableBookingOptionConnectionAdapter: JsonAdapter<BookingOptionConnection?> =
        moshi.adapter(
            BookingOptionConnection::class.java,
            emptySet(),
            "bookingOptions"
        )
    private val nullableItineraryBagsInfoAdapter: JsonAdapter<ItineraryBagsInfo?> = moshi.adapter(
        ItineraryBagsInfo::class.java,
        emptySet(),
        "bagsInfo"
    )
    /**
     * Builds the List<CabinClassType> type so Moshi supplies a collection adapter whose elements
     * go through the adapter registered for CabinClassType.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<CabinClassType>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CabinClassType::class.java
        ),
        emptySet(),
        "cabinClasses"
    )
    /**
     * Shared by isTravelHack and hasTier1Price; the boxed Boolean class lets the value be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isTravelHack"
    )
    private val nullableTravelHackAdapter: JsonAdapter<TravelHack?> = moshi.adapter(
        TravelHack::class.java,
        emptySet(),
        "travelHack"
    )
    private val nullableSectorAdapter: JsonAdapter<Sector?> = moshi.adapter(
        Sector::class.java,
        emptySet(),
        "sector"
    )
    private val nullableLastAvailableAdapter: JsonAdapter<LastAvailable?> = moshi.adapter(
        LastAvailable::class.java,
        emptySet(),
        "lastAvailable"
    )

    /**
     * Reads one JSON object, taking keys in any order; for optional fields the last occurrence of
     * a repeated key wins. Problems with id and cabinClasses are collected rather than thrown at
     * once. A payload missing id and holding a null cabinClasses therefore fails with one
     * exception whose message has both lines.
     */
    override fun fromJson(reader: JsonReader): ItineraryOneWay {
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
        var sector: Sector? = null
        var lastAvailable: LastAvailable? = null

        // A set, so repeated identical messages collapse into one line of the final exception.
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        // These temps are kept apart from id and cabinClasses so that, after the loop, a JSON null
        // (flag set) can be told apart from an absent key (temp still null, flag false).
        var idTemp: String? = null
        var idTempUnexpectedNull = false
        var cabinClassesTemp: List<CabinClassType>? = null
        var cabinClassesTempUnexpectedNull = false
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a key not in
            // the table.
            when (reader.selectName(options)) {
                0 -> {
                    idTemp = stringAdapter.fromJson(reader)
                    // An explicit null for id is recorded, not thrown, so parsing continues and
                    // later problems land in the same exception.
                    if (idTemp == null) {
                        val message = Util.unexpectedNull("id", "id", reader).message
                        errors = errors + message
                        idTempUnexpectedNull = true
                    }
                }

                1 -> shareId = nullableStringAdapter.fromJson(reader)
                2 -> price = nullableMoneyAdapter.fromJson(reader)
                3 -> duration = nullableIntAdapter.fromJson(reader)
                4 -> bookingOptions = nullableBookingOptionConnectionAdapter.fromJson(reader)
                5 -> bagsInfo = nullableItineraryBagsInfoAdapter.fromJson(reader)
                6 -> {
                    cabinClassesTemp = listOfNullableEAdapter.fromJson(reader)
                    // A JSON null here is recorded and flagged like id; an empty array passes as
                    // an empty list.
                    if (cabinClassesTemp == null) {
                        val message =
                            Util.unexpectedNull("cabinClasses", "cabinClasses", reader).message
                        errors = errors + message
                        cabinClassesTempUnexpectedNull = true
                    }
                }

                7 -> technicalStops = nullableIntAdapter.fromJson(reader)
                8 -> isTravelHack = nullableBooleanAdapter.fromJson(reader)
                9 -> travelHack = nullableTravelHackAdapter.fromJson(reader)
                10 -> hasTier1Price = nullableBooleanAdapter.fromJson(reader)
                11 -> sector = nullableSectorAdapter.fromJson(reader)
                12 -> lastAvailable = nullableLastAvailableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key adds a missing-property message. An explicit null was already reported in
        // the loop and falls to else, which assigns null; the throw below runs before id is used.
        if (!idTempUnexpectedNull && idTemp == null) {
            val message = Util.missingProperty("id", "id", reader).message
            errors = errors + message
        } else {
            id = idTemp
        }

        // Example: input without cabinClasses leaves the flag false and the temp null, which adds
        // a missing-property message. Input with "cabinClasses": [] gives a non-null empty list,
        // which is kept.
        if (!cabinClassesTempUnexpectedNull && cabinClassesTemp == null) {
            val message =
                Util.missingProperty("cabinClasses", "cabinClasses", reader).message
            errors = errors + message
        } else {
            cabinClasses = cabinClassesTemp
        }

        // All collected messages, joined by newlines, become one JsonDataException, and nothing is
        // built if any required field failed.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // Reaching here means errors was empty, which happens only when both id and cabinClasses
        // were present and non-null, so the non-null assertions cannot fail.
        return ItineraryOneWay(
            id = id!!,
            shareId = shareId,
            price = price,
            duration = duration,
            bookingOptions = bookingOptions,
            bagsInfo = bagsInfo,
            cabinClasses = cabinClasses!!,
            technicalStops = technicalStops,
            isTravelHack = isTravelHack,
            travelHack = travelHack,
            hasTier1Price = hasTier1Price,
            sector = sector,
            lastAvailable = lastAvailable
        )
    }

    /**
     * Rejects a null value rather than writing JSON null; callers that need null output must use
     * the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryOneWay?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even when its value is null. Whether such pairs appear in the
        // output depends on the writer's serializeNulls setting.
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
        writer.name("sector")
        nullableSectorAdapter.toJson(writer, value.sector)
        writer.name("lastAvailable")
        nullableLastAvailableAdapter.toJson(writer, value.lastAvailable)
        writer.endObject()
    }

    /**
     * The capacity given to buildString only sizes the initial buffer; the result is always
     * "GeneratedJsonAdapter(ItineraryOneWay)".
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ItineraryOneWay")
            append(')')
        }
    }
}
