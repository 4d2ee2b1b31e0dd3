/*
 * Converts TravelFilters to and from a JSON object with Moshi, one key per constructor property.
 * Reading walks the object once and matches each key against a fixed name table. It stores the
 * decoded value in a local and clears that property's bit in a mask. The locals and the mask then
 * go to TravelFilters' synthetic defaults constructor, which is found by reflection and cached
 * after first use, so properties missing from the JSON take their Kotlin default values. Writing
 * emits every property through the same per-type delegate adapters, and unknown keys are skipped
 * on read.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.network.request.FlightParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<TravelFilters>() {
    /**
     * Cache for the reflected defaults constructor, filled by the first fromJson call and reused
     * afterwards. Because it is volatile, a reference stored by one thread is visible to others;
     * concurrent first calls may each look it up and store their own result.
     */
    @Volatile
    private var constructorRef: Constructor<TravelFilters>? = null

    /**
     * A name's position here is the index selectName returns. The when branches, mask bits and
     * constructor arguments in fromJson follow that index, so adding, removing or reordering a
     * name means changing the matching branch, bit and argument together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("arrivalTimeFrom", "arrivalTimeTo", "connectionsOnDifferentAirport", "departureTimeFrom",
            "departureTimeTo", "flyDays", "maxFlyDuration", "maxStopovers", "priceFrom", "priceTo",
            "returnArrivalTimeFrom", "returnArrivalTimeTo", "returnDepartureTimeFrom", "returnDepartureTimeTo",
            "returnFlyDays", "returnFromDifferentAirport", "returnToDifferentAirport", "selectedAirlines",
            "selectedAirlinesExclude", "selectedStopoverAirports", "selectedStopoverAirportsExclude",
            "selectedStopoverCountries", "selectedStopoverCountriesExclude", "stopoverFrom", "stopoverTo",
            "vehicleTypes", "thingsToDo")

    /**
     * One adapter serves every non-null Int property: arrival and departure times and prices, not
     * only the property whose name is passed. Int::class.java is the primitive type, unlike the
     * boxed javaObjectType used for the nullable Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "arrivalTimeFrom")

    /**
     * Shared by the six nullable Boolean properties. The boxed type lets a JSON null decode to
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "connectionsOnDifferentAirport")

    /**
     * Used for both flyDays and returnFlyDays.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "flyDays")

    /**
     * Shared by the eight nullable Int properties: maxFlyDuration, maxStopovers, the four return
     * times and the stopover range.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxFlyDuration")

    /**
     * The parameterized List<String> type makes each element decode as a String. Shared by the
     * airline, stopover airport and stopover country selections.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "selectedAirlines")

    /**
     * Typed non-null, so vehicleTypes is the only list whose JSON null is rejected (branch 25).
     */
    private val listOfVehicleTypeAdapter: JsonAdapter<List<FlightParameters.VehicleType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlightParameters.VehicleType::class.java),
            emptySet(), "vehicleTypes")

    private val nullableListOfThingToDoAdapter: JsonAdapter<List<ThingToDo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThingToDo::class.java), emptySet(), "thingsToDo")

    /**
     * Produces "GeneratedJsonAdapter(TravelFilters)"; 35 is only the builder's initial capacity.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("TravelFilters")
        .append(')').toString()

    /**
     * Expects the reader to be at the start of an object and consumes it through endObject. If a
     * key appears twice, the later value overwrites the earlier one, and its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): TravelFilters {
        // Non-null Int locals start at 0 only so that they have a value. If the key is missing,
        // the bit stays set and the constructor uses the declared default instead of this 0.
        var arrivalTimeFrom: Int = 0
        var arrivalTimeTo: Int = 0
        var connectionsOnDifferentAirport: Boolean? = null
        var departureTimeFrom: Int = 0
        var departureTimeTo: Int = 0
        var flyDays: String? = null
        var maxFlyDuration: Int? = null
        var maxStopovers: Int? = null
        var priceFrom: Int = 0
        var priceTo: Int = 0
        var returnArrivalTimeFrom: Int? = null
        var returnArrivalTimeTo: Int? = null
        var returnDepartureTimeFrom: Int? = null
        var returnDepartureTimeTo: Int? = null
        var returnFlyDays: String? = null
        var returnFromDifferentAirport: Boolean? = null
        var returnToDifferentAirport: Boolean? = null
        var selectedAirlines: List<String>? = null
        var selectedAirlinesExclude: Boolean? = null
        var selectedStopoverAirports: List<String>? = null
        var selectedStopoverAirportsExclude: Boolean? = null
        var selectedStopoverCountries: List<String>? = null
        var selectedStopoverCountriesExclude: Boolean? = null
        var stopoverFrom: Int? = null
        var stopoverTo: Int? = null
        // The local is nullable even though the adapter is not. Null reaches the constructor only
        // when the key was missing, and then the set bit makes the constructor use the default.
        var vehicleTypes: List<FlightParameters.VehicleType>? = null
        var thingsToDo: List<ThingToDo>? = null

        // Each property read clears its bit; bits left set make the constructor use the default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // For a known key, selectName returns its index in options. For any other key it
            // returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A null result is not stored; Util.unexpectedNull builds an exception naming
                    // the property and the reader's path.
                    arrivalTimeFrom = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("arrivalTimeFrom", "arrivalTimeFrom", reader)

                    // 4294967294 is 0xFFFFFFFE; toInt gives -2, so the and clears only bit 0. Each
                    // later branch n clears bit n the same way, up to bit 26 for thingsToDo.
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    arrivalTimeTo = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("arrivalTimeTo", "arrivalTimeTo", reader)

                    mask0 = mask0 and 4294967293L.toInt()
                }
                2 -> {
                    // A JSON null is kept and still clears the bit. So an explicit null overrides
                    // the default, while a missing key does not.
                    connectionsOnDifferentAirport = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> {
                    departureTimeFrom = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("departureTimeFrom", "departureTimeFrom", reader)

                    mask0 = mask0 and 4294967287L.toInt()
                }
                4 -> {
                    departureTimeTo = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("departureTimeTo", "departureTimeTo", reader)

                    mask0 = mask0 and 4294967279L.toInt()
                }
                5 -> {
                    // Any string is accepted as is; no format is checked here.
                    flyDays = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4294967263L.toInt()
                }
                6 -> {
                    maxFlyDuration = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4294967231L.toInt()
                }

                7 -> {
                    maxStopovers = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4294967167L.toInt()
                }
                8 -> {
                    priceFrom = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("priceFrom", "priceFrom", reader)

                    mask0 = mask0 and 4294967039L.toInt()
                }
                9 -> {
                    priceTo = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("priceTo", "priceTo", reader)

                    // 4294966783 is 0xFFFFFDFF, which clears bit 9, the index of priceTo in
                    // options.
                    mask0 = mask0 and 4294966783L.toInt()
                }
                10 -> {
                    returnArrivalTimeFrom = nullableIntAdapter.fromJson(reader)

                    // Nullable return times take no range check; null and out-of-range values pass
                    // straight to the constructor.
                    mask0 = mask0 and 4294966271L.toInt()
                }
                11 -> {
                    returnArrivalTimeTo = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4294965247L.toInt()
                }
                12 -> {
                    returnDepartureTimeFrom = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4294963199L.toInt()
                }

                13 -> {
                    returnDepartureTimeTo = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4294959103L.toInt()
                }
                14 -> {
                    returnFlyDays = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4294950911L.toInt()
                }
                15 -> {
                    returnFromDifferentAirport = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 4294934527L.toInt()
                }
                16 -> {
                    returnToDifferentAirport = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 4294901759L.toInt()
                }
                17 -> {
                    selectedAirlines = nullableListOfStringAdapter.fromJson(reader)

                    // A JSON null list is stored as null, while an empty array gives an empty
                    // list; both clear the bit.
                    mask0 = mask0 and 4294836223L.toInt()
                }
                18 -> {
                    selectedAirlinesExclude = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 4294705151L.toInt()
                }
                19 -> {
                    selectedStopoverAirports = nullableListOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4294443007L.toInt()
                }
                20 -> {
                    selectedStopoverAirportsExclude = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 4293918719L.toInt()
                }
                21 -> {
                    selectedStopoverCountries = nullableListOfStringAdapter.fromJson(reader)

                    mask0 = mask0 and 4292870143L.toInt()
                }
                22 -> {
                    selectedStopoverCountriesExclude = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 4290772991L.toInt()
                }
                23 -> {
                    stopoverFrom = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 4286578687L.toInt()
                }
                24 -> {
                    stopoverTo = nullableIntAdapter.fromJson(reader)

                    // 4278190079 is 0xFEFFFFFF, which clears bit 24 for stopoverTo.
                    mask0 = mask0 and 4278190079L.toInt()
                }
                25 -> {
                    // Unlike the other lists, a null here is rejected, matching the non-null
                    // adapter type.
                    vehicleTypes = listOfVehicleTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("vehicleTypes", "vehicleTypes", reader)

                    mask0 = mask0 and 4261412863L.toInt()
                }
                26 -> {
                    thingsToDo = nullableListOfThingToDoAdapter.fromJson(reader)

                    // 4227858431 is 0xFBFFFFFF, which clears bit 26. Bits 27 to 31 of mask0 are
                    // never cleared, and with 27 properties a single Int mask covers them all.
                    mask0 = mask0 and 4227858431L.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped first because selectName left it unconsumed.
                    // skipValue then discards the whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // The parameter list must match the synthetic constructor exactly. It uses primitive int
        // for non-null Int, boxed Integer and Boolean for nullable ones, and raw List for every
        // list, followed by the Int mask and the marker class. A mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException on the first parse.
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef = this.constructorRef
        ?: TravelFilters::class.java.getDeclaredConstructor(
            Int::class.java, Int::class.java, Boolean::class.javaObjectType, Int::class.java,
            Int::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
            Int::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            List::class.java, Boolean::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
            List::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
            // Stores the constructor it just found so that later calls skip the reflective lookup.
            this@TravelFiltersJsonAdapter.constructorRef = this
        }
        // Arguments follow options order, and mask bit n corresponds to argument n. For example,
        // JSON holding only priceTo leaves mask0 at 0xFFFFFDFF. The constructor then takes priceTo
        // from its argument and uses the default for every other property, including
        // arrivalTimeFrom, whose argument is 0. The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            /* arrivalTimeFrom = */ arrivalTimeFrom,
            /* arrivalTimeTo = */ arrivalTimeTo,
            /* connectionsOnDifferentAirport = */ connectionsOnDifferentAirport,
            /* departureTimeFrom = */ departureTimeFrom,
            /* departureTimeTo = */ departureTimeTo,
            /* flyDays = */ flyDays,
            /* maxFlyDuration = */ maxFlyDuration,
            /* maxStopovers = */ maxStopovers,
            /* priceFrom = */ priceFrom,
            /* priceTo = */ priceTo,
            /* returnArrivalTimeFrom = */ returnArrivalTimeFrom,
            /* returnArrivalTimeTo = */ returnArrivalTimeTo,
            /* returnDepartureTimeFrom = */ returnDepartureTimeFrom,
            /* returnDepartureTimeTo = */ returnDepartureTimeTo,
            /* returnFlyDays = */ returnFlyDays,
            /* returnFromDifferentAirport = */ returnFromDifferentAirport,
            /* returnToDifferentAirport = */ returnToDifferentAirport,
            /* selectedAirlines = */ selectedAirlines,
            /* selectedAirlinesExclude = */ selectedAirlinesExclude,
            /* selectedStopoverAirports = */ selectedStopoverAirports,
            /* selectedStopoverAirportsExclude = */ selectedStopoverAirportsExclude,
            /* selectedStopoverCountries = */ selectedStopoverCountries,
            /* selectedStopoverCountriesExclude = */ selectedStopoverCountriesExclude,
            /* stopoverFrom = */ stopoverFrom,
            /* stopoverTo = */ stopoverTo,
            /* vehicleTypes = */ vehicleTypes,
            /* thingsToDo = */ thingsToDo,
            /* mask0 = */ mask0,
            /* constructorMarker = */ null
        )
    }

    /**
     * Writes all 27 properties in options order, including those still equal to their defaults, so
     * output read back through fromJson clears every bit.
     */
    override fun toJson(writer: JsonWriter, value: TravelFilters?) {
        // Only non-null values are handled here; a null TravelFilters needs the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value write, or the writer rejects the
        // next name.
        writer.beginObject()
        writer.name("arrivalTimeFrom")
        intAdapter.toJson(writer, value.arrivalTimeFrom)
        writer.name("arrivalTimeTo")
        intAdapter.toJson(writer, value.arrivalTimeTo)
        writer.name("connectionsOnDifferentAirport")
        // A null value is passed to the nullable adapter. Whether the key and a null then appear
        // in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.connectionsOnDifferentAirport)
        writer.name("departureTimeFrom")
        intAdapter.toJson(writer, value.departureTimeFrom)
        writer.name("departureTimeTo")
        intAdapter.toJson(writer, value.departureTimeTo)
        writer.name("flyDays")
        nullableStringAdapter.toJson(writer, value.flyDays)
        writer.name("maxFlyDuration")
        nullableIntAdapter.toJson(writer, value.maxFlyDuration)
        writer.name("maxStopovers")
        nullableIntAdapter.toJson(writer, value.maxStopovers)
        writer.name("priceFrom")
        // The same shared intAdapter that reads prices also writes them.
        intAdapter.toJson(writer, value.priceFrom)
        writer.name("priceTo")
        intAdapter.toJson(writer, value.priceTo)
        writer.name("returnArrivalTimeFrom")
        nullableIntAdapter.toJson(writer, value.returnArrivalTimeFrom)
        writer.name("returnArrivalTimeTo")
        nullableIntAdapter.toJson(writer, value.returnArrivalTimeTo)
        writer.name("returnDepartureTimeFrom")
        nullableIntAdapter.toJson(writer, value.returnDepartureTimeFrom)
        writer.name("returnDepartureTimeTo")
        nullableIntAdapter.toJson(writer, value.returnDepartureTimeTo)
        writer.name("returnFlyDays")
        nullableStringAdapter.toJson(writer, value.returnFlyDays)
        writer.name("returnFromDifferentAirport")
        nullableBooleanAdapter.toJson(writer, value.returnFromDifferentAirport)
        writer.name("returnToDifferentAirport")
        nullableBooleanAdapter.toJson(writer, value.returnToDifferentAirport)
        writer.name("selectedAirlines")
        // A null list goes through the nullable adapter like the other nullable values, and an
        // empty list is written as an empty array.
        nullableListOfStringAdapter.toJson(writer, value.selectedAirlines)
        writer.name("selectedAirlinesExclude")
        nullableBooleanAdapter.toJson(writer, value.selectedAirlinesExclude)
        writer.name("selectedStopoverAirports")
        nullableListOfStringAdapter.toJson(writer, value.selectedStopoverAirports)
        writer.name("selectedStopoverAirportsExclude")
        nullableBooleanAdapter.toJson(writer, value.selectedStopoverAirportsExclude)
        writer.name("selectedStopoverCountries")
        nullableListOfStringAdapter.toJson(writer, value.selectedStopoverCountries)
        writer.name("selectedStopoverCountriesExclude")
        nullableBooleanAdapter.toJson(writer, value.selectedStopoverCountriesExclude)
        writer.name("stopoverFrom")
        nullableIntAdapter.toJson(writer, value.stopoverFrom)
        writer.name("stopoverTo")
        nullableIntAdapter.toJson(writer, value.stopoverTo)
        writer.name("vehicleTypes")
        // vehicleTypes is written through the non-null adapter, matching the read side, which
        // rejects null.
        listOfVehicleTypeAdapter.toJson(writer, value.vehicleTypes)
        writer.name("thingsToDo")
        nullableListOfThingToDoAdapter.toJson(writer, value.thingsToDo)
        // Closes the object opened by beginObject, after the last property, thingsToDo.
        writer.endObject()
    }
}
