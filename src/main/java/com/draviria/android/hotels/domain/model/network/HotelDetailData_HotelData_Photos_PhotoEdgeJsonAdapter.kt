/*
 * Converts between a JSON object with a single "photo" member and a PhotoEdge, handing the nested
 * photo to the Photo adapter obtained from Moshi. fromJson walks the object's names and keeps the
 * last "photo" value it sees. It builds the edge only after the closing brace, so the photo must
 * be both present and non-null.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HotelDetailData_HotelData_Photos_PhotoEdgeJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelDetailData.HotelData.Photos.PhotoEdge>() {
    /**
     * selectName returns a name's position in this list, so the 0 branch in fromJson stands for
     * "photo"; reordering this list needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo")

    private val photoAdapter: JsonAdapter<HotelDetailData.HotelData.Photo> =
        moshi.adapter(HotelDetailData.HotelData.Photo::class.java, emptySet(), "photo")

    public override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Photos.PhotoEdge").append(')')
    }

    public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Photos.PhotoEdge {
        var photo: HotelDetailData.HotelData.Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    photo = this.photoAdapter.fromJson(reader)
                    if (photo == null) {
                        // An explicit JSON null fails here with the property name and the reader's
                        // path; an absent key is caught later by missingProperty.
                        throw Util.unexpectedNull("photo", "photo", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HotelDetailData.HotelData.Photos.PhotoEdge(
            photo = photo ?: throw Util.missingProperty("photo", "photo", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Photos.PhotoEdge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        this.photoAdapter.toJson(writer, value.photo)
        writer.endObject()
    }
}
