/*
 * Drives the add-traveler screen: it combines the base class's personal-details and
 * travel-document edit forms, tracks whether either has changed, and on save checks connectivity
 * and validity before asking the view to open a preview. The preview's outcome comes back through
 * previewTravelerObserver. Create or update results emit a success on addTravelerEmitter, set
 * shouldEnforceClose and finish the screen. Back and close show a discard alert only while edits
 * exist and closing is not enforced; otherwise they log the missing fields, emit Close and finish.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.savedtravelers.connector.AddTravelerEmitter
import com.draviria.android.savedtravelers.connector.PreviewTravelerObserver
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.ui.form.SavedTravelersEditField
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import timber.log.Timber

class SavedTravelersAddTravelerViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val eventTracker: SavedTravelersEventTracker,
    private val addTravelerEmitter: AddTravelerEmitter,
    previewTravelerObserver: PreviewTravelerObserver,
    private val networkHelper: NetworkHelper
) : BaseTravelerEditViewModel(state, nestedViewModels) {

    sealed class Result {

        sealed class Success: Result() {
            data class SuccessOnAddToAccount(val travelerId: String): SavedTravelersAddTravelerViewModel.Result.Success()
            data class SuccessOnCreateLocally(val traveler: RTraveler): SavedTravelersAddTravelerViewModel.Result.Success()
        }

        object Close: Result()
    }

    sealed class AddTravelerViewState: ViewState() {
        object ShowTravelDocument: AddTravelerViewState()
    }

    sealed class NavigationAction: BaseNavigationAction() {
        object ShowNotAvailableOfflineAlert: NavigationAction()
        data class ShowPreview(val arguments: SavedTravelersPreviewViewModel.Arguments): NavigationAction()
        object ShowCloseAlert: NavigationAction()
    }

    /**
     * Set once a traveler is created or updated, so that onBack and onClose finish directly
     * instead of showing the discard alert.
     */
    var shouldEnforceClose by stateProperty(defaultValue = false)

    internal var isFormEdited by stateProperty(defaultValue = false)
    /**
     * combineLatest emits only after both forms have reported at least once, then ORs the latest
     * pair; for example, (false, true) gives true. Each value is also copied into isFormEdited,
     * which the back and close handlers read.
     */
    val isUpdateButtonVisible by lazy {
        Observable.combineLatest(editPersonalDetailsViewModel.waitForFormChanges(), editTravelDocumentViewModel.waitForFormChanges(),
            BiFunction<Boolean, Boolean, Boolean> { isPersonalDetailsFormEdited, isTravelDocumentFormEdited ->
            return@BiFunction isPersonalDetailsFormEdited || isTravelDocumentFormEdited
        }).doOnNext {
            isFormEdited = it
        }.asLiveData()
    }

    /**
     *
     *      Errors tracking
     *
     */
    private val missingItems: List<SavedTravelersEditField> get() {
        // Travel-document items are counted only while that form is visible, so fields of a form
        // the user never opened are not logged as missing.
        val result = mutableListOf<SavedTravelersEditField>()
        result.addAll(editPersonalDetailsViewModel.form.getMissingItemsForLogging())

        if (isEditTravelDocumentFormVisible.value!!) {
            result.addAll(editTravelDocumentViewModel.form.missingItemsForLogging)
        }

        return result
    }
    private val errorItems: List<SavedTravelersEditField> get() {
        // Same visibility rule as missingItems, but collects invalid fields rather than empty
        // ones.
        val result = mutableListOf<SavedTravelersEditField>()
        result.addAll(editPersonalDetailsViewModel.form.getErrorItemsForLogging())

        if (isEditTravelDocumentFormVisible.value!!) {
            result.addAll(editTravelDocumentViewModel.form.errorItemsForLogging)
        }

        return result
    }

    /**
     * Returns true in both branches, so the back press is always treated as handled here rather
     * than passed on.
     */
    override fun onBack(): Boolean {
        Timber.d("onBack()")
        if (!shouldEnforceClose && isFormEdited) {
            sendNavigationAction(NavigationAction.ShowCloseAlert)
        } else {
            completeWithClose()
        }
        return true
    }

    fun onClose() {
        Timber.d("onClose()")
        // Same gate as onBack: with unsaved edits, the user must confirm through the alert before
        // anything is emitted.
        if (!shouldEnforceClose && isFormEdited) {
            sendNavigationAction(NavigationAction.ShowCloseAlert)
        } else {
            completeWithClose()
        }
    }

    fun onSave() {
        Timber.d("onSave()")
        // Offline, the alert is shown and validation is skipped entirely, so no empty-field errors
        // appear.
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowNotAvailableOfflineAlert)
        } else {
            handleFormChanges()
        }
    }

    fun completeWithClose() {
        // Does not check isFormEdited itself, so any caller skips the discard alert; the missing
        // fields are tracked before Close reaches listeners.
        eventTracker.trackSavedTravelersAddTravelerLeft(arguments.source, missingItems)
        addTravelerEmitter.emitResult(Result.Close)
        setViewState(ViewState.Finished)
    }

    fun onTravelersDisplay() {
        eventTracker.trackSavedTravelersDisplayedAdd(arguments.source)
    }

    private fun showTravelDocumentForm() {
        // Swaps the add-document control for the document form. It is reached from the add click
        // and from the preview's AddTravelDocument result.
        isEditTravelDocumentFormVisible.setValue(true)
        isAddTravelDocumentVisible.setValue(false)
        setViewState(AddTravelerViewState.ShowTravelDocument)
    }

    private fun handleFormChanges() {
        val arePersonalDetailsFormFieldsValid = editPersonalDetailsViewModel.form.getAreAllFieldsValid()
        val areTravelDocumentFormFieldsValid = editTravelDocumentViewModel.form.getAreAllFieldsValid()
        // A hidden document form does not block saving. For example, with valid personal details
        // and an invalid but hidden document form, the condition below is true and the preview
        // opens.
        val isTravelDocumentFormNotVisible = !isEditTravelDocumentFormVisible.value!!

        if (arePersonalDetailsFormFieldsValid && (areTravelDocumentFormFieldsValid || isTravelDocumentFormNotVisible)) {
            sendNavigationAction(
                NavigationAction.ShowPreview(
                    SavedTravelersPreviewViewModel.Arguments(
                        source = arguments.source,
                        travelerEditForm = TravelerEditForm(
                            personalDetailsForm = editPersonalDetailsViewModel.updatedForm,
                            travelDocumentForm = editTravelDocumentViewModel.updatedForm
                        ),
                        showAddTravelDocument = arguments.travelDocumentFormConfig !is TravelerArguments.TravelDocumentFormConfig.Hidden
                    )
                )
            )
        } else {
            // Show empty errors for invalid fields
            handleFormErrors()
        }
    }

    private fun completeWithSuccess(travelerId: String) {
        // The flag is set before finishing, so a later onBack or onClose cannot raise the discard
        // alert for a saved traveler.
        shouldEnforceClose = true
        addTravelerEmitter.emitResult(Result.Success.SuccessOnAddToAccount(travelerId))
        setViewState(ViewState.Finished)
    }

    private fun completeWithSuccess(newTraveler: RTraveler) {
        shouldEnforceClose = true
        // Used for the preview's Create result; unlike the id-based overload, it passes the whole
        // RTraveler to listeners.
        addTravelerEmitter.emitResult(Result.Success.SuccessOnCreateLocally(newTraveler))
        setViewState(ViewState.Finished)
    }

    private fun handleFormErrors() {
        // Personal-detail errors are always shown; document errors appear only when that form is
        // visible, matching the rule in missingItems and errorItems.
        editPersonalDetailsViewModel.showEmptyErrors(true)
        if (isEditTravelDocumentFormVisible.value!!) {
            editTravelDocumentViewModel.showEmptyErrors(true)
        }

        eventTracker.trackSavedTravelersValidationError(arguments.source, missingItems, errorItems)
    }

    init {
        // Each click on the add-document control is tracked and opens the form on the main thread.
        // The subscription is handed to storeDisposable with this view model.
        travelDocumentViewModel.addClickSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({
                eventTracker.trackSavedTravelersTravelDocumentAdded(arguments.source)
                showTravelDocumentForm()
            }).storeDisposable(this)

        previewTravelerObserver.resultObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnIoThread({ result ->
                when (result) {
                    // Close from the preview finishes the screen without emitting Result.Close or
                    // tracking the exit, unlike completeWithClose.
                    SavedTravelersPreviewViewModel.Result.Close -> this.setViewState(ViewState.Finished)
                    // Created or updated
                    is SavedTravelersPreviewViewModel.Result.Create -> this.completeWithSuccess(result.traveler)
                    is SavedTravelersPreviewViewModel.Result.Update -> this.completeWithSuccess(result.travelerId)
                    // The preview asks to add a document, so this screen stays open with the
                    // document form shown.
                    SavedTravelersPreviewViewModel.Result.AddTravelDocument -> this.showTravelDocumentForm()
                }.exhaustive
            }).storeDisposable(this)
    }
}
