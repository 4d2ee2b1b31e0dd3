/*
 * Turns a stored service category string into a ServiceCategory variant. The chosen variant keeps
 * the original string, so the exact stored value is never lost even when several values share one
 * variant. The comparison is exact against the realm values, with no case folding, and unmatched
 * values become Unknown.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended

import com.draviria.android.feature.mmb.bookingdetail.api.model.extended.ServiceCategory
import com.draviria.android.feature.realm.api.domain.deprecated.RealmServiceCategory

internal class RealmServiceCategoryMapper {

    /**
     * A null input is replaced with an empty string first, so every variant, Unknown included,
     * receives a non-null value. The branches are checked from top to bottom and the first match
     * wins.
     */
    fun from(source: String?): ServiceCategory = when (val category = source.orEmpty()) {
        RealmServiceCategory.BAGS.realmValue -> ServiceCategory.Bags(category)
        RealmServiceCategory.SERVICE_BAGGAGE.realmValue -> ServiceCategory.ServiceBaggage(category)
        RealmServiceCategory.EXTRAS_BAGS.realmValue -> ServiceCategory.ExtrasBags(category)
        RealmServiceCategory.SERVICE_UPGRADE_BAGGAGE.realmValue -> ServiceCategory.ServiceUpgradeBaggage(category)

        RealmServiceCategory.FLIGHTS.realmValue -> ServiceCategory.Flights(category)
        RealmServiceCategory.EXTRAS_CHANGE_FLIGHT.realmValue -> ServiceCategory.ExtrasChangeFlight(category)

        RealmServiceCategory.EXTRAS_OTHER.realmValue -> ServiceCategory.ExtrasOther(category)
        RealmServiceCategory.SERVICE_OTHER.realmValue -> ServiceCategory.ServiceOther(category)

        RealmServiceCategory.EXTRAS_PASSENGER_DETAILS_CHANGE.realmValue -> ServiceCategory.ExtrasPassengerDetails(category)
        RealmServiceCategory.PASSENGER_DETAILS_CHANGE.realmValue -> ServiceCategory.PassengerDetails(category)

        RealmServiceCategory.BOOKING_RESTORE.realmValue -> ServiceCategory.BookingRestore(category)

        RealmServiceCategory.PRICE_CHANGE.realmValue -> ServiceCategory.PriceChange(category)

        RealmServiceCategory.UPDATE_INSURANCES.realmValue -> ServiceCategory.UpdateInsurances(category)
        RealmServiceCategory.ASSISTED_REFUND.realmValue -> ServiceCategory.AssistedRefund(category)

        RealmServiceCategory.SERVICE_INFANT.realmValue -> ServiceCategory.ServiceInfant(category)

        // Two stored values collapse into MealsOnBoard, while SERVICE_MEALS_ON_BOARD below keeps
        // its own variant. The carried string tells which of the two was stored.
        RealmServiceCategory.MEALS.realmValue,
        RealmServiceCategory.MEALS_ON_BOARD.realmValue -> ServiceCategory.MealsOnBoard(category)
        RealmServiceCategory.SERVICE_MEALS_ON_BOARD.realmValue -> ServiceCategory.ServiceMealsOnBoard(category)

        RealmServiceCategory.MUSICAL_EQUIPMENT.realmValue -> ServiceCategory.MusicalEquipment(category)
        RealmServiceCategory.SERVICE_MUSICAL_EQUIPMENT.realmValue -> ServiceCategory.ServiceMusicalEquipment(category)

        // Unlike meals and seating, the plain and service forms of pets, musical and sports
        // equipment, and special assistance each get their own variant.
        RealmServiceCategory.PETS.realmValue -> ServiceCategory.TravellingWithPets(category)
        RealmServiceCategory.SERVICE_PETS.realmValue -> ServiceCategory.ServiceTravellingWithPets(category)

        RealmServiceCategory.SERVICE_PRIORITY_BOARDING.realmValue -> ServiceCategory.ServicePriorityBoarding(category)

        // Four stored values share AllocatedSeating, SERVICE_SEATING among them.
        // SERVICE_ALLOCATED_SEATING on the next branch maps to ServiceAllocatedSeating instead.
        RealmServiceCategory.SEATS.realmValue,
        RealmServiceCategory.SEATING.realmValue,
        RealmServiceCategory.SERVICE_SEATING.realmValue,
        RealmServiceCategory.ALLOCATED_SEATING.realmValue -> ServiceCategory.AllocatedSeating(category)
        RealmServiceCategory.SERVICE_ALLOCATED_SEATING.realmValue -> ServiceCategory.ServiceAllocatedSeating(category)

        RealmServiceCategory.SPECIAL_ASSISTANCE.realmValue -> ServiceCategory.SpecialAssistance(category)
        RealmServiceCategory.SERVICE_SPECIAL_ASSISTANCE.realmValue -> ServiceCategory.ServiceSpecialAssistance(category)

        RealmServiceCategory.SPORTS_EQUIPMENT.realmValue -> ServiceCategory.SportsEquipment(category)
        RealmServiceCategory.SERVICE_SPORTS_EQUIPMENT.realmValue -> ServiceCategory.ServiceSportsEquipment(category)

        // GUARANTEE and SERVICE_UPGRADE_BAGGAGE have variants here but no matching category in
        // InvoicesMapper's string mapping.
        RealmServiceCategory.GUARANTEE.realmValue -> ServiceCategory.Guarantee(category)

        else -> ServiceCategory.Unknown(category)
    }
}
