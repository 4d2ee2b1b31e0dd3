/*
 * Converts a Segment to and from a JSON object with nine required keys: six strings, a boolean,
 * and nested carrier and vehicle objects. fromJson walks the keys, matches each by its position in
 * options, and sends its value to the adapter for that type. Each result is held in a nullable
 * local, and unknown keys are dropped. After endObject it builds the Segment, throwing for the
 * first absent key. toJson writes the nine keys in the same alphabetical order as options.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AncillaryOffersRequest_SegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AncillaryOffersRequest.Segment>() {
    /**
     * Each index in this list is a when branch: 0 is arrival, 5 is is_hidden and 8 is vehicle. The
     * JSON keys are snake_case, while the properties are camelCase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrival", "carrier",
            "carrier_segment_code", "departure", "destination", "is_hidden", "segment_code", "source",
            "vehicle")

    /**
     * Shared by all six string fields: arrival, carrier_segment_code, departure, destination,
     * segment_code and source.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "arrival")

    /**
     * The Carrier, Boolean and Vehicle adapters are looked up once when this adapter is built and
     * reused on every call.
     */
    private val carrierAdapter: JsonAdapter<AncillaryOffersRequest.Carrier> =
            moshi.adapter<AncillaryOffersRequest.Carrier>(AncillaryOffersRequest.Carrier::class.java,
            emptySet(), "carrier")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "isHidden")

    private val vehicleAdapter: JsonAdapter<AncillaryOffersRequest.Vehicle> =
            moshi.adapter<AncillaryOffersRequest.Vehicle>(AncillaryOffersRequest.Vehicle::class.java,
            emptySet(), "vehicle")

    /**
     * 52 is the exact length of the result: 21 + 30 + 1 characters.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Segment").append(')') }

    override fun fromJson(reader: JsonReader): AncillaryOffersRequest.Segment {
        var arrival: String? = null
        var carrier: AncillaryOffersRequest.Carrier? = null
        var carrierSegmentCode: String? = null
        var departure: String? = null
        var destination: String? = null
        // Kept nullable so that "not seen yet" differs from false. A default of false would let a
        // missing is_hidden key pass silently.
        var isHidden: Boolean? = null
        var segmentCode: String? = null
        var source: String? = null
        var vehicle: AncillaryOffersRequest.Vehicle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws, naming both the property and the key. For example,
                // "carrier_segment_code": null is reported as carrierSegmentCode /
                // carrier_segment_code.
                0 -> arrival = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival",
                        "arrival", reader)
                // The Carrier adapter consumes the whole nested object before the loop reads the
                // next key.
                1 -> carrier = carrierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier",
                        "carrier", reader)
                2 -> carrierSegmentCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("carrierSegmentCode", "carrier_segment_code", reader)
                3 -> departure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departure",
                        "departure", reader)
                4 -> destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination",
                        "destination", reader)
                // Reads the value through the Boolean adapter; a null result throws, just as for
                // the string fields.
                5 -> isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
                        "is_hidden", reader)
                6 -> segmentCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentCode",
                        "segment_code", reader)
                7 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                        reader)
                8 -> vehicle = vehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicle",
                        "vehicle", reader)
                -1 -> {
                    // An unknown key, along with any nested value it holds, is skipped so the next
                    // hasNext check starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in constructor order. An object missing both departure and vehicle
        // reports departure.
        return AncillaryOffersRequest.Segment(
            arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
            carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
            carrierSegmentCode = carrierSegmentCode ?: throw Util.missingProperty("carrierSegmentCode",
                    "carrier_segment_code", reader),
            departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            isHidden = isHidden ?: throw Util.missingProperty("isHidden", "is_hidden", reader),
            segmentCode = segmentCode ?: throw Util.missingProperty("segmentCode", "segment_code", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            vehicle = vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AncillaryOffersRequest.Segment?) {
        // A null Segment is refused rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arrival")
        stringAdapter.toJson(writer, value.arrival)
        writer.name("carrier")
        // Nested values are written by their own adapters, inside this object.
        carrierAdapter.toJson(writer, value.carrier)
        writer.name("carrier_segment_code")
        stringAdapter.toJson(writer, value.carrierSegmentCode)
        writer.name("departure")
        stringAdapter.toJson(writer, value.departure)
        writer.name("destination")
        stringAdapter.toJson(writer, value.destination)
        writer.name("is_hidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.name("segment_code")
        stringAdapter.toJson(writer, value.segmentCode)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("vehicle")
        // vehicle is written last, matching its last place in options, before the object closes.
        vehicleAdapter.toJson(writer, value.vehicle)
        writer.endObject()
    }
}
