/*
 * Converts TravelParams to and from a JSON object with thirteen named keys, handing each value to
 * a Moshi adapter obtained once in the constructor. fromJson reads the keys in any order into
 * locals and records in a bit mask which of the first twelve were present. It then builds the
 * instance through the defaults constructor of TravelParams, so absent keys take the class's own
 * default values. flightRequestType is assigned on the finished instance instead. toJson writes
 * all thirteen keys in a fixed order, and the reflective constructor lookup is cached in a
 * volatile field shared by all calls.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class TravelParamsJsonAdapter(moshi: Moshi) : JsonAdapter<TravelParams>() {
    /**
     * selectName returns the position of the matched name in this list, and that position must
     * match the numbered branches in fromJson. If this list is reordered without renumbering those
     * branches, values are assigned to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchType",
            "adultsCount", "childrenCount", "infantsCount", "_cabinBagsCount",
            "_checkedBagsCount", "cabinClass", "mixWithCabins", "sortType", "sectors",
            "filters", "lockedSectorId", "flightRequestType")
    private val searchTypeAdapter: JsonAdapter<SearchType> =
            moshi.adapter<SearchType>(SearchType::class.java, emptySet(), "searchType")
    /**
     * The five count keys all share this single Int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "adultsCount")
    private val cabinClassAdapter: JsonAdapter<CabinClass> =
            moshi.adapter<CabinClass>(CabinClass::class.java, emptySet(), "cabinClass")
    /**
     * Types.getFieldJsonQualifierAnnotations reads the SerializeNulls qualifier back from this
     * field by its name string. The annotation and that string must therefore stay in step. With
     * the qualifier, a null mixWithCabins is written as an explicit JSON null.
     */
    @field:SerializeNulls
    private val nullableListOfCabinClassAtSerializeNullsAdapter:
            JsonAdapter<List<CabinClass>?> = moshi.adapter<List<CabinClass>?>(Types.newParameterizedType(List::class.java, CabinClass::class.java), Types.getFieldJsonQualifierAnnotations(javaClass, "nullableListOfCabinClassAtSerializeNullsAdapter"), "mixWithCabins")
    private val nullableSortTypeAdapter: JsonAdapter<SortType?> =
            moshi.adapter<SortType?>(SortType::class.java, emptySet(), "sortType")
    private val listOfTravelParamsSectorAdapter:
            JsonAdapter<List<TravelParamsSector>> =
            moshi.adapter<List<TravelParamsSector>>(Types.newParameterizedType(List::class.java,
            TravelParamsSector::class.java), emptySet(), "sectors")
    private val travelFiltersAdapter: JsonAdapter<TravelFilters> =
            moshi.adapter<TravelFilters>(TravelFilters::class.java, emptySet(), "filters")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "lockedSectorId")
    private val nullableFlightRequestTypeAdapter:
            JsonAdapter<TravelParams.FlightRequestType?> = moshi.adapter<TravelParams.FlightRequestType?>(TravelParams.FlightRequestType::class.java, emptySet(), "flightRequestType")

    /**
     * The field is volatile so that a lookup made on one thread is seen by other threads. If two
     * threads race, each looks the constructor up and stores an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<TravelParams>? = null

    override fun fromJson(reader: JsonReader): TravelParams {
        var searchType: SearchType? = null
        // A count of 0 is only a placeholder. If the key is absent, its mask bit stays set and the
        // constructor uses the default declared in TravelParams instead.
        var adultsCount: Int? = 0
        var childrenCount: Int? = 0
        var infantsCount: Int? = 0
        var _cabinBagsCount: Int? = 0
        var _checkedBagsCount: Int? = 0
        var cabinClass: CabinClass? = null
        var mixWithCabins: List<CabinClass>? = null
        var sortType: SortType? = null
        var sectors: List<TravelParamsSector>? = null
        var filters: TravelFilters? = null
        var lockedSectorId: String? = null
        // Bit i is cleared when the key at option index i is read. Starting from -1 sets every
        // bit, which tells the Kotlin defaults constructor to use the default for every parameter.
        var mask0 = -1
        var flightRequestType: TravelParams.FlightRequestType? = null
        var flightRequestType_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key for a non-nullable property is present but holds JSON null, parsing
                    // fails with a JsonDataException from unexpectedNull rather than falling back
                    // to the default.
                    searchType = searchTypeAdapter.fromJson(reader) ?: throw
                            unexpectedNull("searchType", "searchType", reader)
                    // Example: if only adultsCount and sectors are read, bits 1 and 9 are cleared,
                    // so the mask ends as 0xFFFFFDFD.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    adultsCount = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("adultsCount", "adultsCount", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    childrenCount = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("childrenCount", "childrenCount", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    infantsCount = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("infantsCount", "infantsCount", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    _cabinBagsCount = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("_cabinBagsCount", "_cabinBagsCount", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    _checkedBagsCount = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("_checkedBagsCount", "_checkedBagsCount", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    cabinClass = cabinClassAdapter.fromJson(reader) ?: throw
                            unexpectedNull("cabinClass", "cabinClass", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // Explicit null is accepted here and still clears the bit, so a null in the
                    // JSON replaces the default instead of leaving it in place.
                    mixWithCabins = nullableListOfCabinClassAtSerializeNullsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    sortType = nullableSortTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    sectors = listOfTravelParamsSectorAdapter.fromJson(reader)
                            ?: throw unexpectedNull("sectors", "sectors", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    filters = travelFiltersAdapter.fromJson(reader)
                            ?: throw unexpectedNull("filters", "filters", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    lockedSectorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    // flightRequestType is not a constructor parameter, so it has no mask bit. The
                    // flag tells an explicit null apart from a missing key.
                    flightRequestType = nullableFlightRequestTypeAdapter.fromJson(reader)
                    flightRequestType_isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST") val constructor = this.constructorRef ?:
                TravelParams::class.java.getDeclaredConstructor(SearchType::class.java,
                Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                Int::class.java, CabinClass::class.java, List::class.java, SortType::class.java,
                List::class.java, TravelFilters::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // Locals left null for absent keys are ignored because their mask bits are still set. The
        // trailing null fills the marker parameter.
        val instance = constructor.newInstance(searchType, adultsCount, childrenCount,
                infantsCount, _cabinBagsCount, _checkedBagsCount, cabinClass, mixWithCabins,
                sortType, sectors, filters, lockedSectorId, mask0, null)
        // The property is overwritten only when the key was present, so a missing key keeps the
        // value the constructor gave it.
        instance.flightRequestType = if (flightRequestType_isSet) flightRequestType else
                instance.flightRequestType
        return instance
    }

    override fun toJson(writer: JsonWriter, value: TravelParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("searchType")
        searchTypeAdapter.toJson(writer, value.searchType)
        writer.name("adultsCount")
        intAdapter.toJson(writer, value.adultsCount)
        writer.name("childrenCount")
        intAdapter.toJson(writer, value.childrenCount)
        writer.name("infantsCount")
        intAdapter.toJson(writer, value.infantsCount)
        writer.name("_cabinBagsCount")
        intAdapter.toJson(writer, value._cabinBagsCount)
        writer.name("_checkedBagsCount")
        intAdapter.toJson(writer, value._checkedBagsCount)
        writer.name("cabinClass")
        cabinClassAdapter.toJson(writer, value.cabinClass)
        writer.name("mixWithCabins")
        // For a null value, the writer's serializeNulls setting decides whether the key is written
        // as null or dropped. The exception is mixWithCabins, whose adapter carries the
        // SerializeNulls qualifier.
        nullableListOfCabinClassAtSerializeNullsAdapter.toJson(writer, value.mixWithCabins)
        writer.name("sortType")
        nullableSortTypeAdapter.toJson(writer, value.sortType)
        writer.name("sectors")
        listOfTravelParamsSectorAdapter.toJson(writer, value.sectors)
        writer.name("filters")
        travelFiltersAdapter.toJson(writer, value.filters)
        writer.name("lockedSectorId")
        nullableStringAdapter.toJson(writer, value.lockedSectorId)
        writer.name("flightRequestType")
        // Unlike fromJson, this writes flightRequestType like any other key, with no special
        // handling.
        nullableFlightRequestTypeAdapter.toJson(writer, value.flightRequestType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TravelParams" + ")"
    }
}
