/*
 * Tests whether a list holds the traveler whose id equals the traveler id of an add-to-account
 * success result.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel

import io.reactivex.functions.Predicate

private class TravelerAddedPredicate(
    private val result: SavedTravelersAddTravelerViewModel.Result.Success
) : Predicate<List<RTraveler>> {

    /**
     * The cast runs once per element, so an empty list returns false without casting; any other
     * Success subtype throws.
     */
    override fun test(t: List<RTraveler>): Boolean = t.any { traveler ->
        traveler.id == (result as SavedTravelersAddTravelerViewModel.Result.Success.SuccessOnAddToAccount).travelerId
    }
}
