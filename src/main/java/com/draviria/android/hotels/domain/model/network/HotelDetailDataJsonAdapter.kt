/*
 * Converts a JSON object to HotelDetailData and back by handing each of its three fields,
 * availableRooms, hotel and price, to a child adapter built from the supplied Moshi instance.
 * fromJson reads fields into nullable locals in any order and builds the object only after the
 * JSON object is closed. It fails if a field was null or absent. toJson writes the same three
 * names in a fixed order through the same adapters.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HotelDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotelDetailData>() {
    /**
     * selectName returns a matched name's position in this list, so this order fixes the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("availableRooms", "hotel", "price")

    private val listOfAvailableRoomAdapter:
            JsonAdapter<List<HotelDetailData.HotelData.AvailableRoom>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                HotelDetailData.HotelData.AvailableRoom::class.java),
            emptySet(), "availableRooms")

    private val hotelDataAdapter: JsonAdapter<HotelDetailData.HotelData> =
        moshi.adapter(HotelDetailData.HotelData::class.java, emptySet(), "hotel")

    private val priceAdapter: JsonAdapter<HotelDetailData.Price> =
        moshi.adapter(HotelDetailData.Price::class.java, emptySet(), "price")

    /**
     * Capacity 37 is the exact result length: 21 characters of prefix, 15 of class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HotelDetailData").append(')') }

    override fun fromJson(reader: JsonReader): HotelDetailData {
        var availableRooms: List<HotelDetailData.HotelData.AvailableRoom>? = null
        var hotel: HotelDetailData.HotelData? = null
        var price: HotelDetailData.Price? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key repeats, the later value overwrites the earlier one. An explicit JSON
                // null is rejected here, apart from the missing-property check.
                0 -> availableRooms = this.listOfAvailableRoomAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableRooms", "availableRooms", reader)
                1 -> hotel = this.hotelDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hotel", "hotel", reader)
                2 -> price = this.priceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is turned into a missing-property
        // error, so all three keys are required.
        return HotelDetailData(
            availableRooms = availableRooms ?: throw Util.missingProperty("availableRooms",
                "availableRooms", reader),
            hotel = hotel ?: throw Util.missingProperty("hotel", "hotel", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HotelDetailData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableRooms")
        this.listOfAvailableRoomAdapter.toJson(writer, value.availableRooms)
        writer.name("hotel")
        this.hotelDataAdapter.toJson(writer, value.hotel)
        writer.name("price")
        this.priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
