/*
 * Converts the JSON object that groups a booking's additional services to ServicesData and back.
 * Each of the fourteen known keys is handed to its own adapter for the matching nested
 * ServicesData type. These adapters are all looked up from Moshi once, at construction, and reused
 * on every call. fromJson stores each parsed value in a local nullable variable and builds
 * ServicesData only once the whole object is consumed, so keys may come in any order or be absent.
 * toJson writes the keys back in the order of the options table.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * How each nested object is parsed depends on what this Moshi instance resolves for that nested
 * type.
 */
class ServicesDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesData>() {
    /**
     * A name's position in this table is the index that selectName returns, and the when branches
     * in fromJson are keyed on it. For example, "e_sim" sits at index 6, so it goes to
     * eSimAdapter. Adding or moving a name means changing the matching branch as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accommodation",
        "activities",
        "airport_parking",
        "airport_transfer",
        "baggage",
        "car_rental",
        "e_sim",
        "insurance",
        "meals",
        "musical_instruments",
        "pets",
        "seating",
        "special_assistance",
        "sports_equipment")

    /**
     * The third argument is the property name, which Moshi puts into its message if no adapter can
     * be created for the type.
     */
    private val accommodationAdapter: JsonAdapter<ServicesData.Accommodation> =
        moshi.adapter(ServicesData.Accommodation::class.java, emptySet(), "accommodation")

    private val activitiesAdapter: JsonAdapter<ServicesData.Activities> =
        moshi.adapter(ServicesData.Activities::class.java, emptySet(), "activities")

    private val airportParkingAdapter: JsonAdapter<ServicesData.AirportParking> =
        moshi.adapter(ServicesData.AirportParking::class.java, emptySet(), "airportParking")

    private val airportTransferAdapter: JsonAdapter<ServicesData.AirportTransfer> =
        moshi.adapter(ServicesData.AirportTransfer::class.java, emptySet(), "airportTransfer")

    private val baggageAdapter: JsonAdapter<ServicesData.Baggage> =
        moshi.adapter(ServicesData.Baggage::class.java, emptySet(), "baggage")

    private val carRentalAdapter: JsonAdapter<ServicesData.CarRental> =
        moshi.adapter(ServicesData.CarRental::class.java, emptySet(), "carRental")

    private val eSimAdapter: JsonAdapter<ServicesData.ESim> =
        moshi.adapter(ServicesData.ESim::class.java, emptySet(), "eSim")

    private val insuranceAdapter: JsonAdapter<ServicesData.Insurance> =
        moshi.adapter(ServicesData.Insurance::class.java, emptySet(), "insurance")

    private val mealsAdapter: JsonAdapter<ServicesData.Meals> =
        moshi.adapter(ServicesData.Meals::class.java, emptySet(), "meals")

    private val musicalInstrumentsAdapter: JsonAdapter<ServicesData.MusicalInstruments> =
        moshi.adapter(ServicesData.MusicalInstruments::class.java, emptySet(), "musicalInstruments")

    private val petsAdapter: JsonAdapter<ServicesData.Pets> =
        moshi.adapter(ServicesData.Pets::class.java, emptySet(), "pets")

    private val seatingAdapter: JsonAdapter<ServicesData.Seating> =
        moshi.adapter(ServicesData.Seating::class.java, emptySet(), "seating")

    private val specialAssistanceAdapter: JsonAdapter<ServicesData.SpecialAssistance> =
        moshi.adapter(ServicesData.SpecialAssistance::class.java, emptySet(), "specialAssistance")

    private val sportsEquipmentAdapter: JsonAdapter<ServicesData.SportsEquipment> =
        moshi.adapter(ServicesData.SportsEquipment::class.java, emptySet(), "sportsEquipment")

