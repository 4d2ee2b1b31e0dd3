/*
 * Converts Vehicle objects to and from JSON with Moshi, mapping 21 JSON keys onto Vehicle's
 * constructor parameters. fromJson reads each known key through a per-type delegate adapter and
 * rejects an explicit null for any non-null property. It records in a bit mask which parameters
 * arrived, so Kotlin's default-argument constructor fills in the rest; name, id and fuelPolicy
 * must be present or parsing fails. The reflective constructor is looked up on the first read and
 * cached in a volatile field. toJson writes the same 21 keys back in the same order.
 */
package com.draviria.android.search.cars.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to obtain delegate adapters while the object is built; after that,
 * the cached constructor is the only field that changes.
 */
internal class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {
    /**
     * Capacity 29 equals the length of the returned text, GeneratedJsonAdapter(Vehicle), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Vehicle").append(')')
    }

    /**
     * A key's position here is the branch number selectName returns in fromJson, its argument
     * position in the constructor call and the bit it clears in mask0, so reordering this list
     * means renumbering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "imageUrl",
            "largeImageUrl", "transmission", "airCondition", "airBag", "display", "order",
            "fuelType", "fuelPolicy", "groups", "seatsMin", "seatsMax", "seats", "doors",
            "suitcases", "bigSuitcases", "unlimitedMileage", "freeCancellation", "insurancePackage")

    /**
     * One non-null String delegate serves name, transmission, fuelType, seats, bigSuitcases and
     * insurancePackage.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    /**
     * This one Boolean delegate serves all five flag keys: airCondition, airBag, display,
     * unlimitedMileage and freeCancellation.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasAirCondition")

    /**
     * Uses the boxed Int type so order can be null, unlike intAdapter, which serves fuelPolicy,
     * seatsMin, seatsMax, doors and suitcases.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "order")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "fuelPolicyIndex")

    /**
     * Built from a parameterized List<String> type so each element is read as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "groups")

    @Volatile
    private var constructorRef: Constructor<Vehicle>? = null

    /**
     * Reads one JSON object and keeps the last value of any key that repeats; it builds the
     * Vehicle in a single constructor call once the object is closed.
     */
    override fun fromJson(reader: JsonReader): Vehicle {
        var name: String? = null
        var id: Long? = null
        var imageUrl: String? = null
        var largeImageUrl: String? = null
        var transmissionString: String? = null
        // Primitive parameters start at false or 0 rather than null because the constructor still
        // needs an unboxable value for them even when their mask bit makes it use the default.
        var airCondition: Boolean? = false
        var airBag: Boolean? = false
        var display: Boolean? = false
        var order: Int? = null
        var fuelTypeString: String? = null
        var fuelPolicy: Int? = null
        var groups: List<String>? = null
        var seatsMin: Int? = 0
        var seatsMax: Int? = 0
        var seats: String? = null
        var doors: Int? = 0
        var suitcases: Int? = 0
        var bigSuitcasesString: String? = null
        var unlimitedMileage: Boolean? = false
        var freeCancellation: Boolean? = false
        var insurancePackage: String? = null
        // Bits still set tell the synthetic constructor to use the parameter's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails at once; the property
                    // name comes first and the JSON key second.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // Neither name nor id clears a mask bit because they have no defaults; if one is
                // absent, that is caught only after the loop.
                1 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, which is imageUrl's constructor position: -1 and 0xfffffffb
                    // keeps every bit except bit 2, so the value read is used instead of the
                    // default, even when it is a JSON null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    largeImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                // The JSON key transmission fills the transmissionString parameter; fuelType,
                // bigSuitcases and the boolean flags are renamed from key to property in the same
                // way.
                4 -> {
                    transmissionString = stringAdapter.fromJson(reader)
                    if (transmissionString == null) {
                        throw Util.unexpectedNull("transmissionString", "transmission", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    airCondition = booleanAdapter.fromJson(reader)
                    if (airCondition == null) {
                        throw Util.unexpectedNull("hasAirCondition", "airCondition", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    airBag = booleanAdapter.fromJson(reader)
                    if (airBag == null) {
                        throw Util.unexpectedNull("hasAirBag", "airBag", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    display = booleanAdapter.fromJson(reader)
                    if (display == null) {
                        throw Util.unexpectedNull("hasDisplay", "display", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    // A JSON null here is accepted and still counts as supplied, so it replaces
                    // order's default.
                    order = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    fuelTypeString = stringAdapter.fromJson(reader)
                    if (fuelTypeString == null) {
                        throw Util.unexpectedNull("fuelTypeString", "fuelType", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    // fuelPolicy clears no bit because it is required; if the key is absent, the
                    // check after the loop fails.
                    fuelPolicy = intAdapter.fromJson(reader)
                    if (fuelPolicy == null) {
                        throw Util.unexpectedNull("fuelPolicyIndex", "fuelPolicy", reader)
                    }
                }

                11 -> {
                    groups = listOfStringAdapter.fromJson(reader)
                    if (groups == null) {
                        throw Util.unexpectedNull("groups", "groups", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    seatsMin = intAdapter.fromJson(reader)
                    if (seatsMin == null) {
                        throw Util.unexpectedNull("seatsMin", "seatsMin", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    seatsMax = intAdapter.fromJson(reader)
                    if (seatsMax == null) {
                        throw Util.unexpectedNull("seatsMax", "seatsMax", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    seats = stringAdapter.fromJson(reader)
                    if (seats == null) {
                        throw Util.unexpectedNull("seats", "seats", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    doors = intAdapter.fromJson(reader)
                    if (doors == null) {
                        throw Util.unexpectedNull("doors", "doors", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    suitcases = intAdapter.fromJson(reader)
                    if (suitcases == null) {
                        throw Util.unexpectedNull("suitcases", "suitcases", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    bigSuitcasesString = stringAdapter.fromJson(reader)
                    if (bigSuitcasesString == null) {
                        throw Util.unexpectedNull("bigSuitcasesString", "bigSuitcases", reader)
                    }
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    unlimitedMileage = booleanAdapter.fromJson(reader)
                    if (unlimitedMileage == null) {
                        throw Util.unexpectedNull("hasUnlimitedMileage", "unlimitedMileage", reader)
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    freeCancellation = booleanAdapter.fromJson(reader)
                    if (freeCancellation == null) {
                        throw Util.unexpectedNull("hasFreeCancellation", "freeCancellation",
                                reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    insurancePackage = stringAdapter.fromJson(reader)
                    if (insurancePackage == null) {
                        throw Util.unexpectedNull("insurancePackage", "insurancePackage", reader)
                    }
                    // Bit 20 is the last one cleared; with every optional key present the mask
                    // ends as 0xffe00403, and its set bits 0, 1 and 10 belong to name, id and
                    // fuelPolicy, which have no defaults for the mask to select.
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                -1 -> {
                    // Drops an unknown key together with its whole value, nested objects included,
                    // so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for whoever
        // reads next.
        reader.endObject()
        // Looks up Kotlin's default-argument constructor: the 21 property types in the order of
        // options, then the Int mask and the DefaultConstructorMarker type.
        @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef
        ?: Vehicle::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required values are checked only here, so a missing name, id or fuelPolicy fails through
        // missingProperty; an absent optional value goes in as its placeholder, and the set mask
        // bit makes the constructor use the default instead.
        return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl,
                largeImageUrl,
                transmissionString,
                airCondition,
                airBag,
                display,
                order,
                fuelTypeString,
                fuelPolicy ?: throw Util.missingProperty("fuelPolicyIndex", "fuelPolicy", reader),
                groups,
                seatsMin,
                seatsMax,
                seats,
                doors,
                suitcases,
                bigSuitcasesString,
                unlimitedMileage,
                freeCancellation,
                insurancePackage,
                mask0,
                null
        )
    }

    /**
     * Writes the keys in the same order as options, reading each value from the property its key
     * maps to, such as hasAirBag for airBag.
     */
    override fun toJson(writer: JsonWriter, value: Vehicle?) {
        // A null Vehicle is refused rather than written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        // imageUrl, largeImageUrl and order are the only values written through nullable
        // delegates, so they are the only ones that can be null here.
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("largeImageUrl")
        nullableStringAdapter.toJson(writer, value.largeImageUrl)
        writer.name("transmission")
        stringAdapter.toJson(writer, value.transmissionString)
        writer.name("airCondition")
        booleanAdapter.toJson(writer, value.hasAirCondition)
        writer.name("airBag")
        booleanAdapter.toJson(writer, value.hasAirBag)
        writer.name("display")
        booleanAdapter.toJson(writer, value.hasDisplay)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("fuelType")
        stringAdapter.toJson(writer, value.fuelTypeString)
        writer.name("fuelPolicy")
        intAdapter.toJson(writer, value.fuelPolicyIndex)
        writer.name("groups")
        // The list is written element by element through the String delegate, so an empty list
        // comes out as an empty JSON array.
        listOfStringAdapter.toJson(writer, value.groups)
        writer.name("seatsMin")
        intAdapter.toJson(writer, value.seatsMin)
        writer.name("seatsMax")
        intAdapter.toJson(writer, value.seatsMax)
        writer.name("seats")
        stringAdapter.toJson(writer, value.seats)
        writer.name("doors")
        intAdapter.toJson(writer, value.doors)
        writer.name("suitcases")
        intAdapter.toJson(writer, value.suitcases)
        writer.name("bigSuitcases")
        stringAdapter.toJson(writer, value.bigSuitcasesString)
        writer.name("unlimitedMileage")
        booleanAdapter.toJson(writer, value.hasUnlimitedMileage)
        writer.name("freeCancellation")
        booleanAdapter.toJson(writer, value.hasFreeCancellation)
        writer.name("insurancePackage")
        stringAdapter.toJson(writer, value.insurancePackage)
        writer.endObject()
    }
}
