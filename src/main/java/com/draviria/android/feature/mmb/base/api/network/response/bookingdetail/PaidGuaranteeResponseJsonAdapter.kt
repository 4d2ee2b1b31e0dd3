/*
 * Converts PaidGuaranteeResponse to and from a JSON object keyed guarantee_banner and type. Each
 * value goes through an enum adapter obtained from Moshi, which does the string-to-constant
 * matching. Absent keys leave fields null, and unknown keys are skipped.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

/**
 * [JsonAdapter] for [PaidGuaranteeResponse].
 */
@Suppress("DEPRECATION")
public class PaidGuaranteeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaidGuaranteeResponse>() {
    /**
     * This order sets the selectName indexes: 0 for guarantee_banner, 1 for type, and -1
     * otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guarantee_banner",
            "type")

    /**
     * The adapter is looked up by class, so whatever factory is registered with Moshi for this
     * enum decides how strings map to constants.
     */
    private val nullableBannerAdapter: JsonAdapter<PaidGuaranteeResponse.Banner?> =
            moshi.adapter(PaidGuaranteeResponse.Banner::class.java, emptySet(), "guaranteeBanner")

    private val nullableTypeAdapter: JsonAdapter<PaidGuaranteeResponse.Type?> =
            moshi.adapter(PaidGuaranteeResponse.Type::class.java, emptySet(), "type")

    public override fun toString(): String = "GeneratedJsonAdapter(" + "PaidGuaranteeResponse" +
            ")"

    public override fun fromJson(reader: JsonReader): PaidGuaranteeResponse {
        var guaranteeBanner: PaidGuaranteeResponse.Banner? = null
        var type: PaidGuaranteeResponse.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> guaranteeBanner = nullableBannerAdapter.fromJson(reader)
                1 -> type = nullableTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no null checks here, because both constructor parameters accept null.
        return PaidGuaranteeResponse(
                guaranteeBanner = guaranteeBanner,
                type = type
        )
    }

    /**
     * Both keys are always written, and a null field is handed to its enum adapter rather than
     * left out.
     */
    public override fun toJson(writer: JsonWriter, value: PaidGuaranteeResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guarantee_banner")
        nullableBannerAdapter.toJson(writer, value.guaranteeBanner)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
