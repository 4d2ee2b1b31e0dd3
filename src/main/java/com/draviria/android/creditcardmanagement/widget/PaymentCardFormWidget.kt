/*
 * Card entry form view that delegates layout inflation and view model lookup to a nested-view
 * helper and keeps its Rx subscriptions in a disposable store. Once the view is created, it
 * observes the view model's navigation actions and events, opening settings or moving focus to a
 * field in response. It also sends user input back: the card number when that field loses focus,
 * and month and year on every expiration text change. The view model is fetched from the owner's
 * store under a key built from the root view id, so two forms with the same id share one instance.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.creditcardmanagement.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.creditcardmanagement.viewmodel.PaymentCardFormViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaymentCardFormBinding
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import timber.log.Timber
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Payment card form is component whose purpose is to collect user input -
 * card number, expiration date and card holders name.
 */
class PaymentCardFormWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDisposableStorage by DisposableStorage(),
    IViewModelNestedView<WidgetPaymentCardFormBinding, PaymentCardFormViewModel> by
    PaymentCardFormNestedView(context) {

    // Resolved lazily from the activity scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        // No caching is done, so every read goes back to the activity scope; it is read only
        // inside the navigation observer, after the view is attached to an activity.
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            this@PaymentCardFormWidget.getActivityScope().get(NavigationHelper::class, null, null)
    }

    override fun onViewCreated() {
        // The base call runs first; both steps below read binding and viewModel.
        super.onViewCreated()

        setupObservers()
        subscribeListeners()
    }

    private fun setupObservers() {
        Timber.d("setupObservers()")

        // The cast plus exhaustive makes the when an expression that must cover every
        // NavigationAction subtype.
        viewModel.navigationAction.observe { navigationAction ->
            when (navigationAction as PaymentCardFormViewModel.NavigationAction) {
                is PaymentCardFormViewModel.NavigationAction.ShowSettings -> {
                    navigationHelper.showSettingsActivity()
                }
            }.exhaustive
        }

        // Events are routed here only to move focus; a new Event subtype breaks compilation until
        // handled.
        viewModel.events.observe { event ->
            when (event) {
                is PaymentCardFormViewModel.Event.RequestFocus -> {
                    requestFocus(event.field)
                }
            }.exhaustive
        }
    }

    private fun subscribeListeners() {
        // Only focus losses pass the filter, so the number is submitted when the user leaves the
        // field, using the text present at that moment.
        RxView.focusChanges(binding.cardNumberEditText)
            .filter { hasFocus -> !hasFocus }
            .subscribeOnMainThread({ viewModel.onCardNumberFinished(binding.cardNumberEditText.text.toString()) })
            .storeDisposable(this)

        // Fires after every text change, including partial input, so the view model receives month
        // and year on each keystroke.
        RxTextView.afterTextChangeEvents(binding.expirationDateEditText)
            .subscribeOnMainThread({
                val expirationDateEditText = binding.expirationDateEditText
                viewModel.onCardExpirationDateChanged(
                    expirationDateEditText.month,
                    expirationDateEditText.year
                )
            })
            .storeDisposable(this)
    }

    private fun requestFocus(focusField: PaymentCardFormViewModel.FocusField) {
        Timber.d("requestFocus(): focusField: %s", focusField)

        // The view model picks which field gets focus; this only resolves and focuses it.
        getViewFromFocusField(focusField).requestFocus()
    }

    private fun getViewFromFocusField(focusField: PaymentCardFormViewModel.FocusField): EditText =
        with(binding) {
            // Exhaustive over the enum, so adding a FocusField constant fails to compile until it
            // is mapped here.
            when (focusField) {
                PaymentCardFormViewModel.FocusField.CARD_NUMBER -> cardNumberEditText
                PaymentCardFormViewModel.FocusField.CARD_EXPIRATION_DATE -> {
                    expirationDateEditText
                }
                PaymentCardFormViewModel.FocusField.HOLDER_NAME -> cardholdersNameEditText
            }
        }

    companion object {

        @JvmStatic
        fun isEnabled(view: PaymentCardFormWidget, isEnabled: Boolean) {
            // Writing here forces the lazy view model lookup if it has not run yet.
            view.viewModel.isEnabled.value = isEnabled
        }
    }

    private class PaymentCardFormNestedView(context: Context) : ViewModelNestedView<WidgetPaymentCardFormBinding, PaymentCardFormViewModel>(
        R.layout.widget_payment_card_form,
        context
    ) {

        // View model lives in the owner's store, keyed by the id of the form's root view
        override val viewModel: PaymentCardFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // The owner is cast to both ViewModelStoreOwner and ComponentCallbacks; any owner that
            // is not both throws ClassCastException.
            val owner = savedStateRegistryOwner
            // With root id 42 the key becomes "42:" plus the class's canonical name; a root
            // without an id gives -1, so all such forms share one view model.
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(PaymentCardFormViewModel::class, rootScope, null, null)
            // When toExtras returns null, empty extras are used instead, and the Koin factory
            // builds the view model only if the store has none under this key.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                viewModelKey + ":" + PaymentCardFormViewModel::class.java.canonicalName,
                PaymentCardFormViewModel::class.java
            )
        }
    }
}
