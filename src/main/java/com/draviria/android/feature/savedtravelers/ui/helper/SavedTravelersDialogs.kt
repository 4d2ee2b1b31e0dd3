/*
 * Shows the saved-travelers alert dialogs on the given activity and routes button taps to
 * callbacks supplied by the caller. The unlink and delete confirmations color the positive button
 * red and the cancel button dark, using a private extension that runs after show(). The
 * informational alerts offer only an OK button that dismisses them, and they cannot be cancelled
 * by a back press or an outside tap.
 */
package com.draviria.android.feature.savedtravelers.ui.helper

import android.app.AlertDialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.savedtravelers.ui.R

class SavedTravelersDialogs(private val activity: AppCompatActivity) {

    /**
     * Each listener runs only from its own button. This dialog stays cancelable, so dismissing it
     * with a back press or an outside tap calls neither listener.
     */
    fun showUnlinkTravelerDialog(positiveListener: () -> Unit, negativeListener: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_booking_saved_traveler_co_traveler_stop_sharing_title_are_you_sure)
            .setMessage(R.string.mobile_booking_saved_traveler_co_traveler_stop_sharing_text_details_no_longer_available)
            .setPositiveButton(R.string.mobile_booking_saved_traveler_co_traveler_stop_sharing_button_stop_sharing) { _, _ ->
                positiveListener()
            }
            .setNegativeButton(R.string.mobile_saved_traveler_delete_traveler_button_cancel) { _, _ ->
                negativeListener()
            }
            .create().apply {
                // show() must come before the color calls because AlertDialog creates its buttons
                // only when it is shown. Before that, getButton returns null and the buttons keep
                // their default colors.
                show()
                setButtonTextColor(com.draviria.android.shared.uiview.R.color.orbit_red_normal, AlertDialog.BUTTON_POSITIVE)
                setButtonTextColor(com.draviria.android.shared.uiview.R.color.orbit_ink_dark, AlertDialog.BUTTON_NEGATIVE)
            }
    }

    /**
     * This follows the same flow and styling as the unlink dialog and differs only in its texts. A
     * back press or an outside tap again calls neither callback.
     */
    fun showDeleteTravelerAlert(positiveListener: () -> Unit, negativeListener: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_booking_add_traveler_remove_traveler_title_are_you_sure)
            .setMessage(R.string.mobile_booking_add_traveler_remove_traveler_text_remove_this_traveler)
            .setPositiveButton(R.string.mobile_booking_add_traveler_remove_traveler_button_remove) { _, _ ->
                positiveListener()
            }
            .setNegativeButton(R.string.mobile_saved_traveler_delete_traveler_button_cancel) { _, _ ->
                negativeListener()
            }
            .create().apply {
                show()
                setButtonTextColor(com.draviria.android.shared.uiview.R.color.orbit_red_normal, AlertDialog.BUTTON_POSITIVE)
                setButtonTextColor(com.draviria.android.shared.uiview.R.color.orbit_ink_dark, AlertDialog.BUTTON_NEGATIVE)
            }
    }

    /**
     * Cancel has no listener and only dismisses the dialog. Because the dialog is not cancelable,
     * the user must tap one of the two buttons to leave it. Only the cancel button is recolored;
     * the close button keeps the theme color.
     */
    fun showEditTravelerCloseWithoutSavingAlert(positiveListener: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.mobile_saved_traveler_add_traveler_title_want_to_close)
            .setMessage(R.string.mobile_saved_traveler_add_traveler_text_unsaved_will_be_lost)
            .setPositiveButton(R.string.mobile_saved_traveler_add_traveler_button_close) { _, _ ->
                positiveListener()
            }
            .setNegativeButton(R.string.mobile_saved_traveler_add_traveler_button_cancel, null)
            .setCancelable(false)
            .create().apply {
                show()
                setButtonTextColor(com.draviria.android.shared.uiview.R.color.orbit_ink_dark, AlertDialog.BUTTON_NEGATIVE)
            }
    }

    /**
     * Looks up the button by its AlertDialog constant and resolves the color resource through the
     * activity. The safe call skips the tint when that button is absent, for example before
     * show().
     */
    private fun AlertDialog.setButtonTextColor(colorId: Int, whichButton: Int) {
        val button: TextView? = getButton(whichButton)
        button?.setTextColor(activity.getColor(colorId))
    }

    /**
     * Uses the builder's show() directly because this alert needs no button styling.
     */
    fun showInternetNotAvailableAlert() {
        AlertDialog.Builder(activity)
            .setTitle(com.draviria.android.shared.base.R.string.mobile_saved_traveler_travelers_title_unavailable_offline)
            .setMessage(com.draviria.android.shared.base.R.string.mobile_saved_traveler_travelers_text_connect_to_internet)
            .setPositiveButton(com.draviria.android.shared.base.R.string.common_ok, null)
            .setCancelable(false)
            .show()
    }

    fun showGenericErrorAlert() {
        AlertDialog.Builder(activity)
            .setTitle(com.draviria.android.shared.base.R.string.mobile_common_error)
            .setMessage(R.string.mobile_booking_co_traveler_invitation_alert_didnt_work_this_time)
            .setPositiveButton(com.draviria.android.shared.base.R.string.common_ok, null)
            .setCancelable(false)
            .show()
    }
}
