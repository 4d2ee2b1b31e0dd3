/*
 * Converts SimplePlace objects to and from JSON objects with twelve fixed keys, handing each value
 * to a Moshi adapter fetched once in the constructor. fromJson matches keys by index against
 * options and keeps each value in a local. It also clears that key's bit in a mask, then passes
 * the values and mask to the Kotlin defaults constructor, so absent keys take the class's
 * defaults. toJson always writes every key in the same order. The constructor is found by
 * reflection on the first fromJson call and cached in constructorRef.
 */
package com.draviria.android.search.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "DEPRECATION")
public class SimplePlaceJsonAdapter(moshi: Moshi) : JsonAdapter<SimplePlace>() {
  /**
   * Key order here fixes the index selectName returns, and index i is also the mask bit cleared
   * for that key, so reordering this list means changing the when branches and mask constants
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "country", "searchType", "placeType",
      "name", "type", "placeKey", "lat", "lng", "isEmpty", "countryCode")

  /**
   * Used for every String key that rejects null: id, searchType, placeType, name, placeKey and
   * countryCode.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "city")

  private val simplePlaceTypeAdapter: JsonAdapter<SimplePlace.SimplePlaceType> =
      moshi.adapter<SimplePlace.SimplePlaceType>(SimplePlace.SimplePlaceType::class.java, emptySet(), "type")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.java, emptySet(), "lat")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isEmpty")

  /**
   * Set on the first fromJson call; volatile so a constructor cached by one thread is seen by
   * others, which then skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SimplePlace>? = null

  /**
   * Capacity 33 is the exact length of GeneratedJsonAdapter(SimplePlace): 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SimplePlace").append(')')
  }

  override fun fromJson(reader: JsonReader): SimplePlace {
    var id: String? = null
    var city: String? = null
    var country: String? = null
    var searchType: String? = null
    var placeType: String? = null
    var name: String? = null
    var type: SimplePlace.SimplePlaceType? = null
    var placeKey: String? = null
    var lat: Float? = null
    var lng: Float? = null
    var isEmpty: Boolean = false
    var countryCode: String? = null
    // Starts with all bits set, meaning every parameter takes its default; reading a key clears
    // its bit. Example: reading only id and name clears bits 0 and 5, leaving 0xffffffde.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null key throws at once, while a missing key only
          // leaves its mask bit set.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          searchType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchType",
              "searchType", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          placeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeType",
              "placeType", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          type = simplePlaceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          placeKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeKey",
              "placeKey", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // lat and lng accept null, so a null here is stored, clears bit 8 and overrides any
          // default.
          lat = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lng = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // The local false is only a placeholder; the constructor ignores it while bit 10 stays
          // set.
          isEmpty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEmpty",
              "isEmpty", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // The parameter types mirror the twelve properties in order, then the Int mask and the marker
    // type that select the defaults constructor; a change to SimplePlace's constructor must be
    // matched here and in newInstance.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SimplePlace> =
        this.constructorRef ?: SimplePlace::class.java.getDeclaredConstructor(
		    String::class.java, String::class.java, String::class.java, String::class.java,
		    String::class.java, String::class.java, SimplePlace.SimplePlaceType::class.java, String::class.java,
		    Float::class.java, Float::class.java, Boolean::class.javaPrimitiveType,
		    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which only tells this constructor apart.
    return localConstructor.newInstance(
	    id, city, country, searchType, placeType, name, type, placeKey, lat, lng, isEmpty,
	    countryCode, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: SimplePlace?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, and null city, country, lat and lng go to the nullable
    // adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("searchType")
    stringAdapter.toJson(writer, value.searchType)
    writer.name("placeType")
    stringAdapter.toJson(writer, value.placeType)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    simplePlaceTypeAdapter.toJson(writer, value.type)
    writer.name("placeKey")
    stringAdapter.toJson(writer, value.placeKey)
    writer.name("lat")
    nullableFloatAdapter.toJson(writer, value.lat)
    writer.name("lng")
    nullableFloatAdapter.toJson(writer, value.lng)
    writer.name("isEmpty")
    booleanAdapter.toJson(writer, value.isEmpty)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }
}
