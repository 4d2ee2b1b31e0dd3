/*
 * Holds the binding and view model of a nested view, plus the config that inflates its layout. The
 * framework hands over the binding and the view model through the assign methods. The view model
 * is also pushed into a replay subject, so subscribers that attach after assignment still receive
 * it.
 */
package com.evtevia.skypicker.viewmodel.base.nested

import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.draviria.android.architecture.viewmodel.nested.INestedViewModel

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import io.reactivex.subjects.ReplaySubject

class NestedView<TBinding : ViewDataBinding, TViewModel : INestedViewModel<*, *, *, *>>(
    val layout: Int,
    private val context: Context,
) : IBaseNestedView<TBinding, TViewModel>, IDisposableStorage by DisposableStorage() {

    override var binding: TBinding? = null

    val viewModelSubject: ReplaySubject<TViewModel> =
        ReplaySubject.create()

    override var viewModel: TViewModel? = null

    /**
     * Throws if read before assignViewBinding has set a binding.
     */
    override val rootView: View get() = binding!!.root

    @Suppress("UNCHECKED_CAST")
    override fun assignViewBinding(viewDataBinding: ViewDataBinding) {
        this.binding = viewDataBinding as TBinding
    }

    @Suppress("UNCHECKED_CAST")
    override fun assignViewModel(viewModel: INestedViewModel<*, *, *, *>) {
        this.viewModel = viewModel as TViewModel
        viewModelSubject.onNext(viewModel)
        // Completing right after onNext means only the first assigned view model reaches
        // subscribers, and later assignments emit nothing.
        viewModelSubject.onComplete()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(layout, context)
    }
}
