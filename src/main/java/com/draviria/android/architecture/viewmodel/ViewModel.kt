/*
 * Base view model that restores typed arguments and state from bundles, falling back to defaults,
 * and forwards lifecycle calls to its nested view models. On creation, arguments and state load
 * before the typed onCreate hook runs. Nesting models then register their children, which receive
 * the same bundles. Saving writes the state as a Base64 string under stateKey.
 */
package com.draviria.android.architecture.viewmodel

import android.os.Bundle
import com.draviria.android.architecture.extension.getPersistentData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.nested.IAbstractViewModel
import com.draviria.android.architecture.viewmodel.nested.INestingViewModel
import com.draviria.android.architecture.viewmodel.nested.IView
import com.draviria.android.architecture.viewmodel.nested.NestedViewModelsHelper
import com.draviria.mobile.util.extension.serialize
import com.draviria.mobile.util.extension.toBase64
import eu.inloop.viewmodel.AbstractViewModel
import timber.log.Timber

@Suppress("UNUSED_PARAMETER")
abstract class ViewModel<TView : IView, TArguments : PersistentData, TState : PersistentData> :
    AbstractViewModel<TView>(), IAbstractViewModel<TView, TArguments, TState> {

  /**
   * Set by loadArguments during onCreate or onNewArguments; reading it earlier throws, since it is
   * lateinit.
   */
  open lateinit var arguments: TArguments
    protected set

  /**
   * Only set during onCreate; onNewArguments replaces arguments but leaves state untouched.
   */
  open lateinit var state: TState
    protected set

  open val nestedViewModelsHelper = NestedViewModelsHelper()

  protected abstract val argumentsKey: String
  protected abstract val stateKey: String
  protected abstract fun createDefaultArguments(): TArguments
  protected abstract fun createDefaultState(arguments: TArguments): TState

  override fun onCreate(arguments: TArguments?, state: TState?) {}
  open fun onNewArguments(arguments: TArguments) {}

  /**
   * Reloads arguments from the bundle, using the defaults when argumentsKey yields nothing, then
   * calls the typed overload with them.
   */
  open fun onNewArguments(savedArguments: Bundle) {
    loadArguments(savedArguments)
    onNewArguments(arguments)
  }

  override fun onStart() {
    super.onStart()
    nestedViewModelsHelper.onStart()
  }

  override fun onStop() {
    super.onStop()
    nestedViewModelsHelper.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    nestedViewModelsHelper.onDestroy()
  }

  override fun onSaveState(): TState = state

  override fun onCreate(savedArguments: Bundle?, savedState: Bundle?) {
    super.onCreate(savedArguments, savedState)
    // Must run before the typed onCreate so that arguments and state are initialized when the hook
    // reads them.
    loadArguments(savedArguments, savedState)
    onCreate(arguments, state)

    // createNestedViewModels runs after the typed hook, so it may read the loaded arguments and
    // state.
    if (this is INestingViewModel)
      nestedViewModelsHelper.addViewModels(this.createNestedViewModels())

    nestedViewModelsHelper.onCreate(savedArguments, savedState)
  }

  override fun onSaveInstanceState(savedState: Bundle) {
    super.onSaveInstanceState(savedState)
    // State is serialized and Base64-encoded into a string; arguments are not written here.
    savedState.putString(this.stateKey, state.serialize().toBase64())
    nestedViewModelsHelper.onSaveState(savedState)
  }

  private fun loadArguments(bundle: Bundle?) {
    Timber.d("loadArguments()")
    arguments = bundle?.getPersistentData(argumentsKey) ?: createDefaultArguments()
  }

  private fun loadArguments(bundle: Bundle?, bundle1: Bundle?) {
    Timber.d("loadArguments()")
    arguments = bundle?.getPersistentData(argumentsKey) ?: createDefaultArguments()
    // The default state is built from the arguments loaded just above, so these two assignments
    // must stay in this order.
    state = bundle1?.getPersistentData(stateKey) ?: createDefaultState(arguments)
  }
}
