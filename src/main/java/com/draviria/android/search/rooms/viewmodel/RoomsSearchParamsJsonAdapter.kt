/*
 * Converts RoomsSearchParams to and from JSON, passing each field to the Moshi adapter for its
 * type. fromJson collects keys in any order into locals and then builds the object. It defaults an
 * absent city, guests or isFromTravel but throws when either date is absent. toJson writes all
 * seven keys in one fixed order. The names in options and the indexes in fromJson's when must stay
 * in step.
 */
package com.draviria.android.search.rooms.viewmodel

import com.draviria.android.search.rooms.engine.RoomsEngine.HotelCity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.LocalDateTime

class RoomsSearchParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RoomsSearchParams>() {
    /**
     * selectName returns the position of a key in this list, so reordering these names means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "city",
        "checkInDate",
        "checkOutDate",
        "guests",
        "isFromTravel",
        "source",
        "bookingId"
    )
    private val hotelCityAdapter: JsonAdapter<HotelCity?> = moshi.adapter(
        HotelCity::class.java,
        emptySet(), "city"
    )
    /**
     * Shared by checkInDate and checkOutDate, since both have the same type.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "checkInDate")
    private val guestsAdapter: JsonAdapter<Guests?> = moshi.adapter(Guests::class.java, emptySet(), "guests")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFromTravel")
    private val nullableSourceAdapter: JsonAdapter<RoomsSearchParams.Source?> =
        moshi.adapter(RoomsSearchParams.Source::class.java, emptySet(), "source")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bookingId")

    /**
     * 39 is only the starting capacity of the builder and does not limit the text.
     */
    override fun toString(): String {
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("RoomsSearchParams")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): RoomsSearchParams {
        var hotelCity: HotelCity? = null
        var checkInDate: LocalDateTime? = null
        var checkOutDate: LocalDateTime? = null
        var guests: Guests? = null
        // Starts false so that an absent key matches the constructor default.
        var isFromTravel = false
        var source: RoomsSearchParams.Source? = null
        var bookingId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null city throws, even though an absent city falls back to the empty
                // instance at the end.
                0 -> hotelCity = hotelCityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city",
                    "city",
                    reader
                )
                1 -> checkInDate =
                    localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkInDate",
                        "checkInDate",
                        reader
                    )
                2 -> checkOutDate =
                    localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkOutDate",
                        "checkOutDate",
                        reader
                    )
                3 -> guests = guestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "guests",
                    "guests",
                    reader
                )
                4 -> isFromTravel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFromTravel",
                    "isFromTravel",
                    reader
                )
                // Unlike the fields above, source and bookingId keep an explicit JSON null.
                5 -> source = nullableSourceAdapter.fromJson(reader)
                6 -> bookingId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the name and then
                    // its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with only the two dates yields the empty city, default Guests,
        // isFromTravel false, and null source and bookingId; without checkOutDate it throws
        // instead.
        return RoomsSearchParams(
            city = hotelCity ?: HotelCity.newEmptyInstance(),
            checkInDate = checkInDate ?: throw Util.missingProperty(
                "checkInDate",
                "checkInDate",
                reader
            ),
            checkOutDate = checkOutDate ?: throw Util.missingProperty(
                "checkOutDate",
                "checkOutDate",
                reader
            ),
            guests = guests ?: Guests(),
            isFromTravel = isFromTravel,
            source = source,
            bookingId = bookingId
        )
    }

    override fun toJson(writer: JsonWriter, value: RoomsSearchParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options, each written by the adapter that reads it back.
        writer.beginObject()
        writer.name("city")
        hotelCityAdapter.toJson(writer, value.city)
        writer.name("checkInDate")
        localDateTimeAdapter.toJson(writer, value.checkInDate)
        writer.name("checkOutDate")
        localDateTimeAdapter.toJson(writer, value.checkOutDate)
        writer.name("guests")
        guestsAdapter.toJson(writer, value.guests)
        writer.name("isFromTravel")
        booleanAdapter.toJson(writer, value.isFromTravel)
        writer.name("source")
        nullableSourceAdapter.toJson(writer, value.source)
        writer.name("bookingId")
        nullableStringAdapter.toJson(writer, value.bookingId)
        writer.endObject()
    }
}
