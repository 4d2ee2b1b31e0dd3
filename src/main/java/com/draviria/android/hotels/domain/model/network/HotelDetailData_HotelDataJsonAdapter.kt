/*
 * Converts a hotel detail record between JSON and HotelData using Moshi's streaming reader and
 * writer. fromJson reads one object and matches each key to a slot in options. It hands every
 * value to a child adapter that Moshi resolves once when this adapter is built. Required
 * properties fail on an explicit null or on a missing key. The five nullable ones (amenities,
 * distanceFromCenter, photos, rating, review) stay null when absent. toJson writes the same
 * fourteen keys in a fixed order, so its output can be read back by fromJson.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.android.hotels.domain.model.network.HotelDetailData.HotelData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JsonAdapter for HotelData
 */
class HotelDetailData_HotelDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotelData>() {


    /**
     * Reads exactly one JSON object, and the reader must be positioned at its opening brace. Every
     * key is consumed before the HotelData is built, so an error on a late key still aborts the
     * whole read.
     */
    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): HotelData {
        reader.beginObject()

        // Each slot starts null, so a slot that is still null after the loop means the key never
        // appeared for a required property.
        var address: HotelData.Address? = null
        var amenities: List<HotelData.Amenity>? = null
        var coordinates: HotelData.Coordinates? = null
        var cityName: String? = null
        var distanceFromCenterKm: Float? = null
        var id: String? = null
        var mainPhoto: HotelData.Photo? = null
        var name: String? = null
        var photos: HotelData.Photos? = null
        var rating: HotelData.Rating? = null
        var review: HotelData.Review? = null
        var rooms: HotelData.Rooms? = null
        var summary: String? = null
        var whitelabelUrl: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, for example "rooms" gives 11 and
            // any unlisted key gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once. A repeated key simply
                // overwrites the slot, so the last value wins.
                0 -> address = addressAdapter.fromJson(reader) ?: throw unexpectedNull("address",
                        "address", reader)
                // A nullable property accepts a JSON null or an absent key without any error.
                1 -> amenities = nullableListOfAmenityAdapter.fromJson(reader)
                2 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw unexpectedNull("coordinates",
                        "coordinates", reader)
                3 -> cityName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cityName",
                        "cityName", reader)
                // The JSON key is "distanceFromCenter", but it is held in distanceFromCenterKm and
                // passed on as the distanceFromCenter property.
                4 -> distanceFromCenterKm = nullableFloatAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                6 -> mainPhoto = photoAdapter.fromJson(reader) ?: throw unexpectedNull("mainPhoto",
                        "mainPhoto", reader)
                7 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                        "name", reader)
                8 -> photos = nullablePhotosAdapter.fromJson(reader)
                9 -> rating = nullableRatingAdapter.fromJson(reader)
                10 -> review = nullableReviewAdapter.fromJson(reader)
                11 -> rooms = roomsAdapter.fromJson(reader) ?: throw unexpectedNull("rooms",
                        "rooms", reader)
                12 -> summary = stringAdapter.fromJson(reader) ?: throw unexpectedNull("summary",
                        "summary", reader)
                13 -> whitelabelUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("whitelabelUrl",
                        "whitelabelUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject is valid only once hasNext is false, which means every key has been consumed.
        reader.endObject()
        // This is where absence is checked: a required property whose key never appeared throws
        // missingProperty, while nullable ones pass through as null.
        return HotelData(
                address = address ?: throw missingProperty("address", "address", reader),
                amenities = amenities,
                coordinates = coordinates ?: throw missingProperty("coordinates", "coordinates",
                        reader),
                cityName = cityName ?: throw missingProperty("cityName", "cityName", reader),
                distanceFromCenter = distanceFromCenterKm,
                id = id ?: throw missingProperty("id", "id", reader),
                mainPhoto = mainPhoto ?: throw missingProperty("mainPhoto", "mainPhoto", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                photos = photos,
                rating = rating,
                review = review,
                rooms = rooms ?: throw missingProperty("rooms", "rooms", reader),
                summary = summary ?: throw missingProperty("summary", "summary", reader),
                whitelabelUrl = whitelabelUrl ?: throw missingProperty("whitelabelUrl",
                        "whitelabelUrl", reader)
        )
    }

    /**
     * Writes one object. A null top-level value is rejected here, and callers that need null must
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: HotelData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are handed to their nullable adapters rather than skipped, so every
        // key is emitted in this fixed order.
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("amenities")
        nullableListOfAmenityAdapter.toJson(writer, value.amenities)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        // This key matches options index 4, so a value written here is read back into the same
        // property.
        writer.name("distanceFromCenter")
        nullableFloatAdapter.toJson(writer, value.distanceFromCenter)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("mainPhoto")
        photoAdapter.toJson(writer, value.mainPhoto)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("photos")
        nullablePhotosAdapter.toJson(writer, value.photos)
        writer.name("rating")
        nullableRatingAdapter.toJson(writer, value.rating)
        writer.name("review")
        nullableReviewAdapter.toJson(writer, value.review)
        writer.name("rooms")
        roomsAdapter.toJson(writer, value.rooms)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("whitelabelUrl")
        stringAdapter.toJson(writer, value.whitelabelUrl)
        writer.endObject()
    }

    /**
     * The order here defines the indices handled in fromJson's when branches, so reordering or
     * inserting names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "amenities",
            "coordinates",
            "cityName",
            "distanceFromCenter",
            "id",
            "mainPhoto",
            "name",
            "photos",
            "rating",
            "review",
            "rooms",
            "summary",
            "whitelabelUrl")

    /**
     * Child adapters are resolved once through moshi when this adapter is constructed and are
     * reused on every call.
     */
    private val addressAdapter: JsonAdapter<HotelData.Address> = moshi.adapter(HotelData.Address::class.java,
            emptySet(), "address")

    /**
     * Moshi builds this list adapter from the parameterized List<Amenity> type, and each element
     * goes through Amenity's own adapter.
     */
    private val nullableListOfAmenityAdapter: JsonAdapter<List<HotelData.Amenity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            HotelData.Amenity::class.java), emptySet(), "amenities")

    private val coordinatesAdapter: JsonAdapter<HotelData.Coordinates> =
            moshi.adapter(HotelData.Coordinates::class.java,
            emptySet(), "coordinates")

    /**
     * This one adapter serves every String property, even though its label names only cityName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cityName")

    /**
     * The boxed Float type is used so that Moshi gives a null-tolerant adapter and a JSON null
     * maps to a null distance.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "distanceFromCenter")

    private val photoAdapter: JsonAdapter<HotelData.Photo> = moshi.adapter(HotelData.Photo::class.java, emptySet(),
            "mainPhoto")

    private val nullablePhotosAdapter: JsonAdapter<HotelData.Photos?> = moshi.adapter(HotelData.Photos::class.java,
            emptySet(), "photos")

    private val nullableRatingAdapter: JsonAdapter<HotelData.Rating?> = moshi.adapter(HotelData.Rating::class.java,
            emptySet(), "rating")

    private val nullableReviewAdapter: JsonAdapter<HotelData.Review?> = moshi.adapter(HotelData.Review::class.java,
            emptySet(), "review")

    private val roomsAdapter: JsonAdapter<HotelData.Rooms> = moshi.adapter(HotelData.Rooms::class.java, emptySet(),
            "rooms")

    /**
     * The name is for debugging output only and has no effect on parsing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(HotelDetailData.HotelData)"
    }
}
