/*
 * Hosts the traveler editing flow: it renders a Compose screen backed by TravelerEditViewModel and
 * turns the view model's navigation actions into pickers, date dialogs and alerts. The view model
 * emits actions; onNavigationAction dispatches each one to a helper. The birthdate and expiration
 * dialogs share one callback, onDateSet, which uses the dialog tag to decide which view model
 * setter receives the chosen date. A Finished view state closes the enclosing dialog or the picker
 * instead of reaching the base class.
 */
package com.draviria.android.feature.savedtravelers.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts
import com.draviria.android.feature.savedtravelers.ui.compose.CoTravelersSharingEditDetailsScreen
import com.draviria.android.feature.savedtravelers.ui.compose.EditTravelerScreen
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerNavigationAction.SharingFailed
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerNavigationAction.SharingSuccess
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerNavigationAction.ShowBirthdatePickerDialog
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerNavigationAction.ShowExpirationPickerDialog
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerNavigationAction.ShowNationalityPicker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class TravelerEditFragment : BaseTravelerDetailFragment() {

    /**
     * Both tags are computed once, when the fragment is constructed. They are used both to show
     * the date dialogs and to tell them apart in onDateSet, so these values must stay distinct.
     */
    private val birthdatePickerTag = "edit_traveler_birthdate_picker_dialog" + id
    private val expirationPickerId = "edit_traveler_expiration_picker_dialog" + id

    /**
     * Resolved from Koin only when the first nationality picker is opened.
     */
    private val nationalityPickerNavContracts: NationalityPickerNavContracts by lazy {
        get<NationalityPickerNavContracts>()
    }
    override val viewModel: TravelerEditViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is chosen from the arguments' source. CO_TRAVELER gets the sharing variant,
        // and every other source gets the plain edit screen; both read from the same view model.
        binding.root.setContent {
            AppTheme {
                if (viewModel.arguments.source == Source.CO_TRAVELER) {
                    CoTravelersSharingEditDetailsScreen(viewModel)
                } else {
                    EditTravelerScreen(viewModel)
                }
            }
        }
    }

    /**
     * The base class sees every action first. Actions not listed here are left entirely to it,
     * because the when statement has no else branch.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        super.onNavigationAction(baseAction)
        when (baseAction) {
            is ShowNationalityPicker -> openNationalityPicker(baseAction)
            is ShowBirthdatePickerDialog -> openBirthdatePickerDialog(baseAction)
            is ShowExpirationPickerDialog -> openExpirationPickerDialog(baseAction)
            is SharingSuccess -> showPicker(CoTravelerSharingFinishFragment.newInstance())
            is SharingFailed -> showSharingFailedDialog(baseAction.missingInternetConnection)
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Finished is not passed to super. Instead, the parent dialog is dismissed. If the parent
        // is not a DialogFragment, nothing happens; shown by showPicker over the activity (no
        // parent) it closes as a picker does.
        if (viewState == ViewState.Finished) {
            parentFragment?.let { (it as? DialogFragment)?.dismiss() } ?: close()
        } else {
            super.onViewStateChanged(viewState)
        }
    }

    /**
     * The base cancel handling runs first, and then the view model is told about the back step so
     * it can react.
     */
    override fun onCanceled() {
        super.onCanceled()
        viewModel.onBack()
    }

    /**
     * A missing connection gets the offline alert, and any other sharing failure gets the generic
     * error alert.
     */
    private fun showSharingFailedDialog(missingInternetConnection: Boolean) {
        if (missingInternetConnection) {
            dialogs.showInternetNotAvailableAlert()
        } else {
            dialogs.showGenericErrorAlert()
        }
    }

    /**
     * Date values are forwarded exactly as the dialog reports them. A null dialog or an unknown
     * tag matches no branch, so the selection is dropped.
     */
    private fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (view?.tag) {
            birthdatePickerTag -> viewModel.onBirthdateSet(year, monthOfYear, dayOfMonth)
            expirationPickerId -> viewModel.onExpirationSet(year, monthOfYear, dayOfMonth)
        }
    }

    /**
     * The picker is created through the injected contract with the action's picker id and
     * phone-code flag, and the stack is cleared when it is shown.
     */
    private fun openNationalityPicker(action: ShowNationalityPicker) {
        showPicker(
            fragment = nationalityPickerNavContracts.createNationalityPicker(
                action.pickerId,
                action.showPhoneCode
            ),
            withClearStack = true
        )
    }

    /**
     * The dialog goes on the activity's fragment manager. If the fragment has no activity, the
     * method returns and the dialog is never shown.
     */
    private fun openBirthdatePickerDialog(action: ShowBirthdatePickerDialog) {
        datePickerDialog(
            action.year,
            action.month,
            action.day,
            action.minDateCalendar,
            action.maxDateCalendar
        ).show(activity?.supportFragmentManager ?: return, birthdatePickerTag)
    }

    private fun openExpirationPickerDialog(action: ShowExpirationPickerDialog) {
        datePickerDialog(
            action.year,
            action.month,
            action.day,
            action.minDateCalendar,
            action.maxDateCalendar
        ).show(activity?.supportFragmentManager ?: return, expirationPickerId)
    }

    /**
     * Each dialog calls back into this fragment's onDateSet. It opens on the year view, and the
     * bounds are applied only when the action supplies them.
     */
    private fun datePickerDialog(
        year: Int,
        month: Int,
        day: Int,
        minDateCalendar: Calendar?,
        maxDateCalendar: Calendar?
    ): DatePickerDialog = DatePickerDialog.newInstance(::onDateSet, year, month, day).apply {
        showYearPickerFirst(true)
        minDateCalendar?.let { setMinDate(it) }
        maxDateCalendar?.let { setMaxDate(it) }
    }

    companion object {

        /**
         * The view model reads its arguments from the bundle that putArguments attaches to the new
         * fragment.
         */
        fun newInstance(arguments: TravelerEditViewModel.TravelerArguments) =
            TravelerEditFragment().putArguments(arguments)
    }
}
