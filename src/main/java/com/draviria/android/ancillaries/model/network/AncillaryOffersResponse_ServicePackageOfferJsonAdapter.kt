/*
 * Maps a service package offer between its JSON object and
 * AncillaryOffersResponse.ServicePackageOffer. fromJson reads keys in any order into nullable
 * locals, passes each value to a per-type adapter taken from the Moshi instance, and builds the
 * object only after the object is closed, so absent required keys can be reported by name. toJson
 * writes all five keys in a fixed order. The nested rules object is handed to whatever adapter
 * Moshi resolves for ServicePackageRules.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.treasury.model.network.PriceNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AncillaryOffersResponse_ServicePackageOfferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AncillaryOffersResponse.ServicePackageOffer>() {
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("AncillaryOffersResponse.ServicePackageOffer").append(')') }

  /**
   * selectName returns each name's position here, from 0 for ruleset_id to 4 for rules, so
   * reordering this list means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ruleset_id", "level",
      "upgrade_prices", "loyalty_option", "rules")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ruleSetId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "level")

  /**
   * Keys are read as ServicePackage.Plan through the key adapter Moshi resolves, and values are
   * read as PriceNetwork objects.
   */
  private val upgradePricesAdapter: JsonAdapter<Map<ServicePackage.Plan, PriceNetwork>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, ServicePackage.Plan::class.java,
      PriceNetwork::class.java), emptySet(), "upgradePrices")

  /**
   * This is typed nullable, so a JSON null for loyalty_option is kept as null instead of rejected.
   */
  private val loyaltyOptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loyaltyOption")

  private val servicePackageRulesAdapter:
      JsonAdapter<AncillaryOffersResponse.ServicePackageRules> =
      moshi.adapter(AncillaryOffersResponse.ServicePackageRules::class.java, emptySet(), "rules")

  public override fun fromJson(reader: JsonReader): AncillaryOffersResponse.ServicePackageOffer {
    // A local still null after the loop means its key never appeared, or, for optional fields
    // only, appeared as null.
    var ruleSetId: Int? = null
    var level: String? = null
    var upgradePrices: Map<ServicePackage.Plan, PriceNetwork>? = null
    var loyaltyOption: String? = null
    var rules: AncillaryOffersResponse.ServicePackageRules? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null in a required field fails here with unexpectedNull, which differs from
        // the missingProperty error raised later for an absent key.
        0 -> ruleSetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleSetId",
            "ruleset_id", reader)
        1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        // Optional field: an explicit null and a missing key both end up as null.
        2 -> upgradePrices = upgradePricesAdapter.fromJson(reader)
        3 -> loyaltyOption = loyaltyOptionAdapter.fromJson(reader)
        4 -> rules = servicePackageRulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rules", "rules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader lined up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, and a repeated key keeps its last value; for example
    // {"level":"a","level":"b"} gives level "b", and an object with no ruleset_id throws
    // missingProperty for ruleSetId.
    return AncillaryOffersResponse.ServicePackageOffer(
        ruleSetId = ruleSetId ?: throw Util.missingProperty("ruleSetId", "ruleset_id", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        upgradePrices = upgradePrices,
        loyaltyOption = loyaltyOption,
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: AncillaryOffersResponse.ServicePackageOffer?) {
    // A null top-level value is rejected; the nullSafe wrapper is the way to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ruleset_id")
    intAdapter.toJson(writer, value.ruleSetId)
    writer.name("level")
    stringAdapter.toJson(writer, value.level)
    writer.name("upgrade_prices")
    // Null optional fields still go through their adapters, so whether they appear in the output
    // depends on those adapters and on the writer's settings.
    upgradePricesAdapter.toJson(writer, value.upgradePrices)
    writer.name("loyalty_option")
    loyaltyOptionAdapter.toJson(writer, value.loyaltyOption)
    writer.name("rules")
    servicePackageRulesAdapter.toJson(writer, value.rules)
    writer.endObject()
  }
}
