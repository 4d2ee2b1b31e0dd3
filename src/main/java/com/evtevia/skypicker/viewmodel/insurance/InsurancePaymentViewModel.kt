/*
 * Drives an insurance payment screen with a price summary, a terms-agreement switch and a pay
 * button, and ends the screen with true when payment is confirmed or false on back. On binding, it
 * fills observable state (summary visibility, pay button label, linked terms text, terms error)
 * for the view to read. Pressing pay hides the keyboard and checks that the terms switch is on,
 * inside a Single observed on the main thread. It then either completes with true or shows a
 * missing-fields dialog. The terms error stays hidden until the user has toggled the switch or
 * pressed pay once, as tracked by wereTermsValidated in State.
 */
package com.evtevia.skypicker.viewmodel.insurance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.booking.model.bookflight.SummaryInfo
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.treasury.model.extension.formatInSelected
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.utils.WebUtils
import com.evtevia.skypicker.viewmodel.generic.ResultFragmentViewModel

import io.reactivex.Single

import org.koin.core.component.inject

import timber.log.Timber

private typealias Arguments = InsurancePaymentViewModel.Arguments
private typealias State = InsurancePaymentViewModel.State

class InsurancePaymentViewModel :
        ResultFragmentViewModel<IInsurancePaymentView, Boolean, Arguments, State>() {

    val title: String
        get() = resources.getString(R.string.booking_global_payment)

    private val currencyHelper: ICurrencyHelper by inject()
    private val resources: ResourcesHelper by inject()
    private val dialogs: Dialogs by activityInject()
    private val navigationHelper: NavigationHelper by activityInject()

    /**
     * Holds the agreement text, with each link opening in a web view; it is empty until onBindView
     * calls setViewTermsText.
     */
    val termsText = ObservableField<CharSequence?>("")

    private fun isSummaryInfoAvailable(): Boolean {
        return !state.summaryInfo.isEmpty
    }

    fun onPayNowClick() {
        Timber.d("onPayNowClick()")

        view?.hideKeyboardAndClearFocus()

        validatePaymentFormAndConfirm()
    }

    fun onTermsSwitchCheckedChanged(isChecked: Boolean) {
        Timber.d("onTermsSwitchCheckedChanged(): isChecked: $isChecked")

        state.isTermsSwitchChecked.set(isChecked)
        // Marking the terms as validated here makes unchecking the switch show the error at once,
        // rather than only after pay is pressed.
        state.wereTermsValidated = true

        setViewTermsError()
    }

    fun onBackClick() {
        Timber.d("onBackClick()")

        cancelAndHide()
    }

    override fun onBindView(view: IInsurancePaymentView) {
        Timber.d("onBindView()")

        super.onBindView(view)

        // Each bind recomputes every view-facing value from state, so a view that attaches again
        // sees the current switch error and price label.
        setViewSummaryInfo()
        setViewPayButtonText()
        setViewTermsText()
        setViewTermsError()
    }

    override fun createDefaultArguments(): Arguments {
        // Defaults are booking id 0, an empty SummaryInfo and no flight ids, so the summary widget
        // starts hidden.
        return Arguments(0, SummaryInfo(), emptyArray())
    }

    override fun createDefaultState(arguments: Arguments): State {
        return State(arguments)
    }

    private fun confirmAndHide() {
        Timber.d("confirmAndHide")

        complete(true)
    }

    private fun cancelAndHide() {
        Timber.d("cancelAndHide()")

        complete(false)
    }

    private fun getCreditsSummaryInfoItem(summaryItems: List<SummaryInfo.Item>): SummaryInfo.Item? {
        Timber.d("getCreditsSummaryInfoItem(): summaryItems: $summaryItems")

        val item = summaryItems[summaryItems.size - 1]

        return if (item.description != resources.getString(R.string.account_credits_balance)) {
            null

        } else {
            item
        }
    }

    private fun showMissingFieldsAlert() {
        Timber.d("showMissingFieldsAlert()")

        dialogs.showMissingFieldsAlert(null)
    }

    private fun setViewSummaryInfo() {
        state.isSummaryWidgetVisible.set(isSummaryInfoAvailable())
        view?.setSummaryInfo(state.summaryInfo)
    }

    private fun setViewPayButtonText() {
        // A free summary gets the plain pay-now label; otherwise the label is the common pay
        // string, a space, then the total price formatted in the selected currency.
        state.payButtonText.set(if (state.summaryInfo.isFree) {
            resources.getString(R.string.booking_global_pay_now)

        } else {
            "${resources.getString(R.string.common_pay)} ${currencyHelper.formatInSelected(state.summaryInfo.totalPrice)}"
        })
    }

    private fun setViewTermsText() {
        termsText.set(WebUtils.makeWebViewLinks(resources.getString(R.string.mobile_booking_global_agreement_text_new), object : WebUtils.OnUrlClickListener {
            override fun onUrlClick(title: String, url: String) {
                navigationHelper.showWebView(title, url)
            }
        }))
    }

    private fun setViewTermsError() {
        // Checked gives no error; unchecked before any toggle or pay press also gives no error;
        // only unchecked after validation shows the incorrect-value text.
        state.termsError.set(if (state.isTermsSwitchChecked.get() || !state.wereTermsValidated) {
            ""

        } else {
            resources.getString(R.string.android_incorrect_value)
        })
    }

    private fun validatePaymentForm(): Single<Boolean> {
        Timber.d("validatePaymentForm()")

        // The terms switch is the only check; the result is whatever validateTerms emits.
        return validateTerms()
    }

    private fun validateTerms(): Single<Boolean> {
        // fromCallable defers the work until subscription, so the validated flag and the error
        // text change only when validatePaymentFormAndConfirm subscribes.
        return Single.fromCallable {
            Timber.d("validateTerms()")

            state.wereTermsValidated = true

            setViewTermsError()

            return@fromCallable state.isTermsSwitchChecked.get()
        }
    }

    private fun validatePaymentFormAndConfirm() {
        Timber.d("validatePaymentFormAndConfirm()")

        // The subscription is passed to storeDisposable(this) so it is held with this view model's
        // other subscriptions.
        validatePaymentForm()
                .subscribeOnMainThread({ isFormValid ->
                    Timber.d("onValidatePaymentFormSuccess(): isFormValid: $isFormValid")

                    if (isFormValid) {
                        confirmAndHide()

                    } else {
                        showMissingFieldsAlert()
                    }
                })
                .storeDisposable(this)
    }

    open class Arguments(val bookingId: Int,
                         var summaryInfo: SummaryInfo,
                         var flightIds: Array<String>) : PersistentData()

    /**
     * State copies the argument values into its own fields and adds the UI fields, so the screen
     * works from State after creation.
     */
    class State(arguments: Arguments) : Arguments(arguments.bookingId, arguments.summaryInfo, arguments.flightIds) {

        /**
         * Set to true by toggling the switch or pressing pay, and never set back to false in this
         * class.
         */
        var wereTermsValidated = false
        val isTermsSwitchChecked = ObservableBoolean()
        val isSummaryWidgetVisible = ObservableBoolean()
        val termsError = ObservableField("")
        val payButtonText = ObservableField("")

    }

}
