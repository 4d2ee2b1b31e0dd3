/*
 * Holds a traveler's personal details for display and whether the edit button shows, both as
 * LiveData built with stateLiveData. Taps on edit are passed on to listeners through a subject
 * rather than kept as state.
 */
package com.draviria.android.savedtravelers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class PersonalDetailsViewModel(
        state: SavedStateHandle
) : BaseViewModel<PersonalDetailsViewModel.Arguments>(state) {

    private val personalDetailsDelegate = stateLiveData<TravelerDetailVisual.PersonalDetails?>()
    val personalDetails: LiveData<TravelerDetailVisual.PersonalDetails?> by personalDetailsDelegate

    /**
     * Starts true, so the edit button shows unless something changes it.
     */
    private val isEditButtonVisibleDelegate = stateLiveData(initialValue = true)
    val isEditButtonVisible: LiveData<Boolean> by isEditButtonVisibleDelegate

    /**
     * A PublishSubject sends only to observers subscribed at that moment, so a tap made before
     * anyone subscribes is lost.
     */
    val editClickSubject = PublishSubject.create<Boolean>()

    fun onEditClicked() {
        Timber.d("onEditClicked()")
        // The emitted value is always true, so subscribers only need the event itself.
        editClickSubject.onNext(true)
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * Has no fields, so the default arguments carry no data.
     */
    class Arguments : PersistentData()
}
