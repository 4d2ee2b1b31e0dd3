/*
 * Represents a service category as a sealed hierarchy in which every subclass keeps the raw string
 * it was built from.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

/**
 * raw is private and no member here exposes it; subclasses only forward it to this constructor.
 */
sealed class ServiceCategory(private val raw: String) {

    /**
     * Subclasses are plain classes with no equals override, so two instances built from the same
     * raw string are not equal; compare categories with is checks or a when over the sealed type.
     */
    class AllocatedSeating(raw: String) : ServiceCategory(raw)
    class AssistedRefund(raw: String) : ServiceCategory(raw)
    class Bags(raw: String) : ServiceCategory(raw)
    class BookingRestore(raw: String) : ServiceCategory(raw)
    class ExtrasBags(raw: String) : ServiceCategory(raw)
    class ExtrasChangeFlight(raw: String) : ServiceCategory(raw)
    class ExtrasOther(raw: String) : ServiceCategory(raw)
    class ExtrasPassengerDetails(raw: String) : ServiceCategory(raw)
    class Flights(raw: String) : ServiceCategory(raw)
    class Guarantee(raw: String) : ServiceCategory(raw)
    class MealsOnBoard(raw: String) : ServiceCategory(raw)
    class MusicalEquipment(raw: String) : ServiceCategory(raw)
    class PassengerDetails(raw: String) : ServiceCategory(raw)
    class PriceChange(raw: String) : ServiceCategory(raw)
    class ServiceAllocatedSeating(raw: String) : ServiceCategory(raw)
    class ServiceBaggage(raw: String) : ServiceCategory(raw)
    class ServiceInfant(raw: String) : ServiceCategory(raw)
    class ServiceMealsOnBoard(raw: String) : ServiceCategory(raw)
    class ServiceMusicalEquipment(raw: String) : ServiceCategory(raw)
    class ServiceOther(raw: String) : ServiceCategory(raw)
    class ServicePriorityBoarding(raw: String) : ServiceCategory(raw)
    class ServiceSpecialAssistance(raw: String) : ServiceCategory(raw)
    class ServiceSportsEquipment(raw: String) : ServiceCategory(raw)
    class ServiceTravellingWithPets(raw: String) : ServiceCategory(raw)
    class ServiceUpgradeBaggage(raw: String) : ServiceCategory(raw)
    class SpecialAssistance(raw: String) : ServiceCategory(raw)
    class SportsEquipment(raw: String) : ServiceCategory(raw)
    class TravellingWithPets(raw: String) : ServiceCategory(raw)
    class UpdateInsurances(raw: String) : ServiceCategory(raw)
    /**
     * Unknown takes a raw string like every other subclass, so a category outside the named ones
     * still carries its text.
     */
    class Unknown(raw: String) : ServiceCategory(raw)
}
