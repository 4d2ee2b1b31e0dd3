/*
 * Converts FlightDetailParameters to and from a JSON object with Moshi. Reading matches each key
 * against a fixed option list and keeps the values in locals. It then builds the object through
 * its default-argument constructor, found by reflection, passing a bit mask that says which
 * parameters take their defaults. The six string fields are required and must not be null, while
 * cabinClass may be null or absent. The constructor lookup is cached in a volatile field that all
 * reads share.
 */
package com.evtevia.skypicker.model.amenities.network.request

import com.draviria.android.search.travelform.network.request.FlightParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for [FlightDetailParameters].
 */
class FlightDetailParametersJsonAdapter(moshi: Moshi) : JsonAdapter<FlightDetailParameters>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson must follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("id",
                    "airlineCode",
                    "flightNo",
                    "departureDate",
                    "departureIata",
                    "arrivalIata",
                    "cabinClass")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Typed as nullable, so a JSON null for cabinClass is kept instead of rejected.
     */
    private val nullableCabinClassAdapter: JsonAdapter<FlightParameters.CabinClass?> = moshi
            .adapter(FlightParameters.CabinClass::class.java, emptySet(), "cabinClass")

    /**
     * Filled on the first read and volatile so other threads see the stored reference; if two
     * threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<FlightDetailParameters>? = null

    override fun toString(): String {
        return StringBuilder(44)
                .append("GeneratedJsonAdapter(")
                .append("FlightDetailParameters")
                .append(')')
                .toString()
    }

    /**
     * A null for a string key throws at once, while a required key that never appears throws only
     * after the object ends; for duplicate keys the last value wins.
     */
    override fun fromJson(reader: JsonReader): FlightDetailParameters {
        var id: String? = null
        var airlineCode: String? = null
        var flightNo: String? = null
        var departureDate: String? = null
        var departureIata: String? = null
        var arrivalIata: String? = null
        var cabinClass: FlightParameters.CabinClass? = null
        // With every bit set, every defaultable parameter uses its default; only reading
        // cabinClass clears a bit.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName leaves the unmatched name unread, so both the name and
                    // its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    airlineCode = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("airlineCode", "airlineCode", reader)
                }
                2 -> {
                    flightNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "flightNo", "flightNo", reader)
                }
                3 -> {
                    departureDate = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("departureDate", "departureDate", reader)
                }
                4 -> {
                    departureIata = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("departureIata", "departureIata", reader)
                }
                5 -> {
                    arrivalIata = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("arrivalIata", "arrivalIata", reader)
                }
                6 -> {
                    cabinClass = nullableCabinClassAdapter.fromJson(reader)
                    // This clears only bit 6 (value 64), the seventh constructor parameter
                    // cabinClass, so the parsed value replaces the default even when it is null.
                    // Example: with no cabinClass key the mask stays -1 and the default applies;
                    // with {"cabinClass":null} the mask becomes -65 and null is passed.
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Kotlin's constructor for default parameters takes the declared parameters plus an int
        // mask and a marker argument; it is looked up once and then reused from constructorRef.
        val constructor = constructorRef ?: FlightDetailParameters::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class
                        .java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        FlightParameters.CabinClass::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@FlightDetailParametersJsonAdapter.constructorRef = this
                }
        // Required values are checked in parameter order, so the first absent one is the one
        // reported; the final null fills the marker argument.
        return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                airlineCode ?: throw Util.missingProperty("airlineCode", "airlineCode", reader),
                flightNo ?: throw Util.missingProperty("flightNo", "flightNo", reader),
                departureDate ?: throw Util.missingProperty("departureDate", "departureDate",
                        reader),
                departureIata ?: throw Util.missingProperty("departureIata", "departureIata",
                        reader),
                arrivalIata ?: throw Util.missingProperty("arrivalIata", "arrivalIata", reader),
                cabinClass,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: FlightDetailParameters?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("airlineCode")
        stringAdapter.toJson(writer, value.airlineCode)
        writer.name("flightNo")
        stringAdapter.toJson(writer, value.flightNo)
        writer.name("departureDate")
        stringAdapter.toJson(writer, value.departureDate)
        writer.name("departureIata")
        stringAdapter.toJson(writer, value.departureIata)
        writer.name("arrivalIata")
        stringAdapter.toJson(writer, value.arrivalIata)
        writer.name("cabinClass")
        nullableCabinClassAdapter.toJson(writer, value.cabinClass)
        writer.endObject()
    }
}
