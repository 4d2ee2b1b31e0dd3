/*
 * Converts AttributionProperties to and from a JSON object with Moshi. The constructor takes one
 * string adapter from the supplied Moshi instance and reuses it for all thirteen fields. Reading
 * goes through the object key by key and matches each name against the options table by index. It
 * fills one local variable per key and builds the data class after the object is closed. Writing
 * emits the thirteen keys in a fixed order, so the key strings in options, the names in toJson and
 * the data class property names must stay in step.
 */
package com.evtevia.skypicker.logging.event.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributionPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributionProperties>() {
    /**
     * The index order here is bound to the when branches in fromJson: selectName returns 0 for
     * affilid up to 12 for mkt_postback. Inserting or reordering a name shifts every later field
     * unless the branches are renumbered as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("affilid", "utm_source",
                                                                    "utm_medium", "utm_content",
                                                                    "utm_campaign", "utm_term",
                                                                    "mkt_agency", "mkt_campaign",
                                                                    "mkt_form", "mkt_email",
                                                                    "mkt_route", "mkt_origin",
                                                                    "mkt_postback")

    /**
     * One adapter serves every field because all thirteen are String?; "affilid" is only the
     * fieldName argument given to Moshi.adapter and does not limit the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(
            String::class.java, emptySet<Annotation>(), "affilid")

    override fun toString(): String {
        // The capacity 43 is the exact output length: 21 characters for "GeneratedJsonAdapter(",
        // 21 for "AttributionProperties" and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("AttributionProperties")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AttributionProperties {
        // This throws if the next token is not the start of an object, so a JSON null or an array
        // here fails instead of producing an empty instance.
        reader.beginObject();

        // Each field starts as null and stays null when its key is absent, so {} decodes to an
        // instance with all thirteen fields null.
        var affilid: String? = null
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmContent: String? = null
        var utmCampaign: String? = null
        var utmTerm: String? = null
        var mktAgency: String? = null
        var mktCampaign: String? = null
        var mktForm: String? = null
        var mktEmail: String? = null
        var mktRoute: String? = null
        var mktOrigin: String? = null
        var mktPostback: String? = null
        while (reader.hasNext()) {
            // If a key occurs twice, the later value wins, because each branch simply reassigns
            // its variable.
            when (reader.selectName(options)) {
                0 -> {
                    affilid = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    utmSource = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    utmMedium = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    utmContent = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    utmCampaign = this.nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    utmTerm = this.nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    mktAgency = this.nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    mktCampaign = this.nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    mktForm = this.nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    mktEmail = this.nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    mktRoute = this.nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    mktOrigin = this.nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    mktPostback = this.nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value. Together these two calls discard an unknown member
                    // such as "x":1 without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The loop stops only when hasNext reports no more members. endObject then consumes the
        // closing brace, so a caller reading an enclosing structure continues after this object.
        reader.endObject()

        // All thirteen values are passed by name, so the order of the constructor parameters does
        // not matter here.
        return AttributionProperties(affilid = affilid, utm_source = utmSource,
                                     utm_medium = utmMedium, utm_content = utmContent,
                                     utm_campaign = utmCampaign, utm_term = utmTerm,
                                     mkt_agency = mktAgency, mkt_campaign = mktCampaign,
                                     mkt_form = mktForm, mkt_email = mktEmail, mkt_route = mktRoute,
                                     mkt_origin = mktOrigin, mkt_postback = mktPostback)
    }

    override fun toJson(writer: JsonWriter, value: AttributionProperties?) {
        if (value == null) {
            // A null instance is rejected instead of being written as JSON null; callers who need
            // null output must use nullSafe(), as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether null members actually appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("affilid")
        this.nullableStringAdapter.toJson(writer, value.affilid)
        writer.name("utm_source")
        this.nullableStringAdapter.toJson(writer, value.utm_source)
        writer.name("utm_medium")
        this.nullableStringAdapter.toJson(writer, value.utm_medium)
        writer.name("utm_content")
        this.nullableStringAdapter.toJson(writer, value.utm_content)
        writer.name("utm_campaign")
        this.nullableStringAdapter.toJson(writer, value.utm_campaign)
        writer.name("utm_term")
        this.nullableStringAdapter.toJson(writer, value.utm_term)
        writer.name("mkt_agency")
        this.nullableStringAdapter.toJson(writer, value.mkt_agency)
        writer.name("mkt_campaign")
        this.nullableStringAdapter.toJson(writer, value.mkt_campaign)
        writer.name("mkt_form")
        this.nullableStringAdapter.toJson(writer, value.mkt_form)
        writer.name("mkt_email")
        this.nullableStringAdapter.toJson(writer, value.mkt_email)
        writer.name("mkt_route")
        this.nullableStringAdapter.toJson(writer, value.mkt_route)
        writer.name("mkt_origin")
        this.nullableStringAdapter.toJson(writer, value.mkt_origin)
        writer.name("mkt_postback")
        this.nullableStringAdapter.toJson(writer, value.mkt_postback)
        writer.endObject()
    }
}
