/*
 * Shows the list of saved billing details: newInstance puts the Arguments on a new fragment, Koin
 * lazily resolves the view model from those arguments plus the nested view models, and every time
 * the view is created the view model is told to display.
 */
package com.draviria.android.billingdetails.fragment

import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel
import com.draviria.android.billingdetails.widget.SavedBillingDetailsListWidget
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBillingDetailsListBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class SavedBillingDetailsListFragment : BaseFragment<FragmentBillingDetailsListBinding>(R.layout.fragment_billing_details_list) {

    override val viewModel: SavedBillingDetailsListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<SavedBillingDetailsListViewModel>(null, { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    /**
     * The getter reads binding again on each access, so the list is only valid while the
     * fragment's view exists.
     */
    override val nestedViews: List<ViewGroup> get() = listOf(binding.billingDetailsList)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so base setup runs first; if nothing read viewModel earlier, this
        // call is what creates it.
        viewModel.onDisplay()
    }

    companion object {
        fun newInstance(arguments: SavedBillingDetailsListViewModel.Arguments) = SavedBillingDetailsListFragment().also {
            it.putArguments(arguments)
        }
    }
}
