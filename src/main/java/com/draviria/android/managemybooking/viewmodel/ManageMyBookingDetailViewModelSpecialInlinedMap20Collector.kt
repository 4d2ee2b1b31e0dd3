/*
 * Picks one of two localized subtitles for each booking, depending on whether it counts as
 * train-stations-only according to the view model's places cache.
 */
package com.draviria.android.managemybooking.viewmodel

import com.skypicker.main.R
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap20Collector(
    private val downstream: FlowCollector<String>,
    private val parent: ManageMyBookingDetailViewModelSpecialInlinedMap20
) :
    FlowCollector<RBooking> {
    /**
     * Resources and placesCache are read through the view model on every emission rather than
     * stored in this collector; any booking that fails the train-station check gets the
     * airport-and-destination subtitle.
     */
    override suspend fun emit(value: RBooking) {
        downstream.emit(
            if (value.isWithTrainStationsOnly(this.parent.viewModel.placesCache)) {


                this.parent
                    .viewModel
                    .resources
                    .getString(R.string.mobile_mmb_subtitle_destinations)
            } else {


                this
                    .parent
                    .viewModel
                    .resources
                    .getString(R.string.mobile_mmb_subtitle_airport_and_destination)
            }

        )
    }
}
