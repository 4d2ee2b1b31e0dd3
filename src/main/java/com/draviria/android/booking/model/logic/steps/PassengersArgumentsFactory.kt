/*
 * Builds the passenger list for PassengersArguments, either from travel search parameters or from
 * explicit counts. The TravelParams overload asks BagDistributor to spread checked and cabin bags
 * over adults and children, flattens each result adults-first, and passes both lists to the
 * explicit overload. That overload creates adults, then children, assigns bags by position, then
 * appends infants, and finally fills in names and insurance by index. Every per-passenger list
 * must therefore follow the order adults, children, infants.
 */
package com.draviria.android.booking.model.logic.steps

import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.booking.model.logic.steps.PassengersArguments.Passenger
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.search.travelform.model.BagDistributor
import com.draviria.android.search.travelform.model.TravelParams

class PassengersArgumentsFactory {

    fun from(travelParams: TravelParams): PassengersArguments {
        val checkedBags = distributeCheckedBags(
            bagsCount = travelParams.checkedBagsCount,
            adultsCount = travelParams.adultsCount,
            childrenCount = travelParams.childrenCount
        )
        val cabinBags = distributeCabinBags(
            bagsCount = travelParams.cabinBagsCount,
            adultsCount = travelParams.adultsCount,
            childrenCount = travelParams.childrenCount
        )
        return from(
            infantsCount = travelParams.infantsCount,
            childrenCount = travelParams.childrenCount,
            adultsCount = travelParams.adultsCount,
            checkedBags = checkedBags,
            cabinBags = cabinBags
        )
    }

    fun from(
        infantsCount: Int,
        childrenCount: Int,
        adultsCount: Int,
        checkedBags: List<Int>,
        cabinBags: List<Int>,
        names: List<List<String>> = emptyList(),
        insurance: List<InsuranceType> = emptyList(),
        contactEmail: String = ""
    ): PassengersArguments {
        val passengers = mutableListOf<Passenger>()
        repeat(adultsCount) {
            passengers.add(Passenger(category = AgeCategory.ADULT))
        }
        repeat(childrenCount) {
            passengers.add(Passenger(category = AgeCategory.CHILD))
        }
        // Bags are assigned before infants exist, so only the first adultsCount + childrenCount
        // slots can take them. A bag list longer than that throws IndexOutOfBoundsException. A
        // shorter list leaves later passengers with the count that Passenger(category) gives them.
        checkedBags.forEachIndexed { index, bags -> passengers[index] = passengers[index].copy(checkedBagsCount = bags) }
        cabinBags.forEachIndexed { index, bags -> passengers[index] = passengers[index].copy(cabinBagsCount = bags) }
        // Infants are appended after bag assignment, so they never get counts from checkedBags or
        // cabinBags.
        repeat(infantsCount) {
            passengers.add(Passenger(category = AgeCategory.INFANT))
        }
        // Each passenger's name list is read by its size. Three or more entries give first, middle
        // and last, and any entries past the third are ignored. Two entries give first and last,
        // one gives first only, and missing parts become empty strings. For example, ["Ann","Lee"]
        // gives middle "" and last "Lee", while ["Ann","May","Lee"] gives middle "May".
        passengers.forEachIndexed { index, passenger ->
            val passengerNames = names.getOrNull(index).orEmpty()
            val firstName = passengerNames.getOrNull(0).orEmpty()
            val middleName = if (passengerNames.size > 2) passengerNames[1] else ""
            val lastName = passengerNames.getOrNull(if (passengerNames.size > 2) 2 else 1).orEmpty()
            // A passenger with no matching insurance entry defaults to NOT_SELECTED.
            val passengerInsurance = insurance.getOrNull(index) ?: InsuranceType.NOT_SELECTED
            passengers[index] = passenger.copy(
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                insurance = passengerInsurance
            )
        }
        return PassengersArguments(
            passengers = passengers,
            contactEmail = contactEmail
        )
    }

    private fun distributeCheckedBags(bagsCount: Int, adultsCount: Int, childrenCount: Int): List<Int> {
        val distribution = BagDistributor.distributeCheckedBags(bagsCount, adultsCount, childrenCount)
        // Adult shares come before child shares, which matches the order in which the explicit
        // from overload creates passengers.
        return distribution.adultBags + distribution.childBags
    }

    private fun distributeCabinBags(bagsCount: Int, adultsCount: Int, childrenCount: Int): List<Int> {
        val distribution = BagDistributor.distributeCabinBags(bagsCount, adultsCount, childrenCount)
        return distribution.adultBags + distribution.childBags
    }
}
