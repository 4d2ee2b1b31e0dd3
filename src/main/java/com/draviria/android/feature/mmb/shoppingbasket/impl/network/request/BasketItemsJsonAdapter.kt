/*
 * Converts the basket-items JSON object to and from BasketItems with Moshi. Three list adapters
 * are obtained once from the Moshi instance at construction. One is shared by the first sixteen
 * keys, and fare_lock and guarantee each have their own. fromJson matches each key against a fixed
 * option table and records which keys appeared in a bitmask. It then calls the full constructor
 * when all eighteen keys appeared, and otherwise the defaults constructor steered by that mask.
 * toJson writes all eighteen keys in the same order as the option table.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request

import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.AdditionalServiceOfferBasketItem
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.FareLockOfferBasketItem
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.GuaranteeBasketItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BasketItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketItems>() {
    /**
     * The position of each name here is the index selectName returns. That index chooses the when
     * branch in fromJson and the mask bit it clears, so reordering or inserting a key shifts every
     * branch and every bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bags", "booking_restore", "extras.other", "extras.passenger_details_change",
        "price_change", "service.allocated_seating", "service.baggage", "service.infant",
        "service.meals_on_board", "service.musical_equipment", "service.other", "service.priority_boarding",
        "service.special_assistance", "service.sports_equipment", "service.travelling_with_pets",
        "service.upgrade_baggage", "fare_lock", "guarantee"
    )
    /**
     * One adapter serves all sixteen keys from bags through service.upgrade_baggage. The trailing
     * "bags" is only the property name Moshi attaches to its errors, so it does not tie the
     * adapter to that key.
     */
    private val additionalServiceOffersAdapter: JsonAdapter<List<AdditionalServiceOfferBasketItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdditionalServiceOfferBasketItem::class.java
            ),
            setOf(), "bags"
        )
    private val fareLockOffersAdapter: JsonAdapter<List<FareLockOfferBasketItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FareLockOfferBasketItem::class.java
            ),
            setOf(), "fareLock"
        )
    private val guaranteesAdapter: JsonAdapter<List<GuaranteeBasketItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GuaranteeBasketItem::class.java
            ),
            setOf(), "guarantee"
        )

    /**
     * Reads one JSON object and returns BasketItems. Every key it reads is routed to the matching
     * local variable and clears that key's bit in mask0.
     */
    override fun fromJson(reader: JsonReader): BasketItems? {
        var basketItemsMissing: String? = ""
        reader.beginObject()
        // Each list stays null until its key is read. A key sent as JSON null also leaves its list
        // null but still clears its bit, so an explicit null reaches the constructor as null
        // rather than as a default.
        var bags: List<AdditionalServiceOfferBasketItem>? = null
        var bookingRestore: List<AdditionalServiceOfferBasketItem>? = null
        var extrasOther: List<AdditionalServiceOfferBasketItem>? = null
        var extrasPassengerDetailsChange: List<AdditionalServiceOfferBasketItem>? = null
        var priceChange: List<AdditionalServiceOfferBasketItem>? = null
        var serviceAllocatedSeating: List<AdditionalServiceOfferBasketItem>? = null
        var serviceBaggage: List<AdditionalServiceOfferBasketItem>? = null
        var serviceInfant: List<AdditionalServiceOfferBasketItem>? = null
        var serviceMealsOnBoard: List<AdditionalServiceOfferBasketItem>? = null
        var serviceMusicalEquipment: List<AdditionalServiceOfferBasketItem>? = null
        var serviceOther: List<AdditionalServiceOfferBasketItem>? = null
        var servicePriorityBoarding: List<AdditionalServiceOfferBasketItem>? = null
        var serviceSpecialAssistance: List<AdditionalServiceOfferBasketItem>? = null
        var serviceSportsEquipment: List<AdditionalServiceOfferBasketItem>? = null
        var serviceTravellingWithPets: List<AdditionalServiceOfferBasketItem>? = null
        var serviceUpgradeBaggage: List<AdditionalServiceOfferBasketItem>? = null
        var fareLockOffer: List<FareLockOfferBasketItem>? = null
        var guarantees: List<GuaranteeBasketItem>? = null
        // All 32 bits start set. Reading the key at index n clears bit n (1 shl n), so after the
        // loop any bit still set among the low 18 marks a key that never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is discarded together with its whole value, nested arrays and
                    // objects included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value replaces the earlier one and the same bit
                    // is cleared again.
                    bags = additionalServiceOffersAdapter.fromJson(reader)
                    // Index 0 clears 1 = 1 shl 0. Each later branch clears the next power of two,
                    // up to index 17, which clears 131072 = 1 shl 17.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bookingRestore = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    extrasOther = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    extrasPassengerDetailsChange =
                        additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    priceChange = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    serviceAllocatedSeating = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    serviceBaggage = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    serviceInfant = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    serviceMealsOnBoard = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    serviceMusicalEquipment = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    serviceOther = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    servicePriorityBoarding = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    serviceSpecialAssistance = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    serviceSportsEquipment = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    serviceTravellingWithPets = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    serviceUpgradeBaggage = additionalServiceOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    // fare_lock and guarantee are read with their own element adapters instead of
                    // the shared one.
                    fareLockOffer = fareLockOffersAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    guarantees = guaranteesAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
            }
        }
        reader.endObject()
        if (basketItemsMissing?.isNotEmpty() == true) {
            throw JsonDataException(basketItemsMissing)
        }
        // -262144 is -1 with its low 18 bits cleared, so this holds only when every key appeared.
        // For example, if only guarantee was absent, bit 17 stays set, mask0 is -131072, and the
        // defaults path below runs.
        if (mask0 == -262144) {
            return BasketItems(
                bags, bookingRestore, extrasOther, extrasPassengerDetailsChange,
                priceChange, serviceAllocatedSeating, serviceBaggage, serviceInfant,
                serviceMealsOnBoard, serviceMusicalEquipment, serviceOther,
                servicePriorityBoarding, serviceSpecialAssistance, serviceSportsEquipment,
                serviceTravellingWithPets, serviceUpgradeBaggage, fareLockOffer, guarantees
            )
        }
        // Some properties were absent: use the defaults constructor, guided by the mask
        val defaultsConstructor = BasketItems::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // The constructor is looked up by reflection on each parse that lacks a key. Its
        // parameters are the 18 lists, then the Int mask, whose set bits tell it which arguments
        // to replace with defaults, then the marker type, filled here by the trailing null. The
        // null placeholders passed for absent keys are therefore not used.
        return defaultsConstructor.newInstance(
            bags, bookingRestore, extrasOther, extrasPassengerDetailsChange,
            priceChange, serviceAllocatedSeating, serviceBaggage, serviceInfant,
            serviceMealsOnBoard, serviceMusicalEquipment, serviceOther,
            servicePriorityBoarding, serviceSpecialAssistance, serviceSportsEquipment,
            serviceTravellingWithPets, serviceUpgradeBaggage, fareLockOffer, guarantees,
            mask0, null
        )
    }

    /**
     * Writes all eighteen keys in option order, even when a list is null. Whether such a null
     * appears as JSON null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BasketItems?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bags")
        additionalServiceOffersAdapter.toJson(writer, value.bags)
        writer.name("booking_restore")
        additionalServiceOffersAdapter.toJson(writer, value.bookingRestore)
        writer.name("extras.other")
        additionalServiceOffersAdapter.toJson(writer, value.extrasOther)
        writer.name("extras.passenger_details_change")
        additionalServiceOffersAdapter.toJson(writer, value.extrasPassengerDetailsChange)
        writer.name("price_change")
        additionalServiceOffersAdapter.toJson(writer, value.priceChange)
        writer.name("service.allocated_seating")
        additionalServiceOffersAdapter.toJson(writer, value.serviceAllocatedSeating)
        writer.name("service.baggage")
        additionalServiceOffersAdapter.toJson(writer, value.serviceBaggage)
        writer.name("service.infant")
        additionalServiceOffersAdapter.toJson(writer, value.serviceInfant)
        writer.name("service.meals_on_board")
        additionalServiceOffersAdapter.toJson(writer, value.serviceMealsOnBoard)
        writer.name("service.musical_equipment")
        additionalServiceOffersAdapter.toJson(writer, value.serviceMusicalEquipment)
        writer.name("service.other")
        additionalServiceOffersAdapter.toJson(writer, value.serviceOther)
        writer.name("service.priority_boarding")
        additionalServiceOffersAdapter.toJson(writer, value.servicePriorityBoarding)
        writer.name("service.special_assistance")
        additionalServiceOffersAdapter.toJson(writer, value.serviceSpecialAssistance)
        writer.name("service.sports_equipment")
        additionalServiceOffersAdapter.toJson(writer, value.serviceSportsEquipment)
        writer.name("service.travelling_with_pets")
        additionalServiceOffersAdapter.toJson(writer, value.serviceTravellingWithPets)
        writer.name("service.upgrade_baggage")
        additionalServiceOffersAdapter.toJson(writer, value.serviceUpgradeBaggage)
        writer.name("fare_lock")
        // The values come from the fareLock and guarantee properties, while fromJson passes them
        // to the constructor through fareLockOffer and guarantees.
        fareLockOffersAdapter.toJson(writer, value.fareLock)
        writer.name("guarantee")
        guaranteesAdapter.toJson(writer, value.guarantee)
        writer.endObject()
    }

    /**
     * Returned whenever the adapter itself is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketItems)"
    }
}
