/*
 * Drives a screen that shows one saved traveler, found by id in the account engine, and lets the
 * user edit the personal details or travel document, add a document, or delete the traveler. One
 * traveler stream, turned into a processor with toPublishProcessor, sets the loading and loaded
 * view states, decides whether the delete section shows and is mapped to a detail visual that is
 * pushed into two nested view models. Clicks on those nested models come back through onEditClick,
 * which checks the network before sending ShowEditForm. Deleting goes through an offline check, a
 * confirmation alert and deleteTraveler, which ends the screen in Finished.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.savedtravelers.model.network.arguments.TravelerRequestFactory
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel.TravelerArguments.TravelDocumentFormConfig
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel.Arguments
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel.NavigationAction.ShowDeleteTravelerAlert
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel.NavigationAction.ShowEditForm
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel.NavigationAction.ShowEditTravelerNotAvailableOfflineAlert
import com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.extension.toPublishProcessor
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * The nested view models are keyed by layout container id. The eventTracker and
 * savedTravelersEventTracker parameters have the same type, and the class uses both.
 */
class SavedTravelersDetailViewModel internal constructor(
  state: SavedStateHandle,
  nestedViewModels: Map<Int, ViewModel<*>>,
  private val accountEngine: AccountEngine,
  private val eventTracker: SavedTravelersEventTracker,
  private val savedTravelerVisualFactory: SavedTravelerVisualFactory,
  private val travelerRequestFactory: TravelerRequestFactory,
  private val networkHelper: NetworkHelper,
  private val savedTravelersEventTracker: SavedTravelersEventTracker
) : BaseViewModel<Arguments>(state) {

  /**
   * Observed on the main thread. It emits each time the engine reports the traveler with
   * arguments.travelerId.
   */
  private val traveler: Flowable<RTraveler>
  private val travelerVisual: LiveData<TravelerDetailVisual>
  /**
   * Assigned in init only after travelerVisual is built. The doOnNext lambda reads these fields
   * only when an item arrives.
   */
  private val personalDetailsViewModel: PersonalDetailsViewModel
  private val travelDocumentViewModel: TravelDocumentViewModel

  // First word of the name followed by the surname initial, e.g. "John D."
  val travelerHeaderName: LiveData<String> by lazy {
    // A name of "Anna Maria" with a surname of "Smith" gives "Anna S.". An empty surname has no
    // first character, so the result is just "Anna".
    travelerVisual.map {
      val lastNameInitial = it.personalDetails.surname.getOrNull(0)
      val name = it.personalDetails.name.split(" ").first().let {
        if (lastNameInitial != null) "$it $lastNameInitial." else it
      }
      return@map name
    }
  }

  val isDeleteSectionVisible: LiveData<Boolean> by lazy {
    // The delete section is hidden when the traveler is the account owner.
    traveler.map { !it.isOwner }.asLiveData()
  }

  init {
    // The view state becomes Loading when the stream is subscribed and Loaded on every emitted
    // traveler.
    traveler = accountEngine
      .observeTravelerById(arguments.travelerId)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { setViewState(ViewState.Loading) }
      .subscribeOn(AndroidSchedulers.mainThread())
      .doOnNext { setViewState(ViewState.Loaded) }
      .toPublishProcessor()

    // On each visual, the personal details and the full visual are pushed into the nested models.
    // The displayed-detail event is tracked again each time, with a flag that tells whether a
    // travel document exists.
    travelerVisual = traveler
      .map {
        savedTravelerVisualFactory.createDetailFromTraveler(it)
      }
      .doOnNext { detailVisual ->
        personalDetailsViewModel.personalDetails.setValue(detailVisual.personalDetails)
        travelDocumentViewModel.visual.setValue(detailVisual)
        eventTracker.trackSavedTravelersDisplayedDetail(arguments.source,
          detailVisual.travelDocument != null)
      }
      .asLiveData()

    // getBy picks the nested model registered under the given container id.
    personalDetailsViewModel =
      nestedViewModels.getBy<PersonalDetailsViewModel>(R.id.personal_details_container)
    travelDocumentViewModel =
      nestedViewModels.getBy<TravelDocumentViewModel>(R.id.travel_document_container)

    // A personal-details edit opens the form with only the personal section, and the document
    // section hidden.
    personalDetailsViewModel
      .editClickSubject
      .subscribeOnIoThread({
        // The tap is tracked before the network check, so it is recorded even when the offline
        // alert follows.
        savedTravelersEventTracker.trackPassengerEditButtonTapped(arguments.source,
          arguments.travelerId)
        onEditClick(
          PersonalDetailsFormConfig.Edit(editForm.personalDetailsForm), TravelDocumentFormConfig.Hidden)
      })
      .storeDisposable(this)

    // A document edit opens only the document section, with a form built from the currently
    // fetched traveler.
    travelDocumentViewModel
      .editClickSubject
      .subscribeOnIoThread({
        savedTravelersEventTracker.trackPassengerEditButtonTapped(arguments.source,
          arguments.travelerId)
        onEditClick(
          PersonalDetailsFormConfig.Hidden, TravelDocumentFormConfig.Edit(editForm.travelDocumentForm, true))
      })
      .storeDisposable(this)

    // Adding a document hides the personal section and opens the document section in Add mode.
    travelDocumentViewModel
      .addClickSubject
      .subscribeOnIoThread({
        eventTracker.trackSavedTravelersTravelDocumentAdded(arguments.source)
        onEditClick(PersonalDetailsFormConfig.Hidden, TravelDocumentFormConfig.Add)
      })
      .storeDisposable(this)
  }

  // region Delete
  fun onDeleteTravelerClicked() {
    Timber.d("onDeleteTravelerClicked()")
    // When offline, the same alert as for editing is shown and no delete tap is tracked.
    if (!networkHelper.isInternetAvailable()) {
      sendNavigationAction(ShowEditTravelerNotAvailableOfflineAlert)
    } else {
      savedTravelersEventTracker.trackPassengerDeleteButtonTapped(
        arguments.source, arguments.travelerId
      )
      sendNavigationAction(ShowDeleteTravelerAlert)
    }
  }

  /**
   * Called after the user confirms the delete alert. The confirmation is tracked with true, and
   * the cancel path in onDeleteTravelerCancel tracks false.
   */
  fun deleteTraveler() {
    savedTravelersEventTracker.trackPassengerDeletePopupOptionTapped(arguments.source,
      arguments.travelerId, true)

    val deleteTravelerArguments =
      travelerRequestFactory.createDeleteTravelerArguments(arguments.travelerId)
    // Loading is set on subscribe, and doFinally restores Loaded whether the call succeeds or
    // fails. Only a success reaches onDeleteTravelerSuccess.
    accountEngine
      .deleteTraveler(deleteTravelerArguments)
      .subscribeOn(Schedulers.io())
      .doOnSubscribe { setViewState(ViewState.Loading) }
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally { setViewState(ViewState.Loaded) }
      .subscribeOnMainThread(::onDeleteTravelerSuccess)
      .storeDisposable(this)
  }

  fun onDeleteTravelerCancel() {
    savedTravelersEventTracker.trackPassengerDeletePopupOptionTapped(arguments.source,
      arguments.travelerId, false)
  }

  /**
   * Logs the returned flag, tracks the deletion and sets Finished so the screen can close.
   */
  private fun onDeleteTravelerSuccess(wasDeleted: Boolean) {
    Timber.d("onDeleteTravelerSuccess(): wasDeleted: $wasDeleted")
    eventTracker.trackSavedTravelersPassengerDeleted(arguments.source, arguments.travelerId)
    setViewState(ViewState.Finished)
  }

  // endregion

  override fun createDefaultArguments() = Arguments(Source.PROFILE, "")

  // region Edit traveler
  private val editForm: TravelerEditForm
    get() = accountEngine
      .fetchedTravelers
      .first { it.id == arguments.travelerId }
      .let { savedTravelerVisualFactory.createEditFormFromTraveler(it) }

  /**
   * The connectivity check is shared by all three edit paths: the alert is sent when offline, and
   * the form otherwise.
   */
  private fun onEditClick(
    personalDetailsForm: PersonalDetailsFormConfig,
    travelDocumentFormConfig: TravelDocumentFormConfig
  ) {
    if (!networkHelper.isInternetAvailable()) {
      sendNavigationAction(ShowEditTravelerNotAvailableOfflineAlert)
    } else {
      showEditForm(personalDetailsForm, travelDocumentFormConfig)
    }
  }

  private fun showEditForm(
    personalDetailsFormConfig: PersonalDetailsFormConfig,
    travelDocumentFormConfig: TravelDocumentFormConfig
  ) {
    // The traveler is read from the engine's fetchedTravelers list, not from the stream. first
    // throws NoSuchElementException if no entry has a matching id.
    val traveler = accountEngine
      .fetchedTravelers
      .first { it.id == arguments.travelerId }
    // The owner flag and the traveler id are passed on to the edit screen together with both
    // section configs.
    val travelerArguments = TravelerArguments(arguments.source,
      personalDetailsFormConfig, travelDocumentFormConfig, traveler.isOwner, arguments.travelerId)
    sendNavigationAction(ShowEditForm(travelerArguments))
  }
  // endregion

  // region Data state
  sealed class NavigationAction : BaseNavigationAction() {
    /**
     * Sent for both edit and delete attempts while offline.
     */
    object ShowEditTravelerNotAvailableOfflineAlert : NavigationAction()

    object ShowDeleteTravelerAlert : NavigationAction()

    /**
     * Carries everything the edit screen needs to choose which sections to show.
     */
    data class ShowEditForm(val arguments: TravelerArguments) : NavigationAction()
  }

  /**
   * Source is used in every tracking call, and travelerId picks the traveler both in the stream
   * and in the fetched list.
   */
  open class Arguments(val source: Source, val travelerId: String) : PersistentData()
  // endregion
}
