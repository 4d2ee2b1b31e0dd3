/*
 * Dialog fragment counterpart of the activity base: it inflates its binding in onCreateView, then
 * in onViewCreated binds nested views, sets the layout's viewModel variable and observes state and
 * navigation with the view lifecycle owner. The binding is cleared when the view is destroyed, so
 * binding throws outside the span from onCreateView to onDestroyView. Unlike the activity, every
 * subclass must implement onViewStateChanged. onNewArguments turns a Bundle into a
 * SavedStateHandle for the view model.
 */
package com.draviria.android.architecture.jetpack

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.INestedView
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.IActivityResultReceiver
import com.draviria.android.architecture.jetpack.viewmodel.IPermissionChangeObserver
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel

abstract class ViewModelFragment<TBinding : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
) : DialogFragment(), INestingView {

    /**
     * Null before onCreateView and after onDestroyView; the binding getter throws
     * IllegalStateException while it is null.
     */
    private var _binding: TBinding? = null
    val binding: TBinding
        get() = _binding ?: throw IllegalStateException("Binding was not initialized.")

    protected abstract val viewModel: ViewModel<*>

    protected abstract fun onViewStateChanged(viewState: ViewState)
    protected open fun onNavigationAction(baseAction: BaseNavigationAction) = Unit

    private fun observeNavigationActions() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view registers one fresh observer rather than stacking another on the fragment's longer
        // lifecycle.
        viewModel.navigationAction.observe(viewLifecycleOwner, Observer {
            onNavigationAction(baseAction = it)
        })
    }

    private fun observeViewModelState() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            onViewStateChanged(viewState = it)
        })
    }

    /**
     * Converts the bundle to a map and passes it to the view model as a new SavedStateHandle;
     * unlike the activity, no scope rebinding happens here.
     */
    fun onNewArguments(arguments: Bundle?) {
        val args = arguments.toMap()
        viewModel.onNewArguments(SavedStateHandle(args))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        (viewModel as? IActivityResultReceiver)
            ?.onActivityResult(requestCode, resultCode, data?.extras.toMap())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        (viewModel as? IPermissionChangeObserver)
            ?.onRequestPermissionsResult(requestCode, permissions as Array<String>, grantResults)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates and stores the binding; its root becomes the fragment's view.
        bindView(inflater = inflater, container = container)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each nested view is bound with this fragment as its SavedStateRegistryOwner and then
        // told its view exists; entries that are not INestedView are skipped.
        nestedViews.forEach { nestedView ->
            (nestedView as? INestedView<*>)?.let {
                it.bindView(view = nestedView, savedStateRegistryOwner = this)
                it.onViewCreated()
            }
        }

        // Set after the nested views are bound, so the layout receives the view model once they
        // are ready.
        binding.setVariable(BR.viewModel, viewModel)

        // set listeners from view model
        observeViewModelState()
        observeNavigationActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so it does not outlive the view it belongs to.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared here; when onDestroyView has already run, this changes nothing.
        _binding = null
    }

    private fun bindView(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the framework adds the returned root to the container
        // itself; the container only supplies layout parameters.
        _binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
