/*
 * Turns a flight-check response into hand and hold baggage bundles, then uses those bundles to
 * fill, rematch and validate each passenger's baggage selection. onDataUpdate parses bag
 * definitions and combinations into priced bundles and stores them in the shared
 * baggageEngine.bundles. onPassengersUpdate and validateInput read those stored bundles, so they
 * only see current offers after onDataUpdate has run. Passengers are changed in place by assigning
 * new copies of their selectedBaggage.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.baggage.engine.BaggageEngine
import com.draviria.android.baggage.model.logic.BaggageBundle
import com.draviria.android.baggage.model.logic.BaggageBundles
import com.draviria.android.baggage.model.logic.BaggageItem
import com.draviria.android.baggage.model.logic.SelectedBaggage
import com.draviria.android.baggage.model.network.Baggage
import com.draviria.android.baggage.model.network.Price
import com.draviria.android.baggage.model.network.PriorityBoarding
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.AgeCategory

class BookingBaggageEngine(
    private val baggageEngine: BaggageEngine
) : Engine(),
    IContextualEngine {

    /**
     * This getter is read-through with no caching, so every access sees the bundles most recently
     * stored by onDataUpdate.
     */
    val handBagsBundles: BaggageBundles
        get() = baggageEngine.bundles.handBagBundles

    val holdBagsBundles: BaggageBundles
        get() = baggageEngine.bundles.holdBagBundles

    // Data Update

    private fun getHandBagItems(baggage: Baggage): List<BaggageItem> {
        // If the definitions or the hand-bag list is null, the elvis returns an empty list from
        // this method before getBagItems is called.
        return getBagItems(baggage.definitions?.handBags ?: return emptyList())
    }

    private fun getHoldBagItems(baggage: Baggage): List<BaggageItem> {
        return getBagItems(baggage.definitions?.holdBags ?: return emptyList())
    }

    /**
     * Each item keeps the position of its definition in the source list, because createBundles
     * matches combination.indices against BaggageItem.index; for example, definitions [valid,
     * invalid, valid] give items with indices 0 and 2, not 0 and 1.
     */
    private fun getBagItems(bags: List<Baggage.BagDefinition>): List<BaggageItem> {
        val bagItems = mutableListOf<BaggageItem>()
        bags.forEachIndexed { index, bagDefinition ->
            val item = if (bagDefinition.isValid()) (
                bagDefinition.category?.let { category ->
                    BaggageItem.BaggageCategory.from(category)?.let { baggageCategory ->
                        BaggageItem(
                            index = index,
                            category = baggageCategory,
                            dimensions = getDimensions(bagDefinition.restrictions)
                        )
                    }
                }
                ) else null
            // The item is dropped when its definition is invalid, its category is null, or
            // BaggageCategory.from returns null for it.
            if (item != null) {
                bagItems.add(item)
            }
        }
        return bagItems
    }

    /**
     * Null restrictions give a default-constructed BaggageDimensions instead of null.
     */
    private fun getDimensions(restrictions: Baggage.BagRestrictions?): BaggageItem.BaggageDimensions {
        return if (restrictions != null) BaggageItem.BaggageDimensions(
            width = restrictions.width,
            length = restrictions.length,
            weight = restrictions.weight,
            height = restrictions.height
        ) else BaggageItem.BaggageDimensions()
    }

    /**
     * Null conditions or groups give an empty list, and groups for which PassengerRestriction.from
     * returns null are dropped.
     */
    private fun getPassengerRestrictions(conditions: Baggage.Conditions?): List<BaggageBundle.PassengerRestriction> {
        return conditions?.passengerGroups?.mapNotNull { group -> BaggageBundle.PassengerRestriction.from(group) }.orEmpty()
    }

    /**
     * Returns the isPriorityBoarding list, or an empty one when it or the conditions are null; an
     * empty result makes the bundle's priority-boarding price ZERO.
     */
    private fun getPriorityBoardingRestriction(conditions: Baggage.Conditions?): List<String> {
        return conditions?.isPriorityBoarding.orEmpty()
    }

    private fun getCombinationPrice(price: Price?): BaggageBundle.Price {
        // A null price becomes ZERO and each missing field becomes 0.0; every field maps to the
        // field of the same name.
        return price?.let { price ->
            BaggageBundle.Price(
                amount = price.amount ?: 0.0,
                basePrice = price.basePrice ?: 0.0,
                serviceFlatPrice = price.serviceFlatPrice ?: 0.0,
                servicePrice = price.servicePrice ?: 0.0
            )
        } ?: BaggageBundle.Price.ZERO
    }

    /**
     * Takes the priority-boarding entries whose key is in getFlightsWithForcedPriorityBoarding and
     * whose item isPossible, then sums their prices field by field. The sum counts null or
     * negative fields as 0 and keeps the other fields from the first price via copy; for example,
     * amounts 10.0 and -2.0 give 10.0. If no entry matches, or any link in the chain is null, the
     * result is Price.zero.
     */
    private fun getPriorityBoardingPrice(checkFlights: CheckFlightsResponse): Price {
        return checkFlights.additional_services?.priority_boarding?.data?.filter { (id) ->
            id in checkFlights.getFlightsWithForcedPriorityBoarding()
        }?.filter { (_, item) ->
            item.isPossible
        }?.mapValues { (_, item) ->
            item.price
        }?.values?.toList()?.reduceOrNull { acc, price ->
            acc.copy(
                amount = zeroIfNegative(acc.amount) + zeroIfNegative(price.amount),
                basePrice = zeroIfNegative(acc.basePrice) + zeroIfNegative(price.basePrice),
                serviceFlatPrice = zeroIfNegative(acc.serviceFlatPrice) + zeroIfNegative(price.serviceFlatPrice),
                servicePrice = zeroIfNegative(acc.servicePrice) + zeroIfNegative(price.servicePrice)
            )
        } ?: Price.zero
    }

    /**
     * Hand bundles are listed before hold bundles, and both go into one flattened list passed to
     * BaggageBundles.
     */
    private fun getBaggageBundles(checkFlights: CheckFlightsResponse): BaggageBundles {
        return BaggageBundles(
            listOf(
                getHandBaggage(checkFlights),
                getHoldBaggage(checkFlights)
            ).flatten()
        )
    }

    /**
     * A response without baggage yields no hand bundles, while its forced priority-boarding price
     * is still passed to every combination.
     */
    private fun getHandBaggage(checkFlights: CheckFlightsResponse): List<BaggageBundle> {
        val baggage = checkFlights.baggage ?: return emptyList()
        return createBundles(
            category = BaggageBundle.CombinationCategory.HAND_BAGGAGE,
            combinations = baggage.combinations?.handBags.orEmpty(),
            items = getHandBagItems(baggage),
            priorityBoardingPrice = getPriorityBoardingPrice(checkFlights)
        )
    }

    /**
     * Mirrors getHandBaggage but uses the hold combinations and the hold definitions.
     */
    private fun getHoldBaggage(checkFlights: CheckFlightsResponse): List<BaggageBundle> {
        val baggage = checkFlights.baggage ?: return emptyList()
        return createBundles(
            category = BaggageBundle.CombinationCategory.HOLD_BAGGAGE,
            combinations = baggage.combinations?.holdBags.orEmpty(),
            items = getHoldBagItems(baggage),
            priorityBoardingPrice = getPriorityBoardingPrice(checkFlights)
        )
    }

    /**
     * An empty response leaves the stored bundles untouched; any other response replaces them
     * wholesale.
     */
    fun onDataUpdate(checkFlights: CheckFlightsResponse) {
        if (checkFlights.isEmpty) return
        baggageEngine.bundles = getBaggageBundles(checkFlights)
    }

    // Passenger Update & Validation

    fun onPassengersUpdate(passengers: List<Passenger>) {
        // Order matters: search counts first create selections, rematching then resolves those
        // selections against the current bundles, and last, an age category with exactly one
        // bundle has it selected, overwriting what the earlier steps set.
        updateSearchBaggage(passengers)
        updateSelectedBaggage(passengers)
        selectOnlyBaggageCombination(passengers)
    }

    /**
     * forceReset true makes each validity flag depend only on the current selection, discarding
     * earlier results.
     */
    fun validateInput(passengers: List<Passenger>, checkAvailability: Boolean) {
        passengers.forEach { passenger ->
            validatePassenger(
                passenger = passenger,
                checkAvailability = checkAvailability,
                forceReset = true
            )
        }
        checkEmptyItems(passengers)
    }

    private fun checkEmptyItems(passengers: List<Passenger>) {
        // Free bundles are auto-assigned only once every passenger passes isValid; if any
        // passenger fails, no one is changed.
        if (passengers.all { it.selectedBaggage.isValid() }) {
            autoAssignBaggage(passengers)
        }
    }

    /**
     * With forceReset false, a flag that is already true stays true even when a selection is now
     * missing; only a forced reset can clear it.
     */
    fun validatePassenger(passenger: Passenger, checkAvailability: Boolean, forceReset: Boolean) {
        passenger.selectedBaggage = passenger.selectedBaggage.copy(
            isHandBaggageValid = isHandBaggageValid(
                passenger = passenger,
                checkAvailability = checkAvailability,
                forceReset = forceReset
            ),
            isHoldBaggageValid = isHoldBaggageValid(
                passenger = passenger,
                checkAvailability = checkAvailability,
                forceReset = forceReset
            )
        )
    }

    private fun isHandBaggageValid(passenger: Passenger, checkAvailability: Boolean, forceReset: Boolean): Boolean {
        // A selection counts as missing only when availability is checked, no hand bundle is
        // chosen, and the passenger's age category offers at least one bag item; with
        // checkAvailability false the result is always true.
        val isMissingBaggageSelection = checkAvailability &&
            passenger.selectedBaggage.handBags == null &&
            isBaggageAvailable(
                passenger = passenger,
                bundles = baggageEngine.bundles.handBagBundles
            )
        // With missing = true, the result is false under forceReset, and otherwise equals the
        // previous isHandBaggageValid flag.
        return if (forceReset) {
            !isMissingBaggageSelection
        } else {
            !isMissingBaggageSelection || passenger.selectedBaggage.isHandBaggageValid
        }
    }

    /**
     * Same rules as isHandBaggageValid, applied to the hold selection and hold bundles.
     */
    private fun isHoldBaggageValid(passenger: Passenger, checkAvailability: Boolean, forceReset: Boolean): Boolean {
        val isMissingBaggageSelection = checkAvailability &&
            passenger.selectedBaggage.holdBags == null &&
            isBaggageAvailable(
                passenger = passenger,
                bundles = baggageEngine.bundles.holdBagBundles
            )
        return if (forceReset) {
            !isMissingBaggageSelection
        } else {
            !isMissingBaggageSelection || passenger.selectedBaggage.isHoldBaggageValid
        }
    }

    /**
     * Each bundle takes its combination's position as its index, and its items are those whose
     * index appears in combination.indices; indices with no matching item are skipped without
     * error.
     */
    private fun createBundles(
        category: BaggageBundle.CombinationCategory,
        combinations: List<Baggage.Combination>,
        items: List<BaggageItem>,
        priorityBoardingPrice: Price
    ): List<BaggageBundle> {
        val bundles = mutableListOf<BaggageBundle>()
        combinations.forEachIndexed { index, combination ->
            val bagItems = mutableListOf<BaggageItem>()
            combination.indices.forEach { itemIndex ->
                val item = items.find { it.index == itemIndex }
                if (item != null) {
                    bagItems.add(item)
                }
            }
            // isCovidBannerVisible is true only when at least one cabin-bag item in this bundle
            // has isCovidWarningVisible set.
            bundles.add(
                BaggageBundle(
                    index = index,
                    category = category,
                    items = bagItems,
                    combinationPrice = getCombinationPrice(combination.price),
                    priorityBoardingPrice = getPriorityBoardingPrice(combination, priorityBoardingPrice),
                    passengerRestriction = getPassengerRestrictions(combination.conditions),
                    priorityBoardingRestriction = getPriorityBoardingRestriction(combination.conditions),
                    isCovidBannerVisible = bagItems.any { item -> item.isCovidWarningVisible && item.category == BaggageItem.BaggageCategory.CABIN_BAG }
                )
            )
        }
        return bundles
    }

    /**
     * The flight-level priority-boarding price is attached only to combinations whose conditions
     * list priority-boarding entries; all other combinations get ZERO.
     */
    private fun getPriorityBoardingPrice(combination: Baggage.Combination, price: Price): BaggageBundle.Price {
        return if (getPriorityBoardingRestriction(combination.conditions).isEmpty()) {
            BaggageBundle.Price.ZERO
        } else {
            getCombinationPrice(price)
        }
    }

    // Performs matching bundles and autoselect baggage

    private fun updateSelectedBaggageForPassenger(passenger: Passenger) {
        // Matching ignores price, so a kept selection picks up the current bundle's prices; if
        // nothing matches, that side of the selection becomes null. The search covers all age
        // categories.
        val handBags = passenger.selectedBaggage.handBags?.let { bundle ->
            handBagsBundles.find { it.equalsWithoutPrice(bundle) }
        }
        val holdBags = passenger.selectedBaggage.holdBags?.let { bundle ->
            holdBagsBundles.find { it.equalsWithoutPrice(bundle) }
        }
        passenger.selectedBaggage = passenger.selectedBaggage.copy(
            handBags = handBags,
            holdBags = holdBags
        )
    }

    /**
     * These locals shadow the class properties and hold only the bundles for the passenger's age
     * category.
     */
    private fun selectOnlyBaggageCombination(passengers: List<Passenger>) {
        passengers.forEach { passenger ->
            val handBagsBundles = baggageEngine.bundles.handBagBundles.bundlesForCategory(passenger.category)
            val holdBagsBundles = baggageEngine.bundles.holdBagBundles.bundlesForCategory(passenger.category)
            if (handBagsBundles.count() == 1) {
                passenger.selectedBaggage = passenger.selectedBaggage.copy(
                    handBags = handBagsBundles.first()
                )
            }
            if (holdBagsBundles.count() == 1) {
                passenger.selectedBaggage = passenger.selectedBaggage.copy(
                    holdBags = holdBagsBundles.first()
                )
            }
        }
    }

    /**
     * Any passenger with a non-zero cabin or checked count gets a fresh SelectedBaggage, which
     * replaces the earlier selection and its validity flags. The counts are then zeroed, so later
     * updates do not rebuild it. A count of 0 on one side leaves that side null.
     */
    private fun updateSearchBaggage(passengers: List<Passenger>) {
        passengers.filter { it.cabinBagsCount > 0 || it.checkedBagsCount > 0 }.forEach { passenger ->
            val selectedBaggage = SelectedBaggage(
                handBags = getCheapestBundle(passenger.category, baggageEngine.bundles.cabinBagBundles, passenger.cabinBagsCount),
                holdBags = getCheapestBundle(passenger.category, baggageEngine.bundles.holdBagBundles, passenger.checkedBagsCount)
            )
            passenger.selectedBaggage = selectedBaggage
            passenger.cabinBagsCount = 0
            passenger.checkedBagsCount = 0
        }
    }

    /**
     * Passengers with an empty selection are skipped, because there is nothing to rematch.
     */
    private fun updateSelectedBaggage(passengers: List<Passenger>) {
        passengers.filter { !it.selectedBaggage.isEmpty() }.forEach { passenger ->
            updateSelectedBaggageForPassenger(passenger)
        }
    }

    /**
     * Only a null side is filled, using the first free bundle for the passenger's age category;
     * that side stays null if no free bundle exists.
     */
    private fun autoAssignBaggage(passengers: List<Passenger>) {
        passengers.filter { it.selectedBaggage.hasMissingSelection }.forEach { passenger ->
            val handBag = passenger.selectedBaggage.handBags ?: getFreeBaggageBundle(
                category = passenger.category,
                bundles = baggageEngine.bundles.handBagBundles
            )
            val holdBag = passenger.selectedBaggage.holdBags ?: getFreeBaggageBundle(
                category = passenger.category,
                bundles = baggageEngine.bundles.holdBagBundles
            )
            passenger.selectedBaggage = passenger.selectedBaggage.copy(
                handBags = handBag,
                holdBags = holdBag
            )
        }
    }

    /**
     * The when is exhaustive over AgeCategory, so a new category fails to compile until a branch
     * is added here.
     */
    private fun BaggageBundles.bundlesForCategory(category: AgeCategory): BaggageBundles {
        return when (category) {
            AgeCategory.INFANT -> infantBundles
            AgeCategory.CHILD -> childBundles
            AgeCategory.ADULT -> adultBundles
        }
    }

    /**
     * Bundles with no items do not count; for example, two bundles with 0 items each sum to 0,
     * which gives false.
     */
    private fun isBaggageAvailable(passenger: Passenger, bundles: BaggageBundles): Boolean {
        return bundles.bundlesForCategory(passenger.category).sumOf { it.items.size } > 0
    }

    private fun getFreeBaggageBundle(category: AgeCategory, bundles: BaggageBundles): BaggageBundle? {
        return bundles.bundlesForCategory(category).getFirstFreeBundle()
    }

    /**
     * A count of 0 returns null without searching; otherwise cheapestBundle receives the count.
     */
    private fun getCheapestBundle(category: AgeCategory, bundles: BaggageBundles, count: Int): BaggageBundle? {
        return if (count == 0) {
            null
        } else {
            bundles.bundlesForCategory(category).cheapestBundle(count)
        }
    }

    /**
     * For example, -3.5 becomes 0.0, null becomes 0.0, and 4.0 stays 4.0.
     */
    private fun zeroIfNegative(value: Double?): Double {
        return value?.coerceAtLeast(0.0) ?: 0.0
    }
}
