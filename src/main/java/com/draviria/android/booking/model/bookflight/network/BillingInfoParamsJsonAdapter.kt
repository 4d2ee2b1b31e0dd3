/*
 * Reads and writes BillingInfoParams as JSON with Moshi, matching keys by index through a fixed
 * options list. Reading collects each field into a local, skips unknown keys and builds the object
 * only after the closing brace. It fails when a required field is null or absent. Writing emits
 * all nine keys in a fixed order.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * { "company_id": string?,
 *   "company_name": string?,
 *   "vat_number": string?,
 *   "name": string?,
 *   "street_address": string,
 *   "city": string,
 *   "postal_code": string,
 *   "country": string,
 *   "state": string?
 * }
 * ```
 */
class BillingInfoParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingInfoParams>() {
    /**
     * The index order here must match the branches in fromJson, for example index 4 is
     * street_address.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "company_name",
        "vat_number", "name", "street_address", "city", "postal_code", "country", "state")

    /**
     * Shared by the five optional fields; the third argument names a field for Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "companyId")

    /**
     * Used for the four required fields. It can still return null for a JSON null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "streetAddress")

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BillingInfoParams").append(')')
    }

    override fun fromJson(reader: JsonReader): BillingInfoParams {
        // The locals stay nullable even for required fields, so a missing key can be detected
        // after the loop.
        var companyId: String? = null
        var companyName: String? = null
        var vatNumber: String? = null
        var name: String? = null
        var streetAddress: String? = null
        var city: String? = null
        var postalCode: String? = null
        var country: String? = null
        var stateCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> companyId = nullableStringAdapter.fromJson(reader)
                1 -> companyName = nullableStringAdapter.fromJson(reader)
                2 -> vatNumber = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails at once with unexpectedNull.
                4 -> streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress",
                    "street_address", reader)
                5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                    reader)
                6 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                    "postal_code", reader)
                7 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                    "country", reader)
                8 -> stateCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and fails with missingProperty.
        return BillingInfoParams(
            companyId = companyId,
            companyName = companyName,
            vatNumber = vatNumber,
            name = name,
            streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress",
                "street_address", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode",
                "postal_code", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            stateCode = stateCode
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingInfoParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in declaration order. Null optional values go through the nullable adapter,
        // and whether those keys appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("company_id")
        nullableStringAdapter.toJson(writer, value.companyId)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("vat_number")
        nullableStringAdapter.toJson(writer, value.vatNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("street_address")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.stateCode)
        writer.endObject()
    }
}
