/*
 * Converts RoomsSearchParams to and from a JSON object with Moshi, using one delegate adapter per
 * property type that is resolved once in the constructor. fromJson reads names in any order into
 * local nullable variables, skips unknown names and records each problem instead of stopping. Once
 * the object is closed it reports every problem in one JsonDataException, or else builds the
 * object with the same defaults the data class declares. toJson writes all eight properties in a
 * fixed order.
 */
package com.draviria.android.feature.search.rooms.api

import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlinx.datetime.LocalDate

class RoomsSearchParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomsSearchParams>() {
  /**
   * The position of each name here is the index that selectName returns and that fromJson's when
   * matches, so a reordered name must be renumbered there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "checkInDate",
      "checkOutDate", "guests", "isFromTravel", "source", "bookingId")

  private val hotelCityAdapter: JsonAdapter<HotelCity> = moshi.adapter(HotelCity::class.java,
      emptySet(), "city")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  /**
   * One LocalDate adapter serves both date fields; construction fails unless the given Moshi
   * instance can supply an adapter for LocalDate.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "checkInDate")

  private val guestsAdapter: JsonAdapter<Guests> = moshi.adapter(Guests::class.java, emptySet(),
      "guests")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFromTravel")

  private val sourceAdapter: JsonAdapter<IHotelsParams.Source> =
      moshi.adapter(IHotelsParams.Source::class.java, emptySet(), "source")

  override fun fromJson(reader: JsonReader): RoomsSearchParams {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Each stays null until its name is read, so null after the loop means the property was
    // absent.
    var city: HotelCity? = null
    var country: String? = null
    var checkInDate: LocalDate? = null
    var checkOutDate: LocalDate? = null
    var guests: Guests? = null
    var isFromTravel: Boolean? = null
    var source: IHotelsParams.Source? = null
    var bookingId: String? = null
    // These flags tell an explicit null, which is already reported, apart from a missing date, so
    // each date yields at most one message.
    var checkInDateSetToNull = false
    var checkOutDateSetToNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = hotelCityAdapter.fromJson(reader)
          // An explicit null is an error for city, even though leaving city out entirely is
          // allowed and gets a default.
          if (value == null) {
            errors = errors + Util.unexpectedNull("city", "city", reader).message
          } else {
            city = value
          }
        }
        1 -> {
          // country and bookingId take null as a valid value.
          country = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          val value = localDateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("checkInDate", "checkInDate", reader).message
            checkInDateSetToNull = true
          } else {
            checkInDate = value
          }
        }
        3 -> {
          val value = localDateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("checkOutDate", "checkOutDate", reader).message
            checkOutDateSetToNull = true
          } else {
            checkOutDate = value
          }
        }
        4 -> {
          val value = guestsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("guests", "guests", reader).message
          } else {
            guests = value
          }
        }
        5 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isFromTravel", "isFromTravel", reader).message
          } else {
            isFromTravel = value
          }
        }
        6 -> {
          val value = sourceAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("source", "source", reader).message
          } else {
            source = value
          }
        }
        7 -> {
          bookingId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only the two dates have no default. JSON that sets only checkOutDate to null ends with two
    // messages: an unexpected null for checkOutDate and a missing property for checkInDate.
    if (!checkInDateSetToNull && checkInDate == null) {
      errors = errors + Util.missingProperty("checkInDate", "checkInDate", reader).message
    }
    if (!checkOutDateSetToNull && checkOutDate == null) {
      errors = errors + Util.missingProperty("checkOutDate", "checkOutDate", reader).message
    }
    // errors is a Set, so a repeated name that fails the same way twice adds only one message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Reaching here means both dates were read as non-null, so the !! cannot throw; the other
    // fallbacks match the constructor defaults.
    return RoomsSearchParams(
        city = city ?: HotelCity.newEmptyInstance(),
        country = country,
        checkInDate = checkInDate!!,
        checkOutDate = checkOutDate!!,
        guests = guests ?: Guests(),
        isFromTravel = isFromTravel ?: false,
        source = source ?: IHotelsParams.Source.SEARCH,
        bookingId = bookingId
    )
  }

  override fun toJson(writer: JsonWriter, value: RoomsSearchParams?) {
    // A null top-level value is rejected; writing one requires a nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable country and bookingId are written through the nullable string adapter, so their
    // names are written even when their values are null.
    writer.beginObject()
    writer.name("city")
    hotelCityAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("checkInDate")
    localDateAdapter.toJson(writer, value.checkInDate)
    writer.name("checkOutDate")
    localDateAdapter.toJson(writer, value.checkOutDate)
    writer.name("guests")
    guestsAdapter.toJson(writer, value.guests)
    writer.name("isFromTravel")
    booleanAdapter.toJson(writer, value.isFromTravel)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.name("bookingId")
    nullableStringAdapter.toJson(writer, value.bookingId)
    writer.endObject()
  }

  /**
   * 44 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RoomsSearchParams").append(')') }
}
