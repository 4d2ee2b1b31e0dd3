/*
 * Reads and writes NativeCarsLocationResponse JSON, with docs as a list of
 * DetailNativeCarsLocation and numFound as an Int, each through its own Moshi adapter. Parsing
 * uses the same mask scheme as the wrapper's adapter: a field that is present clears its bit, and
 * a field that is absent keeps its bit and takes its Kotlin default in the reflected constructor.
 */
package com.draviria.android.search.cars.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultNativeCarsLocation_NativeCarsLocationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultNativeCarsLocation.NativeCarsLocationResponse>() {
  /**
   * The order of names fixes the branch indices: docs is 0 and numFound is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("docs", "numFound")

  private val listOfDetailNativeCarsLocationAdapter:
      JsonAdapter<List<ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation>> =
      moshi.adapter<List<ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation>>(Types.newParameterizedType(List::class.java,
      ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation::class.java),
      emptySet(), "docs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "numFound")

  @Volatile
  private var constructorRef:
      Constructor<ResultNativeCarsLocation.NativeCarsLocationResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ResultNativeCarsLocation.NativeCarsLocationResponse"})"

  override
      fun fromJson(reader: JsonReader): ResultNativeCarsLocation.NativeCarsLocationResponse {
    var docs: List<ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation>? =
        null
    // Zero only fills the primitive slot; the constructor ignores it while bit 1 stays set.
    var numFound: Int = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          docs = listOfDetailNativeCarsLocationAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("docs", "docs", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          numFound = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("numFound", "numFound", reader)
          // Clears bit 1. For {"numFound":3} alone the mask ends as 0xfffffffd, so docs defaults
          // to emptyList() and numFound is 3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructorRef = constructorRef
    val constructor:
        Constructor<ResultNativeCarsLocation.NativeCarsLocationResponse> = if (localConstructorRef
    == null) {
      val newConstructorRef =
          ResultNativeCarsLocation.NativeCarsLocationResponse::class.java.getDeclaredConstructor(MutableList::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = newConstructorRef
      newConstructorRef
    } else {
      localConstructorRef
    }
    // docs is null here only when bit 0 is still set, so its default replaces it.
    val result = constructor.newInstance(docs, numFound, mask0, null)
    return result
  }

  override
      fun toJson(writer: JsonWriter, value: ResultNativeCarsLocation.NativeCarsLocationResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written, so defaulted values are written as well, e.g. an empty docs
    // array and numFound 0.
    writer.name("docs")
    listOfDetailNativeCarsLocationAdapter.toJson(writer, value.docs)
    writer.name("numFound")
    intAdapter.toJson(writer, value.numFound)
    writer.endObject()
  }
}
