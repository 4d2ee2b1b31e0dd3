/*
 * Reads and writes InsuranceEditParams.InsuranceInformation with Moshi. insurance_type goes
 * through an adapter built with the SerializeNulls qualifier, so a null type is still written out.
 * passenger_id uses the Int adapter and is required when reading. Reading collects both values
 * from the object's keys, skips unknown ones, and then calls the two-argument constructor.
 */
package com.evtevia.skypicker.model.insurance.network

import com.draviria.android.insurance.model.logic.InsuranceType
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsuranceEditParams_InsuranceInformationJsonAdapter(moshi: Moshi) :
        JsonAdapter<InsuranceEditParams.InsuranceInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("insurance_type", "passenger_id")

    // The qualifier annotations are read from this field by name.
    @field:SerializeNulls
    private val nullableInsuranceTypeAtSerializeNullsAdapter: JsonAdapter<InsuranceType?> =
            moshi.adapter<InsuranceType?>(InsuranceType::class.java, Types.getFieldJsonQualifierAnnotations(
                    InsuranceEditParams_InsuranceInformationJsonAdapter::class.java,
                    "nullableInsuranceTypeAtSerializeNullsAdapter"), "insurance_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "passenger_id")

    override fun toString(): String = StringBuilder(62)
            .append("GeneratedJsonAdapter(").append("InsuranceEditParams.InsuranceInformation")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): InsuranceEditParams.InsuranceInformation {
        reader.beginObject()
        var insurance_type: InsuranceType? = null
        var passenger_id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    insurance_type = nullableInsuranceTypeAtSerializeNullsAdapter.fromJson(reader)
                }
                // An explicit {"passenger_id": null} fails here with unexpectedNull while the
                // object is still being read.
                1 -> {
                    passenger_id = intAdapter.fromJson(reader)
                    if (passenger_id == null) {
                        throw Util.unexpectedNull("passenger_id", "passenger_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing passenger_id fails with missingProperty. An absent insurance_type just stays
        // null, and the object is built without it.
        if (passenger_id == null) {
            throw Util.missingProperty("passenger_id", "passenger_id", reader)
        }
        return InsuranceEditParams.InsuranceInformation(insurance_type, passenger_id)
    }

    override fun toJson(writer: JsonWriter, value: InsuranceEditParams.InsuranceInformation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insurance_type")
        nullableInsuranceTypeAtSerializeNullsAdapter.toJson(writer, value.insurance_type)
        writer.name("passenger_id")
        // passenger_id is always written because it is a non-null Int, while insurance_type may be
        // written as null.
        intAdapter.toJson(writer, value.passenger_id)
        writer.endObject()
    }
}
