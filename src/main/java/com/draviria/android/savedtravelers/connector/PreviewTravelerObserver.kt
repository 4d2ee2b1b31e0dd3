/*
 * Consumer-side contract exposing the stream of preview results for subscribing.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel
import io.reactivex.Observable

interface PreviewTravelerObserver {

    val resultObserver: Observable<SavedTravelersPreviewViewModel.Result>
}
