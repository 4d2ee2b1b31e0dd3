/*
 * Consumer-side contract exposing the stream of edit-details results for subscribing.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel
import io.reactivex.Observable

interface EditTravelerObserver {

    val resultObserver: Observable<SavedTravelersEditDetailsViewModel.Result>
}
