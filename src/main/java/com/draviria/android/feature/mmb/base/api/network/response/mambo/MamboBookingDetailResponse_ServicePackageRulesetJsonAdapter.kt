/*
 * Converts MamboBookingDetailResponse.ServicePackageRuleset to and from a JSON object with the
 * keys ruleset_id, level and rules. fromJson sends each key through its adapter from the Moshi
 * instance and flags whether ruleset_id appeared. It then throws one JsonDataException with the
 * collected messages, or calls one of two constructor forms. level and rules are nested objects
 * decoded by their own adapters.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MamboBookingDetailResponse_ServicePackageRulesetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MamboBookingDetailResponse.ServicePackageRuleset>() {
    /**
     * The order here must match the when branches: 0 is ruleset_id, 1 is level and 2 is rules, and
     * any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ruleset_id", "level",
            "rules")

    /**
     * ruleset_id is held as a primitive int, so a null value cannot be stored and is turned into
     * an error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "rulesetId")

    private val nullableServicePackageLevelAdapter:
            JsonAdapter<MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel?> =
            moshi.adapter(MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel::class.java,
                    emptySet(), "level")

    private val nullableRulesAdapter:
            JsonAdapter<MamboBookingDetailResponse.ServicePackageRuleset.Rules?> =
            moshi.adapter(MamboBookingDetailResponse.ServicePackageRuleset.Rules::class.java,
                    emptySet(), "rules")

    override fun fromJson(reader: JsonReader): MamboBookingDetailResponse.ServicePackageRuleset {
        // Messages are collected so that problems are reported together once the whole object has
        // been read.
        var errors = emptySet<String?>()
        reader.beginObject()
        var rulesetId = 0
        var rulesetIdSet = false
        var level: MamboBookingDetailResponse.ServicePackageRuleset.ServicePackageLevel? = null
        var rules: MamboBookingDetailResponse.ServicePackageRuleset.Rules? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val rulesetIdValue = intAdapter.fromJson(reader)
                    if (rulesetIdValue == null) {
                        // The message is built from both the property name rulesetId and the JSON
                        // key ruleset_id, together with the reader.
                        errors = errors + Util.unexpectedNull("rulesetId", "ruleset_id", reader).message
                    } else {
                        rulesetId = rulesetIdValue
                    }
                    // The flag is set even on null, which keeps an explicit null on the error path
                    // instead of letting it fall back to the default.
                    rulesetIdSet = true
                }
                1 -> {
                    level = nullableServicePackageLevelAdapter.fromJson(reader)
                }
                2 -> {
                    rules = nullableRulesAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The reader has consumed the whole object by this point, whether fromJson then throws or
        // returns.
        reader.endObject()
        // An absent ruleset id is left to the constructor default.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else if (rulesetIdSet) {
            // Example: {"ruleset_id": 7} uses this call with rulesetId 7, and level and rules are
            // passed as null.
            MamboBookingDetailResponse.ServicePackageRuleset(
                    rulesetId = rulesetId,
                    level = level,
                    rules = rules
            )
        } else {
            // When ruleset_id is absent, rulesetId takes its constructor default; level and rules
            // are still passed, as null if they were absent.
            MamboBookingDetailResponse.ServicePackageRuleset(
                    level = level,
                    rules = rules
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: MamboBookingDetailResponse.ServicePackageRuleset?
    ) {
        // Null input is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // Keys are written in this fixed order regardless of the input order.
        writer.beginObject()
        writer.name("ruleset_id")
        intAdapter.toJson(writer, value.rulesetId)
        writer.name("level")
        nullableServicePackageLevelAdapter.toJson(writer, value.level)
        writer.name("rules")
        nullableRulesAdapter.toJson(writer, value.rules)
        writer.endObject()
    }

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("MamboBookingDetailResponse" +
                ".ServicePackageRuleset").append(')')
    }
}
