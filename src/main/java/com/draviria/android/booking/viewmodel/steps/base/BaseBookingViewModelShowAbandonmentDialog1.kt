/*
 * Creates a Single that asks the user whether to leave the booking. On subscribe it records that
 * the abandonment dialog and an ABANDONMENT booking error were shown, then opens the leaving
 * alert. The first callback records the decision to abandon and emits true. The second records the
 * decision to stay and emits false.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class BaseBookingViewModelShowAbandonmentDialog1(
  private val viewModel: BaseBookingViewModel
) : SingleOnSubscribe<Boolean> {
  override fun subscribe(emitter: SingleEmitter<Boolean>) {
    viewModel.bookingEventTracker.trackBookingAbandonmentShown()
    viewModel.bookingEventTracker.trackBookingErrorShown(BookingErrorShown.Reason.ABANDONMENT)

    // Nothing is emitted until one of the two callbacks runs, so a subscriber waits on the user.
    viewModel.dialogs.showLeavingBookingAlert({
                                                viewModel.bookingEventTracker
                                                  .trackBookingAbandonmentShownDecidedToAbandon()

                                                emitter.onSuccess(true)
                                              }, {
                                                viewModel.bookingEventTracker
                                                  .trackBookingAbandonmentShownDecidedToStay()

                                                emitter.onSuccess(false)
                                              })
  }
}
