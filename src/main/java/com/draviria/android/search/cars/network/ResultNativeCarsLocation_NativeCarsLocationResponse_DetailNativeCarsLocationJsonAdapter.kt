/*
 * Reads and writes DetailNativeCarsLocation JSON objects through Moshi. fromJson matches each key
 * against a fixed name list and decodes its value with a shared String or Long adapter. For each
 * key it sees, it clears one bit in a mask. After the object closes, it calls the class
 * constructor that takes this mask plus a marker, so any absent key gets the class's own default.
 * That constructor is found by reflection on first use and cached in a volatile field, while
 * toJson writes all eight keys in a fixed order.
 */
package com.draviria.android.search.cars.network

import com.draviria.android.search.cars.network.ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultNativeCarsLocation_NativeCarsLocationResponse_DetailNativeCarsLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation>() {
  /**
   * The position of each name here is the index selectName returns. It matches the when branches
   * and the mask bits: country is 0, searchType 1, and so on up to placeKey 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "searchType",
      "placeType", "iata", "city", "locationId", "name", "placeKey")

  /**
   * This one String adapter serves all seven text keys, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "locationId")

  @Volatile
  private var constructorRef: Constructor<DetailNativeCarsLocation>? = null

  override fun toString(): String = buildString(98) {
      append("GeneratedJsonAdapter(").append("ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation").append(')')
  }

  override fun fromJson(reader: JsonReader): DetailNativeCarsLocation {
    // A primitive Long cannot be null, so 0 only fills the slot. If locationId is absent, its mask
    // bit stays set and the constructor applies its own default instead.
    var locationId: Long = 0L
    reader.beginObject()
    // With all 32 bits set, every parameter starts out marked to use its default.
    var mask0 = -1
    var country: String? = null
    var searchType: String? = null
    var placeType: String? = null
    var iata: String? = null
    var city: String? = null
    var name: String? = null
    var placeKey: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader positioned at the next key.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null throws here rather than falling back to the
          // default. Only a missing key leads to the default.
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
          // Clearing bit 0 marks country as supplied. For example, if only country and locationId
          // arrive, mask0 ends as 0xffffffde (bits 0 and 5 cleared), so the other six parameters
          // take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          searchType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchType",
              "searchType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          placeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeType",
              "placeType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          iata = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iata", "iata", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          locationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
              "locationId", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          placeKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeKey",
              "placeKey", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Reading the field once into a local keeps the null check and the later call on the same
    // reference.
    val localConstructor: Constructor<DetailNativeCarsLocation>? = constructorRef
    return if (localConstructor == null) {
      // These are the eight property types in declaration order, then the int mask and the marker
      // type. Together they select the constructor that applies defaults, and they must match the
      // class's parameters exactly or the lookup throws.
      val constructor = DetailNativeCarsLocation::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      // The trailing null fills the marker parameter.
      constructor.newInstance(
          country,
          searchType,
          placeType,
          iata,
          city,
          locationId,
          name,
          placeKey,
          mask0,
          null)

    } else {
      localConstructor.newInstance(
          country,
          searchType,
          placeType,
          iata,
          city,
          locationId,
          name,
          placeKey,
          mask0,
          null)

    }
  }

  override fun toJson(writer: JsonWriter, value_: DetailNativeCarsLocation?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including values that came from defaults when read, so the output
    // always has all eight keys.
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("searchType")
    stringAdapter.toJson(writer, value_.searchType)
    writer.name("placeType")
    stringAdapter.toJson(writer, value_.placeType)
    writer.name("iata")
    stringAdapter.toJson(writer, value_.iata)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("locationId")
    longAdapter.toJson(writer, value_.locationId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("placeKey")
    stringAdapter.toJson(writer, value_.placeKey)
    writer.endObject()
  }
}
