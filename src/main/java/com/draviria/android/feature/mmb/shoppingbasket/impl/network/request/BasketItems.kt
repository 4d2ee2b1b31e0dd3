/*
 * Groups the items of a shopping basket request by category so that Moshi can map them to and from
 * one JSON object keyed by category name. Each category holds an optional list of one of three
 * item types.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request

import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.AdditionalServiceOfferBasketItem
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.FareLockOfferBasketItem
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.GuaranteeBasketItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketItems(
    @Json(name = "bags")
    val bags: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "booking_restore")
    val bookingRestore: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "extras.other")
    val extrasOther: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "extras.passenger_details_change")
    val extrasPassengerDetailsChange: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "price_change")
    val priceChange: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.allocated_seating")
    val serviceAllocatedSeating: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.baggage")
    val serviceBaggage: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.infant")
    val serviceInfant: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.meals_on_board")
    val serviceMealsOnBoard: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.musical_equipment")
    val serviceMusicalEquipment: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.other")
    val serviceOther: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.priority_boarding")
    val servicePriorityBoarding: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.special_assistance")
    val serviceSpecialAssistance: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.sports_equipment")
    val serviceSportsEquipment: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.travelling_with_pets")
    val serviceTravellingWithPets: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "service.upgrade_baggage")
    val serviceUpgradeBaggage: List<AdditionalServiceOfferBasketItem>? = null,
    @Json(name = "fare_lock")
    val fareLock: List<FareLockOfferBasketItem>? = null,
    val guarantee: List<GuaranteeBasketItem>? = null
)
