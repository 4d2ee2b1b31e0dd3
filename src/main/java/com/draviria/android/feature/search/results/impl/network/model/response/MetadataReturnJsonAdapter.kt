/*
 * Converts MetadataReturn to and from a JSON object with twenty named keys, and hands each value
 * to an adapter that Moshi supplies for its type. Reading walks the object once and fills one
 * local per key. It also clears one bit of an Int mask for each key seen and collects null errors
 * for the six list fields, then throws if any error was collected. When every key was seen, the
 * model is built directly; otherwise a cached reflective constructor receives the mask so that
 * Kotlin defaults fill the gaps. Writing emits all twenty keys in the order of the options table.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.DayName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

/**
 * Looks up every sub-adapter once, at construction, so each read and write reuses them; the cached
 * constructor is the only field that changes afterwards.
 */
public class MetadataReturnJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetadataReturn>() {
  /**
   * A name's position in this table is the index selectName returns, the case label in fromJson
   * and the bit cleared in mask0. So a key's when branch, mask constant, getDeclaredConstructor
   * type and newInstance argument must all share one position, and inserting a name anywhere but
   * the end shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priceAlertExists",
      "existingPriceAlert", "carriers", "stopoverCountries", "inboundDays", "outboundDays",
      "itinerariesCount", "topResults", "hasMorePending", "hasTier1MarketItineraries",
      "locationHashtags", "travelTips", "stopoverCountRange", "stopoverDurationRange",
      "sharedItinerary", "searchFingerprint", "isSortOrderSameAsDefault",
      "sortEligibilityInformation", "eligibilityInformation", "kayakEligibilityTest")

  /**
   * Shared by the four boolean keys, at indices 0, 8, 9 and 16; the boxed object type matches the
   * nullable Boolean locals it fills.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "priceAlertExists")

  private val priceAlertAdapter: JsonAdapter<PriceAlert> =
      moshi.adapter(PriceAlert::class.java, emptySet(), "existingPriceAlert")

  private val listOfCarrierAdapter: JsonAdapter<List<Carrier>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Carrier::class.java), emptySet(),
      "carriers")

  private val listOfStopoverCountryAdapter: JsonAdapter<List<StopoverCountry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopoverCountry::class.java),
      emptySet(), "stopoverCountries")

  /**
   * Serves both inboundDays and outboundDays, in the same way that rangeAdapter serves both range
   * keys.
   */
  private val listOfDayNameAdapter: JsonAdapter<List<DayName>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DayName::class.java), emptySet(),
      "inboundDays")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "itinerariesCount")

  private val itinerariesTopResultsAdapter: JsonAdapter<ItinerariesTopResults> =
      moshi.adapter(ItinerariesTopResults::class.java, emptySet(), "topResults")

  private val listOfLocationHashtagAdapter: JsonAdapter<List<LocationHashtag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationHashtag::class.java),
      emptySet(), "locationHashtags")

  private val listOfTravelTipAdapter: JsonAdapter<List<TravelTip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TravelTip::class.java),
      emptySet(), "travelTips")

  private val rangeAdapter: JsonAdapter<Range> =
      moshi.adapter(Range::class.java, emptySet(), "stopoverCountRange")

  private val itineraryReturnAdapter: JsonAdapter<ItineraryReturn> =
      moshi.adapter(ItineraryReturn::class.java, emptySet(), "sharedItinerary")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "searchFingerprint")

  private val sortEligibilityInformationAdapter:
      JsonAdapter<SortEligibilityInformation> =
      moshi.adapter(SortEligibilityInformation::class.java, emptySet(),
      "sortEligibilityInformation")

  private val eligibilityInformationAdapter: JsonAdapter<EligibilityInformation> =
      moshi.adapter(EligibilityInformation::class.java, emptySet(), "eligibilityInformation")

  private val kayakEligibilityTestAdapter: JsonAdapter<KayakEligibilityTest> =
      moshi.adapter(KayakEligibilityTest::class.java, emptySet(), "kayakEligibilityTest")

  // Cached synthetic defaults constructor of MetadataReturn
  @Volatile
  private var constructorRef: Constructor<MetadataReturn>? = null

  /**
   * Expects the reader to be at an object: a top-level JSON null or any other token makes
   * beginObject throw. The method either returns a fully built MetadataReturn or throws.
   */
  public override fun fromJson(reader: JsonReader): MetadataReturn? {
    // Collects messages instead of throwing at the first bad list, so that one JsonDataException
    // reports every null list key; because this is a Set, identical messages collapse into one
    // line.
    var errors = emptySet<String?>()
    var priceAlertExists: Boolean? = null
    var existingPriceAlert: PriceAlert? = null
    var carriers: List<Carrier>? = null
    var stopoverCountries: List<StopoverCountry>? = null
    var inboundDays: List<DayName>? = null
    var outboundDays: List<DayName>? = null
    var itinerariesCount: Int? = null
    var topResults: ItinerariesTopResults? = null
    var hasMorePending: Boolean? = null
    var hasTier1MarketItineraries: Boolean? = null
    var locationHashtags: List<LocationHashtag>? = null
    var travelTips: List<TravelTip>? = null
    var stopoverCountRange: Range? = null
    var stopoverDurationRange: Range? = null
    var sharedItinerary: ItineraryReturn? = null
    var searchFingerprint: String? = null
    var isSortOrderSameAsDefault: Boolean? = null
    var sortEligibilityInformation: SortEligibilityInformation? = null
    var eligibilityInformation: EligibilityInformation? = null
    var kayakEligibilityTest: KayakEligibilityTest? = null
    // Starts with all 32 bits set, and each key read clears bit n for option index n. For example,
    // reading only carriers (2) and travelTips (11) leaves 0xfffff7fb. A bit still set at the end
    // means that parameter was absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for a name not in options; skipping both the name and the value keeps the
      // reader aligned, so unknown keys are ignored instead of failing the read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Nullable field: a JSON null is stored as null and still clears the bit, so an explicit
          // null counts as supplied and the constructor default is not applied to it. A repeated
          // key simply overwrites the earlier value.
          priceAlertExists = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          existingPriceAlert = priceAlertAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Non-null list: on JSON null the elvis keeps the current value and records an error,
          // yet the bit is still cleared. The recorded error by itself stops the build at the
          // check after endObject.
          carriers = listOfCarrierAdapter.fromJson(reader) ?: carriers.also {
            errors = errors + Util.unexpectedNull("carriers", "carriers", reader).message
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          stopoverCountries = listOfStopoverCountryAdapter.fromJson(reader) ?: stopoverCountries.also {
            errors = errors +
                Util.unexpectedNull("stopoverCountries", "stopoverCountries", reader).message
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          inboundDays = listOfDayNameAdapter.fromJson(reader) ?: inboundDays.also {
            errors = errors + Util.unexpectedNull("inboundDays", "inboundDays", reader).message
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          outboundDays = listOfDayNameAdapter.fromJson(reader) ?: outboundDays.also {
            errors = errors + Util.unexpectedNull("outboundDays", "outboundDays", reader).message
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          itinerariesCount = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          topResults = itinerariesTopResultsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          hasMorePending = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          hasTier1MarketItineraries = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          locationHashtags = listOfLocationHashtagAdapter.fromJson(reader) ?: locationHashtags.also {
            errors = errors +
                Util.unexpectedNull("locationHashtags", "locationHashtags", reader).message
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          travelTips = listOfTravelTipAdapter.fromJson(reader) ?: travelTips.also {
            errors = errors + Util.unexpectedNull("travelTips", "travelTips", reader).message
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          stopoverCountRange = rangeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          stopoverDurationRange = rangeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          sharedItinerary = itineraryReturnAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          searchFingerprint = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isSortOrderSameAsDefault = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          sortEligibilityInformation = sortEligibilityInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          eligibilityInformation = eligibilityInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          kayakEligibilityTest = kayakEligibilityTestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so the whole object is consumed before the read fails; the
    // messages are joined one per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfff00000 has exactly the low 20 bits clear, one per option, so equality means every key
    // appeared at least once. The !! on the six lists cannot fail here, because a present key
    // whose list was null would have left an error and thrown above.
    return if (mask0 == 0xfff00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      MetadataReturn(
        priceAlertExists = priceAlertExists,
        existingPriceAlert = existingPriceAlert,
        carriers = carriers!!,
        stopoverCountries = stopoverCountries!!,
        inboundDays = inboundDays!!,
        outboundDays = outboundDays!!,
        itinerariesCount = itinerariesCount,
        topResults = topResults,
        hasMorePending = hasMorePending,
        hasTier1MarketItineraries = hasTier1MarketItineraries,
        locationHashtags = locationHashtags!!,
        travelTips = travelTips!!,
        stopoverCountRange = stopoverCountRange,
        stopoverDurationRange = stopoverDurationRange,
        sharedItinerary = sharedItinerary,
        searchFingerprint = searchFingerprint,
        isSortOrderSameAsDefault = isSortOrderSameAsDefault,
        sortEligibilityInformation = sortEligibilityInformation,
        eligibilityInformation = eligibilityInformation,
        kayakEligibilityTest = kayakEligibilityTest
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor; it will take care of default
      // values
      val localConstructor: Constructor<MetadataReturn> =
          this.constructorRef ?: MetadataReturn::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, PriceAlert::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
          ItinerariesTopResults::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, List::class.java, Range::class.java,
          Range::class.java, ItineraryReturn::class.java, String::class.java,
          Boolean::class.javaObjectType, SortEligibilityInformation::class.java,
          EligibilityInformation::class.java, KayakEligibilityTest::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Some keys were missing, so the synthetic constructor is used. It takes the twenty values,
      // then mask0, so that each parameter whose bit is still set gets its declared default, then
      // a null marker. constructorRef caches the lookup above, and because it is volatile, a race
      // between threads can only repeat the same lookup. The parameter type list must follow
      // MetadataReturn's constructor order exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      localConstructor.newInstance(
          priceAlertExists,
          existingPriceAlert,
          carriers,
          stopoverCountries,
          inboundDays,
          outboundDays,
          itinerariesCount,
          topResults,
          hasMorePending,
          hasTier1MarketItineraries,
          locationHashtags,
          travelTips,
          stopoverCountRange,
          stopoverDurationRange,
          sharedItinerary,
          searchFingerprint,
          isSortOrderSameAsDefault,
          sortEligibilityInformation,
          eligibilityInformation,
          kayakEligibilityTest,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every key, including nullable ones holding null, and leaves it to each sub-adapter and
   * the writer's null setting whether a null is emitted. A null MetadataReturn itself is refused
   * with KotlinNullPointerException.
   */
  public override fun toJson(writer: JsonWriter, value: MetadataReturn?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order follows the options table, but fromJson matches keys by name, so the order affects
    // only the output text.
    writer.beginObject()
    writer.name("priceAlertExists")
    booleanAdapter.toJson(writer, value.priceAlertExists)
    writer.name("existingPriceAlert")
    priceAlertAdapter.toJson(writer, value.existingPriceAlert)
    writer.name("carriers")
    listOfCarrierAdapter.toJson(writer, value.carriers)
    writer.name("stopoverCountries")
    listOfStopoverCountryAdapter.toJson(writer, value.stopoverCountries)
    writer.name("inboundDays")
    listOfDayNameAdapter.toJson(writer, value.inboundDays)
    writer.name("outboundDays")
    listOfDayNameAdapter.toJson(writer, value.outboundDays)
    writer.name("itinerariesCount")
    intAdapter.toJson(writer, value.itinerariesCount)
    writer.name("topResults")
    itinerariesTopResultsAdapter.toJson(writer, value.topResults)
    writer.name("hasMorePending")
    booleanAdapter.toJson(writer, value.hasMorePending)
    writer.name("hasTier1MarketItineraries")
    booleanAdapter.toJson(writer, value.hasTier1MarketItineraries)
    writer.name("locationHashtags")
    listOfLocationHashtagAdapter.toJson(writer, value.locationHashtags)
    writer.name("travelTips")
    listOfTravelTipAdapter.toJson(writer, value.travelTips)
    writer.name("stopoverCountRange")
    rangeAdapter.toJson(writer, value.stopoverCountRange)
    writer.name("stopoverDurationRange")
    rangeAdapter.toJson(writer, value.stopoverDurationRange)
    writer.name("sharedItinerary")
    itineraryReturnAdapter.toJson(writer, value.sharedItinerary)
    writer.name("searchFingerprint")
    stringAdapter.toJson(writer, value.searchFingerprint)
    writer.name("isSortOrderSameAsDefault")
    booleanAdapter.toJson(writer, value.isSortOrderSameAsDefault)
    writer.name("sortEligibilityInformation")
    sortEligibilityInformationAdapter.toJson(writer, value.sortEligibilityInformation)
    writer.name("eligibilityInformation")
    eligibilityInformationAdapter.toJson(writer, value.eligibilityInformation)
    writer.name("kayakEligibilityTest")
    kayakEligibilityTestAdapter.toJson(writer, value.kayakEligibilityTest)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapter and MetadataReturn; 42 is only the builder's starting
   * capacity.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MetadataReturn").append(')') }
}
