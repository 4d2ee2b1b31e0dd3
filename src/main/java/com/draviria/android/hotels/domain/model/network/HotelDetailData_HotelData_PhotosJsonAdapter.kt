/*
 * Converts JSON to and from HotelDetailData.HotelData.Photos, an object whose single required key,
 * edges, holds an array of PhotoEdge. The array is handled by a list adapter from Moshi that
 * parses each element with the PhotoEdge adapter, so the rules for each element live in that
 * adapter. Keys other than edges are skipped.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HotelDetailData_HotelData_PhotosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.Photos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("edges")

    /**
     * The list adapter is resolved once, at construction, and is reused for every read and write
     * through this instance.
     */
    private val listOfPhotoEdgeAdapter: JsonAdapter<List<HotelDetailData.HotelData.Photos.PhotoEdge>>
            = moshi.adapter<List<HotelDetailData.HotelData.Photos.PhotoEdge>>(Types.newParameterizedType(List::class.java,
            HotelDetailData.HotelData.Photos.PhotoEdge::class.java), emptySet(), "edges")

    /**
     * The capacity of 54 is 21 characters of prefix, 32 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(54)
            .append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Photos")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Photos {
        var edges: List<HotelDetailData.HotelData.Photos.PhotoEdge>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and produces an empty list; only a JSON null is
                // rejected here.
                0 -> edges = listOfPhotoEdgeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("edges", "edges", reader)
            }
        }
        reader.endObject()
        // An object without edges, such as {}, reaches this point with edges still null and throws
        // missingProperty.
        return HotelDetailData.HotelData.Photos(
                edges = edges ?: throw Util.missingProperty("edges", "edges", reader))
    }

    override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Photos?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        // The list adapter writes the array, handing each element to the PhotoEdge adapter in list
        // order.
        listOfPhotoEdgeAdapter.toJson(writer, value.edges)
        writer.endObject()
    }
}
