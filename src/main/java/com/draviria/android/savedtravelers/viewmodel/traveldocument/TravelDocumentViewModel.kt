/*
 * Derives LiveData streams from a traveler's detail visual and forwards edit and add-document
 * clicks to RxJava subjects for observers elsewhere.
 */
package com.draviria.android.savedtravelers.viewmodel.traveldocument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class TravelDocumentViewModel(
    state: SavedStateHandle
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * PublishSubjects emit only to current subscribers, so a click made before anything subscribes
     * is not delivered later, and the emitted true carries no extra data.
     */
    val editClickSubject = PublishSubject.create<Boolean>()
    val addClickSubject = PublishSubject.create<Boolean>()

    val visual: LiveData<TravelerDetailVisual> by liveData(TravelerDetailVisual.emptyInstance)

    val travelDocument: LiveData<TravelerDetailVisual.TravelDocument> by lazy {
        // Only passes on visuals that carry a travel document
        val filtered = MediatorLiveData<TravelerDetailVisual>()
        // Visuals without a document are never copied into filtered, so the last document stays in
        // place and the non-null assertion in the map below cannot throw.
        filtered.addSource(visual) { if (it.travelDocument != null) filtered.value = it }
        filtered
            .map { it.travelDocument!! }
    }

    val isDocumentFilled by lazy {
        visual.map { it.travelDocument != null }
    }
    val showNoExpiration by lazy {
        // A missing document reads as false here, while a present document passes its own
        // hasNoExpiration flag through.
        visual.map { it.travelDocument?.hasNoExpiration ?: false }
    }
    val isEditButtonVisible: LiveData<Boolean> by stateLiveData(initialValue = true)

    override fun createDefaultArguments() = EmptyArguments()

    fun onEditClicked() {
        Timber.d("onEditClicked()")
        editClickSubject.onNext(true)
    }

    fun onAddDocumentClicked() {
        Timber.d("onAddDocumentClicked()")
        addClickSubject.onNext(true)
    }
}
