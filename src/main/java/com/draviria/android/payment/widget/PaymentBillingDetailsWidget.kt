/*
 * A custom ConstraintLayout that shows the payment billing-details section and opens a picker or
 * edit fragment whenever its view model emits a navigation action. Its nested-view contract
 * (binding, saved-state owner, nested view models, view model) is delegated to one private
 * PaymentBillingDetailsNestedView. Outside edit mode, `init` takes a PickerHelper from the
 * activity scope. `onViewCreated` then subscribes to `navigationAction`, and each action is turned
 * into a fragment passed to that helper.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.payment.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.billingdetails.fragment.BillingDetailsEditFragment
import com.draviria.android.billingdetails.fragment.BillingDetailsPickerFragment
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaymentBillingDetailsBinding
import com.evtevia.skypicker.extension.inflate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import kotlin.LazyThreadSafetyMode

class PaymentBillingDetailsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetPaymentBillingDetailsBinding, PaymentBillingDetailsViewModel> {
    /**
     * Every delegated property and method below reads or writes this one instance, so it is the
     * single holder of the widget's binding and view-model state.
     */
    private val nestedView: PaymentBillingDetailsNestedView =
        PaymentBillingDetailsNestedView(context)

    private lateinit var pickerHelper: PickerHelper

    init {
        // Layout previews only inflate the layout, so `pickerHelper` stays uninitialised there and
        // any navigation call would throw.
        if (isInEditMode) {
            inflate(R.layout.widget_payment_billing_details, attachToRoot = true)
        } else {
            pickerHelper = getActivityScope().get()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        viewModel.navigationAction.observe {
            // The cast throws if the LiveData ever emits a value that is not a NavigationAction;
            // the `when` is used as an expression so each action subtype maps to exactly one show
            // call.
            when (val action = it as PaymentBillingDetailsViewModel.NavigationAction) {
                is PaymentBillingDetailsViewModel.NavigationAction.ShowPickBillingDetails -> showPickBillingDetails(
                    action.arguments
                )

                is PaymentBillingDetailsViewModel.NavigationAction.ShowAddBillingDetails -> showAddBillingDetails(
                    action.arguments
                )
            }.exhaustive
        }
    }

    private fun showPickBillingDetails(arguments: BillingDetailsPickerViewModel.Arguments) {
        pickerHelper.showPicker(BillingDetailsPickerFragment.newInstance(arguments))
    }

    private fun showAddBillingDetails(arguments: BillingDetailsEditViewModel.Arguments) {
        pickerHelper.showPicker(BillingDetailsEditFragment.newInstance(arguments))
    }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    override var binding: WidgetPaymentBillingDetailsBinding
        get() = nestedView.binding
        set(binding) {
            nestedView.binding = binding
        }

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(owner) {
            nestedView.savedStateRegistryOwner = owner
        }

    override val viewModel: PaymentBillingDetailsViewModel
        get() = nestedView.viewModel

    /**
     * Inside `with(nestedView)` the receiver `this` would be nestedView, so the LiveData is
     * captured first as `source` to call the nested view's own `observe` on it.
     */
    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        val source = this
        with(nestedView) {
            source.observe(onChanged)
        }
    }

    private class PaymentBillingDetailsNestedView(context: Context) :
        ViewModelNestedView<WidgetPaymentBillingDetailsBinding, PaymentBillingDetailsViewModel>(
            R.layout.widget_payment_billing_details,
            context
        ) {
        // Keyed by the root view id, so each widget instance gets its own view model.
        override val viewModel: PaymentBillingDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // `savedStateRegistryOwner` and `binding` must be set before the first access, and the
            // owner must also be a ViewModelStoreOwner and ComponentCallbacks or the casts throw;
            // the lazy uses no locking, so it must be accessed from one thread.
            val owner = savedStateRegistryOwner
            // For a root id of 42 the store key becomes
            // "42:com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel"; widgets
            // whose roots share an id share one view model.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The factory is built from the owner's Koin root scope, so the view model comes from
            // root-scope definitions.
            val factory = KoinViewModelFactory(PaymentBillingDetailsViewModel::class, rootScope, null, null)
            // If `toExtras` yields null, empty creation extras are used instead.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                "$viewModelKey:${PaymentBillingDetailsViewModel::class.java.canonicalName}",
                PaymentBillingDetailsViewModel::class.java
            )
        }
    }
}
