/*
 * Base activity that sets a data-binding layout as its content view, binds its nested views, gives
 * the view model to the layout, and relays the view model's LiveData to hooks that subclasses can
 * override. onCreate sets the decor view's lifecycle owner, binds, and then observes state and
 * navigation with the activity as owner. A new intent rebinds the activity scope and passes its
 * extras as a SavedStateHandle. Activity and permission results reach the view model only when it
 * implements the matching interface.
 */
package com.draviria.android.architecture.jetpack

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.draviria.android.architecture.extension.rebindActivityScope
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.INestedView
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.IActivityResultReceiver
import com.draviria.android.architecture.jetpack.viewmodel.IPermissionChangeObserver
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel

@Suppress("UNUSED_PARAMETER")
abstract class ViewModelActivity<TBinding : ViewDataBinding> (
    @LayoutRes private val layoutResId: Int
) : AppCompatActivity(), INestingView {

    /**
     * Null before onCreate binds and after onDestroy; the binding getter throws
     * IllegalStateException while it is null.
     */
    private var _binding: TBinding? = null
    val binding: TBinding
        get() = _binding ?: throw IllegalStateException("Binding was not initialized.")
    protected abstract val viewModel: ViewModel<*>

    /**
     * Default no-op; subclasses override it to react to state changes.
     */
    protected open fun onViewStateChanged(viewState: ViewState) = Unit
    protected open fun onNavigationAction(baseAction: BaseNavigationAction) = Unit

    private fun observeNavigationActions() {
        // Observed with the activity as owner, so values arrive only while it is at least started,
        // and the observer is removed on destroy.
        viewModel.navigationAction.observe(this, Observer {
            onNavigationAction(baseAction = it)
        })
    }

    private fun observeViewModelState() {
        viewModel.viewState.observe(this, Observer {
            onViewStateChanged(viewState = it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this activity as the lifecycle owner of the window's view tree before any
        // content is set.
        window.decorView.setViewTreeLifecycleOwner(this)

        // Runs before the observers are registered, so hooks fired by LiveData can already read
        // binding.
        performBinding()

        // set listeners from view model
        observeViewModelState()
        observeNavigationActions()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        rebindActivityScope()
        // Extras are converted to a map and wrapped in a fresh SavedStateHandle for the view
        // model.
        viewModel.onNewArguments(SavedStateHandle(intent.extras.toMap()))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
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

    /**
     * Order matters: bindView sets _binding, nested views are bound with this activity as their
     * SavedStateRegistryOwner and told their view exists, and the layout's viewModel variable is
     * set last.
     */
    private fun performBinding() {
        bindView()

        // Entries of nestedViews that are not INestedView are skipped.
        nestedViews
            .forEach { nestedGroup ->
                (nestedGroup as? INestedView<*>)?.let {
                    it.bindView(view = nestedGroup, savedStateRegistryOwner = this)
                    it.onViewCreated()
                }
            }

        // The layout needs a variable named viewModel; otherwise setVariable returns false, and
        // that result is ignored here.
        binding.setVariable(BR.viewModel, viewModel)
    }

    private fun bindView() {
        // Inflates the layout and makes it the activity's content view in one step.
        _binding = DataBindingUtil.setContentView(this, layoutResId)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
    }
}
