/*
 * Converts one JSON object into an ItineraryMulticity and back through Moshi, handing each field
 * to a per-type adapter built once in the constructor. Reading matches keys against a fixed option
 * table by index and fills local variables. It collects every null or missing value for the
 * required fields (id, cabinClasses, sectors, stopovers) and then throws one JsonDataException
 * listing them all before any object is built. Writing emits all twelve keys in a fixed order.
 * Across calls the instance holds only the options and the adapters, so one instance can be reused
 * for many reads and writes.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

@Suppress("ClassName")
internal class ItineraryMulticityJsonAdapter (moshi: Moshi) : JsonAdapter<ItineraryMulticity>() {
    /**
     * The key order here is the index order that the when branches in fromJson rely on: selectName
     * returns 0 for id up to 11 for stopovers, so inserting or reordering a name shifts every
     * branch after it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id",
      "shareId",
      "price",
      "duration",
      "bookingOptions",
      "bagsInfo",
      "cabinClasses",
      "technicalStops",
      "isTravelHack",
      "travelHack",
      "sectors",
      "stopovers")

    /**
     * The trailing string only names the field in Moshi's error messages, and the empty set means
     * no qualifier annotations apply.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        kotlin.collections.emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.emptySet(), "shareId")

    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter<Money?>(Money::class.java,
        kotlin.collections.emptySet(), "price")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null; this one
     * instance serves both duration and technicalStops.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        kotlin.collections.emptySet(), "duration")

    private val nullableBookingOptionConnectionAdapter:
            JsonAdapter<BookingOptionConnection?> =
            moshi.adapter<BookingOptionConnection?>(BookingOptionConnection::class.java,
        kotlin.collections.emptySet(), "bookingOptions")

    private val nullableItineraryBagsInfoAdapter: JsonAdapter<ItineraryBagsInfo?> =
            moshi.adapter<ItineraryBagsInfo?>(ItineraryBagsInfo::class.java,
        kotlin.collections.emptySet(), "bagsInfo")

    /**
     * Moshi's list adapter returns null for a JSON null, and fromJson turns that into an error
     * because cabinClasses is non-null in the model.
     */
    private val listOfCabinClassTypeAdapter: JsonAdapter<List<CabinClassType>?> =
            moshi.adapter<List<CabinClassType>?>(Types.newParameterizedType(List::class.java,
            CabinClassType::class.java), kotlin.collections.emptySet(), "cabinClasses")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(),
        "isTravelHack")

    private val nullableTravelHackAdapter: JsonAdapter<TravelHack?> =
            moshi.adapter<TravelHack?>(TravelHack::class.java, kotlin.collections.emptySet(),
        "travelHack")

    private val listOfSectorAdapter: JsonAdapter<List<Sector>?> =
            moshi.adapter<List<Sector>?>(Types.newParameterizedType(List::class.java, Sector::class.java),
        kotlin.collections.emptySet(), "sectors")

    private val listOfStopoverAdapter: JsonAdapter<List<Stopover>?> =
            moshi.adapter<List<Stopover>?>(Types.newParameterizedType(List::class.java,
            Stopover::class.java), kotlin.collections.emptySet(), "stopovers")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. Errors are thrown only
     * after endObject, so one exception reports every problem: a body with "id": null and no
     * sectors key yields two messages joined by a newline.
     */
    override fun fromJson(reader: JsonReader): ItineraryMulticity? {
        var id: String? = null
        var idSet = false
        var shareId: String? = null
        var price: Money? = null
        var duration: Int? = null
        var bookingOptions: BookingOptionConnection? = null
        var bagsInfo: ItineraryBagsInfo? = null
        var cabinClasses: List<CabinClassType>? = null
        var cabinClassesSet = false
        var technicalStops: Int? = null
        var isTravelHack: Boolean? = null
        var travelHack: TravelHack? = null
        var sectors: List<Sector>? = null
        var sectorsSet = false
        var stopovers: List<Stopover>? = null
        var stopoversSet = false

        // Collected error messages, reported together once the object has been read
        var errors: Set<String?> = kotlin.collections.emptySet()
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)

                    // An explicit null sets idSet, so the missing-property check after the loop
                    // does not add a second message for the same key.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idSet = true
                    } else {
                        id = value
                    }
                }
                // Nullable fields keep the value as read, JSON null included, and produce no
                // error.
                1 -> shareId = nullableStringAdapter.fromJson(reader)
                2 -> price = nullableMoneyAdapter.fromJson(reader)
                3 -> duration = nullableIntAdapter.fromJson(reader)
                4 -> bookingOptions = nullableBookingOptionConnectionAdapter.fromJson(reader)
                5 -> bagsInfo = nullableItineraryBagsInfoAdapter.fromJson(reader)
                6 -> {
                    val value = listOfCabinClassTypeAdapter.fromJson(reader)

                    if (value == null) {
                        errors = errors + Util.unexpectedNull("cabinClasses", "cabinClasses", reader).message
                        cabinClassesSet = true
                    } else {
                        cabinClasses = value
                    }
                }
                7 -> technicalStops = nullableIntAdapter.fromJson(reader)
                8 -> isTravelHack = nullableBooleanAdapter.fromJson(reader)
                9 -> travelHack = nullableTravelHackAdapter.fromJson(reader)
                10 -> {
                    val value = listOfSectorAdapter.fromJson(reader)

                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sectors", "sectors", reader).message
                        sectorsSet = true
                    } else {
                        sectors = value
                    }
                }
                11 -> {
                    val value = listOfStopoverAdapter.fromJson(reader)

                    if (value == null) {
                        errors = errors + Util.unexpectedNull("stopovers", "stopovers", reader).message
                        stopoversSet = true
                    } else {
                        stopovers = value
                    }
                }
                -1 -> {
                    // Consumes the unmatched key and its whole value, including nested objects or
                    // arrays, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key counts as missing only when it never appeared: it is absent from the
        // object and was not recorded as an explicit null.
        if (!idSet && id == null) errors = errors + Util.missingProperty("id", "id", reader).message
        if (!cabinClassesSet && cabinClasses == null) errors = errors + Util.missingProperty("cabinClasses",
            "cabinClasses", reader).message
        if (!sectorsSet && sectors == null) errors = errors + Util.missingProperty("sectors", "sectors",
            reader).message
        if (!stopoversSet && stopovers == null) errors = errors + Util.missingProperty("stopovers", "stopovers",
            reader).message

        // Because errors is a Set, identical messages collapse into one, and any message at all
        // aborts before construction.
        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))

        // These !! operators cannot throw, because each required value is non-null here or the
        // exception above has already been thrown.
        return ItineraryMulticity(id!!, shareId, price, duration, bookingOptions, bagsInfo,
                cabinClasses!!, technicalStops, isTravelHack, travelHack, sectors!!, stopovers!!)
    }

    /**
     * Keys are written in the same order as the option table. The nullable fields go through
     * adapters that accept null, and the required fields are passed as they are.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryMulticity?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shareId")
        nullableStringAdapter.toJson(writer, value.shareId)
        writer.name("price")
        nullableMoneyAdapter.toJson(writer, value.price)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("bookingOptions")
        nullableBookingOptionConnectionAdapter.toJson(writer, value.bookingOptions)
        writer.name("bagsInfo")
        nullableItineraryBagsInfoAdapter.toJson(writer, value.bagsInfo)
        writer.name("cabinClasses")
        listOfCabinClassTypeAdapter.toJson(writer, value.cabinClasses)
        writer.name("technicalStops")
        nullableIntAdapter.toJson(writer, value.technicalStops)
        writer.name("isTravelHack")
        nullableBooleanAdapter.toJson(writer, value.isTravelHack)
        writer.name("travelHack")
        nullableTravelHackAdapter.toJson(writer, value.travelHack)
        writer.name("sectors")
        listOfSectorAdapter.toJson(writer, value.sectors)
        writer.name("stopovers")
        listOfStopoverAdapter.toJson(writer, value.stopovers)
        writer.endObject()
    }

    /**
     * This label identifies the adapter and its target type whenever the adapter is printed, for
     * example in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ItineraryMulticity)"
}
