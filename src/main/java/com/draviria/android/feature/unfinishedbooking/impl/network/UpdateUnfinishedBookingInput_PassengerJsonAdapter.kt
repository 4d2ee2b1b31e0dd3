/*
 * Converts a passenger entry between JSON and UpdateUnfinishedBookingInput.Passenger using Moshi.
 * The constructor asks the supplied Moshi instance for one delegate adapter per value type, and
 * fromJson and toJson route each of the seven properties through those delegates. Every property
 * is optional: reading accepts absent, null and unknown keys, and writing always emits all seven
 * names in one fixed order. No field changes after construction, so one instance can serve any
 * number of calls.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("FunctionName", "RedundantVisibilityModifier")
public class UpdateUnfinishedBookingInput_PassengerJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateUnfinishedBookingInput.Passenger>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so the
     * branches there must follow the same order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "storedPassengerId",
            "travelInsurance", "travelInsuranceUsDetails", "cabinBag", "checkedBaggage", "blueRibbon")

    private val nullableAgeCategoryAdapter: JsonAdapter<UpdateUnfinishedBookingInput.AgeCategory?> =
        moshi.adapter(UpdateUnfinishedBookingInput.AgeCategory::class.java, emptySet(), "category")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "storedPassengerId")

    private val nullableTravelInsuranceAdapter: JsonAdapter<UpdateUnfinishedBookingInput.TravelInsurance?> =
        moshi.adapter(UpdateUnfinishedBookingInput.TravelInsurance::class.java, emptySet(), "travelInsurance")

    private val nullableTravelInsuranceUsDetailsAdapter:
        JsonAdapter<UpdateUnfinishedBookingInput.TravelInsuranceUsDetails?> =
        moshi.adapter(UpdateUnfinishedBookingInput.TravelInsuranceUsDetails::class.java, emptySet(),
            "travelInsuranceUsDetails")

    private val nullableCabinBagAdapter: JsonAdapter<UpdateUnfinishedBookingInput.CabinBag?> =
        moshi.adapter(UpdateUnfinishedBookingInput.CabinBag::class.java, emptySet(), "cabinBag")

    private val nullableCheckedBaggageAdapter: JsonAdapter<UpdateUnfinishedBookingInput.CheckedBaggage?> =
        moshi.adapter(UpdateUnfinishedBookingInput.CheckedBaggage::class.java, emptySet(), "checkedBaggage")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean so that a JSON null can be held; the
     * primitive boolean type could not carry null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "blueRibbon")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUnfinishedBookingInput.Passenger {
        // Each local starts at null, so a key missing from the JSON leaves its property null in
        // the result instead of failing.
        var category: UpdateUnfinishedBookingInput.AgeCategory? = null
        var storedPassengerId: String? = null
        var travelInsurance: UpdateUnfinishedBookingInput.TravelInsurance? = null
        var travelInsuranceUsDetails: UpdateUnfinishedBookingInput.TravelInsuranceUsDetails? = null
        var cabinBag: UpdateUnfinishedBookingInput.CabinBag? = null
        var checkedBaggage: UpdateUnfinishedBookingInput.CheckedBaggage? = null
        var blueRibbon: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 without consuming the
            // name; if a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> category = nullableAgeCategoryAdapter.fromJson(reader)
                1 -> storedPassengerId = nullableStringAdapter.fromJson(reader)
                2 -> travelInsurance = nullableTravelInsuranceAdapter.fromJson(reader)
                3 -> travelInsuranceUsDetails = nullableTravelInsuranceUsDetailsAdapter.fromJson(reader)
                4 -> cabinBag = nullableCabinBagAdapter.fromJson(reader)
                5 -> checkedBaggage = nullableCheckedBaggageAdapter.fromJson(reader)
                6 -> blueRibbon = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so an unknown key such as
                    // "seat": {"row": 3} is passed over and the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateUnfinishedBookingInput.Passenger(
            category = category,
            storedPassengerId = storedPassengerId,
            travelInsurance = travelInsurance,
            travelInsuranceUsDetails = travelInsuranceUsDetails,
            cabinBag = cabinBag,
            checkedBaggage = checkedBaggage,
            blueRibbon = blueRibbon
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUnfinishedBookingInput.Passenger?): Unit {
        // A null passenger is refused here instead of being written as JSON null; callers that
        // need null must wrap this adapter with nullSafe().
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Every name is written even when its value is null, and the null is passed on to the
        // delegate; keys come out in the same order as options.
        writer.beginObject()
        writer.name("category")
        nullableAgeCategoryAdapter.toJson(writer, value.category)
        writer.name("storedPassengerId")
        nullableStringAdapter.toJson(writer, value.storedPassengerId)
        writer.name("travelInsurance")
        nullableTravelInsuranceAdapter.toJson(writer, value.travelInsurance)
        writer.name("travelInsuranceUsDetails")
        nullableTravelInsuranceUsDetailsAdapter.toJson(writer, value.travelInsuranceUsDetails)
        writer.name("cabinBag")
        nullableCabinBagAdapter.toJson(writer, value.cabinBag)
        writer.name("checkedBaggage")
        nullableCheckedBaggageAdapter.toJson(writer, value.checkedBaggage)
        writer.name("blueRibbon")
        nullableBooleanAdapter.toJson(writer, value.blueRibbon)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, for logs and debugging; it reflects no state
     * of the instance.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UpdateUnfinishedBookingInput.Passenger").append(')')
    }
}
