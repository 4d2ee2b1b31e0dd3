/*
 * Shows the seating options for one segment taken from the required arguments and marks the option
 * that is currently selected. When the user picks a seat, the choice is stored in the booking
 * engine and tracked under the segment code, then the view is finished.
 */
package com.draviria.android.ancillaries.viewmodel.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.ui.booking.SeatingVisual.Seating
import com.draviria.android.ancillaries.model.ui.booking.factory.SeatingVisualFactory
import com.draviria.android.ancillaries.tracking.BookingSeatingTracker
import com.draviria.android.architecture.extension.lazyLiveData
import com.draviria.android.architecture.jetpack.exception.MissingArgumentsException
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel

class SeatingPickerViewModel(
    state: SavedStateHandle,
    private val seatingVisualFactory: SeatingVisualFactory,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val bookingSeatingTracker: BookingSeatingTracker,
) : BaseViewModel<SeatingPickerViewModel.Arguments>(state) {

    /**
     * Built on first access from the arguments' segment. An entry is flagged selected when its
     * option equals selectedSeating.option. For example, if the second of three entries matches,
     * only that one is flagged.
     */
    val options: LiveData<List<Seating>> by lazyLiveData {
        with(arguments.seatingSegment) {
            seatingList.map {
                seatingVisualFactory.toSeating(it, it.option == selectedSeating.option)
            }
        }
    }

    // Arguments must always be supplied; there is no default.
    override fun createDefaultArguments(): Nothing = throw MissingArgumentsException()

    /**
     * The engine is updated before tracking, and the view always closes afterwards, so the lazily
     * built options are never shown again after a pick.
     */
    fun onSeatingSelected(seating: SeatingInfo.Seating) {
        arguments.seatingSegment.also {
            bookingAncillariesEngine.setSelectedSeating(it, seating)
            bookingSeatingTracker.onAdded(it.segmentCode, seating)
        }
        onClose()
    }

    fun onClose() {
        // Also reached directly when the user dismisses the picker without choosing a seat.
        setViewState(ViewState.Finished)
    }

    data class Arguments(
        val seatingSegment: SeatingInfo.Segment,
    ) : PersistentData()
}
