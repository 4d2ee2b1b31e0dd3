/*
 * Hosts a payment card form inside a FrameLayout and hands binding and view model handling to a
 * private nested view. In the layout preview it only inflates the layout. At runtime it takes its
 * helpers from Koin. Once the nested view reports creation, it blocks the selection popup on the
 * card fields that hold secrets and tells the view model the scan button is shown. It then maps
 * each navigation action from the view model to a scan, a CVC hint dialog or the settings screen.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.payment.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draviria.android.architecture.extension.activityScope
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.helper.CardScanningHelper
import com.draviria.android.payment.viewmodel.PaymentCardViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetPaymentCardBinding
import com.evtevia.skypicker.extension.inflate
import com.evtevia.skypicker.utils.LayoutUtils
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class PaymentCardWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IViewModelNestedView<WidgetPaymentCardBinding, PaymentCardViewModel> by PaymentCardNestedView(context) {

    /**
     * This list is lazy, so binding is first read on use rather than during construction. Its
     * order sets focus priority: with the number filled and the month blank, the month field gets
     * focus.
     */
    private val cardNumberFields by lazy {
        listOf(
                binding.numberEditText,
                binding.expirationMonthEditText,
                binding.expirationYearEditText,
                binding.holderNameEditText
        )
    }

    private lateinit var cardScanningHelper: CardScanningHelper
    private lateinit var dialogs: Dialogs
    private lateinit var navigationHelper: NavigationHelper
    private lateinit var resources: ResourcesHelper

    /**
     * The layout editor has no activity scope, so preview mode skips every lookup and leaves the
     * lateinit helpers unset.
     */
    init {
        if (isInEditMode) {
            inflate(R.layout.widget_payment_card, attachToRoot = true)
        } else {
            cardScanningHelper = activityScope.get()
            dialogs = activityScope.get()
            navigationHelper = activityScope.get()
            // ResourcesHelper comes from the activity's Koin container rather than from
            // activityScope. getActivity() must not return null here, or the `!!` throws.
            resources = getActivity()!!.getKoin().get()
        }
    }

    override fun onViewCreated() {
        // This runs the interface's own onViewCreated before this widget's setup.
        super<IViewModelNestedView>.onViewCreated()
        disableCopyingFromSensitiveInputs()

        viewModel.onScanCardButtonShown()

        viewModel.navigationAction.observe {
            // The cast narrows the observed value so that each NavigationAction case maps to
            // exactly one reaction.
            when (it as PaymentCardViewModel.NavigationAction) {
                PaymentCardViewModel.NavigationAction.ScanCard -> scanCard()
                PaymentCardViewModel.NavigationAction.ShowCvcHintAlert -> showCvcHintAlert()
                PaymentCardViewModel.NavigationAction.ShowSettings -> navigationHelper.showSettingsActivity()
            }.exhaustive
        }
    }

    private fun disableCopyingFromSensitiveInputs() {
        // Only the number and the security code are covered, so the expiry and holder name fields
        // keep their popup.
        val sensitiveViews = listOf(
                binding.numberEditText,
                binding.securityCodeEditText
        )

        sensitiveViews.forEach {
            LayoutUtils.disableSelectionPopup(it)
        }
    }

    private fun showCvcHintAlert() {
        dialogs.showHtmlInfoAlert(
                resources.getString(R.string.booking_payment_form_credit_card_cvv),
                resources.getString(R.string.booking_payment_form_credit_card_cvv_info),
                null
        )
    }

    private fun scanCard() {
        // The view model receives the scan result first, so the fields are filled before the blank
        // check picks where focus goes.
        cardScanningHelper.startScan {
            viewModel.onCardIoResult(it)
            requestFocusOnFirstEmptyField()
        }
    }

    private fun requestFocusOnFirstEmptyField() {
        // If all four fields have text, firstOrNull yields null and focus stays where it is.
        cardNumberFields.firstOrNull { it.text.isBlank() }?.requestFocus()
    }

    private class PaymentCardNestedView(context: Context) :
            ViewModelNestedView<WidgetPaymentCardBinding, PaymentCardViewModel>(R.layout.widget_payment_card, context) {

        /**
         * LazyThreadSafetyMode.NONE skips synchronization, so the first access must happen on one
         * thread.
         */
        override val viewModel: PaymentCardViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The root view id keys the view model, so each widget instance gets its own one
            val viewModelKey = binding.root.id.toString()
            // The owner must also be a ViewModelStoreOwner and ComponentCallbacks, or these casts
            // throw ClassCastException.
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            val factory = KoinViewModelFactory(PaymentCardViewModel::class, rootScope, null, null)
            // If toExtras returns null, CreationExtras.Empty is used instead.
            ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
                    "$viewModelKey:${PaymentCardViewModel::class.java.canonicalName}",
                    PaymentCardViewModel::class.java
            )
        }
    }
}
