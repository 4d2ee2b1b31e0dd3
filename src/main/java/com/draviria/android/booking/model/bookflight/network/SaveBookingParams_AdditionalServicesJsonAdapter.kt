/*
 * Converts AdditionalServices to and from a JSON object with six snake_case keys, each handled by
 * a nested Moshi adapter that the constructor builds once from the shared Moshi instance. fromJson
 * walks the object once and keeps each value together with a flag that records whether its key
 * appeared. It then copies only the flagged values onto a freshly constructed AdditionalServices,
 * so absent keys leave that instance's defaults untouched. toJson writes all six keys in a fixed
 * order through the same nested adapters.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaveBookingParams_AdditionalServicesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveBookingParams.AdditionalServices>() {
  /**
   * The index order here is the contract for the when branches in fromJson: selectName returns 0
   * for airhelp_plus up to 5 for service_package, and -1 for any other name. Reordering or
   * inserting a key therefore means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("airhelp_plus",
      "blueribbon_bags", "fare_type", "priority_boarding", "seating", "service_package")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "airHelpPlus")

  private val nullableListOfBlueRibbonBagAdapter:
      JsonAdapter<List<SaveBookingParams.AdditionalServices.BlueRibbonBag>?> =
          moshi.adapter<List<SaveBookingParams.AdditionalServices.BlueRibbonBag>?>(Types.newParameterizedType(List::class.java, SaveBookingParams.AdditionalServices.BlueRibbonBag::class.java), emptySet(), "blueRibbonBags")

  private val nullableListOfFareTypeAdapter:
      JsonAdapter<List<SaveBookingParams.AdditionalServices.FareType>?> =
          moshi.adapter<List<SaveBookingParams.AdditionalServices.FareType>?>(Types.newParameterizedType(List::class.java, SaveBookingParams.AdditionalServices.FareType::class.java), emptySet(), "fareType")

  /**
   * Keys are strings and each value is an array of boxed Booleans, so JSON such as
   * {"a":[true,false]} reads as a map with one entry holding two elements.
   */
  private val nullableMapOfStringArrayOfBooleanAdapter:
      JsonAdapter<Map<String, Array<Boolean>>?> =
          moshi.adapter<Map<String, Array<Boolean>>?>(Types.newParameterizedType(Map::class.java, String::class.java, Types.arrayOf(Boolean::class.javaObjectType)), emptySet(), "priorityBoarding")

  private val nullableListOfSeatingAdapter:
      JsonAdapter<List<SaveBookingParams.AdditionalServices.Seating>?> =
          moshi.adapter<List<SaveBookingParams.AdditionalServices.Seating>?>(Types.newParameterizedType(List::class.java, SaveBookingParams.AdditionalServices.Seating::class.java), emptySet(), "seating")

  private val nullableServicePackageAdapter:
      JsonAdapter<SaveBookingParams.AdditionalServices.ServicePackage?> =
          moshi.adapter<SaveBookingParams.AdditionalServices.ServicePackage?>(SaveBookingParams.AdditionalServices.ServicePackage::class.java, emptySet(), "servicePackage")

  /**
   * 58 is the exact length of the text built below (21 + 36 + 1 characters) and serves only as the
   * builder's starting capacity.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SaveBookingParams.AdditionalServices").append(')') }

  override fun fromJson(reader: JsonReader): SaveBookingParams.AdditionalServices {
      // Each value is paired with a _set flag because null alone cannot tell an absent key from an
      // explicit JSON null; both start cleared on every call.
      var airHelpPlus: Boolean? = null
      var airHelpPlus_set = false
      var blueRibbonBags: List<SaveBookingParams.AdditionalServices.BlueRibbonBag>? = null
      var blueRibbonBags_set = false
      var fareType: List<SaveBookingParams.AdditionalServices.FareType>? = null
      var fareType_set = false
      var priorityBoarding: Map<String, Array<Boolean>>? = null
      var priorityBoarding_set = false
      var seating: List<SaveBookingParams.AdditionalServices.Seating>? = null
      var seating_set = false
      var servicePackage: SaveBookingParams.AdditionalServices.ServicePackage? = null
      var servicePackage_set = false
      reader.beginObject()
      // If a key repeats, the later value overwrites the earlier one.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  airHelpPlus = nullableBooleanAdapter.fromJson(reader)
                  // An explicit JSON null is stored and still marks the key as set, so it later
                  // replaces the default instead of being ignored.
                  airHelpPlus_set = true
              }
              1 -> {
                  blueRibbonBags = nullableListOfBlueRibbonBagAdapter.fromJson(reader)
                  blueRibbonBags_set = true
              }
              2 -> {
                  fareType = nullableListOfFareTypeAdapter.fromJson(reader)
                  fareType_set = true
              }
              3 -> {
                  priorityBoarding = nullableMapOfStringArrayOfBooleanAdapter.fromJson(reader)
                  priorityBoarding_set = true
              }
              4 -> {
                  seating = nullableListOfSeatingAdapter.fromJson(reader)
                  seating_set = true
              }
              5 -> {
                  servicePackage = nullableServicePackageAdapter.fromJson(reader)
                  servicePackage_set = true
              }
              -1 -> {
                  // An unknown key is consumed together with its value, including any nested
                  // structure, so the reader stays positioned at the next member.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Keys absent from the JSON keep the default values of the new instance
      return SaveBookingParams.AdditionalServices().apply {
          // For {"seating":null,"x":1}, only seating_set is true, so seating becomes null while
          // the other five properties keep what the constructor gave them.
          this.airHelpPlus = if (airHelpPlus_set) airHelpPlus else this.airHelpPlus
          this.blueRibbonBags = if (blueRibbonBags_set) blueRibbonBags else this.blueRibbonBags
          this.fareType = if (fareType_set) fareType else this.fareType
          this.priorityBoarding = if (priorityBoarding_set) priorityBoarding else this.priorityBoarding
          this.seating = if (seating_set) seating else this.seating
          this.servicePackage = if (servicePackage_set) servicePackage else this.servicePackage
      }
  }

  override fun toJson(writer: JsonWriter, value: SaveBookingParams.AdditionalServices?) {
      if (value == null) {
          // Only non-null instances are written; a caller that needs null output must use the
          // nullSafe wrapper named in the message.
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Every key is written even when its property is null; the nested adapter then emits a JSON
      // null, which Moshi's writer drops together with the name unless serializeNulls is on.
      writer.name("airhelp_plus")
      nullableBooleanAdapter.toJson(writer, value.airHelpPlus)
      writer.name("blueribbon_bags")
      nullableListOfBlueRibbonBagAdapter.toJson(writer, value.blueRibbonBags)
      writer.name("fare_type")
      nullableListOfFareTypeAdapter.toJson(writer, value.fareType)
      writer.name("priority_boarding")
      nullableMapOfStringArrayOfBooleanAdapter.toJson(writer, value.priorityBoarding)
      writer.name("seating")
      nullableListOfSeatingAdapter.toJson(writer, value.seating)
      writer.name("service_package")
      nullableServicePackageAdapter.toJson(writer, value.servicePackage)
      writer.endObject()
  }
}
