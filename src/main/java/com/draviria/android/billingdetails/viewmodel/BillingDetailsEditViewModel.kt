/*
 * Backs the screen that adds or edits one set of billing details, with a personal or company type,
 * name or company data, address, country and state. The inner FormWrapper's fields read and write
 * the mutable editedDetails, and prefilledDetails, built from the arguments, stays as the baseline
 * for change checks. User actions go through the handlers here: save first checks the network,
 * then field validity, then the form type and login state. It then either builds the result
 * locally or calls BillingDetailsEngine in viewModelScope, emits the result through the emitter,
 * and sets ViewState.Finished. Close and back compare the edited copy with the baseline to decide
 * between closing at once and asking for confirmation.
 */
package com.draviria.android.billingdetails.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.asLiveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.billingdetails.connector.EditBillingDetailsConnector
import com.draviria.android.billingdetails.connector.EditBillingDetailsEmitter
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetailsFactory
import com.draviria.android.billingdetails.model.logic.BillingDetailsValidator
import com.draviria.android.billingdetails.model.ui.EditBillingDetailsVisual
import com.draviria.android.billingdetails.model.ui.EditBillingDetailsVisualFactory
import com.draviria.android.billingdetails.tracking.BillingDetailsEventTracker
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.savedtravelers.model.ui.form.AddFormStyle
import com.draviria.android.savedtravelers.model.ui.form.BaseFormWrapper
import com.draviria.android.savedtravelers.model.ui.form.CompoundFormField
import com.draviria.android.savedtravelers.model.ui.form.EditFormStyle
import com.draviria.android.savedtravelers.viewmodel.form.BaseFormWidgetViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toRxObservable
import com.evtevia.skypicker.helper.CountryStates.State
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BillingDetailsEditViewModel(
    handle: SavedStateHandle,
    editBillingDetailsVisualFactory: EditBillingDetailsVisualFactory,
    private val editBillingDetailsEmitter: EditBillingDetailsEmitter,
    private val networkHelper: NetworkHelper,
    private val loginEngine: LoginEngine,
    private val billingDetailsEngine: BillingDetailsEngine,
    private val billingDetailsFactory: BillingDetailsFactory,
    internal val localesHelper: LocalesHelper,
    private val resources: ResourcesHelper,
    internal val billingDetailsValidator: BillingDetailsValidator,
    private val tracker: BillingDetailsEventTracker,
    private val currencyHelper: ICurrencyHelper
) : BaseFormWidgetViewModel<BillingDetailsEditViewModel.Arguments, BillingDetailsEditViewModel.FormWrapper>(handle), IBackable {

    /**
     * Holds the most recently launched delete, add or update coroutine. addToAccount and update
     * return early while it is still active, so a second tap on save during a request does not
     * start a second engine call.
     */
    private var billingDetailsJob: Job? = null

    /**
     * Baseline built once from arguments.billingDetails, which is null in the default ADD
     * arguments, so the factory receives a nullable value.
     */
    val prefilledDetails by stateProperty(null, editBillingDetailsVisualFactory.from(arguments.billingDetails))

    /**
     * Starts as a copy of the baseline, so the field setters mutate a different object from
     * prefilledDetails. Every isChanged and hasFormChanged check compares against that untouched
     * baseline.
     */
    val editedDetails by stateProperty(null, prefilledDetails.copy())

    /**
     * Emits true whenever detailsType becomes COMPANY and false for any other type. It is lazy, so
     * the stream over form is built only on first access.
     */
    val isTypeCompany by lazy {
        form.detailsType.toRxObservable().map { type -> type == EditBillingDetailsVisual.Type.COMPANY }.asLiveData()
    }

    /**
     * Each country change looks up that country's states and enables the state field only if the
     * list is non-empty. For example, a country with no states leaves the field disabled, matching
     * its initial disabled state in FormWrapper.
     */
    val states by lazy {
        form.country.toRxObservable()
            .map { localesHelper.getCountryStates(it) }
            .doOnNext { states -> form.state.isEnabled = states.isNotEmpty() }
            .asLiveData()
    }

    /**
     * Visibility follows the waitForFormChanges stream from the base form view model, created on
     * first access.
     */
    val isUpdateButtonVisible by lazy { waitForFormChanges().asLiveData() }

    /**
     * Delete is offered only when editing while logged in. The value is computed once at
     * construction, so a later change in login state does not update it.
     */
    val isDeleteBillingDetailsVisible = when (arguments.formType) {
        FormType.EDIT -> loginEngine.isLoggedIn
        else -> false
    }

    @StringRes
    val billingDetailsTitle = when (arguments.formType) {
        FormType.EDIT -> R.string.mobile_saved_billing_billing_details_title
        else -> R.string.mobile_saved_billing_add_billing_details_title
    }

    @StringRes
    val billingDetailsButtonTitle = when (arguments.formType) {
        FormType.EDIT -> R.string.mobile_saved_billing_billing_details_button_update
        else -> R.string.mobile_saved_billing_add_billing_details_button_add
    }

    /**
     * True as soon as any field setter has made editedDetails unequal to prefilledDetails. onClose
     * and onBack use it to choose between closing directly and showing a confirmation dialog.
     */
    override val hasFormChanged: Boolean get() = editedDetails != prefilledDetails

    fun onPersonalTypeClick() {
        form.detailsType.value = EditBillingDetailsVisual.Type.PERSONAL
    }

    fun onCompanyTypeClick() {
        form.detailsType.value = EditBillingDetailsVisual.Type.COMPANY
    }

    /**
     * A null or empty code is ignored, so the country keeps its previous value. The country
     * field's backing value is a non-null String.
     */
    fun onCountrySelected(code: String?) {
        if (code.isNullOrEmpty()) {
            return
        }

        form.country.value = code
    }

    fun onStateSelected(state: State?) {
        form.state.value = state
    }

    /**
     * Offline users get the offline alert instead of the delete confirmation, so a delete is never
     * confirmed without connectivity at that moment.
     */
    fun onDeleteClick() {
        val action = if (networkHelper.isInternetAvailable) {
            NavigationAction.ShowDeleteBillingDetailsAlert
        } else {
            NavigationAction.ShowOfflineAlert
        }

        sendNavigationAction(action)
    }

    fun onDeleteCancel() {
        // The boolean flag marks the cancel option. onDeleteConfirm passes false for the same
        // tracking call.
        tracker.trackDeletePopupOptionTapped(arguments, true)
    }

    /**
     * Silently does nothing when there are no existing details or they have no id, for example on
     * an ADD form with null billingDetails. Unlike add and update, it emits no result through the
     * emitter and only finishes the view after the engine delete returns.
     */
    fun onDeleteConfirm() {
        val billingDetails = arguments.billingDetails ?: return
        val billingId = billingDetails.id ?: return

        setViewState(ViewState.Loading)
        tracker.trackDeletePopupOptionTapped(arguments, false)
        billingDetailsJob = viewModelScope.launch {
            billingDetailsEngine.delete(billingId)
            tracker.trackDeleted(arguments)
            setViewState(ViewState.Finished)
        }
    }

    fun onClose() {
        // Leaving is tracked on every close attempt, including one that only opens the discard
        // dialog.
        tracker.trackAddBillingDetailsLeft(form, arguments.source)

        if (!hasFormChanged) {
            close()
        } else {
            showCloseDialog()
        }
    }

    /**
     * The order of the checks matters: connectivity is checked before validation. For example,
     * when offline with invalid fields, only the offline alert appears and no field errors are
     * shown. Valid input then goes to add or update according to the form type.
     */
    fun onSave() {
        when {
            !networkHelper.isInternetAvailable -> sendNavigationAction(NavigationAction.ShowOfflineAlert)
            !form.getAreAllFieldsValid() -> showErrors()
            arguments.formType == FormType.ADD -> add(editedDetails)
            arguments.formType == FormType.EDIT -> update(editedDetails)
        }
    }

    fun onDisplay() {
        tracker.trackEditDisplayed(arguments)
    }

    /**
     * Tells the listener on the emitter that the form closed without a result, then finishes the
     * view.
     */
    fun close() {
        editBillingDetailsEmitter.emitResult(EditBillingDetailsConnector.Result.Close)
        setViewState(ViewState.Finished)
    }

    /**
     * With no changes it closes and returns false. With changes it shows the discard dialog and
     * returns true, so the caller knows the back press was consumed by the dialog.
     */
    override fun onBack() = if (!hasFormChanged) {
        close()
        false
    } else {
        showCloseDialog()
        true
    }

    override fun createFormWrapper() = FormWrapper()

    /**
     * Used when no arguments were supplied: an ADD form opened from PROFILE with no existing
     * details.
     */
    override fun createDefaultArguments() = Arguments(source = Source.PROFILE, billingDetails = null, formType = FormType.ADD)

    /**
     * A user who is not logged in gets the details built and returned locally with no engine call.
     * A logged-in user has them saved to the account.
     */
    private fun add(visual: EditBillingDetailsVisual) {
        if (!loginEngine.isLoggedIn) {
            createLocally(visual)
        } else {
            addToAccount(visual)
        }
    }

    /**
     * Shows Loading before launching. The active-job guard makes repeated calls no-ops until the
     * previous add finishes. The emitted result carries the same BillingDetails object that was
     * passed to the engine.
     */
    private fun addToAccount(visual: EditBillingDetailsVisual) {
        if (billingDetailsJob?.isActive == true) {
            return
        }

        setViewState(ViewState.Loading)
        billingDetailsJob = viewModelScope.launch {
            val billingDetails = billingDetailsFactory.from(visual)

            billingDetailsEngine.add(billingDetails)
            editBillingDetailsEmitter.emitResult(EditBillingDetailsConnector.Result.Update(billingDetails))
            tracker.trackAdded(arguments)
            setViewState(ViewState.Finished)
        }
    }

    /**
     * The logged-out branch behaves like add: the result is built locally and returned. The
     * logged-in branch saves through the engine and is guarded by the same active-job check as
     * addToAccount.
     */
    private fun update(visual: EditBillingDetailsVisual) {
        when (loginEngine.isLoggedIn) {
            false -> {
                createLocally(visual)
            }
            true -> {
                if (billingDetailsJob?.isActive == true) {
                    return
                }

                billingDetailsJob = viewModelScope.launch {
                    val billingDetails = billingDetailsFactory.from(visual)

                    billingDetailsEngine.update(billingDetails)
                    editBillingDetailsEmitter.emitResult(EditBillingDetailsConnector.Result.Update(billingDetails))
                    tracker.trackEdited(arguments, form)
                    setViewState(ViewState.Finished)
                }
            }
        }
    }

    /**
     * The when is exhaustive over FormType, so adding a new type forces a choice of dialog here.
     */
    private fun showCloseDialog() {
        val action = when (arguments.formType) {
            FormType.ADD -> NavigationAction.ShowCloseAlert
            FormType.EDIT -> NavigationAction.ShowCloseWithoutSavingDialog
        }

        sendNavigationAction(action)
    }

    /**
     * Builds the details from the visual state and hands them to the emitter's listener as an
     * Update, without any network call, then finishes the view.
     */
    private fun createLocally(visual: EditBillingDetailsVisual) {
        val billingDetails = billingDetailsFactory.from(visual)
        editBillingDetailsEmitter.emitResult(EditBillingDetailsConnector.Result.Update(billingDetails))
        setViewState(ViewState.Finished)
    }

    /**
     * Turning hideEmptyErrors off lets empty required fields show errors. notifyFieldsChanged then
     * redraws them. The detailsType setter turns the flag back on.
     */
    private fun showErrors() {
        form.style.hideEmptyErrors = false
        form.notifyFieldsChanged()
        tracker.trackValidationError(form, arguments.source)
    }

    /**
     * billingDetails is null when adding new details. onDeleteConfirm needs it, and its id, to be
     * non-null.
     */
    data class Arguments(
        val source: Source,
        val billingDetails: BillingDetails?,
        val formType: FormType
    ) : PersistentData()

    /**
     * One-shot screen actions passed to sendNavigationAction.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object ShowCloseWithoutSavingDialog : NavigationAction()
        object ShowCloseAlert : NavigationAction()
        object ShowOfflineAlert : NavigationAction()
        object ShowDeleteBillingDetailsAlert : NavigationAction()
        object HideKeyboard : NavigationAction()
    }

    enum class FormType {
        ADD, EDIT
    }

    /**
     * An inner class, so every field can read and write the view model's editedDetails,
     * prefilledDetails and arguments. Each field's setter writes one property of editedDetails and
     * calls propagateFormChanges. isChanged compares that field with the same property of
     * prefilledDetails.
     */
    inner class FormWrapper: BaseFormWrapper() {
        /**
         * Form styling follows the form type. showErrors and the detailsType setter toggle its
         * hideEmptyErrors flag.
         */
        val style = when (arguments.formType) {
            FormType.ADD -> AddFormStyle(resources)
            FormType.EDIT -> EditFormStyle(resources)
        }

        /**
         * Lazy because the field properties below are initialized after this line. A list built
         * eagerly here would capture them before they exist.
         */
        override val fields by lazy {
            listOf(detailsType, companyName, companyId, taxId, givenName, surname, country, state, streetAddress, city, postalCode)
        }

        /**
         * The type is always valid and never empty, so it never blocks saving. Its setter relabels
         * the country field, hides errors on empty fields again, and refreshes all fields so the
         * company and personal fields re-evaluate their enabled state.
         */
        val detailsType = object: CompoundFormField<EditBillingDetailsVisual.Type>(R.string.mobile_saved_billing_billing_details_title, style) {

            override fun updateBackingObject(newValue: EditBillingDetailsVisual.Type) { backingObject = newValue }

            override var backingObject: EditBillingDetailsVisual.Type
                get() = editedDetails.type
                set(value) {
                    editedDetails.type = value

                    // Company details label the country as "country". Any other type labels it as
                    // "nationality".
                    country.titleResource = when (value) {
                        EditBillingDetailsVisual.Type.COMPANY -> R.string.mobile_saved_billing_add_billing_details_label_country
                        else -> R.string.mobile_saved_billing_add_billing_details_label_nationality
                    }

                    form.style.hideEmptyErrors = true
                    form.notifyFieldsChanged()
                    propagateFormChanges()
                }

            override fun isChanged(value: EditBillingDetailsVisual.Type) = value != prefilledDetails.type

            override fun isValid(value: EditBillingDetailsVisual.Type) = true

            override fun isNotEmpty(value: EditBillingDetailsVisual.Type) = true
        }

        val companyName = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_company_name, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            // Enabled only for the COMPANY type. The setter discards writes, so the type alone
            // decides this. The same holds for companyId and taxId.
            override var isEnabled: Boolean
                get() = detailsType.value == EditBillingDetailsVisual.Type.COMPANY
                @Suppress("UNUSED_PARAMETER")
                set(value) {}
            override var backingObject: String
                get() = editedDetails.companyName
                set(value) {
                    editedDetails.companyName = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.companyName

            override fun isValid(value: String) = billingDetailsValidator.isCompanyNameValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        /**
         * The Brazilian company-id label is used only when the selected currency code is BRL and
         * the locale helper reports a Brazilian payment nationality. The label is picked once,
         * when the form wrapper is created.
         */
        val companyId = object: CompoundFormField<String>(
                when {
                    currencyHelper.selectedCurrency.code == "BRL" && localesHelper.isBrazilianPaymentNationality -> {
                        R.string.mobile_saved_billing_add_billing_details_label_company_id_br
                    }
                    else -> R.string.mobile_saved_billing_add_billing_details_label_company_id
                }, style) {
            override fun updateBackingObject(newValue: String) { backingObject = newValue }
            override var isEnabled: Boolean
                get() = detailsType.value == EditBillingDetailsVisual.Type.COMPANY
                @Suppress("UNUSED_PARAMETER")
                set(value) {}
            override var backingObject: String
                get() = editedDetails.companyId
                set(value) {
                    editedDetails.companyId = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.companyId

            override fun isValid(value: String) = billingDetailsValidator.isCompanyIdValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        val taxId = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_tax_id, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            override var isEnabled: Boolean
                get() = detailsType.value == EditBillingDetailsVisual.Type.COMPANY
                @Suppress("UNUSED_PARAMETER")
                set(value) {}
            override var backingObject: String
                get() = editedDetails.taxId
                set(value) {
                    editedDetails.taxId = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.taxId

            override fun isValid(value: String) = billingDetailsValidator.isTaxIdValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        val givenName = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_given_names, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            // Enabled only for the PERSONAL type, the reverse of the company fields. Surname
            // follows the same rule.
            override var isEnabled: Boolean
                get() = detailsType.value == EditBillingDetailsVisual.Type.PERSONAL
                @Suppress("UNUSED_PARAMETER")
                set(value) {}

            override var backingObject: String
                get() = editedDetails.firstName
                set(value) {
                    editedDetails.firstName = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.firstName

            override fun isValid(value: String) = billingDetailsValidator.isNameValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        val surname = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_surnames, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            override var isEnabled: Boolean
                get() = detailsType.value == EditBillingDetailsVisual.Type.PERSONAL
                @Suppress("UNUSED_PARAMETER")
                set(value) {}

            override var backingObject: String
                get() = editedDetails.lastName
                set(value) {
                    editedDetails.lastName = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.lastName

            override fun isValid(value: String) = billingDetailsValidator.isNameValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        /**
         * The address fields do not override isEnabled, so they stay editable for both types.
         */
        val streetAddress = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_street_address, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            override var backingObject: String
                get() = editedDetails.streetAddress
                set(value) {
                    editedDetails.streetAddress = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.streetAddress

            override fun isValid(value: String) = billingDetailsValidator.isStreetAddressValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        val city = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_city, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            override var backingObject: String
                get() = editedDetails.city
                set(value) {
                    editedDetails.city = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.city

            override fun isValid(value: String) = billingDetailsValidator.isCityValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        val postalCode = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_postal_code, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            override var backingObject: String
                get() = editedDetails.postalCode
                set(value) {
                    editedDetails.postalCode = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.postalCode

            override fun isValid(value: String) = billingDetailsValidator.isPostalCodeValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        /**
         * Validated by the validator's country-code check. Selection reaches it through
         * onCountrySelected, which drops empty codes.
         */
        val country = object: CompoundFormField<String>(R.string.mobile_saved_billing_add_billing_details_label_nationality, style) {

            override fun updateBackingObject(newValue: String) { backingObject = newValue }

            override var backingObject: String
                get() = editedDetails.countryCode
                set(value) {
                    editedDetails.countryCode = value
                    propagateFormChanges()
                }

            override fun isChanged(value: String) = value != prefilledDetails.countryCode

            override fun isValid(value: String) = billingDetailsValidator.isCountryCodeValid(value)

            override fun isNotEmpty(value: String) = value.isNotBlank()
        }

        /**
         * Nullable because many countries have no states. isNotEmpty treats only null as empty.
         */
        val state = object: CompoundFormField<State?>(R.string.mobile_saved_billing_add_billing_details_label_state, style) {

            override fun updateBackingObject(newValue: State?) { backingObject = newValue }

            // Starts disabled. The states stream enables it once the selected country has a
            // non-empty state list.
            init {
                isEnabled = false
            }

            override var backingObject: State?
                get() = editedDetails.countryState
                set(value) {
                    editedDetails.countryState = value
                    propagateFormChanges()
                }

            override fun isChanged(value: State?) = value != prefilledDetails.countryState

            override fun isValid(value: State?) = billingDetailsValidator.isStateValid(value)

            override fun isNotEmpty(value: State?) = value != null
        }
    }
}
