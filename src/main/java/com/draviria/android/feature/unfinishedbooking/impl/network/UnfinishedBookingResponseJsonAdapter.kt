/*
 * Converts an UnfinishedBookingResponse to and from JSON with Moshi. Each of its nine keys is
 * handed to a nested adapter obtained from Moshi. Eight keys are optional and become null when
 * absent or null. "ancillaries" is required, and a missing or null value is collected into an
 * error set that fromJson throws as one JsonDataException after the object ends. toJson writes all
 * nine keys in a fixed order. The adapter is typed as JsonAdapter<Any>, so values pass in and out
 * as Any.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.Ancillaries
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.Station
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.TripDateTime
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.UnfinishedBookingContact
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.UnfinishedBookingItineraryType
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.UnfinishedBookingPassengerConnection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnfinishedBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * rely on it; for example "to" is 7 and "ancillaries" is 8, so reordering this list requires
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrival", "bookingToken",
            "contact", "departure", "from", "itineraryType", "passengers", "to", "ancillaries")
    /**
     * One adapter serves both arrival and departure, and nullableStationAdapter likewise serves
     * both from and to.
     */
    private val nullableTripDateTimeAdapter: JsonAdapter<TripDateTime?> =
        moshi.adapter(TripDateTime::class.java, kotlin.collections.emptySet(), "arrival")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "bookingToken")

    private val nullableUnfinishedBookingContactAdapter: JsonAdapter<UnfinishedBookingContact?> =
        moshi.adapter(UnfinishedBookingContact::class.java, kotlin.collections.emptySet(),
        "contact")

    private val nullableStationAdapter: JsonAdapter<Station?> =
        moshi.adapter(Station::class.java, kotlin.collections.emptySet(), "from")

    private val nullableUnfinishedBookingItineraryTypeAdapter:
            JsonAdapter<UnfinishedBookingItineraryType?> =
            moshi.adapter(UnfinishedBookingItineraryType::class.java, kotlin.collections.emptySet(),
                    "itineraryType")

    private val nullableUnfinishedBookingPassengerConnectionAdapter:
            JsonAdapter<UnfinishedBookingPassengerConnection?> =
            moshi.adapter(UnfinishedBookingPassengerConnection::class.java,
                    kotlin.collections.emptySet(), "passengers")

    /**
     * This is the only adapter declared with a non-null type, matching the one required key.
     */
    private val ancillariesAdapter: JsonAdapter<Ancillaries> =
            moshi.adapter(Ancillaries::class.java, kotlin.collections.emptySet(), "ancillaries")

    override fun fromJson(reader: JsonReader): Any {
        var arrival: TripDateTime? = null
        var bookingToken: String? = null
        var contact: UnfinishedBookingContact? = null
        var departure: TripDateTime? = null
        var from: Station? = null
        var itineraryType: UnfinishedBookingItineraryType? = null
        var passengers: UnfinishedBookingPassengerConnection? = null
        var to: Station? = null
        var ancillaries: Ancillaries? = null
        // Set when "ancillaries" was present but null, so that case reports unexpected-null rather
        // than also missing-property.
        var ancillariesSet = false
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key is assigned as it is read, so a duplicated key keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null for an optional key is stored as null and raises no error.
                0 -> arrival = nullableTripDateTimeAdapter.fromJson(reader)
                1 -> bookingToken = nullableStringAdapter.fromJson(reader)
                2 -> contact = nullableUnfinishedBookingContactAdapter.fromJson(reader)
                3 -> departure = nullableTripDateTimeAdapter.fromJson(reader)
                4 -> from = nullableStationAdapter.fromJson(reader)
                5 -> itineraryType = nullableUnfinishedBookingItineraryTypeAdapter.fromJson(reader)
                6 -> passengers = nullableUnfinishedBookingPassengerConnectionAdapter.fromJson(reader)
                7 -> to = nullableStationAdapter.fromJson(reader)
                8 -> {
                    // The nested adapter may still return null for a literal null, which is why
                    // the result is checked before it is stored.
                    val value = ancillariesAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("ancillaries", "ancillaries", reader).message!!
                        ancillariesSet = true
                    } else {
                        ancillaries = value
                    }
                }
                -1 -> {
                    // Keys outside the options list are skipped along with their whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a response holding only "bookingToken" reaches here with ancillaries null and
        // the flag false, so a missing-property message is added and fromJson throws.
        if (!ancillariesSet && ancillaries == null) {
            errors += Util.missingProperty("ancillaries", "ancillaries", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // The optional fields pass through as read. The !! on ancillaries cannot fail, because
            // reaching this branch means no error was recorded for that key.
            return UnfinishedBookingResponse(
                arrival = arrival,
                bookingToken = bookingToken,
                contact = contact,
                departure = departure,
                from = from,
                itineraryType = itineraryType,
                passengers = passengers,
                to = to,
                ancillaries = ancillaries!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Any value that is not an UnfinishedBookingResponse fails this cast with a
            // ClassCastException.
            value as UnfinishedBookingResponse
            writer.beginObject()
            // Every key is named even when its value is null. Whether a null pair appears in the
            // output depends on the writer's serializeNulls setting.
            writer.name("arrival")
            nullableTripDateTimeAdapter.toJson(writer, value.arrival)
            writer.name("bookingToken")
            nullableStringAdapter.toJson(writer, value.bookingToken)
            writer.name("contact")
            nullableUnfinishedBookingContactAdapter.toJson(writer, value.contact)
            writer.name("departure")
            nullableTripDateTimeAdapter.toJson(writer, value.departure)
            writer.name("from")
            nullableStationAdapter.toJson(writer, value.from)
            writer.name("itineraryType")
            nullableUnfinishedBookingItineraryTypeAdapter.toJson(writer, value.itineraryType)
            writer.name("passengers")
            nullableUnfinishedBookingPassengerConnectionAdapter.toJson(writer, value.passengers)
            writer.name("to")
            nullableStationAdapter.toJson(writer, value.to)
            writer.name("ancillaries")
            ancillariesAdapter.toJson(writer, value.ancillaries)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnfinishedBookingResponse)"
}
