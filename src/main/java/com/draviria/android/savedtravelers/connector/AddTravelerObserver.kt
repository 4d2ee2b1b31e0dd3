/*
 * Consumer-side contract exposing the stream of add-traveler results for subscribing.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel
import io.reactivex.Observable

interface AddTravelerObserver {

    val resultObserver: Observable<SavedTravelersAddTravelerViewModel.Result>
}
