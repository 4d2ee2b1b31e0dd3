/*
 * Converts one passenger entry of an unfinished booking response between JSON and
 * UnfinishedBookingResponse.UnfinishedBookingPassenger. The constructor looks up one delegate
 * adapter per field type from the Moshi instance, so every nested type must be resolvable when
 * this adapter is built. fromJson matches each key by its position in options, hands it to the
 * matching delegate, and builds the object once the whole JSON object is read. toJson writes the
 * same seven keys back in a fixed order. Every field is optional, so a missing key and an explicit
 * null both leave the field null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UnfinishedBookingResponse_UnfinishedBookingPassengerJsonAdapter(moshi: Moshi) : JsonAdapter<UnfinishedBookingResponse.UnfinishedBookingPassenger>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must stay in this exact order. Adding a key means adding it both here and as a new
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "storedPassengerId",
      "travelInsurance", "travelInsuranceUsDetails", "cabinBag", "checkedBaggage", "blueRibbon")

  private val nullableAgeCategoryAdapter: JsonAdapter<UnfinishedBookingResponse.AgeCategory?> =
      moshi.adapter(UnfinishedBookingResponse.AgeCategory::class.java, emptySet(), "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storedPassengerId")

  private val nullableTravelInsuranceAdapter:
      JsonAdapter<UnfinishedBookingResponse.TravelInsurance?> =
      moshi.adapter(UnfinishedBookingResponse.TravelInsurance::class.java, emptySet(),
      "travelInsurance")

  private val nullableTravelInsuranceUsDetailsAdapter:
      JsonAdapter<UnfinishedBookingResponse.TravelInsuranceUsDetails?> =
      moshi.adapter(UnfinishedBookingResponse.TravelInsuranceUsDetails::class.java, emptySet(),
      "travelInsuranceUsDetails")

  private val nullableCabinBagAdapter: JsonAdapter<UnfinishedBookingResponse.CabinBag?> =
      moshi.adapter(UnfinishedBookingResponse.CabinBag::class.java, emptySet(), "cabinBag")

  private val nullableCheckedBaggageAdapter: JsonAdapter<UnfinishedBookingResponse.CheckedBaggage?>
      = moshi.adapter(UnfinishedBookingResponse.CheckedBaggage::class.java, emptySet(),
      "checkedBaggage")

  /**
   * The boxed Boolean type is used so that a JSON null maps to null rather than failing as a
   * primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blueRibbon")

  public override fun fromJson(reader: JsonReader):
      UnfinishedBookingResponse.UnfinishedBookingPassenger? {
    var category: UnfinishedBookingResponse.AgeCategory? = null
    var storedPassengerId: String? = null
    var travelInsurance: UnfinishedBookingResponse.TravelInsurance? = null
    var travelInsuranceUsDetails: UnfinishedBookingResponse.TravelInsuranceUsDetails? = null
    var cabinBag: UnfinishedBookingResponse.CabinBag? = null
    var checkedBaggage: UnfinishedBookingResponse.CheckedBaggage? = null
    var blueRibbon: Boolean? = null
    // beginObject fails on a JSON null or any non-object, so this method never returns null
    // itself; callers that must accept null need nullSafe() on this adapter.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> category = nullableAgeCategoryAdapter.fromJson(reader)
        1 -> storedPassengerId = nullableStringAdapter.fromJson(reader)
        2 -> travelInsurance = nullableTravelInsuranceAdapter.fromJson(reader)
        3 -> travelInsuranceUsDetails = nullableTravelInsuranceUsDetailsAdapter.fromJson(reader)
        4 -> cabinBag = nullableCabinBagAdapter.fromJson(reader)
        5 -> checkedBaggage = nullableCheckedBaggageAdapter.fromJson(reader)
        6 -> blueRibbon = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} passes straight through the loop and yields a passenger whose seven
    // fields are all null.
    return UnfinishedBookingResponse.UnfinishedBookingPassenger(
        category = category,
        storedPassengerId = storedPassengerId,
        travelInsurance = travelInsurance,
        travelInsuranceUsDetails = travelInsuranceUsDetails,
        cabinBag = cabinBag,
        checkedBaggage = checkedBaggage,
        blueRibbon = blueRibbon
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: UnfinishedBookingResponse.UnfinishedBookingPassenger?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even for null fields; whether a null pair actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("category")
    nullableAgeCategoryAdapter.toJson(writer, value.category)
    writer.name("storedPassengerId")
    nullableStringAdapter.toJson(writer, value.storedPassengerId)
    writer.name("travelInsurance")
    nullableTravelInsuranceAdapter.toJson(writer, value.travelInsurance)
    writer.name("travelInsuranceUsDetails")
    nullableTravelInsuranceUsDetailsAdapter.toJson(writer, value.travelInsuranceUsDetails)
    writer.name("cabinBag")
    nullableCabinBagAdapter.toJson(writer, value.cabinBag)
    writer.name("checkedBaggage")
    nullableCheckedBaggageAdapter.toJson(writer, value.checkedBaggage)
    writer.name("blueRibbon")
    nullableBooleanAdapter.toJson(writer, value.blueRibbon)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(UnfinishedBookingResponse.UnfinishedBookingPassenger)"
}
