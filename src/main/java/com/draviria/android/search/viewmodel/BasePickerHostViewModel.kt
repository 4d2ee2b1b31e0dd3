/*
 * Lets a fragment view model open a sliding picker and turn that picker's result into an Rx
 * stream. When the returned stream is subscribed, the picker is recorded in the persisted state.
 * When the stream terminates, the record is cleared and the overlay is closed. onStart reads the
 * record so that a subclass can reattach a picker that was still open when the host was rebuilt.
 * Subclasses build the pickers and implement reattachOpenedPicker.
 */
package com.draviria.android.search.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.IBasePickerHostView
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.travelform.viewmodel.Direction
import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel
import io.reactivex.Observable
import io.reactivex.Single

abstract class BasePickerHostViewModel<TView: IBasePickerHostView, TArguments: BasePickerHostViewModel.Arguments, TState: BasePickerHostViewModel.State>:
        BaseFragmentViewModel<TView, TArguments, TState>() {

    //----------------------------------------------------------------------------------------------
    // Enums and classes
    //----------------------------------------------------------------------------------------------

    open class Arguments : PersistentData()

    /**
     * displayedPicker is non-null only between subscription and termination of a waitForPicker
     * stream, and onStart uses it to decide what to reattach.
     */
    open class State(
            var displayedPicker: Picker? = null
    ) : PersistentData()

    /**
     * The subtypes name which picker is open and carry the parameters needed to reopen it, such as
     * its direction or mode.
     */
    open class Picker : JsonObject() {
        class AgePicker : Picker()
        class GuestPicker : Picker()
        class SimpleCalendarPicker(val direction: Direction = Direction.TO) : Picker()
        class SimplePlacePicker(val mode: SimplePlacePickerViewModel.PickerMode) : Picker()
        class CustomTimePicker(val direction: Direction) : Picker()
    }

    //----------------------------------------------------------------------------------------------
    // Protected methods
    //----------------------------------------------------------------------------------------------

    protected fun <TResult> waitForPickerWithSingleResult(pickerViewModelSingle: Single<out BasePickerViewModel<*, TResult, *, *>>,
                                                          picker: Picker): Single<TResult> {
        // lastOrError emits only the final value the picker pushes before its subject completes,
        // and it fails if the subject completes without any value.
        return pickerViewModelSingle
                .flatMap { pickerViewModel -> pickerViewModel.resultSubject.lastOrError() }
                .doAfterTerminate {
                    // doAfterTerminate runs after success or error but not on disposal, so
                    // disposing the subscription leaves displayedPicker and the overlay as they
                    // were.
                    state.displayedPicker = null
                    view?.closeSlidingOverlay()
                }
                .doOnSubscribe {
                    // doOnSubscribe is the outermost operator, so the picker is recorded before
                    // the picker view model single itself is subscribed.
                    state.displayedPicker = picker
                }
    }

    /**
     * Unlike the single-result variant, every value the picker emits is forwarded, and cleanup
     * waits until the subject completes or errors.
     */
    protected fun <TResult> waitForPickerWithMoreResults(pickerViewModelSingle: Single<out BasePickerViewModel<*, TResult, *, *>>,
                                                         picker: Picker): Observable<TResult> {
        return pickerViewModelSingle
                .flatMapObservable { pickerViewModel -> pickerViewModel.resultSubject }
                .doAfterTerminate {
                    state.displayedPicker = null
                    view?.closeSlidingOverlay()
                }
                .doOnSubscribe {
                    state.displayedPicker = picker
                }
    }

    //----------------------------------------------------------------------------------------------
    // Overrides
    //----------------------------------------------------------------------------------------------

    override fun onStart() {
        super.onStart()
        // super.onStart runs first so the base setup is done before the subclass reattaches the
        // picker named in the restored state.
        state.displayedPicker?.let { openedPicker -> reattachOpenedPicker(openedPicker) }
    }

    //----------------------------------------------------------------------------------------------
    // Abstract methods
    //----------------------------------------------------------------------------------------------

    protected abstract fun reattachOpenedPicker(picker: Picker)

}
