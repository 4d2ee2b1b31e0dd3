/*
 * Reads and writes SearchBannerKeys as a JSON object with two optional string fields, coronaBanner
 * and csBanner. fromJson walks the object and records in a bit mask which of the two names it met.
 * It then passes the values and the mask to the Kotlin default-arguments constructor, which is
 * looked up once by reflection and cached. toJson always writes both names, with JSON null where a
 * value is null.
 */
package com.evtevia.skypicker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchBannerKeysJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchBannerKeys>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coronaBanner", "csBanner")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "coronaBanner")

  @Volatile
  private var constructorRef: Constructor<SearchBannerKeys>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchBannerKeys").append(')')
      }

  override fun fromJson(reader: JsonReader): SearchBannerKeys {
    reader.beginObject()
    var coronaBanner: String? = null
    var csBanner: String? = null
    // Every bit starts set, which means "use the parameter's default", and reading a field clears
    // its bit. Example: with only csBanner present the mask is -1 and 0xfffffffd, so bit 0 stays
    // set and coronaBanner keeps its declared default.
    var `mask0`: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            coronaBanner = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and (0xfffffffe).toInt()
          }
        1 -> {
            csBanner = nullableStringAdapter.fromJson(reader)
            `mask0` = `mask0` and (0xfffffffd).toInt()
          }
        -1 -> {
            // Names not in options are skipped along with their values, so extra keys are ignored.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // The cache is a volatile field, so a race here only repeats the lookup of the same
    // constructor.
    val localConstructor: Constructor<SearchBannerKeys> = this.constructorRef ?:
        SearchBannerKeys::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(coronaBanner, csBanner, `mask0`, null)
  }

  override fun toJson(writer: JsonWriter, value: SearchBannerKeys?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coronaBanner")
    nullableStringAdapter.toJson(writer, value.coronaBanner)
    writer.name("csBanner")
    nullableStringAdapter.toJson(writer, value.csBanner)
    writer.endObject()
  }
}
