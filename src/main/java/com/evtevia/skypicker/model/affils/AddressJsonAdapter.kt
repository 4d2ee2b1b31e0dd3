/*
 * Reads and writes Address as a JSON object with addressLines, latitude and longitude. fromJson
 * reads the fields in any order and skips unknown names. A present-but-null value raises an error
 * rather than falling back to a default. Each field it reads clears one bit of a mask. Values and
 * mask then go to the reflected default-arguments constructor, so absent fields take Address's
 * declared defaults (an empty list and 0.0). toJson writes all three fields, and the lazy address
 * string is not written.
 */
package com.evtevia.skypicker.model.affils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * The position in this list is the index that selectName returns: 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLines", "latitude",
      "longitude")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "addressLines")

  /**
   * A single adapter serves both latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<Address>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')')
      }

  override fun fromJson(reader: JsonReader): Address {
    // These placeholders reach the constructor only for absent fields, whose mask bits tell it to
    // use the defaults instead.
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    reader.beginObject()
    var addressLines: List<String>? = null
    var `mask0`: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected here, while an absent key falls back to
            // emptyList().
            addressLines = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "addressLines", "addressLines", reader)
            `mask0` = `mask0` and (0xfffffffe).toInt()
          }
        1 -> {
            latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                "latitude", reader)
            `mask0` = `mask0` and (0xfffffffd).toInt()
          }
        2 -> {
            longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                "longitude", reader)
            // Example: with only latitude present, -1 and 0xfffffffd leaves bits 0 and 2 set, so
            // addressLines and longitude take their defaults.
            `mask0` = `mask0` and (0xfffffffb).toInt()
          }
        -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // The parameter types must match the Kotlin default constructor exactly: List, two primitive
    // doubles, the int mask and the marker.
    val localConstructor: Constructor<Address> = this.constructorRef ?:
        Address::class.java.getDeclaredConstructor(List::class.java, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // null is passed for the marker parameter, which only distinguishes this constructor's
    // signature.
    return localConstructor.newInstance(addressLines, latitude, longitude, `mask0`, null)
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    // Null values are rejected unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLines")
    listOfStringAdapter.toJson(writer, value.addressLines)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
