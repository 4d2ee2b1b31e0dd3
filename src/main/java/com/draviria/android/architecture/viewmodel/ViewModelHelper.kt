/*
 * Connects a ViewModel's nested view models to child views in the host hierarchy and forwards new
 * intent extras as arguments. When the view is set, each nested model is matched to the child
 * carrying its viewId. The model is bound whenever that child attaches to the window, with
 * data-binding inflation on the first bind. Listeners are kept in a map so that fragment view
 * destruction or activity destruction can unbind them and remove them.
 */
package com.draviria.android.architecture.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel
import com.draviria.android.architecture.viewmodel.nested.IView
import com.draviria.android.architecture.viewmodel.nested.NestedViewModelsHelper
import eu.inloop.viewmodel.AbstractViewModelHelper
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import java.util.HashMap

class ViewModelHelper<TView : IView, TViewModel : ViewModel<TView, *, *>> : AbstractViewModelHelper<TView, TViewModel>() {

  /**
   * Keyed by child view, one listener per view; emptied in detachNestedViewModelsFromViews.
   */
  private val changeListeners = HashMap<View, OnAttachStateChangeListener>()

  fun onNewIntent(intent: Intent) {
    // Intents without extras are ignored.
    intent.extras?.let {
      onNewArguments(it)
    }
  }

  fun onNewArguments(arguments: Bundle) {
    (viewModel as ViewModel<*, *, *>).onNewArguments(arguments)
  }

  override fun setView(view: TView) {
    // Nested views are wired up before the base helper hands the view to the parent view model.
    attachNestedViewModelsToViews(view.rootView, (viewModel as ViewModel<*, *, *>).nestedViewModelsHelper)
    super.setView(view)
  }

  override fun onDestroyView(fragment: Fragment) {
    detachNestedViewModelsFromViews()
    super.onDestroyView(fragment)
  }

  override fun onDestroy(activity: Activity) {
    detachNestedViewModelsFromViews()
    super.onDestroy(activity)
  }

  private fun attachNestedViewModelsToViews(view: View, helper: NestedViewModelsHelper) {
    helper.viewModels.forEach { viewModel ->
      val childView = view.findViewById<View>(viewModel.viewId.toInt())

      val listener = object : OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
          // The attached child is cast to a nested view, assigned its model, bound if configured,
          // and then passed to onBindView, in that order.
          val nestedView = view as IBaseNestedView<*, *>
          nestedView.assignViewModel(viewModel)
          performBinding(nestedView, viewModel)
          viewModel.onBindView(nestedView)
        }

        override fun onViewDetachedFromWindow(view: View) {
          viewModel.clearView()
        }
      }

      childView.addOnAttachStateChangeListener(listener)
      changeListeners[childView] = listener

      // The listener only reacts to later attach events, so a child that is already attached is
      // bound immediately here.
      if (childView.isAttachedToWindow) listener.onViewAttachedToWindow(childView)
    }
  }

  private fun detachNestedViewModelsFromViews() {
    changeListeners.forEach { (view, listener) ->
      listener.onViewDetachedFromWindow(view)
      view.removeOnAttachStateChangeListener(listener)
    }

    changeListeners.clear()
  }

  @Suppress("UNCHECKED_CAST")
  private fun performBinding(view: IBaseNestedView<*, *>, viewModel: INestedViewModel<*, *, *, *>) {
    // Binding is skipped when the view supplies no config or is not a ViewGroup, since inflation
    // needs a parent.
    val config = view.getViewModelBindingConfig()
        ?: return
    if (view !is ViewGroup) return

    // Inflates only once per view; later attaches keep the binding already assigned.
    if (view.binding == null) {
      val binding = getViewModelBinding(config, view)
      binding.setVariable(config.viewModelVariableName, viewModel)
      (view as IBaseNestedView<ViewDataBinding, *>).assignViewBinding(binding)
    }
  }

  private fun getViewModelBinding(config: ViewModelBindingConfig, parent: ViewGroup): ViewDataBinding {
    val layoutInflater = LayoutInflater.from(config.context)
    // With attachToRoot set to true, the inflated layout is added as a child of the nested view
    // itself.
    return DataBindingUtil.inflate(layoutInflater, config.layoutResource, parent, true)
  }
}
