package com.draviria.android.booking.model.bookflight

/** The adults among the passengers, in list order. */
val List<Passenger>.filterAdults: List<Passenger>
    get() = filter { it.isAdult() }

/** The children among the passengers, in list order. */
val List<Passenger>.filterChildren: List<Passenger>
    get() = filter { it.isChild() }

/** The infants among the passengers, in list order. */
val List<Passenger>.filterInfants: List<Passenger>
    get() = filter { it.isInfant() }

/** What the passengers' selected bags cost together, 0.0 when none is selected. */
val List<Passenger>.totalBaggagePrice: Double
    get() = sumOf { it.selectedBaggage.getTotalPrice() }

/** The airlines whose priority boarding any passenger's selected bags include, each once. */
fun List<Passenger>.getPriorityBoardingAirlineIds(): List<String> =
    flatMap { it.selectedBaggage.getPriorityBoardingAirlines() }.distinct()

/** True when both lists hold the same insurance choices, passenger by passenger. */
fun List<Passenger>.isSameInsurance(other: List<Passenger>): Boolean =
    map { it.insurance } == other.map { it.insurance }

/** True when both lists hold the same bag selections, passenger by passenger. */
fun List<Passenger>.isSameBaggage(other: List<Passenger>): Boolean =
    map { it.selectedBaggage } == other.map { it.selectedBaggage }

/** True when a passenger is the test traveller "Test Test" (any case): such a booking goes to the sandbox. */
fun List<Passenger>.isSandbox(): Boolean =
    any { it.name.equals(SANDBOX_NAME, ignoreCase = true) && it.surname.equals(SANDBOX_NAME, ignoreCase = true) }

private const val SANDBOX_NAME = "test"
