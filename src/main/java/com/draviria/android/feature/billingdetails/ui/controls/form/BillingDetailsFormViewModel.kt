/*
 * Backs a billing details form that can add new details or edit and delete selected ones. All
 * input lives in one form-data StateFlow, and each change callback replaces it with an updated
 * copy. The isModified and states flows are derived from that form data, and states writes its
 * chosen state back into it. Validation results are kept in a map keyed by Field: the whole form
 * is validated on save, or on start when editing, and a single field is validated when it loses
 * focus. Save, delete and leave report their outcome through navigation actions, and saved results
 * also go to the edit emitter.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.lifecycle.viewModelScope
import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.billingdetails.validation.ValidationResult.Empty
import com.draviria.android.billingdetails.validation.ValidationResult.Valid
import com.draviria.android.billingdetails.validation.domain.validator.BillingDetailsValidatorFactory
import com.draviria.android.billingdetails.validation.domain.validator.IBillingDetailsValidator
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.BillingDetails.CompanyBillingDetails
import com.draviria.android.feature.billingdetails.api.BillingDetails.PersonalBillingDetails
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.ui.connector.EditBillingDetailsEmitter
import com.draviria.android.feature.billingdetails.ui.connector.EditBillingDetailsObserver.EditedBillingDetails
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.feature.billingdetails.ui.factory.BillingDetailsFactory
import com.draviria.android.feature.billingdetails.ui.tracking.BillingDetailsEventTracker
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.locale.Nationality
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

internal class BillingDetailsFormViewModel(
    dispatchers: Dispatchers,
    val selectedBillingDetails: BillingDetails?,
    val source: Source,
    private val billingDetailsValidatorFactory: BillingDetailsValidatorFactory,
    private val billingDetailsEngine: IBillingDetailsEngine,
    private val billingDetailsFactory: BillingDetailsFactory,
    private val currencyHelper: ICurrencyHelper,
    private val editBillingDetailsEmitter: EditBillingDetailsEmitter,
    private val loginEngine: ILoginEngine,
    internal val localeProvider: ILocaleProvider,
    private val networkHelper: NetworkHelper,
    private val tracker: BillingDetailsEventTracker,
) : ComposeViewModel(),
    IBillingDetailsFormCallbacks,
    INavigationDelegate<BillingDetailsFormViewModel.NavigationAction> {

    /**
     * The add, update or delete coroutine launched last; addToAccount and update drop a new
     * request while this job is still active.
     */
    private var billingDetailsJob: Job? = null

    /**
     * Every navigation action goes through this delegate; navigationAction and
     * sendNavigationAction only forward to it.
     */
    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    /**
     * True only when the selected currency code is exactly "BRL". It is read again on each access,
     * so validateForm follows currency changes.
     */
    val showCpfField: Boolean get() = currencyHelper.selectedCurrencyCode == "BRL"

    /**
     * Empty until the first validation. validateForm replaces the whole map and onFieldFocusLost
     * merges in one entry. The per-field validators read the previous entry to choose which check
     * to run.
     */
    private val _errors = MutableStateFlow<ImmutableMap<Field, ValidationResult>>(persistentMapOf())
    val errors: StateFlow<ImmutableMap<Field, ValidationResult>> = _errors.asStateFlow()

    /**
     * Declared before isModified and states because both wrap formData while the object is being
     * constructed. Starts from selectedBillingDetails with no nationality; the nationality is
     * filled in by init.
     */
    private val _formData = MutableStateFlow(value = createBillingDetailsFormData())
    val formData: StateFlow<BillingDetailsFormData> = _formData.asStateFlow()

    /**
     * Each form value is compared on the default dispatcher, after normalization, against
     * selectedBillingDetails. onLeave reads the current value to choose between asking to discard
     * changes and leaving directly.
     */
    val isModified: StateFlow<Boolean> = ModifiedFlow(upstream = formData, viewModel = this)
        .flowOn(dispatchers.default)
        .stateIn(false)

    /**
     * A cold flow, so it only runs while it is collected. distinctUntilChanged lets onEach run
     * only when the list itself changes. That matters because onEach writes into formData, which
     * makes StatesFlow emit the same list again, and the repeat is dropped. The saved state is
     * preferred over the list, and an empty list with no saved state clears the state to null.
     */
    val states: Flow<ImmutableList<CountryState>> = StatesFlow(upstream = formData, viewModel = this)
        .distinctUntilChanged()
        .onEach { states ->
            val state = selectedBillingDetails?.address?.countryState ?: states.firstOrNull()
            onStateChange(state)
        }

    /**
     * Created from source on first use. The first use may come from init's validateForm when
     * editing.
     */
    private val billingDetailsValidator: IBillingDetailsValidator by lazy { billingDetailsValidatorFactory.create(source) }

    private val _isLoading = MutableStateFlow(false)
    private val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * With no saved country code, getNationalityByCountryCode falls back to the locale's own
     * country code, so a new form starts with a nationality. A code the provider cannot resolve
     * leaves the nationality null.
     */
    init {
        viewModelScope.launch {
            val countryCode = selectedBillingDetails?.address?.countryCode
            onNationalityChange(value = countryCode)
        }

        // Existing details are validated right away so their errors show before the user edits
        // anything.
        if (selectedBillingDetails != null) {
            validateForm()
        }
    }

    /**
     * Builds BillingDetails from the current form through the factory and validates every field in
     * one pass. The tax ID is checked only under "BRL" or for company details; for example,
     * personal details in another currency skip it. The map is both published to errors and
     * returned to onSave.
     */
    private fun validateForm(): ImmutableMap<Field, ValidationResult> {
        val billingDetails = billingDetailsFactory.from(formData = _formData.value)
        val result = billingDetailsValidator.validate(
            billingDetails = billingDetails,
            validateTaxId = showCpfField || billingDetails is CompanyBillingDetails,
        )

        _errors.value = result.toImmutableMap()

        return result.toImmutableMap()
    }

    /**
     * Each change callback replaces the StateFlow value with a modified copy, so the new value
     * reaches isModified and states.
     */
    override fun onCityChange(value: String) {
        _formData.value = _formData.value.city(value)
    }

    override fun onCompanyIdChange(value: String) {
        _formData.value = _formData.value.companyId(value)
    }

    override fun onCompanyNameChange(value: String) {
        _formData.value = _formData.value.companyName(value)
    }

    override fun onGivenNamesChange(value: String) {
        _formData.value = _formData.value.givenNames(value)
    }

    override fun onPostalCodeChange(value: String) {
        _formData.value = _formData.value.postalCode(value)
    }

    override fun onStreetAddressChange(value: String) {
        _formData.value = _formData.value.streetAddress(value)
    }

    override fun onStateChange(value: CountryState?) {
        _formData.value = _formData.value.stateProvince(value)
    }

    /**
     * A null value falls back to the locale's country code; if no nationality is found for the
     * code, the form keeps its current nationality.
     */
    fun onNationalityChange(value: String?) {
        val nationality = getNationalityByCountryCode(value) ?: return
        _formData.value = _formData.value.nationality(nationality)
    }

    override fun onSurnamesChange(value: String) {
        _formData.value = _formData.value.surnames(value)
    }

    override fun onTaxIdChange(value: String) {
        _formData.value = _formData.value.taxId(value)
    }

    override fun onTypeChange(value: BillingDetailsType) {
        _formData.value = _formData.value.type(value)
    }

    override fun onDisplayed() {
        tracker.trackEditDisplayed(source, selectedBillingDetails)
    }

    /**
     * Having no network wins over everything else. With a connection but no selected details, the
     * return leaves the whole function, so no action is sent. Deletion itself waits for
     * onDeleteConfirmed.
     */
    override fun onDelete() {
        val action = when {
            !networkHelper.isInternetAvailable() -> NavigationAction.NoInternetAction
            else -> {
                val billingDetails = selectedBillingDetails ?: return

                NavigationAction.ConfirmDeleteAction(billingDetails = billingDetails, source = source)
            }
        }

        sendNavigationAction(action = action)
    }

    /**
     * Only the field that lost focus is checked again, and its result is added to or replaces that
     * one key in the map. Every other field keeps its earlier result.
     */
    override fun onFieldFocusLost(field: Field) {
        val result = when (field) {
            Field.City -> validateCity()
            Field.CompanyId -> validateCompanyId()
            Field.CompanyName -> validateCompanyName()
            Field.GivenNames -> validateGivenNames()
            Field.Nationality -> validateNationality()
            Field.PostalCode -> validatePostalCode()
            Field.StateProvince -> validateStateProvince()
            Field.StreetAddress -> validateStreetAddress()
            Field.Surnames -> validateSurnames()
            Field.TaxId -> validateTaxId()
        }
        _errors.value = (_errors.value + (field to result)).toImmutableMap()
    }

    /**
     * The errors are tracked as they stand, even if the user never saved. Unsaved changes ask for
     * confirmation through DiscardChangesAction instead of leaving.
     */
    override fun onLeave() {
        tracker.trackAddBillingDetailsLeft(_errors.value)

        sendNavigationAction(action = when (isModified.value) {
            true -> NavigationAction.DiscardChangesAction
            false -> NavigationAction.LeaveAction
        })
    }

    override fun onShowNationalityPicker() {
        sendNavigationAction(action = NavigationAction.OpenNationalityPicker)
    }

    /**
     * The network check comes first, so an offline save neither validates nor shows errors. Any
     * result other than Valid, including Empty, stops the save after tracking.
     */
    override fun onSave() {
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(action = NavigationAction.NoInternetAction)
            return
        }

        // Validate form fields
        val errors = validateForm()
        // track validation error when any field is not Valid
        if (errors.values.any { result -> result != Valid }) {
            tracker.trackValidationError(errors)
            return
        }

        val formData = _formData.value
        // No selected details means a new entry; otherwise the existing one is updated.
        when (selectedBillingDetails) {
            null -> add(formData = formData)
            else -> update(formData = formData)
        }
    }

    /**
     * Called after the user confirms a ConfirmDeleteAction. isLoading turns back to false only
     * after delete returns, which blocks repeated taps in the meantime.
     */
    fun onDeleteConfirmed() {
        if (selectedBillingDetails == null) {
            Timber.e("Cannot delete BillingDetails without an ID")
            return
        }

        if (isLoading.value) {
            return // ignore duplicate delete requests
        }

        _isLoading.value = true
        billingDetailsJob = viewModelScope.launch {
            billingDetailsEngine.delete(id = selectedBillingDetails.id)
            tracker.trackDeleted(billingDetailsId = selectedBillingDetails.id)
            _isLoading.value = false

            sendNavigationAction(action = NavigationAction.LeaveAction)
        }
    }

    /**
     * Missing values become empty strings. Company fields are filled only from
     * CompanyBillingDetails and name fields only from PersonalBillingDetails, and any other value,
     * including null, gives the Personal type.
     */
    private fun createBillingDetailsFormData(): BillingDetailsFormData = BillingDetailsFormData(
        city = selectedBillingDetails?.address?.city.orEmpty(),
        companyId = (selectedBillingDetails as? CompanyBillingDetails)?.companyId.orEmpty(),
        companyName = (selectedBillingDetails as? CompanyBillingDetails)?.companyName.orEmpty(),
        givenNames = (selectedBillingDetails as? PersonalBillingDetails)?.firstName.orEmpty(),
        id = selectedBillingDetails?.id,
        nationality = null,
        postalCode = selectedBillingDetails?.address?.postalCode.orEmpty(),
        stateProvince = selectedBillingDetails?.address?.countryState,
        streetAddress = selectedBillingDetails?.address?.streetAddress.orEmpty(),
        surnames = (selectedBillingDetails as? PersonalBillingDetails)?.lastName.orEmpty(),
        taxId = selectedBillingDetails?.taxId.orEmpty(),
        type = when (selectedBillingDetails) {
            is CompanyBillingDetails -> BillingDetailsType.Company
            else -> BillingDetailsType.Personal
        },
    )

    private fun getNationalityByCountryCode(countryCode: String?): Nationality? = localeProvider.getNationalityByCode(code = countryCode ?: localeProvider.countryCode)

    /**
     * The same two-step rule holds for every validateX below. If the field's previous result was
     * Empty, the full is...Valid check runs; otherwise, including when there is no previous result
     * yet, only the format check runs. For example, the first focus loss on City calls
     * isCityFormatValid.
     */
    private fun validateCity(): ValidationResult = when (_errors.value[Field.City]) {
        Empty -> billingDetailsValidator.isCityValid(city = _formData.value.city)
        else -> billingDetailsValidator.isCityFormatValid(city = _formData.value.city)
    }

    private fun validateCompanyId(): ValidationResult = when (_errors.value[Field.CompanyId]) {
        Empty -> billingDetailsValidator.isCompanyIdValid(companyId = _formData.value.companyId, countryCode = _formData.value.nationality?.code)
        else -> billingDetailsValidator.isCompanyIdFormatValid(companyId = _formData.value.companyId, countryCode = _formData.value.nationality?.code)
    }

    private fun validateCompanyName(): ValidationResult = when (_errors.value[Field.CompanyName]) {
        Empty -> billingDetailsValidator.isCompanyNameValid(companyName = formData.value.companyName)
        else -> billingDetailsValidator.isCompanyNameFormatValid(companyName = _formData.value.companyName)
    }

    private fun validateGivenNames(): ValidationResult = when (_errors.value[Field.GivenNames]) {
        Empty -> billingDetailsValidator.isNameValid(name = _formData.value.givenNames)
        else -> billingDetailsValidator.isNameFormatValid(name = _formData.value.givenNames)
    }

    private fun validateNationality(): ValidationResult = when (_errors.value[Field.Nationality]) {
        Empty -> billingDetailsValidator.isCountryCodeValid(code = _formData.value.nationality?.code.orEmpty())
        else -> billingDetailsValidator.isCountryCodeFormatValid(code = _formData.value.nationality?.code.orEmpty())
    }

    private fun validatePostalCode(): ValidationResult = when (_errors.value[Field.PostalCode]) {
        Empty -> billingDetailsValidator.isPostalCodeValid(code = _formData.value.postalCode)
        else -> billingDetailsValidator.isPostalCodeFormatValid(code = _formData.value.postalCode)
    }

    private fun validateStateProvince(): ValidationResult = when (_errors.value[Field.StateProvince]) {
        Empty -> billingDetailsValidator.isStateValid(state = _formData.value.stateProvince)
        else -> billingDetailsValidator.isStateFormatValid(state = _formData.value.stateProvince)
    }

    private fun validateStreetAddress(): ValidationResult = when (_errors.value[Field.StreetAddress]) {
        Empty -> billingDetailsValidator.isStreetAddressValid(address = _formData.value.streetAddress)
        else -> billingDetailsValidator.isStreetAddressFormatValid(address = _formData.value.streetAddress)
    }

    private fun validateSurnames(): ValidationResult = when (_errors.value[Field.Surnames]) {
        Empty -> billingDetailsValidator.isNameValid(name = _formData.value.surnames)
        else -> billingDetailsValidator.isNameFormatValid(name = _formData.value.surnames)
    }

    private fun validateTaxId(): ValidationResult = when (_errors.value[Field.TaxId]) {
        Empty -> billingDetailsValidator.isCompanyTaxIdValid(taxId = _formData.value.taxId)
        else -> billingDetailsValidator.isTaxIdFormatValid(taxId = _formData.value.taxId)
    }

    /**
     * Signed-in users save through the engine; otherwise the details are only handed back through
     * the emitter.
     */
    private fun add(formData: BillingDetailsFormData) = when (loginEngine.isLoggedIn()) {
        true -> addToAccount(formData = formData)
        false -> createLocally(formData = formData)
    }

    /**
     * The form is normalized before it is built, so collapsed whitespace is what gets stored. If
     * the engine returns a null id, the coroutine ends early: nothing is emitted or tracked, and
     * no navigation action is sent.
     */
    private fun addToAccount(formData: BillingDetailsFormData) {
        val current = billingDetailsJob

        if (current != null && current.isActive) {
            return // ignore duplicate add requests
        } else {
            _isLoading.value = true
            billingDetailsJob = viewModelScope.launch {
                val billingDetails = billingDetailsFactory.from(formData = normalize(formData = formData))
                val billingDetailsId = billingDetailsEngine.add(billingDetails = billingDetails) ?: return@launch
                editBillingDetailsEmitter.emitResult(EditedBillingDetails(billingDetails))
                tracker.trackAdded(billingDetailsId = billingDetailsId)
                sendNavigationAction(action = NavigationAction.LeaveAction)
            }
        }
    }

    /**
     * No normalization and no engine call here: the built details are emitted and the screen is
     * left at once.
     */
    private fun createLocally(formData: BillingDetailsFormData) {
        editBillingDetailsEmitter.emitResult(EditedBillingDetails(billingDetailsFactory.from(formData = formData)))
        sendNavigationAction(action = NavigationAction.LeaveAction)
    }

    /**
     * A signed-out user gets the same local result as a new entry. A signed-in user reaches the
     * engine, and a repeat request is dropped while the previous job is active.
     */
    private fun update(formData: BillingDetailsFormData) {
        if (!loginEngine.isLoggedIn()) {
            createLocally(formData = formData)
            return
        }

        val current = billingDetailsJob

        if (current != null && current.isActive) {
            return // ignore duplicate update requests
        } else {
            billingDetailsJob = viewModelScope.launch {
                val billingDetails = billingDetailsFactory.from(formData = normalize(formData = formData))
                billingDetailsEngine.update(billingDetails = billingDetails)
                editBillingDetailsEmitter.emitResult(EditedBillingDetails(billingDetails))
                // Always true on this path, because onSave calls update only when
                // selectedBillingDetails is set; the check smart-casts it for the id.
                if (selectedBillingDetails != null) {
                    tracker.trackEdited(billingDetailsId = selectedBillingDetails.id, modifiedFields = getModifiedFields())
                }
                sendNavigationAction(action = NavigationAction.LeaveAction)
            }
        }
    }

    /**
     * The result feeds tracking only; it never changes what is saved.
     */
    private fun getModifiedFields(): List<Field> {
        return if (selectedBillingDetails == null) {
            getAddModifiedFields()
        } else {
            getEditModifiedFields(selectedBillingDetails)
        }
    }

    /**
     * For a new entry, "modified" means non-empty. Only the name or company fields matching the
     * form type count, and nationality and state are never included.
     */
    private fun getAddModifiedFields(): List<Field> {
        val modifiedFields = mutableListOf<Field>()
        val formData = _formData.value
        when (formData.type) {
            BillingDetailsType.Personal -> {
                if (formData.givenNames.isNotEmpty()) {
                    modifiedFields += Field.GivenNames
                }
                if (formData.surnames.isNotEmpty()) {
                    modifiedFields += Field.Surnames
                }
            }

            BillingDetailsType.Company -> {
                if (formData.companyId.isNotEmpty()) {
                    modifiedFields += Field.CompanyId
                }
                if (formData.companyName.isNotEmpty()) {
                    modifiedFields += Field.CompanyName
                }
            }
        }
        if (formData.taxId.isNotEmpty()) {
            modifiedFields += Field.TaxId
        }
        if (formData.streetAddress.isNotEmpty()) {
            modifiedFields += Field.StreetAddress
        }
        if (formData.city.isNotEmpty()) {
            modifiedFields += Field.City
        }
        if (formData.postalCode.isNotEmpty()) {
            modifiedFields += Field.PostalCode
        }

        return modifiedFields
    }

    /**
     * Compares the raw form, not the normalized one, against the saved values. So "Main St "
     * compared with a saved "Main St" lists StreetAddress.
     */
    private fun getEditModifiedFields(selectedBillingDetails: BillingDetails): List<Field> {
        val modifiedFields = mutableListOf<Field>()
        val formData = _formData.value
        if (selectedBillingDetails is PersonalBillingDetails) {
            if (formData.givenNames != selectedBillingDetails.firstName) {
                modifiedFields += Field.GivenNames
            }
            if (formData.surnames != selectedBillingDetails.lastName) {
                modifiedFields += Field.Surnames
            }
        } else if (selectedBillingDetails is CompanyBillingDetails) {
            if (formData.companyId != selectedBillingDetails.companyId) {
                modifiedFields += Field.CompanyId
            }
            if (formData.companyName != selectedBillingDetails.companyName) {
                modifiedFields += Field.CompanyName
            }
        }
        if (formData.taxId != selectedBillingDetails.taxId) {
            modifiedFields += Field.TaxId
        }
        if (formData.streetAddress != selectedBillingDetails.address.streetAddress) {
            modifiedFields += Field.StreetAddress
        }
        if (formData.city != selectedBillingDetails.address.city) {
            modifiedFields += Field.City
        }
        if (formData.postalCode != selectedBillingDetails.address.postalCode) {
            modifiedFields += Field.PostalCode
        }
        // Counted only when a nationality is set and its code differs from the saved one.
        if (formData.nationality?.let { it.code != selectedBillingDetails.address.countryCode } == true) {
            modifiedFields += Field.Nationality
        }

        // Counted only when a state is selected and differs from the saved one; a null state is
        // never counted.
        if (formData.stateProvince?.equals(selectedBillingDetails.address.countryState) == false) {
            modifiedFields += Field.StateProvince
        }

        return modifiedFields
    }

    /**
     * Collapses every whitespace run to one space and trims the ends, so "  12\t Main   St "
     * becomes "12 Main St". Nationality, state, type and id are copied unchanged.
     */
    internal fun normalize(formData: BillingDetailsFormData): BillingDetailsFormData {
        return formData.copy(
            city = formData.city.normalizeWhitespaceCharacters(),
            companyId = formData.companyId.normalizeWhitespaceCharacters(),
            companyName = formData.companyName.normalizeWhitespaceCharacters(),
            givenNames = formData.givenNames.normalizeWhitespaceCharacters(),
            streetAddress = formData.streetAddress.normalizeWhitespaceCharacters(),
            surnames = formData.surnames.normalizeWhitespaceCharacters(),
            taxId = formData.taxId.normalizeWhitespaceCharacters(),
        )
    }

    private fun String.normalizeWhitespaceCharacters(): String {
        return this.replace(WHITESPACE_REGEX, " ").trim()
    }

    /**
     * With no saved details, the form counts as equal only when all eight text fields are empty;
     * type, nationality and state are ignored. Otherwise, it compares by the form's current type
     * after casting billingDetails to that subtype. A null nationality is compared as "" against
     * the saved country code.
     */
    internal fun isEqualTo(formData: BillingDetailsFormData, billingDetails: BillingDetails?): Boolean = when (billingDetails) {
        null -> {
            when {
                // There are no existing BillingDetails set in the view model so check all fields are empty
                formData.givenNames.isNotEmpty() -> false
                formData.surnames.isNotEmpty() -> false
                formData.taxId.isNotEmpty() -> false
                formData.streetAddress.isNotEmpty() -> false
                formData.city.isNotEmpty() -> false
                formData.postalCode.isNotEmpty() -> false
                formData.companyName.isNotEmpty() -> false
                formData.companyId.isNotEmpty() -> false
                else -> true
            }
        }

        else -> {
            when (formData.type) {
                BillingDetailsType.Personal -> {
                    when {
                        formData.givenNames != (billingDetails as PersonalBillingDetails).firstName -> false
                        formData.surnames != billingDetails.lastName -> false
                        formData.taxId != billingDetails.taxId -> false
                        formData.streetAddress != billingDetails.address.streetAddress -> false
                        formData.city != billingDetails.address.city -> false
                        formData.postalCode != billingDetails.address.postalCode -> false
                        formData.nationality?.code.orEmpty() != billingDetails.address.countryCode -> false
                        formData.stateProvince != billingDetails.address.countryState -> false
                        else -> true
                    }
                }

                BillingDetailsType.Company -> {
                    when {
                        formData.companyName != (billingDetails as CompanyBillingDetails).companyName -> false
                        formData.companyId != billingDetails.companyId -> false
                        formData.taxId != billingDetails.taxId -> false
                        formData.streetAddress != billingDetails.address.streetAddress -> false
                        formData.city != billingDetails.address.city -> false
                        formData.postalCode != billingDetails.address.postalCode -> false
                        formData.nationality?.code.orEmpty() != billingDetails.address.countryCode -> false
                        formData.stateProvince != billingDetails.address.countryState -> false
                        else -> true
                    }
                }
            }
        }
    }

    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        navigationDelegate.sendNavigationAction(action)
    }

    /**
     * ConfirmDeleteAction carries the details and source so the confirmation step can name what is
     * being deleted.
     */
    sealed interface NavigationAction {
        object LeaveAction : NavigationAction
        object DiscardChangesAction : NavigationAction
        object NoInternetAction : NavigationAction
        data class ConfirmDeleteAction(val billingDetails: BillingDetails, val source: Source) : NavigationAction
        object OpenNationalityPicker : NavigationAction
    }

    companion object {
        /**
         * \s+ matches any run of whitespace characters, including tabs and line breaks, so each
         * run becomes one space in normalizeWhitespaceCharacters.
         */
        private val WHITESPACE_REGEX = "\\s+".toRegex()
    }

}
