/*
 * Holds the arguments of a passport screen inside its own saved arguments and reports to the
 * travel documents tracker when the user leaves. The sign-in level check is delegated to a
 * SignInLevelChecker built with RUser.SignInLevel.NSU, so this class adds no check logic of its
 * own.
 */
package com.draviria.android.managemybooking.viewmodel.passport

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.draviria.android.managemybooking.tracking.TravelDocumentsEventTracker
import com.draviria.android.managemybooking.viewmodel.PassportViewModel
import com.evtevia.skypicker.realm.RUser

class PassportContainerViewModel(
  state: SavedStateHandle,
  private val travelDocumentsEventTracker: TravelDocumentsEventTracker
) : BaseViewModel<PassportContainerViewModel.Arguments>(state),
  ISignInLevelCheckable by SignInLevelChecker(RUser.SignInLevel.NSU) {

  /**
   * Builds Arguments with no values, so the nested passport arguments take their own defaults.
   */
  override fun createDefaultArguments() = Arguments()

  fun trackLeftEvent() {
    // The booking id is read from the nested passport arguments, not from a field of this class.
    travelDocumentsEventTracker.onLeft(arguments.innerArguments.bookingId)
  }

  class Arguments(
    val innerArguments: PassportViewModel.Arguments = PassportViewModel.Arguments()
  ) : PersistentData()
}
