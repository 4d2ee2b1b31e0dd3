/*
 * Converts the ancillaries part of an unfinished booking update between JSON and
 * UpdateUnfinishedBookingInput.Ancillaries. All five fields are optional: a missing key or a JSON
 * null leaves a field null, and unknown keys are skipped. fromJson builds the object only after
 * the closing brace is read. toJson writes all five keys in the order of options.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class UpdateUnfinishedBookingInput_AncillariesJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.Ancillaries>() {
  /**
   * Indexes returned by selectName follow this order, so the when branches in fromJson must match
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticketFare", "servicePackage",
      "ancillaryBundle", "guarantee", "airHelpPlus")

  private val nullableTicketFareAdapter:
      JsonAdapter<UpdateUnfinishedBookingInput.TicketFare?> = moshi.adapter(
      UpdateUnfinishedBookingInput.TicketFare::class.java, emptySet(), "ticketFare")

  private val nullableServicePackageAdapter:
      JsonAdapter<UpdateUnfinishedBookingInput.ServicePackage?> = moshi.adapter(
      UpdateUnfinishedBookingInput.ServicePackage::class.java, emptySet(), "servicePackage")

  private val nullableAncillaryBundleAdapter:
      JsonAdapter<UpdateUnfinishedBookingInput.AncillaryBundle?> = moshi.adapter(
      UpdateUnfinishedBookingInput.AncillaryBundle::class.java, emptySet(), "ancillaryBundle")

  /**
   * This one boxed Boolean adapter serves both guarantee and airHelpPlus; the boxed type lets a
   * JSON null read as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "guarantee")

  public override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.Ancillaries? {
    var ticketFare: UpdateUnfinishedBookingInput.TicketFare? = null
    var servicePackage: UpdateUnfinishedBookingInput.ServicePackage? = null
    var ancillaryBundle: UpdateUnfinishedBookingInput.AncillaryBundle? = null
    var guarantee: Boolean? = null
    var airHelpPlus: Boolean? = null
    // A JSON null or non-object input fails here, so this method never returns null itself;
    // nullSafe() is needed to accept null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ticketFare = nullableTicketFareAdapter.fromJson(reader)
        1 -> servicePackage = nullableServicePackageAdapter.fromJson(reader)
        2 -> ancillaryBundle = nullableAncillaryBundleAdapter.fromJson(reader)
        3 -> guarantee = nullableBooleanAdapter.fromJson(reader)
        4 -> airHelpPlus = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Trace: {"guarantee": true, "extra": 1} skips extra and yields Ancillaries with guarantee
    // true and the other four fields null.
    return UpdateUnfinishedBookingInput.Ancillaries(
        ticketFare = ticketFare,
        servicePackage = servicePackage,
        ancillaryBundle = ancillaryBundle,
        guarantee = guarantee,
        airHelpPlus = airHelpPlus
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: UpdateUnfinishedBookingInput.Ancillaries?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still get their key written; whether the null pair reaches the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ticketFare")
    nullableTicketFareAdapter.toJson(writer, value.ticketFare)
    writer.name("servicePackage")
    nullableServicePackageAdapter.toJson(writer, value.servicePackage)
    writer.name("ancillaryBundle")
    nullableAncillaryBundleAdapter.toJson(writer, value.ancillaryBundle)
    writer.name("guarantee")
    nullableBooleanAdapter.toJson(writer, value.guarantee)
    writer.name("airHelpPlus")
    nullableBooleanAdapter.toJson(writer, value.airHelpPlus)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(UpdateUnfinishedBookingInput.Ancillaries)"
}