    /**
     * Keys absent from the object leave their field null. A repeated key is not an error: its
     * branch simply reassigns the variable, so the later value wins.
     */
    override fun fromJson(reader: JsonReader): ServicesData {
        val errors: Set<String> = emptySet()
        var mutableAccommodation: ServicesData.Accommodation? = null
        var mutableActivities: ServicesData.Activities? = null
        var mutableAirportParking: ServicesData.AirportParking? = null
        var mutableAirportTransfer: ServicesData.AirportTransfer? = null
        var mutableBaggage: ServicesData.Baggage? = null
        var mutableCarRental: ServicesData.CarRental? = null
        var mutableESim: ServicesData.ESim? = null
        var mutableInsurance: ServicesData.Insurance? = null
        var mutableMeals: ServicesData.Meals? = null
        var mutableMusicalInstruments: ServicesData.MusicalInstruments? = null
        var mutablePets: ServicesData.Pets? = null
        var mutableSeating: ServicesData.Seating? = null
        var mutableSpecialAssistance: ServicesData.SpecialAssistance? = null
        var mutableSportsEquipment: ServicesData.SportsEquipment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When the name is in the options table, selectName consumes it and returns its index.
            // For any other name it returns -1 without consuming it, which is why skipName is
            // needed below.
            when (reader.selectName(options)) {
                // The service adapter must consume exactly this value, so that the reader next
                // sits on a name or on the object's end.
                0 -> mutableAccommodation = accommodationAdapter.fromJson(reader)
                1 -> mutableActivities = activitiesAdapter.fromJson(reader)
                2 -> mutableAirportParking = airportParkingAdapter.fromJson(reader)
                3 -> mutableAirportTransfer = airportTransferAdapter.fromJson(reader)
                4 -> mutableBaggage = baggageAdapter.fromJson(reader)
                5 -> mutableCarRental = carRentalAdapter.fromJson(reader)
                6 -> mutableESim = eSimAdapter.fromJson(reader)
                7 -> mutableInsurance = insuranceAdapter.fromJson(reader)
                8 -> mutableMeals = mealsAdapter.fromJson(reader)
                9 -> mutableMusicalInstruments = musicalInstrumentsAdapter.fromJson(reader)
                10 -> mutablePets = petsAdapter.fromJson(reader)
                11 -> mutableSeating = seatingAdapter.fromJson(reader)
                12 -> mutableSpecialAssistance = specialAssistanceAdapter.fromJson(reader)
                13 -> mutableSportsEquipment = sportsEquipmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well lets a nested object or array under an unknown
                    // key pass whole, so {"lounge": {...}, "meals": {...}} still yields meals.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed so the reader is left just past this object for
        // whatever encloses it.
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Arguments are passed by name, each possibly null, so their order need not follow the
        // options table.
        return ServicesData(
            accommodation = mutableAccommodation,
            activities = mutableActivities,
            airportParking = mutableAirportParking,
            airportTransfer = mutableAirportTransfer,
            baggage = mutableBaggage,
            carRental = mutableCarRental,
            eSim = mutableESim,
            insurance = mutableInsurance,
            meals = mutableMeals,
            musicalInstruments = mutableMusicalInstruments,
            pets = mutablePets,
            seating = mutableSeating,
            specialAssistance = mutableSpecialAssistance,
            sportsEquipment = mutableSportsEquipment,
        )
    }

    /**
     * Writes all fourteen names every time and passes each possibly null field to its adapter.
     * What ends up in the output for an empty service depends on that adapter and on the writer's
     * null settings.
     */
    override fun toJson(writer: JsonWriter, value: ServicesData?) {
        // Null is refused at the top level. Moshi's nullSafe() wrapper deals with null before
        // delegating here.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name written must match the string fromJson looks up, or the field would be skipped
        // as unknown on the way back.
        writer.beginObject()
        writer.name("accommodation")
        accommodationAdapter.toJson(writer, value.accommodation)
        writer.name("activities")
        activitiesAdapter.toJson(writer, value.activities)
        writer.name("airport_parking")
        airportParkingAdapter.toJson(writer, value.airportParking)
        writer.name("airport_transfer")
        airportTransferAdapter.toJson(writer, value.airportTransfer)
        writer.name("baggage")
        baggageAdapter.toJson(writer, value.baggage)
        writer.name("car_rental")
        carRentalAdapter.toJson(writer, value.carRental)
        writer.name("e_sim")
        eSimAdapter.toJson(writer, value.eSim)
        writer.name("insurance")
        insuranceAdapter.toJson(writer, value.insurance)
        writer.name("meals")
        mealsAdapter.toJson(writer, value.meals)
        writer.name("musical_instruments")
        musicalInstrumentsAdapter.toJson(writer, value.musicalInstruments)
        writer.name("pets")
        petsAdapter.toJson(writer, value.pets)
        writer.name("seating")
        seatingAdapter.toJson(writer, value.seating)
        writer.name("special_assistance")
        specialAssistanceAdapter.toJson(writer, value.specialAssistance)
        writer.name("sports_equipment")
        sportsEquipmentAdapter.toJson(writer, value.sportsEquipment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServicesData)"
}
