/*
 * Converts Baggage.BagDefinition to and from a JSON object with the keys category, price,
 * conditions, restrictions and is_hold. Reading collects each known key into a local that starts
 * as null and skips unknown keys. It then calls the constructor directly, so any absent key ends
 * up as null rather than a default value. Writing emits all five keys in the same order, each
 * through an adapter for its type obtained from the Moshi instance.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Baggage_BagDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<Baggage.BagDefinition>() {

    /**
     * The order here fixes the indexes tested in fromJson, so "is_hold" is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "price", "conditions", "restrictions", "is_hold")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    private val nullablePriceAdapter: JsonAdapter<Price?> =
        moshi.adapter(Price::class.java, emptySet(), "price")

    private val nullableConditionsAdapter: JsonAdapter<Baggage.Conditions?> =
        moshi.adapter(Baggage.Conditions::class.java, emptySet(), "conditions")

    private val nullableBagRestrictionsAdapter: JsonAdapter<Baggage.BagRestrictions?> =
        moshi.adapter(Baggage.BagRestrictions::class.java, emptySet(), "restrictions")

    /**
     * javaObjectType requests the boxed Boolean, so the adapter can carry null as well as true and
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHold")

    override fun toString(): String = "GeneratedJsonAdapter(Baggage.BagDefinition)"

    override fun fromJson(reader: JsonReader): Baggage.BagDefinition {
        var category: String? = null
        var price: Price? = null
        var conditions: Baggage.Conditions? = null
        var restrictions: Baggage.BagRestrictions? = null
        var isHold: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one in the object wins.
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> price = nullablePriceAdapter.fromJson(reader)
                2 -> conditions = nullableConditionsAdapter.fromJson(reader)
                3 -> restrictions = nullableBagRestrictionsAdapter.fromJson(reader)
                4 -> isHold = nullableBooleanAdapter.fromJson(reader)
                else -> {
                    // Unknown keys, such as a misspelled "isHold", are dropped together with their
                    // values instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Baggage.BagDefinition(
            category,
            price,
            conditions,
            restrictions,
            isHold
        )
    }

    override fun toJson(writer: JsonWriter, value: Baggage.BagDefinition?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)

        writer.name("price")
        nullablePriceAdapter.toJson(writer, value.price)

        writer.name("conditions")
        nullableConditionsAdapter.toJson(writer, value.conditions)

        writer.name("restrictions")
        nullableBagRestrictionsAdapter.toJson(writer, value.restrictions)

        // The JSON key is "is_hold" although the property is isHold. Whether a null value is
        // written or dropped depends on the writer's serializeNulls setting.
        writer.name("is_hold")
        nullableBooleanAdapter.toJson(writer, value.isHold)

        writer.endObject()
    }
}
