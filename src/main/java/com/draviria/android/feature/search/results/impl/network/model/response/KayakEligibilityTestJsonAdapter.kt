/*
 * Reads and writes a KayakEligibilityTest as a JSON object with one optional boolean,
 * containsKayakWithCurrentRules. fromJson walks the object's names, passes a matching value to a
 * nullable Boolean adapter and skips all other names, while toJson always writes the field, even
 * when it is null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KayakEligibilityTestJsonAdapter(moshi: Moshi) : JsonAdapter<KayakEligibilityTest>() {
  private val options: Options = Options.of("containsKayakWithCurrentRules")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, setOf(), "containsKayakWithCurrentRules")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): KayakEligibilityTest {
    val errors: Set<String> = emptySet()
    var containsKayakWithCurrentRules: Boolean? = null
    // Presence is tracked apart from the value because a missing key and an explicit JSON null
    // both leave the variable null but must build different objects.
    var containsKayakWithCurrentRulesSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          containsKayakWithCurrentRules = nullableBooleanAdapter.fromJson(reader)
          containsKayakWithCurrentRulesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // For example, {} gives KayakEligibilityTest(), while {"containsKayakWithCurrentRules": null}
    // passes null explicitly and overrides the default.
    return if (containsKayakWithCurrentRulesSet) {
      KayakEligibilityTest(
          containsKayakWithCurrentRules = containsKayakWithCurrentRules
      )
    } else {
      // An absent field keeps the constructor's default value.
      KayakEligibilityTest()
    }
  }

  override fun toJson(writer: JsonWriter, value: KayakEligibilityTest?) {
    // A null top-level value is rejected, so callers writing nullable values must wrap this
    // adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containsKayakWithCurrentRules")
    nullableBooleanAdapter.toJson(writer, value.containsKayakWithCurrentRules)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KayakEligibilityTest)"
}
