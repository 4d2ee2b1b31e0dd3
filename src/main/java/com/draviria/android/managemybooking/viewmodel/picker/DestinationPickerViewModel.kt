/*
 * Shows a list of destinations passed in through arguments and, on a tap, hands the chosen one
 * back through a DestinationPickerEmitter. Each result carries the screen stored in the arguments,
 * so a listener can tell which screen the pick was made for.
 */
package com.draviria.android.managemybooking.viewmodel.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.managemybooking.connector.DestinationPickerEmitter
import com.draviria.android.managemybooking.model.ui.DestinationVisual

class DestinationPickerViewModel(
  state: SavedStateHandle,
  private val destinationPickerEmitter: DestinationPickerEmitter
) : BaseViewModel<DestinationPickerViewModel.Arguments>(state) {

  /**
   * Wraps the list taken from arguments in LiveData through the liveData delegate.
   */
  val destinations: LiveData<List<DestinationVisual>> by liveData(arguments.destinations)

  /**
   * Defaults to an empty list and to MMB_DETAIL as the screen that receives results.
   */
  override fun createDefaultArguments() = Arguments(observingScreen = ObservingScreen.MMB_DETAIL)

  fun onDestinationClick(destination: DestinationVisual) {
    // The screen is echoed unchanged: arguments with MMB_TRIP_SERVICES yield Result(destination,
    // MMB_TRIP_SERVICES).
    destinationPickerEmitter.emitResult(Result(destination, arguments.observingScreen))
  }

  class Arguments(
    val destinations: List<DestinationVisual> = mutableListOf(),
    val observingScreen: ObservingScreen
  ) : PersistentData()

  class Result(
    val destination: DestinationVisual,
    val observingScreen: ObservingScreen
  )

  /**
   * Names the screen that asked for the pick and travels from Arguments into each Result.
   */
  enum class ObservingScreen {
    MMB_DETAIL,
    MMB_TRIP_SERVICES,
  }
}
