/*
 * A base for booking-step view models that ties the step's output to the view model's lifetime.
 * onCreate installs provideOutput() as the step's outputProvider. onDestroy replaces it with a
 * failing Single, so the step never reads from a destroyed view model. bindContainerViewModel must
 * run before containerViewModel is read, or the lateinit field throws.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.model.logic.steps.BookingStep
import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel
import com.evtevia.skypicker.extension.flatMapOnMainThread
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel
import com.evtevia.skypicker.viewmodel.base.IBaseView
import com.evtevia.skypicker.viewmodel.generic.ResultFragmentViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import java.io.Serializable

abstract class BaseStepViewModel<TView : IBaseView, TArguments : PersistentData, TState : PersistentData,
    TOutput : Serializable, TStep : BookingStep<*, TOutput>> :
    BaseFragmentViewModel<TView, TArguments, TState>() {
  abstract val step: TStep

  abstract val navigationEvent: Observable<*>

  /**
   * Set only through bindContainerViewModel, and reading it before then throws
   * UninitializedPropertyAccessException.
   */
  protected lateinit var containerViewModel: StepsViewModel

  fun hideKeyboard() {
    view?.hideKeyboard()
  }

  fun bindContainerViewModel(stepsViewModel: StepsViewModel) {
    containerViewModel = stepsViewModel
  }

  override fun onCreate(arguments: TArguments?, state: TState?) {
    super.onCreate(arguments, state)

    step.outputProvider = provideOutput()
  }

  override fun onDestroy() {
    super.onDestroy()

    // After destruction, anything subscribing to the step's output gets an IllegalStateException
    // instead of output from a detached view model.
    step.outputProvider = Single.error(IllegalStateException("ViewModel is not attached"))
  }

  /**
   * Flattens the resultSubject of each emitted overlay view model on the main thread. It closes
   * the sliding overlay once the replay subject completes.
   */
  protected fun <R> ReplaySubject<out ResultFragmentViewModel<*, R, *, *>>.flatMapOverlaySubject(): Observable<out R> {
    return this
        .flatMapOnMainThread { it.resultSubject }
        .doOnComplete { view?.closeSlidingOverlay() }
  }

  abstract fun provideOutput(): Single<TOutput>
}
