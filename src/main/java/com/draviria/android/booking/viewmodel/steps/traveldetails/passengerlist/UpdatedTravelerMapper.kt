/*
 * Stateless RxJava function that unwraps an edit-details Update result into the traveler it
 * carries.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel

import io.reactivex.functions.Function

private object UpdatedTravelerMapper : Function<SavedTravelersEditDetailsViewModel.Result.Update, RTraveler> {

    override fun apply(t: SavedTravelersEditDetailsViewModel.Result.Update): RTraveler = t.traveler
}
