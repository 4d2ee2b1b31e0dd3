/*
 * Binds a form field to the tax id of the currently selected billing details. Values are read from
 * the engine's selected details, and edits go back through onCpfIdUpdate. Validation stays off
 * until showErrors is called, which turns on validation and empty-value errors and then notifies
 * the form to redraw.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.model.validation.CpfIdValidator
import com.draviria.android.savedtravelers.model.ui.form.AddFormStyle
import com.draviria.android.savedtravelers.model.ui.form.CompoundFormField
import com.skypicker.main.R

class CpfIdField(
    private val paymentBillingDetailsEngine: PaymentBillingDetailsEngine,
    private val cpfIdValidator: CpfIdValidator,
    resources: ResourcesHelper
) : CompoundFormField<String>(
    R.string.mobile_booking_payment_credit_card_passport_id_number_cpf
) {

    private val style = AddFormStyle(resources).also { formStyle = it }
    private var shouldValidate = false

    fun showErrors() {
        style.hideEmptyErrors = false
        shouldValidate = true
        notifyChange()
    }

    override val backingObject: String
        get() = getBillingDetails()?.taxId.orEmpty()

    /**
     * When there are no billing details or no tax id, every value, even an empty one, counts as
     * changed, although backingObject then reads as empty.
     */
    override fun isChanged(value: String): Boolean {
        return value != getBillingDetails()?.taxId
    }

    override fun isValid(value: String): Boolean {
        return !shouldValidate || !cpfIdValidator.validate(value).hasError
    }

    override fun isNotEmpty(value: String): Boolean {
        return value.isNotBlank()
    }

    override fun updateBackingObject(value: String) {
        paymentBillingDetailsEngine.onCpfIdUpdate(value)
    }

    private fun getBillingDetails(): BillingDetails? {
        return paymentBillingDetailsEngine.selectedBillingDetails.value.billingDetails
    }
}
