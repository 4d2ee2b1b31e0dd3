/*
 * Converts JSON objects to and from HotelDetailData.HotelData.AvailableRoom, treating all nine
 * properties as required and non-null. fromJson reads the object's keys in one pass and matches
 * each against the options table. It hands each value to a delegate adapter that Moshi supplies at
 * construction, and those delegates parse the nested price, room and price-list values. An
 * explicit null fails as soon as it is read, while a missing key fails only when the instance is
 * built after the object is closed. toJson writes the same nine keys back in a fixed order.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HotelDetailData_HotelData_AvailableRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.AvailableRoom>() {
    /**
     * Each name's position here is the branch number in fromJson's when, so reordering or
     * inserting a name changes which variable receives which value; the two lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isRefundable",
            "isBreakfastIncluded", "minimalCost", "availableRoomsCount", "maxOccupancy", "name",
            "room", "incrementalPriceWithExtraCharges")

    /**
     * This one adapter serves both id and name; the trailing "id" is only passed along to Moshi's
     * lookup and does not limit the adapter to that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Reused for both isRefundable and isBreakfastIncluded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isRefundable")

    private val priceAdapter: JsonAdapter<HotelDetailData.Price> =
            moshi.adapter<HotelDetailData.Price>(HotelDetailData.Price::class.java, emptySet(),
            "minimalCost")

    /**
     * Reused for both availableRoomsCount and maxOccupancy.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "availableRoomsCount")

    private val roomAdapter: JsonAdapter<HotelDetailData.HotelData.Room> =
            moshi.adapter<HotelDetailData.HotelData.Room>(HotelDetailData.HotelData.Room::class.java,
            emptySet(), "room")

    /**
     * The parameterized List type makes Moshi build a list adapter that parses each element with
     * its adapter for IncrementalPriceWithExtraCharges; an empty JSON array yields an empty list
     * and passes the null check.
     */
    private val listOfIncrementalPriceWithExtraChargesAdapter:
            JsonAdapter<List<HotelDetailData.IncrementalPriceWithExtraCharges>> =
            moshi.adapter<List<HotelDetailData.IncrementalPriceWithExtraCharges>>(Types.newParameterizedType(List::class.java,
            HotelDetailData.IncrementalPriceWithExtraCharges::class.java), emptySet(),
            "incrementalPriceWithExtraCharges")

    /**
     * The capacity of 61 is the exact result length: 21 characters of prefix, 39 of class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(61)
            .append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.AvailableRoom")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.AvailableRoom {
        // Each local stays null until its key is read, and the checks after the loop use that null
        // to mean "key never seen".
        var id: String? = null
        var isRefundable: Boolean? = null
        var isBreakfastIncluded: Boolean? = null
        var minimalCost: HotelDetailData.Price? = null
        var availableRoomsCount: Int? = null
        var maxOccupancy: Int? = null
        var name: String? = null
        var room: HotelDetailData.HotelData.Room? = null
        var incrementalPriceWithExtraCharges:
                List<HotelDetailData.IncrementalPriceWithExtraCharges>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name matches none of
            // them.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws immediately through unexpectedNull, naming the property and
                // the reader path; if a key appears twice, the later value overwrites the earlier
                // one.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isRefundable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRefundable", "isRefundable", reader)
                2 -> isBreakfastIncluded = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBreakfastIncluded", "isBreakfastIncluded",
                                    reader)
                3 -> minimalCost = priceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minimalCost", "minimalCost", reader)
                4 -> availableRoomsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableRoomsCount", "availableRoomsCount",
                                reader)
                5 -> maxOccupancy = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxOccupancy", "maxOccupancy", reader)
                6 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> room = roomAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("room", "room", reader)
                8 -> incrementalPriceWithExtraCharges =
                        listOfIncrementalPriceWithExtraChargesAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("incrementalPriceWithExtraCharges",
                        "incrementalPriceWithExtraCharges", reader)
            }
        }
        // The closing brace is consumed before the instance is built, so the whole object is read
        // before any missing-key error is raised.
        reader.endObject()
        // Arguments are checked in the listed order, so a payload lacking both name and room
        // reports name, the first one missing.
        return HotelDetailData.HotelData.AvailableRoom(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isRefundable = isRefundable ?: throw Util.missingProperty("isRefundable",
                        "isRefundable", reader),
                isBreakfastIncluded = isBreakfastIncluded ?: throw Util.missingProperty(
                            "isBreakfastIncluded", "isBreakfastIncluded", reader),
                minimalCost = minimalCost ?: throw Util.missingProperty("minimalCost",
                        "minimalCost", reader),
                availableRoomsCount = availableRoomsCount ?: throw Util.missingProperty(
                            "availableRoomsCount", "availableRoomsCount", reader),
                maxOccupancy = maxOccupancy ?: throw Util.missingProperty("maxOccupancy",
                        "maxOccupancy", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                room = room ?: throw Util.missingProperty("room", "room", reader),
                incrementalPriceWithExtraCharges = incrementalPriceWithExtraCharges ?:
                throw Util.missingProperty("incrementalPriceWithExtraCharges",
                "incrementalPriceWithExtraCharges", reader))
    }

    override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.AvailableRoom?):
            Unit {
        // A null instance is rejected here; a nullSafe wrapper writes JSON null itself and never
        // calls this method with null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each name is followed by its value
        // before the next name, as JsonWriter requires.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isRefundable")
        booleanAdapter.toJson(writer, value.isRefundable)
        writer.name("isBreakfastIncluded")
        booleanAdapter.toJson(writer, value.isBreakfastIncluded)
        writer.name("minimalCost")
        priceAdapter.toJson(writer, value.minimalCost)
        writer.name("availableRoomsCount")
        intAdapter.toJson(writer, value.availableRoomsCount)
        writer.name("maxOccupancy")
        intAdapter.toJson(writer, value.maxOccupancy)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("room")
        roomAdapter.toJson(writer, value.room)
        writer.name("incrementalPriceWithExtraCharges")
        listOfIncrementalPriceWithExtraChargesAdapter.toJson(writer,
                value.incrementalPriceWithExtraCharges)
        writer.endObject()
    }
}
