/*
 * Defines the contract that a nested terms-and-conditions view fulfils so its view model can drive
 * it: opening the refund policy, filling the updates text with contact details, and marking
 * individual consent fields as failing.
 */
package com.draviria.android.booking.viewmodel.steps.summary.termsandconditions

import androidx.annotation.StringRes

import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.viewmodel.nested.IBaseNestedView
import com.evtevia.skypicker.databinding.WidgetBookingTermsAndConditionsBinding

interface ITermsAndConditionsView : IBaseNestedView<WidgetBookingTermsAndConditionsBinding, TermsAndConditionsViewModel>, IDisposableStorage {

    fun showRefundPolicy()
    fun setupUpdatesTextView(emailAndPhone: String)
    /**
     * Each error argument is a string resource id, not display text.
     */
    fun setVisasTermsFieldError(@StringRes error: Int)
    fun setAirlinesTermsFieldError(@StringRes error: Int)
    fun setHealthDeclarationTermsFieldError(@StringRes error: Int)
    fun setTermsFieldError(@StringRes error: Int)
}
