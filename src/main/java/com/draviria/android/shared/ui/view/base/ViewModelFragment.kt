/*
 * Base fragment that inflates a view binding, connects it to a view model and passes that model's
 * view state and navigation actions to subclass hooks. onCreateView creates the binding.
 * onViewCreated binds nested views, gives a data binding the view lifecycle and the viewModel
 * variable, and then starts observing. onDestroyView drops the binding. The observe helpers tie
 * LiveData and Flow collection to the view lifecycle, so they can only be called while a view
 * exists.
 */
package com.draviria.android.shared.ui.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.draviria.android.shared.ui.view.base.nested.INestedView
import com.draviria.android.shared.ui.view.base.nested.INestingView
import com.draviria.android.shared.ui.view.base.viewmodel.ViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.architecture.extension.toMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class ViewModelFragment<TBinding : ViewBinding>(
    @LayoutRes private val layoutId: Int,
) : Fragment(), INestingView {
    /**
     * Non-null only while the view exists; binding reads it and throws when it is null.
     */
    private var _binding: TBinding? = null

    /**
     * This property is only valid between [onCreateView] and [onDestroyView].
     */
    protected val binding: TBinding
        get() = checkNotNull(_binding) { "Binding was not initialized." }

    /**
     * Passes new arguments to the view model as a SavedStateHandle; a null bundle becomes an empty
     * map.
     */
    fun onNewArguments(arguments: Bundle?) {
        viewModel.onNewArguments(SavedStateHandle(arguments?.toMap().orEmpty()))
    }

    protected fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer(onChanged))
    }

    protected fun <T> Flow<T>.observe(onChanged: suspend (T) -> Unit) {
        // flowWithLifecycle starts collecting each time the view lifecycle reaches STARTED and
        // cancels collection below that state, and the whole launch is cancelled when the view is
        // destroyed.
        flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater = inflater, container = container)
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only nested views that are INestedView are bound and notified; any others are skipped.
        nestedViews.forEach { nestedView ->
            if (nestedView is INestedView<*>) {
                nestedView.bindView(nestedView, this)
                nestedView.onViewCreated()
            }
        }
        (_binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.setVariable(BR.viewModel, viewModel)
        }

        observeViewModelState()
        observeNavigationActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    protected abstract val viewModel: ViewModel<*>

    /**
     * Override this function if you want to create the binding manually instead using the [layoutId].
     */
    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TBinding {
        // A layoutId of zero means no layout was given, so this default path fails at once.
        check(layoutId != 0) { "Defined layout in the constructor or override createBinding() function. " }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)

        // The cast is unchecked, so TBinding must be the data binding class generated for
        // layoutId, or a later use fails with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return binding as TBinding
    }

    private fun observeViewModelState() {
        viewModel.viewState.observe {
            onViewStateChanged(it)
        }
    }

    protected open fun observeNavigationActions() {
        viewModel.navigationAction.observe {
            onNavigationAction(it)
        }
    }

    protected abstract fun onViewStateChanged(viewState: ViewState)

    protected open fun onNavigationAction(baseAction: BaseNavigationAction) = Unit
}
