/*
 * Converts a ServicePackageRuleset to and from JSON with the keys ruleset_id, level and rules.
 * fromJson collects the values and marks each key it finds by clearing a bit in a mask. It then
 * calls the reflective default-argument constructor, cached in constructorRef, so absent keys take
 * the data class defaults. toJson always writes all three keys.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServicePackageRulesetJsonAdapter(moshi: Moshi) : JsonAdapter<ServicePackageRuleset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ruleset_id",
      "level", "rules")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rulesetId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "level")

  private val nullableRulesAdapter: JsonAdapter<ServicePackageRuleset.Rules?> =
      moshi.adapter(ServicePackageRuleset.Rules::class.java, emptySet(), "rules")

  @Volatile
  private var constructorRef: Constructor<ServicePackageRuleset>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ServicePackageRuleset"})"

  override fun fromJson(reader: JsonReader): ServicePackageRuleset {
    // The 0 here is only a placeholder: if ruleset_id is absent, bit 0 stays set and the
    // constructor uses -1 instead. For {"level":"gold"} the mask ends as 0xfffffffd, which gives
    // rulesetId -1, level gold and rules null.
    var rulesetId: Int? = 0
    var level: String? = null
    var rules: ServicePackageRuleset.Rules? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for ruleset_id is an error because the property is a non-null Int.
          rulesetId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rulesetId", "ruleset_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          level = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rules = nullableRulesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter list is the three properties, an int mask and the marker type, in the same
      // order as the arguments passed to newInstance below.
      localConstructor = ServicePackageRuleset::class.java.getDeclaredConstructor(
          Int::class.java, String::class.java, ServicePackageRuleset.Rules::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(rulesetId, level, rules, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ServicePackageRuleset?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ruleset_id")
    intAdapter.toJson(writer, value.rulesetId)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value.level)
    writer.name("rules")
    nullableRulesAdapter.toJson(writer, value.rules)
    writer.endObject()
  }
}
