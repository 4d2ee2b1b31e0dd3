/*
 * Builds the form wrapper lazily and republishes it through a BehaviorSubject each time a subclass
 * calls propagateFormChanges after editing it. Observers of formChangeObservable receive the same
 * wrapper instance again on every emission.
 */
package com.draviria.android.savedtravelers.viewmodel.form

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.savedtravelers.model.ui.form.BaseFormWrapper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseFormWidgetViewModel<TArguments : PersistentData, TFormWrapper : BaseFormWrapper>(
    state: SavedStateHandle
) : BaseViewModel<TArguments>(state) {

    val form: TFormWrapper by lazy { createFormWrapper() }

    /**
     * Seeded with form, so it creates the wrapper on first use and hands it to each new subscriber
     * at once; waitForFormChanges therefore emits the current hasFormChanged value on subscribe,
     * then only when that flag flips.
     */
    private val formChangedSubject: BehaviorSubject<TFormWrapper> by lazy { BehaviorSubject.createDefault(form) }

    val formChangeObservable: Observable<TFormWrapper> get() = formChangedSubject

    abstract protected fun createFormWrapper(): TFormWrapper
    abstract protected val hasFormChanged: Boolean

    fun waitForFormChanges(): Observable<Boolean> = formChangedSubject.map { hasFormChanged }.distinctUntilChanged()

    fun propagateFormChanges() = formChangedSubject.onNext(form)
}
