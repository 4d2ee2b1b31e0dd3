/*
 * Picks, from a list of travelers, the one whose id matches the traveler id of an add-to-account
 * success result.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel

import io.reactivex.functions.Function

private class AddedTravelerMapper(
    private val result: SavedTravelersAddTravelerViewModel.Result.Success
) : Function<List<RTraveler>, RTraveler> {

    /**
     * Throws if no id matches; an empty list throws before the cast runs, and any other Success
     * subtype fails the cast.
     */
    override fun apply(t: List<RTraveler>): RTraveler = t.first { traveler ->
        traveler.id == (result as SavedTravelersAddTravelerViewModel.Result.Success.SuccessOnAddToAccount).travelerId
    }
}
