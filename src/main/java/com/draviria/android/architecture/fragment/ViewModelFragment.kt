/*
 * Base dialog fragment that passes each lifecycle callback to a ViewModelHelper, which creates the
 * view model, performs data binding and takes this fragment as its view. In onCreate the helper
 * builds the view model from the fragment class and arguments, and the result is published once
 * through viewModelSubject. onCreateView binds, onViewCreated attaches the view once per view
 * lifecycle, and the later callbacks forward start, stop, destroy and saved state. binding and
 * viewModel read whatever the helper currently holds, cast to the subclass types.
 */
package com.draviria.android.architecture.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.draviria.android.architecture.extension.fragmentViewModelClass
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.architecture.viewmodel.ViewModelHelper
import com.draviria.android.architecture.viewmodel.nested.IView
import io.reactivex.subjects.ReplaySubject

abstract class ViewModelFragment<TView : IView, TViewModel : FragmentViewModel<TView, *, *>,
        TBinding : ViewDataBinding> : DialogFragment(), IView {

    /**
     * True from the first onViewCreated until onDestroyView; it stops setView from running twice
     * for one view and lets onNewArguments skip invalidating when no view exists.
     */
    private var isViewSet: Boolean = false

    /**
     * Gets exactly one item followed by completion in onCreate, so a subscriber gets the view
     * model whenever it subscribes; subscribers that arrive before onCreate wait for it.
     */
    val viewModelSubject: ReplaySubject<TViewModel> = ReplaySubject.create()
    private val viewModelHelper: ViewModelHelper<TView, TViewModel> = ViewModelHelper()

    @Suppress("UNCHECKED_CAST")
    val binding: TBinding
        get() = viewModelHelper.binding as TBinding

    @Suppress("UNCHECKED_CAST")
    val viewModel: TViewModel
        get() = viewModelHelper.viewModel as TViewModel


    override val rootView: View
        get() = requireView().rootView


    /**
     * arguments must not be null: the !! throws NullPointerException before the helper is reached.
     */
    fun onNewArguments(arguments: Bundle?) {
        viewModelHelper.onNewArguments(arguments!!)

        // Invalidating makes the layout bindings re-evaluate against the new arguments, which only
        // makes sense while a view exists.
        if (isViewSet) {
            binding.invalidateAll()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelHelper.onCreate(
            activity = requireActivity(),
            savedInstanceState = savedInstanceState,
            viewModelClass = javaClass.fragmentViewModelClass,
            arguments = arguments
        )

        // Emitted after the helper has created the view model; completing right away means no
        // further view model is ever published.
        viewModelSubject.onNext(viewModel)
        viewModelSubject.onComplete()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModelHelper.performBinding(fragment = this)

        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isViewSet) {
            isViewSet = true
            // Unchecked cast: a subclass must itself implement TView, or this fails at runtime.
            viewModelHelper.setView(view = this as TView)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModelHelper.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModelHelper.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next onViewCreated attaches the new view again.
        isViewSet = false
        viewModelHelper.onDestroyView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHelper.onDestroy(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModelHelper.onSaveInstanceState(outState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, so the fragment's own handling runs first.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
