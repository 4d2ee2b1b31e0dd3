/*
 * Offers two ways to edit a passenger. One navigates to an ID editing screen with the booking and
 * passenger ids. The other opens a web page for editing passenger info. Both read the saved
 * Arguments and send a NavigationAction for the screen to act on.
 */
package com.draviria.android.managemybooking.viewmodel.picker

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

import java.util.Locale

import timber.log.Timber

class PassengerEditTypePickerViewModel(
  state: SavedStateHandle,
  private val resources: ResourcesHelper
) : BaseViewModel<PassengerEditTypePickerViewModel.Arguments>(state) {

  fun onEditIdClicked() {
    Timber.d("onEditIdClicked()")
    sendNavigationAction(NavigationAction.EditIdAction(arguments.bookingId, arguments.passengerId))
  }

  fun onEditInfoClicked() {
    Timber.d("onEditInfoClicked()")
    val title = resources.getString(R.string.mobile_mmb_passengers_edit_your_info)
    // Locale.ROOT keeps the digits of the booking id the same in every locale. The booking id
    // fills %d and the auth token fills %s, so booking 123 with token abc puts /manage/123/abc
    // into the path.
    val url = String.format(Locale.ROOT, "https://www.booking-site.example/content/manage/%d/%s?ui=webview&deeplink=passengers-edit", arguments.bookingId, arguments.authToken)
    sendNavigationAction(NavigationAction.WebPageAction(title, url))
  }

  override fun createDefaultArguments() = Arguments()

  /**
   * Because the class is sealed, a handler can match both actions exhaustively.
   */
  sealed class NavigationAction : BaseNavigationAction() {
    data class EditIdAction(
      val bookingId: Int,
      val passengerId: Int
    ) : NavigationAction()

    data class WebPageAction(
      val title: String,
      val url: String
    ) : NavigationAction()
  }

  /**
   * Every field has a default (zero ids, empty token), which lets createDefaultArguments call
   * Arguments() with no values.
   */
  class Arguments(
    val bookingId: Int = 0,
    val authToken: String = "",
    val passengerId: Int = 0
  ) : PersistentData()
}
