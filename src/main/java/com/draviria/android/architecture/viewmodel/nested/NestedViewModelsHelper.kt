/*
 * Keeps the child view models of one parent and drives them as a group. Lifecycle calls go to each
 * child in list order. Arguments and state are read from and written to bundles keyed by each
 * child's viewId. setView links each child to the view in the parent's layout whose resource id
 * equals that viewId. The link is made through attach-state listeners, so a child is bound when
 * its view enters a window and cleared when it leaves. changeListeners records these listeners so
 * they can be removed before rebinding or on destroy.
 */
package com.draviria.android.architecture.viewmodel.nested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.draviria.android.architecture.extension.getPersistentData
import com.draviria.android.architecture.extension.putPersistentData
import com.draviria.android.architecture.model.PersistentData
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class NestedViewModelsHelper {

    /**
     * Maps each child view to its registered listener, so detaching can both clear the view model
     * and unregister the listener.
     */
    private val changeListeners = HashMap<View, View.OnAttachStateChangeListener>()

    val viewModels = mutableListOf<INestedViewModel<IBaseNestedView<*, *>, *, PersistentData, PersistentData>>()

    fun addViewModels(viewModel: List<INestedViewModel<*, *, *, *>>) {
        viewModel.forEach {
            // The unchecked cast stores each element as if its types matched, so a mismatch shows
            // up only where a value is later used.
            viewModels.add(it as INestedViewModel<IBaseNestedView<*, *>, *, PersistentData, PersistentData>)
        }
    }

    /**
     * Each child reads the entry under its own viewId; a null bundle gives it null through the
     * safe call.
     */
    fun onCreate(bundle: Bundle?, savedState: Bundle?) {
        viewModels.forEach {
            it.onCreate(bundle?.getPersistentData<PersistentData>(it.viewId), savedState?.getPersistentData(it.viewId))
        }
    }

    /**
     * Old listeners are removed first, so a child is never linked to views from two layouts at
     * once.
     */
    fun setView(view: IBaseNestedView<*, *>) {
        detachNestedViewModelsFromViews()
        attachNestedViewModelsToViews(view.rootView)
    }

    fun onStart() {
        viewModels.forEach { it.onStart() }
    }

    fun onStop() {
        viewModels.forEach { it.onStop() }
    }

    /**
     * Views are unbound before the children are destroyed, so no child is destroyed while still
     * holding a view.
     */
    fun onDestroy() {
        detachNestedViewModelsFromViews()
        viewModels.forEach { it.onDestroy() }
    }

    /**
     * Writes each child's state under its viewId, the same key onCreate reads back.
     */
    fun onSaveState(outState: Bundle) {
        viewModels.forEach {
            outState.putPersistentData(it.viewId, it.onSaveState())
        }
    }

    private fun attachNestedViewModelsToViews(view: View) {
        viewModels.forEach { viewModel ->
            // The view id of a nested view model is the resource id of the view it binds to.
            val childView = view.findViewById<View>(viewModel.viewId.toInt())
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The child view must implement IBaseNestedView, or this cast throws.
                    val boundView = view as IBaseNestedView<*, *>

                    boundView.assignViewModel(viewModel)

                    // Binding happens before onBindView, so the view model receives a view whose
                    // binding is already set.
                    performBinding(boundView, viewModel)

                    viewModel.onBindView(boundView)
                }

                override fun onViewDetachedFromWindow(view: View) {
                    viewModel.clearView()
                }
            }

            childView.addOnAttachStateChangeListener(listener)

            changeListeners[childView] = listener

            // The listener only reports later changes, so a view that is already attached is bound
            // here directly.
            if (childView.isAttachedToWindow) {
                listener.onViewAttachedToWindow(childView)
            }
        }
    }

    private fun detachNestedViewModelsFromViews() {
        changeListeners.forEach {
            // Calls the detach callback by hand, so each child clears its view even though the
            // view may still be in a window.
            it.value.onViewDetachedFromWindow(it.key)

            it.key.removeOnAttachStateChangeListener(it.value)
        }

        changeListeners.clear()
    }

    internal fun performBinding(view: IBaseNestedView<*, *>, model: INestedViewModel<*, *, *, *>) {
        val bindingConfig = view.viewModelBindingConfig

        // Inflates at most once per view: a view with no config, one that is not a ViewGroup, or
        // one that already holds a binding keeps its current content.
        if (bindingConfig != null && view is ViewGroup && view.binding == null) {
            val binding = getViewModelBinding(bindingConfig, view)

            binding.setVariable(bindingConfig.viewModelVariableName, model)

            view.assignViewBinding(binding)
        }
    }

    private fun getViewModelBinding(config: ViewModelBindingConfig, group: ViewGroup): ViewDataBinding {
        // Inflates the config's layout and attaches it as a child of the group, so the bound
        // content lives inside the nested view.
        return DataBindingUtil.inflate(LayoutInflater.from(config.context), config.layoutResource, group, true)
    }
}
