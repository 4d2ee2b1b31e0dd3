/*
 * Runs the screen for editing a saved traveler's personal details and travel document, which are
 * two nested form view models whose change flags and updated forms it reads. Saving checks
 * connectivity, validates both forms, and merges them into one TravelerEditForm. A logged-out user
 * gets a traveler built locally; a logged-in user's traveler is updated through AccountEngine.
 * Either path, or closing, emits a Result through EditTravelerEmitter and then sets
 * ViewState.Finished. Closing or going back shows a discard dialog while isFormEdited is true,
 * unless shouldEnforceClose was already set by a confirmed discard or a successful update.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.booking.extension.isValid
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.savedtravelers.connector.EditTravelerEmitter
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.realm.RTravelerFactory
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditFormValidator
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SavedTravelersEditDetailsViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    resources: ResourcesHelper,
    private val eventTracker: SavedTravelersEventTracker,
    private val editTravelerEmitter: EditTravelerEmitter,
    private val networkHelper: NetworkHelper,
    private val accountEngine: AccountEngine,
    private val savedTravelerVisualFactory: SavedTravelerVisualFactory,
    private val loginEngine: LoginEngine,
    private val rTravelerFactory: RTravelerFactory,
    private val validator: TravelerEditFormValidator
) : BaseTravelerEditViewModel(state, nestedViewModels) {

    /**
     * Emits true while either nested form reports changes; for example, false from personal
     * details and true from the travel document gives true. combineLatest emits nothing until both
     * streams have emitted once. defer delays reading the nested view models until something
     * subscribes. Each value is also copied into isFormEdited, so onClose and onBack only see
     * edits once this lazy LiveData has been created and observed.
     */
    val isUpdateButtonVisible: LiveData<Boolean> by lazy {
        val isFormModified = Observable.defer {
            Observable.combineLatest(
                editPersonalDetailsViewModel.waitForFormChanges(),
                editTravelDocumentViewModel.waitForFormChanges(),
                BiFunction<Boolean, Boolean, Boolean> { b1, b2 -> b1 || b2 }
            )
        }.doOnNext { isFormEdited = it }

        isFormModified.asLiveData()
    }

    /**
     * The title and the disclaimer below both pick the account-owner string or the
     * regular-traveler string from arguments.isOwner.
     */
    val title = resources.getString(
        if (arguments.isOwner) R.string.mobile_saved_traveler_edit_account_owner_title
        else R.string.mobile_saved_traveler_edit_regular_traveler_title
    )

    val disclaimer = resources.getString(
        if (arguments.isOwner) R.string.mobile_saved_traveler_edit_account_owner_text_use_name_as_in_id
        else R.string.mobile_saved_traveler_edit_regular_traveler_text_use_name_as_in_id
    )

    /**
     * Once set to true, close and back skip the discard dialog. It is set after a successful
     * remote update or when the user confirms the discard dialog, and it is held through
     * stateProperty on the SavedStateHandle.
     */
    private var shouldEnforceClose by stateProperty(defaultValue = false)

    private var isFormEdited by stateProperty(defaultValue = false)

    fun onClose() {
        Timber.d("onClose()")

        // The dialog appears only for an edited form that has not already been released by
        // shouldEnforceClose; every other case closes right away.
        if (!shouldEnforceClose && isFormEdited) {
            showCloseWithoutSavingDialog()
        } else {
            close()
        }
    }

    fun onSave() {
        Timber.d("onSave()")

        // When offline, an alert is sent and neither validation nor saving is attempted.
        if (networkHelper.isInternetAvailable().not()) {
            sendNavigationAction(NavigationAction.ShowEditTravelerNotAvailableOfflineAlert)
        } else {
            completeForm()
        }
    }

    fun onEditDetailsDisplay() {
        eventTracker.trackSavedTravelersDisplayedEdit(arguments.source)
    }

    /**
     * Same rule as onClose. It returns true when the dialog is shown and false after close() has
     * emitted Result.Close.
     */
    override fun onBack(): Boolean {
        Timber.d("onBack()")

        if (!shouldEnforceClose && isFormEdited) {
            showCloseWithoutSavingDialog()
            return true
        } else {
            close()
            return false
        }
    }

    /**
     * A hidden section always passes validation. Its content is then replaced by a
     * default-constructed form, so only the Add or Edit sections carry the user's input into the
     * merged TravelerEditForm.
     */
    private fun completeForm() {
        if (isPersonalDetailsFormValid(editPersonalDetailsViewModel.updatedForm) &&
            isTravelDocumentFormValid(editTravelDocumentViewModel.updatedForm)
        ) {
            val personalDetails = when (arguments.personalDetailsFormConfig) {
                is TravelerArguments.PersonalDetailsFormConfig.Add,
                is TravelerArguments.PersonalDetailsFormConfig.Edit -> editPersonalDetailsViewModel.updatedForm
                is TravelerArguments.PersonalDetailsFormConfig.Hidden -> TravelerEditForm.PersonalDetailsForm()
            }

            val travelDocument = when (arguments.travelDocumentFormConfig) {
                is TravelerArguments.TravelDocumentFormConfig.Add,
                is TravelerArguments.TravelDocumentFormConfig.Edit -> editTravelDocumentViewModel.updatedForm
                is TravelerArguments.TravelDocumentFormConfig.Hidden -> TravelerEditForm.TravelDocumentForm()
            }

            val updatedForm = TravelerEditForm(personalDetails, travelDocument)
            completeWithUpdatedForm(updatedForm)
        } else {
            // On failure, both forms are told to show errors for empty fields, including a form
            // whose own section was valid.
            editPersonalDetailsViewModel.showEmptyErrors(true)
            editTravelDocumentViewModel.showEmptyErrors(true)

            // Only the personal details missing and error items are logged.
            eventTracker.trackSavedTravelersValidationError(
                arguments.source,
                editPersonalDetailsViewModel.form
                    .getMissingItemsForLogging(),
                editPersonalDetailsViewModel.form
                    .getErrorItemsForLogging()
            )
        }
    }

    /**
     * Logged-out users never reach the network. For logged-in users, the update call runs on the
     * io scheduler. Loading is set when the call subscribes and Loaded in doFinally, and the
     * success handler runs on the main thread.
     */
    private fun completeWithUpdatedForm(updatedForm: TravelerEditForm) {
        if (!loginEngine.isLoggedIn) {
            createLocally(updatedForm)
        } else {
            accountEngine.updateTraveler(arguments.travelerId, updatedForm)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setViewState(ViewState.Loading) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setViewState(ViewState.Loaded) }
                .subscribeOnMainThread({ createdTraveler ->
                    trackTravelerEdited(updatedForm, createdTraveler)

                    // Marks the form as saved so any later onClose or onBack finishes without
                    // prompting.
                    shouldEnforceClose = true

                    editTravelerEmitter.emitResult(
                        Result.Update(createdTraveler)
                    )

                    setViewState(ViewState.Finished)
                }).storeDisposable(this)
        }
    }

    /**
     * The dialog's positive action sets shouldEnforceClose before closing, so the discard is not
     * asked for again.
     */
    private fun showCloseWithoutSavingDialog() {
        sendNavigationAction(
            NavigationAction.ShowCloseWithoutSavingDialog(
                onPositiveCallback = {
                    shouldEnforceClose = true
                    close()
                }
            )
        )
    }

    /**
     * Builds the traveler from the form and the existing traveler id with RTravelerFactory. No
     * network call or edit tracking happens on this path.
     */
    private fun createLocally(updatedForm: TravelerEditForm) {
        editTravelerEmitter.emitResult(
            Result.Update(rTravelerFactory.from(updatedForm, arguments.travelerId))
        )
        setViewState(ViewState.Finished)
    }

    /**
     * Emitting Result.Close tells the listener that nothing was saved.
     */
    private fun close() {
        editTravelerEmitter.emitResult(Result.Close)
        setViewState(ViewState.Finished)
    }

    /**
     * The traveler returned by the server is turned back into an edit form and passed to the
     * tracker with the submitted form. The shadowing val replaces the RTraveler parameter from
     * here on.
     */
    private fun trackTravelerEdited(updatedForm: TravelerEditForm, traveler: RTraveler) {
        val traveler = savedTravelerVisualFactory.createEditFormFromTraveler(traveler)

        // Personal-detail edits are tracked only for the Edit config; Add and Hidden are skipped.
        if (arguments.personalDetailsFormConfig is TravelerArguments.PersonalDetailsFormConfig.Edit) {
            eventTracker.trackSavedTravelersPassengerEditedPersonalDetails(
                arguments.source,
                traveler,
                updatedForm,
                arguments.travelerId
            )
        }

        // Travel-document edits are tracked for both Add and Edit; only Hidden is skipped.
        if (arguments.travelDocumentFormConfig !is TravelerArguments.TravelDocumentFormConfig.Hidden) {
            eventTracker.trackSavedTravelersPassengerEditedTravelDocuments(
                arguments.source,
                traveler,
                updatedForm,
                arguments.travelerId
            )
        }
    }

    /**
     * Short-circuits to true when the section is not visible, so the validator runs only for shown
     * sections. It is passed the section's form config.
     */
    private fun isPersonalDetailsFormValid(
        personalDetailsForm: TravelerEditForm.PersonalDetailsForm
    ): Boolean {
        return isPersonalDetailsFormVisible().not() ||
                validator.validate(personalDetailsForm, arguments.personalDetailsFormConfig).isValid
    }

    private fun isTravelDocumentFormValid(
        travelDocumentForm: TravelerEditForm.TravelDocumentForm
    ): Boolean {
        return isTravelDocumentFormVisible().not() ||
                validator.validate(travelDocumentForm).isValid
    }

    /**
     * Outcome delivered through EditTravelerEmitter: Close when the screen ends without saving,
     * Update with the resulting traveler after a local build or a remote update.
     */
    sealed class Result {
        object Close : Result()

        data class Update(val traveler: RTraveler) : Result()
    }

    /**
     * One-shot navigation requests sent through sendNavigationAction for the view to handle.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowCloseWithoutSavingDialog(
            val onPositiveCallback: () -> Unit
        ) : NavigationAction()

        object ShowEditTravelerNotAvailableOfflineAlert : NavigationAction()
    }
}
