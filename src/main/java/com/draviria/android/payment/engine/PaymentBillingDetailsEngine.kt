/*
 * Tracks which billing details the user has chosen for a payment, along with whether billing
 * details are required, switched on and eligible for a CPF tax id. Three collectors are launched
 * in the constructor, and all of them write through onUpdate into one shared state flow. The first
 * reacts to payment config changes. The second clears the selection when the chosen entry leaves
 * the saved list. The third applies results from either the select screen or the edit screen. The
 * public methods and onNewPayment change the same state directly.
 */
package com.draviria.android.payment.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.billingdetails.connector.EditBillingDetailsConnector
import com.draviria.android.billingdetails.connector.EditBillingDetailsObserver
import com.draviria.android.billingdetails.connector.SelectBillingDetailsConnector
import com.draviria.android.billingdetails.connector.SelectBillingDetailsObserver
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.PersonalBillingDetails
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.payment.engine.base.IPaymentEngine
import com.draviria.android.payment.model.logic.PaymentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

class PaymentBillingDetailsEngine(
    dispatcher: Dispatchers,
    selectBillingDetailsObserver: SelectBillingDetailsObserver,
    editBillingDetailsObserver: EditBillingDetailsObserver,
    loginEngine: LoginEngine,
    paymentConfigEngine: PaymentConfigEngine,
    private val billingDetailsEngine: BillingDetailsEngine
) : Engine(), IPaymentEngine {

    /**
     * isCpfEnabled is never set by callers; it is recomputed from the current details and config
     * whenever either one changes.
     */
    data class SelectedBillingDetails(
        val isRequired: Boolean = false,
        val isEnabled: Boolean = false,
        val billingDetails: BillingDetails? = null,
        val isCpfEnabled: Boolean = false
    )

    private val _selectedBillingDetails = MutableStateFlow(SelectedBillingDetails())
    val selectedBillingDetails: StateFlow<SelectedBillingDetails>
        get() = _selectedBillingDetails

    /**
     * Every collector below is launched here and runs on the default dispatcher, so onUpdate can
     * be called from several coroutines.
     */
    private val engineScope: CoroutineScope = GlobalScope + dispatcher.default

    init {
        // Null configs are skipped, so the required and CPF flags keep their previous values until
        // a real config arrives.
        paymentConfigEngine.paymentConfig
            .filterNotNull()
            .onEach {
                onPaymentConfigUpdate(it)
            }
            .launchIn(engineScope)

        // combine waits until both flows have emitted once, then runs again whenever the saved
        // list or the config changes.
        combine(
            billingDetailsEngine.billingDetails,
            paymentConfigEngine.paymentConfig.filterNotNull()
        ) { billingDetails, paymentConfig ->
            deselectIfNotAvailable(billingDetails, paymentConfig)
        }.launchIn(engineScope)

        // Logged-in users pick from saved billing details, others get the edited ones
        val selectedBillingDetails: Flow<BillingDetails?> = if (loginEngine.isLoggedIn) {
            // Only the id comes back from the select screen, so it is resolved against the current
            // saved list; an unknown id maps to null and clears the selection.
            selectBillingDetailsObserver
                .resultObserver
                .asFlow()
                .filterIsInstance<SelectBillingDetailsConnector.Result.Select>()
                .map { result ->
                    billingDetailsEngine.billingDetails.value.firstOrNull {
                        it.id == result.billingDetailsId
                    }
                }
        } else {
            editBillingDetailsObserver
                .resultObserver
                .asFlow()
                .filterIsInstance<EditBillingDetailsConnector.Result.Update>()
                .map { it.billingDetails }
        }

        // A later config emission re-applies the last selected details with a freshly computed CPF
        // flag.
        combine(
            selectedBillingDetails,
            paymentConfigEngine.paymentConfig.filterNotNull()
        ) { billingDetails, paymentConfig ->
            onSelectBillingDetails(billingDetails, paymentConfig)
        }.launchIn(engineScope)
    }

    /**
     * Toggling in either direction drops any chosen details, so turning the feature back on starts
     * with nothing selected.
     */
    fun onEnableBillingDetails(enabled: Boolean) {
        onUpdate(_selectedBillingDetails.value.copy(isEnabled = enabled, billingDetails = null))
    }

    /**
     * Only personal details carry the CPF tax id; when nothing is selected or the details are
     * another kind, nothing changes.
     */
    fun onCpfIdUpdate(cpfId: String) {
        selectedBillingDetails.value.billingDetails.let { billingDetails ->
            (billingDetails as? PersonalBillingDetails)?.let {
                onUpdate(selectedBillingDetails.value.copy(billingDetails = it.copy(taxId = cpfId)))
            }
        }
    }

    override fun onNewPayment() {
        super<IPaymentEngine>.onNewPayment()

        onUpdate(SelectedBillingDetails())
    }

    private fun onSelectBillingDetails(billingDetails: BillingDetails?, paymentConfig: PaymentConfig) {
        onUpdate(
            _selectedBillingDetails.value.copy(
                billingDetails = billingDetails,
                isCpfEnabled = isCpfEnabled(billingDetails, paymentConfig)
            )
        )
    }

    /**
     * Data class equality means a copy with identical fields leaves the flow untouched.
     */
    private fun onUpdate(selectedBillingDetails: SelectedBillingDetails) {
        if (_selectedBillingDetails.value != selectedBillingDetails) {
            _selectedBillingDetails.value = selectedBillingDetails
        }
    }

    private fun deselectIfNotAvailable(billingDetailsList: List<BillingDetails>, paymentConfig: PaymentConfig) {
        // Example: selected id "a" with a list holding only "b" clears the selection; a null
        // selection or one without an id is left as it is.
        selectedBillingDetails.value.billingDetails?.id?.let { id ->
            if (!billingDetailsList.any { it.id == id }) {
                onSelectBillingDetails(null, paymentConfig)
            }
        }
    }

    private fun onPaymentConfigUpdate(paymentConfig: PaymentConfig) {
        val isRequired = paymentConfig.card.isBillingDetailsRequired
        var billingDetails = _selectedBillingDetails.value

        // Example: when the config starts requiring billing details, isRequired and isEnabled both
        // become true; when it stops, only isRequired is cleared, so the user's enabled state
        // remains.
        billingDetails = when {
            !billingDetails.isRequired && isRequired -> billingDetails.copy(isRequired = true, isEnabled = true)
            billingDetails.isRequired && !isRequired -> billingDetails.copy(isRequired = false)
            else -> billingDetails
        }

        onUpdate(
            billingDetails.copy(
                isCpfEnabled = isCpfEnabled(billingDetails.billingDetails, paymentConfig)
            )
        )
    }

    /**
     * Both checks must hold: the card config must be CPF compliant and the details must be
     * personal, so a null selection always gives false.
     */
    private fun isCpfEnabled(billingDetails: BillingDetails?, paymentConfig: PaymentConfig): Boolean =
        paymentConfig.card.isCpfCompliant && billingDetails is PersonalBillingDetails

}
