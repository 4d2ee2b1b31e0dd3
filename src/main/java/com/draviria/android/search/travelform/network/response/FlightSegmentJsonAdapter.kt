/*
 * Converts FlightSegment objects to and from JSON with Moshi. fromJson walks the object's keys
 * once and matches each against options by index. It hands each value to one of the per-type
 * adapters built in the constructor. It then builds the result through a reflected defaulting
 * constructor that is looked up once and cached in constructorRef. toJson writes every property
 * back under the same key names in a fixed order. The delegate adapters are taken from the Moshi
 * instance when this class is constructed, so any custom adapters for OperatingAirline or
 * TravelRestriction must already be registered on it.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FlightSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<FlightSegment>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns the position in
     * this list, so index 0 is id and index 23 is transferType. Inserting or reordering a name
     * shifts every when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "airline",
            "arrivalTime", "arrivalTimeUtc", "bagsRecheckRequired", "cityFrom", "cityTo",
            "departureTime", "departureTimeUtc", "flightNumber", "flyTo", "flyFrom", "guarantee",
            "isReturn", "operatingAirline", "travelRestriction", "vehicleType", "cabinClass",
            "stationTo", "stationFrom", "isWalkingDistance", "isStationChange", "transferDuration",
            "transferType")

    /**
     * Shared by every nullable String property; the trailing name only labels this lookup in Moshi
     * errors and does not tie the adapter to id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for the String properties that must be present. The declared non-null type does not
     * stop a JSON null from reaching fromJson, which is why each use below is followed by a null
     * check.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "airline")

    /**
     * Looked up by the primitive int type, so it serves the required time fields;
     * nullableIntAdapter uses the boxed type so that the optional Int properties can hold null.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "arrivalTime")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "bagsRecheckRequired")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "isReturn")

    private val nullableOperatingAirlineAdapter:
            JsonAdapter<FlightSegment.OperatingAirline?> =
                    moshi.adapter(FlightSegment.OperatingAirline::class.java, emptySet(),
                    "operatingAirline")

    private val nullableTravelRestrictionAdapter: JsonAdapter<TravelRestriction?> =
            moshi.adapter(TravelRestriction::class.java, emptySet(), "travelRestriction")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWalkingDistance")

    @Volatile
    private var constructorRef: Constructor<FlightSegment>? = null

    /**
     * The capacity 35 is exactly the length of the produced text: 21 characters of prefix, 13 of
     * the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("FlightSegment").append(')') }

    /**
     * Reads one JSON object into a FlightSegment. The eight required properties fail with
     * unexpectedNull when present as JSON null and with missingProperty when absent. Optional
     * properties accept both an absent key and an explicit null.
     */
    override fun fromJson(reader: JsonReader): FlightSegment {
        var id: String? = null
        var airline: String? = null
        var arrivalTime: Int? = null
        var arrivalTimeUtc: Int? = null
        // The false start value only fills the primitive constructor slot when the key is absent;
        // while bit 4 of mask0 stays set, the constructor is asked to use the declared default
        // instead.
        var bagsRecheckRequired: Boolean? = false
        var cityFrom: String? = null
        var cityTo: String? = null
        var departureTime: Int? = null
        var departureTimeUtc: Int? = null
        var flightNumber: String? = null
        var flyTo: String? = null
        var flyFrom: String? = null
        var guarantee: Boolean? = false
        var isReturn: Int? = null
        var operatingAirline: FlightSegment.OperatingAirline? = null
        var travelRestriction: TravelRestriction? = null
        var vehicleType: String? = null
        var cabinClass: String? = null
        var stationTo: String? = null
        var stationFrom: String? = null
        var isWalkingDistance: Boolean? = null
        var isStationChange: Boolean? = null
        var transferDuration: Int? = null
        var transferType: String? = null
        // Starts with all bits set. Bit n stands for constructor parameter n, and a set bit asks
        // the defaulting constructor to use that parameter's declared default. Only bits 4 and 12
        // are ever cleared, when bagsRecheckRequired or guarantee is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    airline = stringAdapter.fromJson(reader)
                    if (airline == null) {
                        throw Util.unexpectedNull("airline", "airline", reader)
                    }
                    
                }
                2 -> {
                    arrivalTime = intAdapter.fromJson(reader)
                    if (arrivalTime == null) {
                        throw Util.unexpectedNull("arrivalTime", "arrivalTime", reader)
                    }
                    
                }
                3 -> {
                    arrivalTimeUtc = intAdapter.fromJson(reader)
                    if (arrivalTimeUtc == null) {
                        throw Util.unexpectedNull("arrivalTimeUtc", "arrivalTimeUtc", reader)
                    }
                    
                }
                4 -> {
                    bagsRecheckRequired = booleanAdapter.fromJson(reader)
                    if (bagsRecheckRequired == null) {
                        throw Util.unexpectedNull("bagsRecheckRequired", "bagsRecheckRequired",
                                reader)
                    }
                    // 0xffffffef has only bit 4 (value 16) clear, so reading bagsRecheckRequired
                    // turns -1 into -17 and the constructor takes the parsed value rather than the
                    // default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cityFrom = stringAdapter.fromJson(reader)
                    if (cityFrom == null) {
                        throw Util.unexpectedNull("cityFrom", "cityFrom", reader)
                    }
                    
                }
                6 -> {
                    cityTo = stringAdapter.fromJson(reader)
                    if (cityTo == null) {
                        throw Util.unexpectedNull("cityTo", "cityTo", reader)
                    }
                    
                }
                7 -> {
                    departureTime = intAdapter.fromJson(reader)
                    if (departureTime == null) {
                        throw Util.unexpectedNull("departureTime", "departureTime", reader)
                    }
                    
                }
                8 -> {
                    departureTimeUtc = intAdapter.fromJson(reader)
                    if (departureTimeUtc == null) {
                        throw Util.unexpectedNull("departureTimeUtc", "departureTimeUtc", reader)
                    }
                    
                }
                9 -> flightNumber = nullableStringAdapter.fromJson(reader)
                10 -> flyTo = nullableStringAdapter.fromJson(reader)
                11 -> flyFrom = nullableStringAdapter.fromJson(reader)
                12 -> {
                    guarantee = booleanAdapter.fromJson(reader)
                    if (guarantee == null) {
                        throw Util.unexpectedNull("guarantee", "guarantee", reader)
                    }
                    // 0xffffefff clears bit 12 (value 4096) for guarantee. If both booleans were
                    // read, mask0 ends as -1 - 16 - 4096 = -4113.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> isReturn = nullableIntAdapter.fromJson(reader)
                14 -> operatingAirline = nullableOperatingAirlineAdapter.fromJson(reader)
                15 -> travelRestriction = nullableTravelRestrictionAdapter.fromJson(reader)
                16 -> {
                    vehicleType = stringAdapter.fromJson(reader)
                    if (vehicleType == null) {
                        throw Util.unexpectedNull("vehicleType", "vehicleType", reader)
                    }
                    
                }
                17 -> cabinClass = nullableStringAdapter.fromJson(reader)
                18 -> stationTo = nullableStringAdapter.fromJson(reader)
                19 -> stationFrom = nullableStringAdapter.fromJson(reader)
                20 -> isWalkingDistance = nullableBooleanAdapter.fromJson(reader)
                21 -> isStationChange = nullableBooleanAdapter.fromJson(reader)
                22 -> transferDuration = nullableIntAdapter.fromJson(reader)
                23 -> transferType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // discards its value, including a nested object or array, so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        // Construction waits until the whole object is consumed, so keys may arrive in any order.
        reader.endObject()
        // Reads the volatile field once into a local so the check and the use see the same value.
        var localConstructorRef = constructorRef
        // These parameter types must match FlightSegment's constructor exactly. Required Int and
        // Boolean properties use primitive types and nullable ones use boxed types. They are
        // followed by the Int mask and the marker type that select Kotlin's defaulting
        // constructor.
        val constructor: Constructor<FlightSegment> =
                localConstructorRef ?: FlightSegment::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType, FlightSegment.OperatingAirline::class.java,
                TravelRestriction::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the lookup so later calls skip reflection.
                    constructorRef = it
        }
        // Arguments go in constructor order, and a required value that is still null throws
        // missingProperty here, naming the JSON key. The final null fills the marker parameter,
        // whose only role is to give the defaulting constructor its distinct signature.
        return constructor.newInstance(id,
                airline ?: throw Util.missingProperty("airline", "airline", reader),
                arrivalTime ?: throw Util.missingProperty("arrivalTime", "arrivalTime", reader),
                arrivalTimeUtc ?: throw Util.missingProperty("arrivalTimeUtc", "arrivalTimeUtc",
                        reader),
                bagsRecheckRequired,
                cityFrom ?: throw Util.missingProperty("cityFrom", "cityFrom", reader),
                cityTo ?: throw Util.missingProperty("cityTo", "cityTo", reader),
                departureTime ?: throw Util.missingProperty("departureTime", "departureTime",
                reader), departureTimeUtc ?: throw Util.missingProperty("departureTimeUtc",
                "departureTimeUtc", reader), flightNumber, flyTo, flyFrom, guarantee, isReturn,
                operatingAirline, travelRestriction, vehicleType ?: throw
                Util.missingProperty("vehicleType", "vehicleType", reader), cabinClass, stationTo,
                stationFrom, isWalkingDistance, isStationChange, transferDuration, transferType,
                mask0, null)
    }

    /**
     * Writes every property, nullable ones included, in the same order as options. A null
     * FlightSegment is rejected with NullPointerException, so callers that need null output must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FlightSegment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("airline")
        stringAdapter.toJson(writer, value.airline)
        writer.name("arrivalTime")
        intAdapter.toJson(writer, value.arrivalTime)
        writer.name("arrivalTimeUtc")
        intAdapter.toJson(writer, value.arrivalTimeUtc)
        writer.name("bagsRecheckRequired")
        booleanAdapter.toJson(writer, value.bagsRecheckRequired)
        writer.name("cityFrom")
        stringAdapter.toJson(writer, value.cityFrom)
        writer.name("cityTo")
        stringAdapter.toJson(writer, value.cityTo)
        writer.name("departureTime")
        intAdapter.toJson(writer, value.departureTime)
        writer.name("departureTimeUtc")
        intAdapter.toJson(writer, value.departureTimeUtc)
        writer.name("flightNumber")
        nullableStringAdapter.toJson(writer, value.flightNumber)
        writer.name("flyTo")
        nullableStringAdapter.toJson(writer, value.flyTo)
        writer.name("flyFrom")
        nullableStringAdapter.toJson(writer, value.flyFrom)
        writer.name("guarantee")
        booleanAdapter.toJson(writer, value.guarantee)
        writer.name("isReturn")
        nullableIntAdapter.toJson(writer, value.isReturn)
        writer.name("operatingAirline")
        nullableOperatingAirlineAdapter.toJson(writer, value.operatingAirline)
        writer.name("travelRestriction")
        nullableTravelRestrictionAdapter.toJson(writer, value.travelRestriction)
        writer.name("vehicleType")
        stringAdapter.toJson(writer, value.vehicleType)
        writer.name("cabinClass")
        nullableStringAdapter.toJson(writer, value.cabinClass)
        writer.name("stationTo")
        nullableStringAdapter.toJson(writer, value.stationTo)
        writer.name("stationFrom")
        nullableStringAdapter.toJson(writer, value.stationFrom)
        writer.name("isWalkingDistance")
        nullableBooleanAdapter.toJson(writer, value.isWalkingDistance)
        writer.name("isStationChange")
        nullableBooleanAdapter.toJson(writer, value.isStationChange)
        writer.name("transferDuration")
        nullableIntAdapter.toJson(writer, value.transferDuration)
        writer.name("transferType")
        nullableStringAdapter.toJson(writer, value.transferType)
        writer.endObject()
    }
}
