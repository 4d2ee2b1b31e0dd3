// Stand-in for the view model helper of the eu.inloop AndroidViewModel library (not served by Maven
// Central): a screen forwards its lifecycle here; it finds or creates the screen's view model in the
// activity's ViewModelProvider, binds the view to it and inflates the screen's data binding.
package eu.inloop.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.UUID

abstract class AbstractViewModelHelper<T : IView, R : AbstractViewModel<T>> {

    private var viewModelProvider: ViewModelProvider? = null
    private var screenId: String? = null
    private var isRemoved = false

    var viewModel: R? = null
        private set

    var binding: ViewDataBinding? = null
        private set

    /**
     * The activity must implement [IViewModelProvider]. A view model restored under the saved
     * identifier keeps its state; a new one gets [arguments] and [savedInstanceState] in onCreate.
     */
    fun onCreate(
        activity: Activity,
        savedInstanceState: Bundle?,
        viewModelClass: Class<out AbstractViewModel<T>>?,
        arguments: Bundle?,
    ) {
        if (viewModelClass == null) return
        val provider = (activity as IViewModelProvider).viewModelProvider
        viewModelProvider = provider
        val id = savedInstanceState?.getString(STATE_SCREEN_IDENTIFIER) ?: UUID.randomUUID().toString()
        screenId = id
        val (model, created) = provider.getViewModel(id, viewModelClass)
        @Suppress("UNCHECKED_CAST")
        viewModel = model as R
        if (created) {
            model.onCreate(arguments, savedInstanceState)
        }
    }

    open fun setView(view: T) {
        viewModel?.onBindView(view)
    }

    fun performBinding(activity: Activity) {
        val config = (activity as IView).viewModelBindingConfig ?: return
        binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, config.layoutResource).also {
            it.setVariable(config.viewModelVariableName, viewModel)
        }
    }

    fun performBinding(fragment: Fragment) {
        val config = (fragment as IView).viewModelBindingConfig ?: return
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(config.context),
            config.layoutResource,
            null,
            false,
        ).also {
            it.setVariable(config.viewModelVariableName, viewModel)
        }
    }

    fun onStart() {
        viewModel?.onStart()
    }

    fun onStop() {
        viewModel?.onStop()
    }

    open fun onDestroyView(fragment: Fragment) {
        viewModel?.clearView()
        binding = null
    }

    /**
     * The view model outlives a configuration change and is removed only when the activity finishes.
     */
    open fun onDestroy(activity: Activity) {
        viewModel?.clearView()
        if (activity.isFinishing) removeViewModel()
    }

    /**
     * A fragment's view model is removed when the fragment is removed or its activity finishes.
     */
    open fun onDestroy(fragment: Fragment) {
        viewModel?.clearView()
        if (fragment.isRemoving || fragment.activity?.isFinishing == true) removeViewModel()
    }

    fun onSaveInstanceState(bundle: Bundle) {
        bundle.putString(STATE_SCREEN_IDENTIFIER, screenId)
        viewModel?.onSaveInstanceState(bundle)
    }

    private fun removeViewModel() {
        if (isRemoved) return
        isRemoved = true
        viewModel?.onDestroy()
        viewModelProvider?.remove(screenId)
    }

    private companion object {
        const val STATE_SCREEN_IDENTIFIER = "identifier"
    }
}
