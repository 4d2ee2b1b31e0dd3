/*
 * Shows a read-only preview of a traveler built from the TravelerEditForm argument. It fills the
 * nested personal-details and travel-document view models and hides their edit buttons. On save,
 * after an internet check, the traveler is either added to the logged-in account or built locally
 * as an RTraveler. Outcomes leave through previewTravelerEmitter as Result values:
 * AddTravelDocument from the nested add click, Create for the local path, and Update with the new
 * id after the account request succeeds. Each of these paths then sets the view state to Finished.
 * The init block wires the nested view models before it fills them with the traveler's details.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.savedtravelers.connector.PreviewTravelerEmitter
import com.draviria.android.savedtravelers.model.network.arguments.TravelerRequestFactory
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.realm.RTravelerFactory
import com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.isDisposedOrNull
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

@Suppress("TooManyFunctions")
class SavedTravelersPreviewViewModel internal constructor(
        state: SavedStateHandle,
        nestedViewModels: Map<Int, @JvmSuppressWildcards ViewModel<*>>,
        private val savedTravelerFactory: SavedTravelerVisualFactory,
        private val travelerRequestFactory: TravelerRequestFactory,
        private val accountEngine: AccountEngine,
        private val eventTracker: SavedTravelersEventTracker,
        private val previewTravelerEmitter: PreviewTravelerEmitter,
        private val networkHelper: NetworkHelper,
        private val loginEngine: LoginEngine,
        private val rTravelerFactory: RTravelerFactory
) : BaseViewModel<SavedTravelersPreviewViewModel.Arguments>(state) {

    data class Arguments(
            val source: Source,
            val travelerEditForm: TravelerEditForm,
            val showAddTravelDocument: Boolean
    ) : PersistentData()

    /**
     * These are the outcomes sent to previewTravelerEmitter. Create carries the locally built
     * traveler, while Update carries only the id returned by the account.
     */
    sealed class Result {
        object Close : Result()

        object AddTravelDocument : Result()

        data class Update(val travelerId: String) : Result()

        data class Create(val traveler: RTraveler) : Result()
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowEditTravelerNotAvailableOfflineAlert : NavigationAction()
    }

    /**
     * Read once from the arguments at construction. It does not change afterwards.
     */
    val isAddTravelDocumentVisible: Boolean = arguments.showAddTravelDocument

    private val personalDetailsViewModel: PersonalDetailsViewModel = nestedViewModels.getBy(R.id.personal_details_container)

    private val travelDocumentViewModel: TravelDocumentViewModel = nestedViewModels.getBy(R.id.travel_document_container)

    /**
     * Non-null and not disposed means an account add request is in flight. addToAccount uses this
     * to ignore repeated saves until that request ends.
     */
    private var addTravelerDisposable: Disposable? = null

    init {
        setupNestedViewModels()
        showTravelerDetail()
    }

    fun onSave() {
        Timber.d("onSave()")
        // This check comes before the logged-in and local branches alike. When it fails, only the
        // offline alert is sent and nothing is saved.
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowEditTravelerNotAvailableOfflineAlert)
            return
        }
        addTraveler(arguments.travelerEditForm)
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments(Source.PROFILE, TravelerEditForm(), true)
    }

    private fun setupNestedViewModels() {
        personalDetailsViewModel.isEditButtonVisible.setValue(false)
        travelDocumentViewModel.isEditButtonVisible.setValue(false)
        // Each click on the nested add button tracks the event with this screen's source, emits
        // AddTravelDocument and finishes the screen. The subscription is stored against this view
        // model through storeDisposable.
        travelDocumentViewModel.addClickSubject
                .subscribeOnIoThread({ _ ->
                    eventTracker.trackSavedTravelersTravelDocumentAdded(arguments.source)
                    previewTravelerEmitter.emitResult(Result.AddTravelDocument)
                    setViewState(ViewState.Finished)
                })
                .storeDisposable(this)
    }

    private fun showTravelerDetail() {
        // The visual is derived purely from the form argument, so the preview shows unsaved input
        // rather than account data.
        updateNestedViewModels(savedTravelerFactory.createDetailFromEditForm(arguments.travelerEditForm))
    }

    private fun updateNestedViewModels(travelerDetail: TravelerDetailVisual) {
        personalDetailsViewModel.personalDetails.setValue(travelerDetail.personalDetails)
        travelDocumentViewModel.visual.setValue(travelerDetail)
    }

    private fun addTraveler(updatedForm: TravelerEditForm) {
        // Logged-in users get a network request through accountEngine. Everyone else gets a local
        // RTraveler built from the form.
        if (loginEngine.isLoggedIn) {
            addToAccount(updatedForm)
        } else {
            createLocally(updatedForm)
        }
    }

    private fun createLocally(updatedForm: TravelerEditForm) {
        previewTravelerEmitter.emitResult(Result.Create(rTravelerFactory.from(updatedForm)))
        // The third argument is -1 here, whereas the account path passes fetchedTravelers.size -
        // 1. The document flag is true when the travel document form is not empty.
        eventTracker.trackSavedTravelersPassengerAdded(arguments.source,
                                                       !updatedForm.travelDocumentForm.isEmpty(),
                                                       -1,
                                                       updatedForm.personalDetailsForm.dateOfBirth)
        setViewState(ViewState.Finished)
    }

    private fun addToAccount(updatedForm: TravelerEditForm) {
        // A second onSave while the first request is still running returns here without starting
        // another request.
        if (!addTravelerDisposable.isDisposedOrNull()) {
            return
        }
        val arguments = travelerRequestFactory.createAddTravelerArguments(updatedForm)
        // The request is subscribed on the io scheduler and sets Loading when subscribed. Results
        // are delivered on the main thread, where onAddTravelerSuccess handles a success, and
        // doFinally sets Loaded whether the request succeeds, fails or is disposed.
        addTravelerDisposable = arguments
                .let { accountEngine.addTraveler(it) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setViewState(ViewState.Loading) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setViewState(ViewState.Loaded) }
                .subscribeOnMainThread(::onAddTravelerSuccess)
                .storeDisposable(this)
    }

    /**
     * This is called with the traveler returned by the account. Tracking uses that traveler's data
     * rather than the form, and the emitted Update carries only its id.
     */
    fun onAddTravelerSuccess(traveler: RTraveler) {
        Timber.d("onAddTravelerSuccess()")
        val hasTravelDocument = traveler.travelDocument != null
        eventTracker.trackSavedTravelersPassengerAdded(arguments.source,
                                                       hasTravelDocument,
                                                       accountEngine.fetchedTravelers.size - 1,
                                                       traveler.birthDate)
        previewTravelerEmitter.emitResult(Result.Update(traveler.id))
        setViewState(ViewState.Finished)
    }
}
