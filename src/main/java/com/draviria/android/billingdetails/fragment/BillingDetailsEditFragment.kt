/*
 * Shows the billing-details edit form as a full-screen picker and passes its events to
 * BillingDetailsEditViewModel. The fragment's arguments seed the view model. The view model sends
 * navigation actions back, which become dialogs whose buttons call onDeleteConfirm, onDeleteCancel
 * or close. onViewCreated attaches both spinner adapters and then observes the states list. Each
 * time the list changes, the state spinner is refilled and its selection is restored from the
 * form. onDisplay runs last, once all of this is in place.
 */
package com.draviria.android.billingdetails.fragment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.billingdetails.adapter.BillingDetailsNationalityAdapter
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel.NavigationAction
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBillingDetailsEditBinding
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.helper.CountryStates
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class BillingDetailsEditFragment(override val isFullScreen: Boolean = true) :
    PickerBaseFragment<FragmentBillingDetailsEditBinding>(R.layout.fragment_billing_details_edit) {

    /**
     * Created on first access without locking, which assumes main-thread use. It passes the
     * fragment's arguments, or an empty bundle when none were set, as the view model's saved
     * state.
     */
    private val viewModelLazy: Lazy<BillingDetailsEditViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BillingDetailsEditViewModel>(null, { arguments ?: Bundle() })
    }
    private val localesHelper: LocalesHelper by inject()

    // Resolved from the activity scope on every access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            this@BillingDetailsEditFragment.getActivityScope().get(Dialogs::class, null, null)
    }
    /**
     * Built on first use; requireContext throws if the fragment is not attached at that moment.
     */
    private val nationalityAdapter: BillingDetailsNationalityAdapter by lazy { BillingDetailsNationalityAdapter(requireContext(), localesHelper) }
    /**
     * Starts empty and is filled only by the states observer; the closed spinner and its dropdown
     * use different item layouts.
     */
    private val statesAdapter: ArrayAdapter<CountryStates.State> by lazy {
        ArrayAdapter<CountryStates.State>(requireContext(), R.layout.item_state_adapter, ArrayList()).apply {
            this.setDropDownViewResource(R.layout.item_state_adapter_dropdown)
        }
    }

    /**
     * Every read goes through viewModelLazy, so the first access anywhere creates the view model.
     */
    override val viewModel: BillingDetailsEditViewModel
        get() = viewModelLazy.value

    companion object {
        /**
         * The arguments go through putArguments before the fragment is shown, so viewModelLazy can
         * later read them from the fragment.
         */
        fun newInstance(arguments: BillingDetailsEditViewModel.Arguments): BillingDetailsEditFragment =
            BillingDetailsEditFragment().apply { putArguments(arguments) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stateSpinner.adapter = statesAdapter
        binding.nationalitySpinner.adapter = nationalityAdapter

        // Each list replaces the whole adapter content, so the old position means nothing
        // afterwards; the selection is taken again from the form's state.
        viewModel.states.observe(viewLifecycleOwner, Observer {
            statesAdapter.clear()
            statesAdapter.addAll(it)
            setPreselectedState(it)
        })

        viewModel.onDisplay()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException for any action that is not this view model's
        // NavigationAction.
        val action = baseAction as NavigationAction
        // when is used as an expression via exhaustive, so every NavigationAction case must have a
        // branch here.
        when (action) {
            is NavigationAction.ShowCloseWithoutSavingDialog -> showCloseWithoutSavingDialog()
            is NavigationAction.ShowCloseAlert -> showCloseAlert()
            is NavigationAction.ShowOfflineAlert -> showNotAvailableAlert()
            is NavigationAction.ShowDeleteBillingDetailsAlert -> showDeleteBillingDetailsAlert()
            // Matched by equality rather than by type, since HideKeyboard is referenced as a
            // value.
            NavigationAction.HideKeyboard -> hideKeyboard()
        }.exhaustive
    }

    private fun showDeleteBillingDetailsAlert() {
        // Both buttons report back to the view model, which decides what deleting or cancelling
        // does.
        dialogs.showDeleteBillingDetailsAlert({ viewModel.onDeleteConfirm() }, { viewModel.onDeleteCancel() })
    }

    private fun showNotAvailableAlert() {
        dialogs.showEditBillingDetailsNotAvailableOfflineAlert()
    }

    /**
     * This and showCloseWithoutSavingDialog show the same dialog; confirming it calls
     * viewModel.close().
     */
    private fun showCloseAlert() {
        dialogs.showEditBillingDetailsCloseWithoutSavingAlert { viewModel.close() }
    }

    private fun showCloseWithoutSavingDialog() {
        dialogs.showEditBillingDetailsCloseWithoutSavingAlert { viewModel.close() }
    }

    /**
     * indexOf matches by equals. For list [A, B, C] with form state B, position 1 is selected.
     * With no form state, or a state missing from the list (-1), the spinner is left unchanged.
     */
    private fun setPreselectedState(list: List<CountryStates.State>) {
        viewModel.form.state.value?.also { state ->
            list.indexOf(state).takeIf { it >= 0 }?.let { binding.stateSpinner.setSelection(it) }
        }
    }
}
