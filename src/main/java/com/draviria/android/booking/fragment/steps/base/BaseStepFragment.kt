/*
 * Base for booking step fragments: it keeps the fragment instance across configuration changes
 * and, every time its view is created, registers its step view model with the hosting
 * StepsActivity's view model before the base class builds the view, so a recreated view registers
 * again.
 */
package com.draviria.android.booking.fragment.steps.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.draviria.android.booking.activity.StepsActivity
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.viewmodel.steps.base.BaseStepViewModel
import com.evtevia.skypicker.fragment.base.BaseFragment
import com.evtevia.skypicker.viewmodel.base.IBaseView

abstract class BaseStepFragment<TView : IBaseView,
    TViewModel : BaseStepViewModel<TView, *, *, *, *>,
    TBinding : ViewDataBinding>
    : BaseFragment<TView, TViewModel, TBinding>(), StepsEngine.IStepTag {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindViewModelWithStep()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The cast requires a StepsActivity host; any other host, or no host at all, makes it throw.
     */
    private fun bindViewModelWithStep() {
        (activity as StepsActivity).viewModel.bindViewModelWithStep(viewModel)
    }
}
