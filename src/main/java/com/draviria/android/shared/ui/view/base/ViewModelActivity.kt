/*
 * Base activity for data-binding screens. In onCreate it inflates the layout, binds nested views,
 * and sets the view model as the layout's viewModel variable. It then routes the view model's view
 * state and navigation actions to hooks that subclasses can override. onNewIntent passes the new
 * intent's extras to the view model as arguments, and onDestroy drops the binding.
 */
package com.draviria.android.shared.ui.view.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.draviria.android.architecture.extension.rebindActivityScope
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.shared.ui.view.base.nested.INestedView
import com.draviria.android.shared.ui.view.base.nested.INestingView
import com.draviria.android.shared.ui.view.base.viewmodel.ViewModel
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.ui.view.state.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class ViewModelActivity<TBinding : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int
) : AppCompatActivity(), INestingView {

    private var _binding: TBinding? = null

    /**
     * Throws before onCreate binds the layout and after onDestroy clears it.
     */
    val binding: TBinding
        get() = _binding ?: throw IllegalStateException("Binding was not initialized.")

    /**
     * Must be ready by onCreate, which reads it for the binding variable and for both observers.
     */
    abstract val viewModel: ViewModel<*>

    protected open fun onViewStateChanged(viewState: ViewState) = Unit
    protected open fun onNavigationAction(baseAction: BaseNavigationAction) = Unit

    /**
     * Collects the flow while the activity is started.
     */
    protected fun <T> observe(flow: Flow<T>, onChanged: suspend (T) -> Unit) {
        // flowWithLifecycle collects only while the activity is at least STARTED. The job runs in
        // lifecycleScope, so it ends with the activity.
        flow.flowWithLifecycle(lifecycle)
            .onEach(onChanged)
            .launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the activity the decor view's lifecycle owner, so views in the window can find one
        // up the tree.
        window.decorView.setViewTreeLifecycleOwner(this)

        _binding = DataBindingUtil.setContentView(this, layoutResId)
        // The binding's lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        // Nested views are bound only after the layout is inflated, and entries that are not
        // INestedView are skipped.
        nestedViews.forEach { nestedGroup ->
            (nestedGroup as? INestedView<*>)?.let {
                it.bindView(nestedGroup, this)
                it.onViewCreated()
            }
        }
        binding.setVariable(BR.viewModel, viewModel)

        // Both observers are tied to the activity's lifecycle and deliver only while it is active.
        viewModel.viewState.observe(this, Observer { onViewStateChanged(it) })
        viewModel.navigationAction.observe(this, Observer { onNavigationAction(it) })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity scope is rebound before the new extras reach the view model.
        rebindActivityScope()
        viewModel.onNewArguments(SavedStateHandle(intent.extras.toMap()))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
