/*
 * Converts a JSON object to HotelDetailData.ExtraCharge and back, covering six required fields:
 * two strings, two doubles, a boolean and a ChargePriceMode. fromJson matches each incoming name
 * against a fixed option list and decodes the value with the child adapter for its type. It keeps
 * the results in nullable locals until the object closes, then builds the instance or throws for
 * the first missing field. toJson writes all six fields in the option-list order using the same
 * adapters.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelDetailData_ExtraChargeJsonAdapter(moshi: Moshi) : JsonAdapter<HotelDetailData.ExtraCharge>() {
    /**
     * The positions here, 0 to 5, are the values selectName returns and must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "amount", "excluded", "chargeAmount", "chargePriceMode")

    /**
     * This one adapter serves both type and name, as doubleAdapter serves both amount and
     * chargeAmount. The field name passed in names only the first use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Requested with the primitive class, so the adapter handles a plain double value.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "excluded")

    private val chargePriceModeAdapter: JsonAdapter<HotelDetailData.ChargePriceMode> = moshi.adapter(HotelDetailData.ChargePriceMode::class.java, emptySet(), "chargePriceMode")

    /**
     * 49 is the exact length: 21 characters of prefix, 27 of "HotelDetailData.ExtraCharge" and one
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("HotelDetailData.ExtraCharge").append(')') }

    override fun fromJson(reader: JsonReader): HotelDetailData.ExtraCharge {
        var type: String? = null
        var name: String? = null
        var amount: Double? = null
        var excluded: Boolean? = null
        var chargeAmount: Double? = null
        var chargePriceMode: HotelDetailData.ChargePriceMode? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value. A JSON null for any field fails
                // here, not at the missing-property stage.
                0 -> type = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> amount = this.doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> excluded = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("excluded", "excluded", reader)
                4 -> chargeAmount = this.doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chargeAmount", "chargeAmount", reader)
                5 -> chargePriceMode = this.chargePriceModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chargePriceMode", "chargePriceMode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both name and value leaves the reader on the next key, so unknown
                    // fields are dropped silently.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked in turn, so when several are absent, the error names the first one
        // in this argument order.
        return HotelDetailData.ExtraCharge(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                excluded = excluded ?: throw Util.missingProperty("excluded", "excluded",
                        reader),
                chargeAmount = chargeAmount ?: throw Util.missingProperty("chargeAmount",
                        "chargeAmount", reader),
                chargePriceMode = chargePriceMode ?: throw Util.missingProperty("chargePriceMode",
                        "chargePriceMode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HotelDetailData.ExtraCharge?) {
        // Nullable input needs a nullSafe() wrapper. Without it, a null value throws before
        // anything is written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all six keys in this order, whatever order they had when
        // read.
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("amount")
        this.doubleAdapter.toJson(writer, value.amount)
        writer.name("excluded")
        this.booleanAdapter.toJson(writer, value.excluded)
        writer.name("chargeAmount")
        this.doubleAdapter.toJson(writer, value.chargeAmount)
        writer.name("chargePriceMode")
        this.chargePriceModeAdapter.toJson(writer, value.chargePriceMode)
        writer.endObject()
    }
}
