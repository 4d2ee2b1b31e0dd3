/*
 * Holds the booking flow's current passenger list in a BehaviorSubject, so each new subscriber
 * gets the latest list at once. Updates go through onPassengersChange, which tells the baggage
 * engine before emitting the list. A new booking context clears subscriptions and emits an empty
 * list.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.bookflight.Passenger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The engine is responsible for holding reference on passengers object and updating them across the Booking flow.
 */
class PassengersEngine(private val bookingBaggageEngine: BookingBaggageEngine) : Engine(), IContextualEngine {

    private val passengersSubject: BehaviorSubject<List<Passenger>> = BehaviorSubject.create()
    val passengersObservable: Observable<List<Passenger>> by lazy { passengersSubject }
    val passengers: List<Passenger>
        get() {
            // Before the first emission the subject has no value, so callers get an empty list
            // instead of null.
            return passengersSubject.value ?: emptyList()
        }

    val instaPassengers: List<Passenger>
        get() {
            return passengers.filter { it.isInstaPassenger() }
        }

    fun onPassengersChange(passengers: List<Passenger>) {
        bookingBaggageEngine.onPassengersUpdate(passengers)
        passengersSubject.onNext(passengers)
    }

    override fun onNewContext() {
        super<IContextualEngine>.onNewContext()
        // Emits an empty list instead of keeping the old one, so the getters and subscribers see
        // no passengers from the previous booking.
        passengersSubject.onNext(emptyList())
    }
}
