/*
 * Exposes whether the ancillaries engine is still loading offers. From construction on, the
 * engine's loading flag is copied into isLoading on the main thread, and the subscription is
 * stored with the view model so it ends with it.
 */
package com.draviria.android.ancillaries.viewmodel.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class ServiceChoiceSkeletonViewModel(
    state: SavedStateHandle,
    ancillariesEngine: AncillariesEngine
) : BaseViewModel<ServiceChoiceSkeletonViewModel.Arguments>(
    state
) {

    open class Arguments : PersistentData()

    override fun createDefaultArguments() = Arguments()

    /**
     * Stays false until the engine first emits.
     */
    val isLoading: MutableLiveData<Boolean> by liveData(false)

    init {
        ancillariesEngine.isOffersLoading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isLoading.value = it }
            .storeDisposable(this)
    }
}
