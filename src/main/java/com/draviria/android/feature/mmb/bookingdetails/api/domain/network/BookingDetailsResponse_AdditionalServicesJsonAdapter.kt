/*
 * Converts the additional-services JSON object to BookingDetailsResponse.AdditionalServices and
 * back. is_visible and both sorted service lists are required and must be non-null, while
 * services_data may be null or absent. fromJson reads keys in any order and ignores unknown ones.
 * It records each missing or null required field as a message and throws one JsonDataException
 * listing all of them once the object is closed. toJson writes all four keys in a fixed order.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServiceType
import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices.ServicesData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class BookingDetailsResponse_AdditionalServicesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingDetailsResponse.AdditionalServices>() {
  /**
   * The index in this list is what selectName returns and must match the when branches in
   * fromJson: 0 is is_visible, 1 is services_data, 2 is the non-prominent list and 3 is the
   * prominent list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_visible",
      "services_data",
      "sorted_non_prominent_services",
      "sorted_prominent_services")

  private val isVisibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVisible")

  private val servicesDataAdapter: JsonAdapter<ServicesData?> =
      moshi.adapter(ServicesData::class.java, emptySet(), "servicesData")

  /**
   * One adapter instance reads and writes both sorted lists (branches 2 and 3), because both have
   * the element type ServiceType.
   */
  private val serviceTypeListAdapter: JsonAdapter<List<ServiceType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceType::class.java), emptySet(),
      "sortedNonProminentServices")

  override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsResponse.AdditionalServices)"

  override fun fromJson(reader: JsonReader): BookingDetailsResponse.AdditionalServices {
    // Kept as a set, so identical messages collapse into one, and every problem is reported
    // together rather than stopping at the first.
    var errors: Set<String?> = emptySet()
    var isVisible: Boolean? = null
    var isVisible_setToNull = false
    var servicesData: ServicesData? = null
    var sortedNonProminentServices: List<ServiceType>? = null
    var sortedNonProminentServices_setToNull = false
    var sortedProminentServices: List<ServiceType>? = null
    var sortedProminentServices_setToNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = isVisibleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isVisible", "is_visible", reader).message
            isVisible_setToNull = true
          } else {
            isVisible = value
          }
        }
        // services_data is optional, so a JSON null and a missing key both just leave it null,
        // with no error.
        1 -> servicesData = servicesDataAdapter.fromJson(reader)
        2 -> {
          val value = serviceTypeListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sortedNonProminentServices",
                "sorted_non_prominent_services", reader).message
            sortedNonProminentServices_setToNull = true
          } else {
            sortedNonProminentServices = value
          }
        }
        // If a key repeats, the later value overwrites the earlier one. A null seen at any point
        // leaves its message in the set, so the parse still fails.
        3 -> {
          val value = serviceTypeListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sortedProminentServices",
                "sorted_prominent_services", reader).message
            sortedProminentServices_setToNull = true
          } else {
            sortedProminentServices = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (isVisible == null && !isVisible_setToNull) {
      errors = errors + Util.missingProperty("isVisible", "is_visible", reader).message
    }
    if (sortedNonProminentServices == null && !sortedNonProminentServices_setToNull) {
      errors = errors + Util.missingProperty("sortedNonProminentServices",
          "sorted_non_prominent_services", reader).message
    }
    if (sortedProminentServices == null && !sortedProminentServices_setToNull) {
      errors = errors + Util.missingProperty("sortedProminentServices",
          "sorted_prominent_services", reader).message
    }
    // Example: {"is_visible": null, "sorted_prominent_services": []} yields an unexpectedNull
    // message for isVisible and a missingProperty message for sortedNonProminentServices, thrown
    // as two lines joined by "\n".
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail here, because every route that leaves a required value null has
    // already added a message and thrown above.
    return BookingDetailsResponse.AdditionalServices(
        isVisible = isVisible!!,
        servicesData = servicesData,
        sortedNonProminentServices = sortedNonProminentServices!!,
        sortedProminentServices = sortedProminentServices!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingDetailsResponse.AdditionalServices?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_visible")
    isVisibleAdapter.toJson(writer, value.isVisible)
    writer.name("services_data")
    servicesDataAdapter.toJson(writer, value.servicesData)
    writer.name("sorted_non_prominent_services")
    serviceTypeListAdapter.toJson(writer, value.sortedNonProminentServices)
    writer.name("sorted_prominent_services")
    serviceTypeListAdapter.toJson(writer, value.sortedProminentServices)
    writer.endObject()
  }
}
