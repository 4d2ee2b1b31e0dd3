/*
 * Maps a Room JSON object to and from HotelDetailData.HotelData.Room, handing each nested part to
 * its own adapter from Moshi: the bedding entries, the description object and the list of photos.
 * fromJson collects each member into a local as it is met and builds the room once the object
 * closes. It fails on any required member that is null or absent; only bedding may be missing.
 * toJson writes all six members in the order of options, and one string adapter serves both id and
 * type.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HotelDetailData_HotelData_RoomJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelDetailData.HotelData.Room>() {
    /**
     * The when in fromJson relies on this order because selectName returns positions: id 0,
     * bedding 1, description 2, maxPersons 3, roomPhotos 4, type 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "bedding",
        "description",
        "maxPersons",
        "roomPhotos",
        "type"
    )

    /**
     * Reused for both id and type, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A parameterized List<Bedding> type makes Moshi build a list adapter over the element type.
     */
    private val nullableListOfBeddingAdapter:
            JsonAdapter<List<HotelDetailData.HotelData.Room.Bedding>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            HotelDetailData.HotelData.Room.Bedding::class.java), emptySet(), "bedding")

    private val descriptionAdapter: JsonAdapter<HotelDetailData.HotelData.Room.Description>
        = moshi.adapter(HotelDetailData.HotelData.Room.Description::class.java, emptySet(),
        "description")

    /**
     * Int::class.java is the primitive int, matching the non-null maxPersons field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maxPersons")

    private val listOfPhotoAdapter: JsonAdapter<List<HotelDetailData.HotelData.Photo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            HotelDetailData.HotelData.Photo::class.java), emptySet(), "roomPhotos")

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Room").append(')')
    }

    public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Room {
        // Every local starts null so that, after the loop, null shows a required member never
        // arrived with a value.
        var id: String? = null
        var bedding: List<HotelDetailData.HotelData.Room.Bedding>? = null
        var description: HotelDetailData.HotelData.Room.Description? = null
        var maxPersons: Int? = null
        var roomPhotos: List<HotelDetailData.HotelData.Photo>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // There is no null check here, so bedding stays null when the JSON holds null or
                // lacks the key.
                1 -> bedding = this.nullableListOfBeddingAdapter.fromJson(reader)
                2 -> {
                    description = this.descriptionAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    maxPersons = this.intAdapter.fromJson(reader)
                    // A JSON null for a required member fails immediately, naming the property and
                    // the reader's path.
                    if (maxPersons == null) {
                        throw Util.unexpectedNull("maxPersons", "maxPersons", reader)
                    }
                }
                4 -> {
                    roomPhotos = this.listOfPhotoAdapter.fromJson(reader)
                    if (roomPhotos == null) {
                        throw Util.unexpectedNull("roomPhotos", "roomPhotos", reader)
                    }
                }
                5 -> {
                    // A duplicated "type" key keeps the last value read.
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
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
        // Each required local is checked again here because a key that never appeared leaves its
        // local null. For example, a room without "maxPersons" throws missingProperty even if
        // every other member is valid.
        return HotelDetailData.HotelData.Room(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            bedding = bedding,
            description = description ?: throw Util.missingProperty("description",
                "description", reader),
            maxPersons = maxPersons ?: throw Util.missingProperty("maxPersons", "maxPersons",
                reader),
            roomPhotos = roomPhotos ?: throw Util.missingProperty("roomPhotos", "roomPhotos",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Room?) {
        if (value == null) {
            // Writing a null room is refused; callers that need null output wrap the adapter with
            // nullSafe, as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("bedding")
        // bedding is the only member that can be null when written.
        this.nullableListOfBeddingAdapter.toJson(writer, value.bedding)
        writer.name("description")
        this.descriptionAdapter.toJson(writer, value.description)
        writer.name("maxPersons")
        this.intAdapter.toJson(writer, value.maxPersons)
        writer.name("roomPhotos")
        this.listOfPhotoAdapter.toJson(writer, value.roomPhotos)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
