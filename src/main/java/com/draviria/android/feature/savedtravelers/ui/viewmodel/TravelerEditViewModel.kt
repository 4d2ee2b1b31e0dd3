/*
 * Drives the screen that adds a traveler, edits a stored one or shares co-traveler details. Each
 * form field lives in its own MutableStateFlow of ValidatedField, rebuilt through
 * ValidationFieldFactory whenever its value or its validation switch changes. When editing, the
 * stored traveler arrives through one shared flow that fills prefilledForm and the field states,
 * while travelerEditForm combines all fields so visibility flags and the update button can compare
 * the live form against that snapshot. UI events come in through onAction or the public handlers,
 * which update fields and send tracking events. onSave normalizes and validates everything, then
 * shares, adds or updates the traveler on the IO dispatcher, emits the result and finishes the
 * screen.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.TravelerType
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerObserver
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.api.ITravelersEntityFactory
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.api.remoteconfig.CoTravelerInvitationFeature
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFormValidator
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerValidatorFactory
import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.isValid
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerEmitter
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerObserver
import com.draviria.android.feature.savedtravelers.ui.model.TravelerVisualFactory
import com.draviria.android.feature.savedtravelers.ui.validator.ValidationFieldFactory
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.InvitationFinishedErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.ui.view.extension.savedMutableStateFlow
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * The save path is fixed by the arguments. Source.CO_TRAVELER shares details through the linking
 * token. Otherwise an empty id adds a new traveler, and any other id updates the stored one. The
 * source also decides which sections, banners and tracking calls apply.
 */
class TravelerEditViewModel(
    state: SavedStateHandle,
    loginEngine: ILoginEngine,
    nationalityPickerObserver: NationalityPickerObserver,
    private val localeProvider: ILocaleProvider,
    private val dispatchers: Dispatchers,
    private val saveTravelerEmitter: SaveTravelerEmitter,
    private val networkHelper: NetworkHelper,
    private val savedTravelersEventTracker: ISavedTravelersEventTracker,
    private val accountSynchronizationFacade: IAccountSynchronizationFacade,
    travelerFacade: ITravelerFacade,
    private val featureConfig: FeatureConfig,
    private val visualFactory: TravelerVisualFactory,
    private val validatorFactory: ITravelerValidatorFactory,
    private val validationFieldFactory: ValidationFieldFactory,
    private val travelersEntityFactory: ITravelersEntityFactory
) : BaseTravelerDetailViewModel<TravelerEditViewModel.TravelerArguments>(
    state = state,
    dispatchers = dispatchers,
    travelerFacade = travelerFacade,
    eventTracker = savedTravelersEventTracker,
    networkHelper = networkHelper,
    saveTravelerEmitter = saveTravelerEmitter
) {

    /**
     * An empty id means a traveler is being added. minDocumentExpiration is handed to every
     * expiration field and validation as the last departure date. linkingToken must be non-null in
     * the co-traveler flow, or shareCoTravelerDetails throws.
     */
    data class TravelerArguments(
        override val source: Source,
        override val id: String,
        val isTravelDocumentMandatory: Boolean,
        val minDocumentExpiration: LocalDate?,
        val linkingToken: String?
    ) : BaseTravelerDetailViewModel.DetailArguments()

    /**
     * Snapshot of the form as loaded from storage, or an empty TravelerEditForm when adding. The
     * focus handlers, the update button and turnOnValidationForAllFields compare the live fields
     * against it, and editTraveler passes it to the facade as originalForm.
     */
    private var prefilledForm by stateProperty(defaultValue = TravelerEditForm())

    /**
     * Created once, on first use, from source and the mandatory-document flag. completeForm and
     * close both validate through this single instance.
     */
    private val travelerFormValidator: ITravelerFormValidator by lazy {
        validatorFactory.create(source = source, isTravelDocumentMandatory = arguments.isTravelDocumentMandatory)
    }

    /**
     * Only written by the onEach of isUpdateButtonVisible, so it keeps the last value that flow
     * produced and stays false until that flow is collected. onBack reads it to decide whether to
     * ask for confirmation.
     */
    private var isFormEdited: Boolean by stateProperty(defaultValue = false)

    val source: Source
        get() = arguments.source

    fun isCoTravelerFlow() = source == Source.CO_TRAVELER
    fun isBookingFlow() = source == Source.BOOKING_PAGE || source == Source.BOOKING_LIST
    fun isPersonalDetailsFlow() = source == Source.PERSONAL_DETAILS
    /**
     * An empty id marks add mode. This decides the initial traveler flow, the save path, the
     * initial loading value and which tracking calls are made.
     */
    private fun isAdding() = arguments.id.isEmpty()

    /**
     * Email of the logged-in account, or an empty string when there is no account or it has no
     * email.
     */
    val loginEmail: StateFlow<String> = loginEngine.account
        .map { it?.email.orEmpty() }
        .stateIn("")

    /**
     * Every text field starts with canBeValidated false, so its error stays hidden until the user
     * leaves the field, picks a value or saves.
     */
    val nameState: MutableStateFlow<ValidatedField<String>> by savedMutableStateFlow(
        validationFieldFactory.createName("", false)
    )
    val surnameState: MutableStateFlow<ValidatedField<String>> by savedMutableStateFlow(
        validationFieldFactory.createSurname("", false)
    )
    val dateOfBirthState: MutableStateFlow<ValidatedField<LocalDate?>> by savedMutableStateFlow(
        validationFieldFactory.createBirthday(null, false)
    )
    /**
     * Gender has no validation switch and defaults to MALE. A stored traveler without a gender
     * keeps this default.
     */
    val genderState: MutableStateFlow<ValidatedField<Gender>> by savedMutableStateFlow(
        validationFieldFactory.createGender(Gender.MALE)
    )
    val nationalityState: MutableStateFlow<ValidatedField<String>> by savedMutableStateFlow(
        validationFieldFactory.createNationality("", false)
    )
    val documentNumberState: MutableStateFlow<ValidatedField<String>> by savedMutableStateFlow(
        validationFieldFactory.createDocumentNumber("", false)
    )
    /**
     * The expiration field always carries minDocumentExpiration as its last departure date, both
     * here and in every later rebuild through updateExpirationState.
     */
    val expirationState: MutableStateFlow<ValidatedField<LocalDate?>> by savedMutableStateFlow(
        validationFieldFactory.createExpiration(
            documentExpiration = null,
            lastDepartureDate = arguments.minDocumentExpiration,
            canBeValidated = false
        )
    )
    /**
     * A null value means no choice has been made yet. The init block turns it into true for a new
     * traveler once the document section becomes visible.
     */
    val hasExpirationState: MutableStateFlow<ValidatedField<Boolean?>> by savedMutableStateFlow(
        validationFieldFactory.createHasExpiration(null)
    )

    /**
     * The phone code is seeded from the locale's country code until the stored traveler or the
     * phone code picker replaces it.
     */
    val phoneCodeState: MutableStateFlow<ValidatedField<String>> by savedMutableStateFlow(
        validationFieldFactory.createPhoneCode(localeProvider.countryCode, false)
    )
    /**
     * Starts without a nationality; updatePhoneNumberState later looks one up from the phone code
     * current at that moment.
     */
    val phoneNumberState: MutableStateFlow<ValidatedField<String>> by savedMutableStateFlow(
        validationFieldFactory.createPhoneNumber(nationality = null, phoneNumber = "", canBeValidated = false)
    )

    /**
     * Starts as true when editing, because the stored traveler has not arrived yet, and as false
     * when adding. After that it follows whether viewState is Loading, which saving and inviting
     * also set.
     */
    val isContentLoading: StateFlow<Boolean> = viewState.asFlow()
        .map { it is ViewState.Loading }
        .stateIn(!isAdding())

    /**
     * traveler is shared, so onEach runs once per stored traveler emission, however many flows
     * below collect it. Prefilling, repopulating the fields and posting Loaded are not repeated per subscriber.
     */
    val traveler: Flow<ITraveler?> = (if (isAdding()) flowOf(null) else travelerFacade.getTraveler(arguments.id))
        .onEach {
            // The snapshot is taken before populateUiState writes the fields, so later comparisons
            // against prefilledForm see the loaded values rather than the empty default.
            this.prefilledForm = visualFactory.createEditFormFromTraveler(
                traveler = it,
                isTravelDocumentMandatory = arguments.isTravelDocumentMandatory
            )
            // Does nothing in add mode, where the emitted traveler is null.
            populateUiState(traveler = it)
            // A stored traveler opened from a booking page or booking list has all applicable
            // fields validated at once, so missing or invalid data is flagged before the user
            // touches anything.
            if (isBookingFlow() && !isAdding()) {
                turnOnValidationForAllFields()
            }
            // Posted only after the fields are filled, which turns isContentLoading to false and
            // lets isUpdateButtonVisible start comparing against prefilledForm.
            postViewState(ViewState.Loaded)
        }
        .flowOn(dispatchers.default)
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * The combined values are ignored and the form is rebuilt from currentEditForm, so a change to
     * any single field yields a fresh TravelerEditForm. With ten sources, combine takes the array
     * overload, hence the single unused lambda parameter. The value is an empty form until the
     * first combination.
     */
    private val travelerEditForm: StateFlow<TravelerEditForm> = combine(
        nameState,
        surnameState,
        dateOfBirthState,
        genderState,
        nationalityState,
        documentNumberState,
        expirationState,
        hasExpirationState,
        phoneCodeState,
        phoneNumberState
    ) { _ ->
        currentEditForm()
    }.flowOn(dispatchers.default)
        .stateIn(TravelerEditForm())

    /**
     * Recomputed on every form change, so it follows what is currently entered rather than the
     * stored traveler.
     */
    val isTravelerChild: Flow<Boolean> = travelerEditForm.map { it.personalDetailsForm.isChild }

    /**
     * True for anyone but the account owner who is not a child. When adding, traveler is null, so
     * only isChild decides. For example, a stored co-traveler whose form is not a child gives
     * true, while the owner always gives false. combine emits only after traveler has produced its
     * first value.
     */
    private val isRegularTraveler: Flow<Boolean> = combine(
        traveler,
        isTravelerChild
    ) { traveler, isChild ->
        traveler?.travelerType != TravelerType.OWNER && !isChild
    }

    /**
     * A mandatory travel document forces the section visible even for the owner or a child.
     * editTraveler sends the inverse of this value as isHidden.
     */
    val isTravelDocumentVisible: StateFlow<Boolean> = isRegularTraveler
        .map { isRegular -> isRegular || arguments.isTravelDocumentMandatory }
        .stateIn(false)

    /**
     * Contact fields show for the account owner or in the personal details flow. When adding,
     * traveler is null, so only the personal details flow shows them. turnOnValidationForAllFields
     * also reads this value.
     */
    val isContactVisible: StateFlow<Boolean> = traveler
        .map { traveler -> traveler?.travelerType == TravelerType.OWNER || isPersonalDetailsFlow() }
        .stateIn(false)

    /**
     * Remove is offered for a stored traveler the engine deletes: any but the account's owner.
     */
    val isRemoveButtonVisible: StateFlow<Boolean> = traveler
        .map { traveler -> traveler != null && traveler.travelerType != TravelerType.OWNER }
        .stateIn(false)

    /**
     * Shown only while adding a regular traveler with the co-traveler invitation feature enabled.
     * The feature flag is read again on every emission.
     */
    val isInviteTravelerBannerVisible: Flow<Boolean> = isRegularTraveler
        .map { isRegular -> isRegular && isAdding() && isInviteTravelerFeatureEnabled() }

    /**
     * filterNotNull means nothing is emitted while adding, so this flow only produces values for a
     * stored traveler.
     */
    val isCoTravelerInBookingBannerVisible: Flow<Boolean> = traveler.filterNotNull()
        .map { traveler -> isBookingFlow() && traveler.travelerType == TravelerType.CO_TRAVELER }

    /**
     * This reads as (not loading and form differs from prefilledForm) or co-traveler flow. The
     * co-traveler flow always shows the button. Otherwise it appears once loading has ended and a
     * field differs; for example, typing into the name shows it and undoing the edit hides it
     * again.
     */
    val isUpdateButtonVisible: Flow<Boolean> =
        combine(travelerEditForm, isContentLoading) { editForm, isContentLoading ->
            !isContentLoading && editForm != prefilledForm || isCoTravelerFlow()
        }
            .onEach { isFormEdited = it }
            .flowOn(dispatchers.default)

    init {

        // Picker results are routed by pickerId. Only the two ids this class sends in
        // ShowNationalityPicker are handled, and results for any other id are ignored. Picked
        // values are validated immediately.
        nationalityPickerObserver.result
            .onEach { result ->
                when (result.pickerId) {
                    NATIONALITY_PICKER_ID -> {
                        updateNationalityState(result.nationality.code, true)
                        savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
                            source = source,
                            item = SavedTravelersEditItem.NATIONALITY
                        )
                    }
                    PHONE_CODE_PICKER_ID -> {
                        updatePhoneCodeState(result.nationality.code, true)
                        savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
                            source = source,
                            item = SavedTravelersEditItem.PHONE_CODE
                        )
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // traveler is shared lazily, so this eager collection makes sure the co-traveler form is
        // prefilled and Loaded is posted even before any UI flow subscribes. In other flows,
        // loading starts with whatever first collects traveler.
        if (isCoTravelerFlow()) viewModelScope.launch { traveler.collect() }

        // While the travel document is visible, a new traveler defaults to an expiring document
        // and switching expiration off clears the expiration date
        combine(
            isTravelDocumentVisible.filter { it },
            hasExpirationState
        ) { _, hasExpiration ->
            if (isAdding() && hasExpiration.formField == null) {
                // Only a new traveler with no choice yet gets true. Writing hasExpirationState
                // re-enters this combine with true, which matches neither branch, so it settles
                // after one pass.
                updateHasExpirationState(true)
            } else if (hasExpiration.formField == false) {
                // Choosing no expiration drops any date picked earlier, and the cleared field is
                // left unvalidated.
                updateExpirationState(null, arguments.minDocumentExpiration)
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Always reports the back press as handled. In the co-traveler flow the invitation is tracked
     * as failed and the screen closes without the confirm dialog, even though isFormEdited is true
     * there.
     */
    override fun onBack(): Boolean {
        Timber.d("onBack()")
        if (isCoTravelerFlow()) {
            savedTravelersEventTracker.trackSavedTravelersInviteTravelerInvitationFinished(
                isSuccess = false,
                errorReason = InvitationFinishedErrorReason.LeftOnEditScreen
            )
        }
        if (isFormEdited && !isCoTravelerFlow()) showCloseDialog() else close()
        return true
    }

    /**
     * Tracking only; add mode and edit mode report different screen-displayed events.
     */
    override fun onTravelerDisplayed() {
        if (isAdding()) {
            savedTravelersEventTracker.trackSavedTravelersDisplayedAdd(source = source)
        } else {
            savedTravelersEventTracker.trackSavedTravelersDisplayedEdit(source = source)
        }
    }

    /**
     * Without connectivity, only the Offline action is sent and nothing is validated. With
     * connectivity, completeForm validates and may start the save.
     */
    fun onSave() {
        Timber.d("onSave()")
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(TravelerDetailNavigationAction.Offline)
        } else {
            completeForm()
        }
    }

    /**
     * Loading is set before the request and Loaded after it, whatever the outcome. A null URL from
     * prepareInviteTravelerUrl becomes GenericError, and a URL opens the share dialog after
     * tracking.
     */
    fun onInviteFellowTraveler() {
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(TravelerDetailNavigationAction.Offline)
            return
        }

        setViewState(ViewState.Loading)

        viewModelScope.launch {
            val inviteUrl = withContext(dispatchers.IO) { travelerFacade.prepareInviteTravelerUrl(arguments.id) }
            setViewState(ViewState.Loaded)

            if (inviteUrl == null) {
                sendNavigationAction(TravelerDetailNavigationAction.GenericError)
            } else {
                savedTravelersEventTracker.trackSavedTravelersInviteTravelerShareLinkReceived(
                    sharingFromScreen = SavedTravelersScreen.EDIT_TRAVELER
                )
                sendNavigationAction(TravelerDetailNavigationAction.ShowShareDialog(inviteUrl))
            }
        }
    }

    /**
     * Gaining focus only tracks activation. Losing focus normalizes and validates only when the
     * name differs from the prefilled one; an unchanged name keeps its current validation state.
     * For example, with prefilled "Ann", leaving the field with " Ann  Lee " stores "Ann Lee" and
     * shows its validation.
     */
    fun onNameFocusChanged(hasFocus: Boolean) {
        val name = prefilledForm.personalDetailsForm.name
        when {
            hasFocus -> {
                savedTravelersEventTracker.trackSavedTravelersItemActivated(
                    source,
                    SavedTravelersEditItem.NAME
                )
            }
            name != nameState.value.formField -> {
                normalizeFields()
                turnOnValidationForName()
                savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
                    source,
                    SavedTravelersEditItem.NAME
                )
            }
        }
    }

    /**
     * Same rule as the name field, compared against the prefilled surname.
     */
    fun onSurnameFocusChanged(hasFocus: Boolean) {
        val surname = prefilledForm.personalDetailsForm.surname
        when {
            hasFocus -> {
                savedTravelersEventTracker.trackSavedTravelersItemActivated(
                    source,
                    SavedTravelersEditItem.SURNAME
                )
            }
            surname != surnameState.value.formField -> {
                normalizeFields()
                turnOnValidationForSurname()
                savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
                    source,
                    SavedTravelersEditItem.SURNAME
                )
            }
        }
    }

    /**
     * Same rule as the name field, compared against the prefilled document number, and tracked as
     * ID_NUMBER.
     */
    fun onDocumentNumberFocusChanged(hasFocus: Boolean) {
        val documentNumber = prefilledForm.travelDocumentForm.number
        when {
            hasFocus -> {
                savedTravelersEventTracker.trackSavedTravelersItemActivated(
                    source,
                    SavedTravelersEditItem.ID_NUMBER
                )
            }
            documentNumber != documentNumberState.value.formField -> {
                normalizeFields()
                turnOnValidationForDocumentNumber()
                savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
                    source,
                    SavedTravelersEditItem.ID_NUMBER
                )
            }
        }
    }

    /**
     * monthOfYear arrives zero-based, matching the minus one applied in onDateOfBirthClicked.
     * January comes in as 0 and is stored as month 1, and the new date is validated at once.
     */
    fun onBirthdateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        updateDateOfBirthState(LocalDate(year, monthOfYear + 1, dayOfMonth), true)
        savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
            source,
            SavedTravelersEditItem.BIRTH_DATE
        )
    }

    /**
     * Choosing a date also sets hasExpiration to true, which undoes an earlier no-expiration
     * choice. For example, (2030, 11, 31) becomes 31 December 2030, validated against
     * minDocumentExpiration.
     */
    fun onExpirationSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        updateExpirationState(
            LocalDate(year, monthOfYear + 1, dayOfMonth),
            arguments.minDocumentExpiration,
            true
        )
        updateHasExpirationState(true)
        savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
            source,
            SavedTravelersEditItem.EXPIRATION_DATE
        )
    }

    fun onGenderClicked(gender: Gender) {
        updateGenderState(gender)
        savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
            source,
            SavedTravelersEditItem.GENDER
        )
    }

    /**
     * A false value makes the init combine clear the expiration date while the document section is
     * visible.
     */
    fun onHasExpirationClicked(hasExpiration: Boolean) {
        updateHasExpirationState(hasExpiration)
        savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
            source,
            SavedTravelersEditItem.NO_EXPIRATION
        )
    }

    /**
     * Same focus rule as the name field, but the phone number is not normalized before it is
     * validated.
     */
    fun onPhoneNumberFocusChanged(hasFocus: Boolean) {
        val phoneNumber = prefilledForm.contactForm.phoneNumber
        when {
            hasFocus -> {
                savedTravelersEventTracker.trackSavedTravelersItemActivated(
                    source,
                    SavedTravelersEditItem.PHONE_NUMBER
                )
            }
            phoneNumber != phoneNumberState.value.formField -> {
                turnOnValidationForPhoneNumber()
                savedTravelersEventTracker.trackSavedTravelersItemValueChanged(
                    source,
                    SavedTravelersEditItem.PHONE_NUMBER
                )
            }
        }
    }

    /**
     * Single entry point for screen actions coming from the UI.
     */
    fun onAction(action: EditTravelerScreenAction) {
        processAction(action)
    }

    private fun isInviteTravelerFeatureEnabled(): Boolean =
        featureConfig.isEnabled(CoTravelerInvitationFeature)

    /**
     * Always 1 January 1990 when no birth date is set, because year, month and day are all
     * overwritten on today's date.
     */
    private fun getDefaultDateOfBirth() = dateOfBirthState.value.formField
        ?: LocalDate().withYear(1990).withMonthOfYear(1).withDayOfMonth(1)

    /**
     * Each update helper replaces the StateFlow value with a fresh ValidatedField from the
     * factory. Calls that omit canBeValidated pass false, so a plain edit hides that field's error
     * until the field is validated again.
     */
    private fun updateNameState(name: String, canBeValidated: Boolean = false) {
        nameState.value = validationFieldFactory.createName(name = name, canBeValidated = canBeValidated)
    }

    private fun updateSurnameState(surname: String, canBeValidated: Boolean = false) {
        surnameState.value = validationFieldFactory.createSurname(surname = surname, canBeValidated = canBeValidated)
    }

    private fun updateGenderState(gender: Gender) {
        genderState.value = validationFieldFactory.createGender(gender)
    }

    private fun updateDocumentNumberState(documentNumber: String, canBeValidated: Boolean = false) {
        documentNumberState.value =
            validationFieldFactory.createDocumentNumber(documentNumber = documentNumber, canBeValidated = canBeValidated)
    }

    /**
     * null is accepted and means no choice has been made yet.
     */
    private fun updateHasExpirationState(hasExpiration: Boolean?) {
        hasExpirationState.value = validationFieldFactory.createHasExpiration(hasExpiration)
    }

    private fun updateDateOfBirthState(dateOfBirth: LocalDate?, canBeValidated: Boolean = false) {
        dateOfBirthState.value = validationFieldFactory.createBirthday(birthday = dateOfBirth, canBeValidated = canBeValidated)
    }

    /**
     * Takes the nationality code, as delivered by the picker or taken from the stored traveler.
     */
    private fun updateNationalityState(nationalityCode: String, canBeValidated: Boolean = false) {
        nationalityState.value =
            validationFieldFactory.createNationality(nationalityCode = nationalityCode, canBeValidated = canBeValidated)
    }

    /**
     * lastDepartureDate is passed straight through; every caller here supplies
     * arguments.minDocumentExpiration, or null when clearing.
     */
    private fun updateExpirationState(
        expiration: LocalDate?,
        lastDepartureDate: LocalDate?,
        canBeValidated: Boolean = false
    ) {
        expirationState.value = validationFieldFactory.createExpiration(
            documentExpiration = expiration,
            lastDepartureDate = lastDepartureDate,
            canBeValidated = canBeValidated
        )
    }

    /**
     * The phone code is stored as a nationality code, the same kind of value the nationality
     * picker returns.
     */
    private fun updatePhoneCodeState(nationalityCode: String, canBeValidated: Boolean = false) {
        phoneCodeState.value = validationFieldFactory.createPhoneCode(
            nationalityCode = nationalityCode,
            canBeValidated = canBeValidated
        )
    }

    /**
     * The nationality given to the factory is looked up from the phone code at call time. The code
     * must therefore be set before the number, which is the order populateUiState follows.
     */
    private fun updatePhoneNumberState(phoneNumber: String, canBeValidated: Boolean = false) {
        val nationality = localeProvider.getNationalityByCode(phoneCodeState.value.formField)
        phoneNumberState.value =
            validationFieldFactory.createPhoneNumber(nationality = nationality, phoneNumber = phoneNumber, canBeValidated = canBeValidated)
    }

    /**
     * The order matters. Fields are normalized and validation is switched on first, so errors
     * become visible, and the form that is checked is rebuilt from those normalized values. A
     * valid result starts the save; an invalid one only reports empty and invalid fields to
     * tracking, without changing the view state.
     */
    private fun completeForm() {
        normalizeFields()
        turnOnValidationForAllFields()
        val form = currentEditForm()
        val validationResultList = travelerFormValidator.validate(
            form = form,
            minDocumentExpireDate = arguments.minDocumentExpiration
        )
        if (validationResultList.isValid()) {
            completeWithUpdatedForm(form)
        } else {
            logInvalidFields(validationResultList)
        }
    }

    /**
     * Reads the current value of every field state. travelerEditForm calls it on each change, and
     * completeForm calls it directly, so it reflects values written just before the call.
     */
    private fun currentEditForm() = TravelerEditForm(
        personalDetailsForm = TravelerEditForm.PersonalDetailsForm(
            name = nameState.value.formField,
            surname = surnameState.value.formField,
            dateOfBirth = dateOfBirthState.value.formField,
            gender = genderState.value.formField,
            nationalityCode = nationalityState.value.formField
        ),
        travelDocumentForm = TravelerEditForm.TravelDocumentForm(
            number = documentNumberState.value.formField,
            expiration = expirationState.value.formField,
            hasExpiration = hasExpirationState.value.formField
        ),
        contactForm = TravelerEditForm.ContactForm(
            stateCode = phoneCodeState.value.formField,
            phoneNumber = phoneNumberState.value.formField
        )
    )

    /**
     * Splits results into empty fields and fields that are neither empty nor valid; a field
     * reported Empty lands only in the first list. For example, a blank surname plus a rejected
     * document number gives the surname in emptyFields and the document number in invalidFields.
     */
    private fun logInvalidFields(allValidationItems: List<FieldValidationResult>) {
        val emptyFields = getAllEmptyStates(allValidationItems)
        val invalidFields = allValidationItems
            .filterNot { it.validationResult == ValidationResult.Empty || it.isValid() }
            .map { it.field }
        savedTravelersEventTracker.trackSavedTravelersValidationError(source, emptyFields, invalidFields)
    }

    /**
     * Loading is set synchronously before the coroutine starts. The co-traveler check comes first,
     * so that flow never reaches the add or edit branches whatever its id.
     */
    private fun completeWithUpdatedForm(updatedForm: TravelerEditForm) {
        setViewState(ViewState.Loading)

        viewModelScope.launch {
            when {
                isCoTravelerFlow() -> shareCoTravelerDetails(updatedForm = updatedForm)
                isAdding() -> addTraveler(updatedForm = updatedForm)
                else -> editTraveler(updatedForm = updatedForm)
            }
        }
    }

    /**
     * Throws IllegalStateException when linkingToken is missing. The entity's travelerType, not
     * the source, decides whether an account sync is scheduled after a successful share. On
     * success Loading is left as is while the screen navigates away. On failure,
     * missingInternetConnection is checked after the request has failed.
     */
    private suspend fun shareCoTravelerDetails(updatedForm: TravelerEditForm) {
        val linkingToken = arguments.linkingToken
        checkNotNull(linkingToken) { "LinkingToken for CoTraveler cannot be null!" }

        val entity = travelersEntityFactory
            .fromEditForm(updatedForm, arguments.id, null)

        val result = withContext(dispatchers.IO) { travelerFacade.shareDetails(linkingToken, entity) }

        if (result && entity.travelerType == TravelerType.OWNER) {
            accountSynchronizationFacade.scheduleSynchronization()
        }

        if (result) {
            savedTravelersEventTracker.trackSavedTravelersInviteTravelerInvitationFinished(isSuccess = true, errorReason = null)
            sendNavigationAction(EditTravelerNavigationAction.SharingSuccess)
        } else {
            savedTravelersEventTracker.trackSavedTravelersInviteTravelerInvitationFinished(
                isSuccess = false,
                errorReason = InvitationFinishedErrorReason.OtherError
            )
            setViewState(ViewState.Loaded)

            sendNavigationAction(EditTravelerNavigationAction.SharingFailed(missingInternetConnection = !networkHelper.isInternetAvailable()))
        }
    }

    /**
     * A null result from the facade counts as a failure: loading ends and GenericError is sent. On
     * success, the new traveler is emitted as Insert before finishScreen, and loading is left on.
     */
    private suspend fun addTraveler(updatedForm: TravelerEditForm) {
        val addedTraveler = withContext(dispatchers.IO) {
            travelerFacade.addTraveler(form = updatedForm, source = source)
        }

        if (addedTraveler == null) {
            setViewState(ViewState.Loaded)
            sendNavigationAction(TravelerDetailNavigationAction.GenericError)
            return
        }

        saveTravelerEmitter.emitResult(SaveTravelerObserver.Result.Insert(traveler = addedTraveler))
        finishScreen()
    }

    /**
     * The facade receives the prefilled snapshot as originalForm together with the new form.
     * isHidden is true when the document section is not visible. An updated owner also triggers an
     * account sync before the Update result is emitted.
     */
    private suspend fun editTraveler(updatedForm: TravelerEditForm) {
        val updatedTraveler = withContext(dispatchers.IO) {
            travelerFacade.updateTraveler(
                travelerId = arguments.id,
                updatedForm = updatedForm,
                originalForm = prefilledForm,
                source = source,
                isHidden = !isTravelDocumentVisible.value
            )
        }

        if (updatedTraveler == null) {
            setViewState(ViewState.Loaded)
            sendNavigationAction(TravelerDetailNavigationAction.GenericError)
            return
        }

        if (updatedTraveler.travelerType == TravelerType.OWNER) {
            accountSynchronizationFacade.scheduleSynchronization()
        }

        saveTravelerEmitter.emitResult(SaveTravelerObserver.Result.Update(traveler = updatedTraveler))
        finishScreen()
    }

    /**
     * close runs only if the dialog invokes its positive callback; otherwise the screen stays
     * open.
     */
    private fun showCloseDialog() {
        sendNavigationAction(TravelerDetailNavigationAction.ShowCloseDialog(positiveActionCallback = { close() }))
    }

    /**
     * When an add is abandoned, the live form is validated only to collect the fields that were
     * still empty for tracking; nothing is saved.
     */
    private fun close() {
        if (isAdding()) {
            val emptyFields = getAllEmptyStates(travelerFormValidator.validate(travelerEditForm.value, arguments.minDocumentExpiration))
            savedTravelersEventTracker.trackSavedTravelersAddTravelerLeft(source, emptyFields)
        }
        finishScreen()
    }

    /**
     * Returns the fields whose result is exactly Empty, in the validator's order.
     */
    private fun getAllEmptyStates(allValidationItems: List<FieldValidationResult>) =
        allValidationItems.filter { it.validationResult == ValidationResult.Empty }
            .map { it.field }

    /**
     * Trims and collapses any run of whitespace to one space; for example, "  Mary   Ann " becomes
     * "Mary Ann". The values are written back through the update helpers with their default flag.
     */
    private fun normalizeFields() {
        nameState.value.formField.trim().replace("\\s+".toRegex(), " ").let { updateNameState(it) }
        surnameState.value.formField.trim().replace("\\s+".toRegex(), " ").let { updateSurnameState(it) }
        documentNumberState.value.formField.trim().replace("\\s+".toRegex(), " ").let { updateDocumentNumberState(it) }
    }

    /**
     * Called from completeForm and, for booking edits, from the traveler flow. Identity fields are
     * always switched on here.
     */
    fun turnOnValidationForAllFields() {
        turnOnValidationForName()
        turnOnValidationForSurname()
        turnOnValidationForDateOfBirth()
        turnOnValidationForNationality()

        // Travel document fields are validated when mandatory or changed from the prefilled form,
        // contact fields only when visible and changed from the prefilled form
        val isAnyTravelDocumentAdded = prefilledForm.travelDocumentForm != travelerEditForm.value.travelDocumentForm
        // For example, a stored traveler with no document and no typed number compares equal, so
        // document fields stay unvalidated unless the document is mandatory.
        if (arguments.isTravelDocumentMandatory || isAnyTravelDocumentAdded) {
            turnOnValidationForDocumentNumber()
            turnOnValidationForExpiration()
        }

        val isContactFormAdded = prefilledForm.contactForm != travelerEditForm.value.contactForm
        // For example, an owner who changed the phone number gets both code and number validated,
        // while unchanged contact details are left as they are.
        if (isContactVisible.value && isContactFormAdded) {
            turnOnValidationForPhoneCode()
            turnOnValidationForPhoneNumber()
        }
    }

    /**
     * Each turnOnValidation helper re-emits the field's current value with validation on and
     * leaves the value itself unchanged.
     */
    private fun turnOnValidationForName() {
        updateNameState(nameState.value.formField, true)
    }

    private fun turnOnValidationForSurname() {
        updateSurnameState(surnameState.value.formField, true)
    }

    private fun turnOnValidationForDateOfBirth() {
        updateDateOfBirthState(dateOfBirthState.value.formField, true)
    }

    private fun turnOnValidationForNationality() {
        updateNationalityState(nationalityState.value.formField, true)
    }

    private fun turnOnValidationForDocumentNumber() {
        updateDocumentNumberState(documentNumberState.value.formField, true)
    }

    /**
     * Keeps the current date and rechecks it against minDocumentExpiration with validation on.
     */
    private fun turnOnValidationForExpiration() {
        updateExpirationState(expirationState.value.formField, arguments.minDocumentExpiration, true)
    }

    private fun turnOnValidationForPhoneCode() {
        updatePhoneCodeState(phoneCodeState.value.formField, true)
    }

    private fun turnOnValidationForPhoneNumber() {
        updatePhoneNumberState(phoneNumberState.value.formField, true)
    }

    /**
     * Values the traveler lacks keep their current state: no gender keeps the default, and no
     * travel document leaves the document fields as they are. All writes are unvalidated. The
     * phone code is written before the number, so updatePhoneNumberState resolves the nationality
     * from the traveler's own flag.
     */
    private fun populateUiState(traveler: ITraveler?) {
        if (traveler == null) return

        updateNameState(traveler.firstName)
        updateSurnameState(traveler.lastName)
        traveler.gender?.let { updateGenderState(it) }
        updateDateOfBirthState(traveler.birthDate)
        updateNationalityState(traveler.nationality.code)

        traveler.travelDocument?.let {
            updateDocumentNumberState(it.documentNumber)
            updateExpirationState(it.expiration, arguments.minDocumentExpiration)
            updateHasExpirationState(it.hasExpiration)
        }

        traveler.phoneNumberFlag?.let { updatePhoneCodeState(it) }
        traveler.phoneNumber?.let { updatePhoneNumberState(it) }
    }

    /**
     * Months in the picker dialogs are zero-based, matching the minus one applied when they are
     * built. A null calendar means that side of the date range is unbounded.
     */
    sealed interface EditTravelerNavigationAction : BaseNavigationAction {
        data class ShowNationalityPicker(val pickerId: String, val showPhoneCode: Boolean) : EditTravelerNavigationAction
        data class ShowBirthdatePickerDialog(
            val year: Int,
            val month: Int,
            val day: Int,
            val minDateCalendar: Calendar?,
            val maxDateCalendar: Calendar?,
        ) : EditTravelerNavigationAction
        data class ShowExpirationPickerDialog(
            val year: Int,
            val month: Int,
            val day: Int,
            val minDateCalendar: Calendar?,
            val maxDateCalendar: Calendar?,
        ) : EditTravelerNavigationAction
        object SharingSuccess : EditTravelerNavigationAction
        data class SharingFailed(val missingInternetConnection: Boolean) : EditTravelerNavigationAction
    }

    /**
     * Plain text change actions are applied unvalidated. Validation follows later, on focus loss,
     * a picker choice or save.
     */
    sealed interface EditTravelerScreenAction {
        object NationalityClickAction : EditTravelerScreenAction
        object InviteFellowTravelerClickAction : EditTravelerScreenAction

        object PhoneCodeClickAction : EditTravelerScreenAction

        object DateOfBirthClickAction : EditTravelerScreenAction

        object TravelDocumentExpirationClickAction : EditTravelerScreenAction

        data class PhoneNumberChangeAction(val phoneNumber: String) : EditTravelerScreenAction
        data class DocumentNumberFocusChangeAction(val isFocused: Boolean) : EditTravelerScreenAction
        data class DocumentNumberChangeAction(val documentNumber: String) : EditTravelerScreenAction
        data class GenderClickAction(val gender: Gender) : EditTravelerScreenAction
        data class HasExpirationClickAction(val hasExpiration: Boolean) : EditTravelerScreenAction
        data class NameChangeAction(val name: String) : EditTravelerScreenAction
        data class NameFocusChangeAction(val isFocused: Boolean) : EditTravelerScreenAction
        data class PhoneNumberFocusChangeAction(val isFocused: Boolean) : EditTravelerScreenAction
        data class SurnameChangeAction(val surname: String) : EditTravelerScreenAction
        data class SurnameFocusChangeAction(val isFocused: Boolean) : EditTravelerScreenAction
    }

    /**
     * Change actions write the field directly without tracking. Click and focus actions go through
     * the public handlers, which also track.
     */
    private fun processAction(travelerAction: EditTravelerScreenAction) {
        when (travelerAction) {
            is EditTravelerScreenAction.GenderClickAction -> onGenderClicked(travelerAction.gender)
            is EditTravelerScreenAction.HasExpirationClickAction -> onHasExpirationClicked(travelerAction.hasExpiration)
            is EditTravelerScreenAction.NameFocusChangeAction -> onNameFocusChanged(travelerAction.isFocused)
            is EditTravelerScreenAction.DocumentNumberFocusChangeAction -> onDocumentNumberFocusChanged(travelerAction.isFocused)
            is EditTravelerScreenAction.SurnameFocusChangeAction -> onSurnameFocusChanged(travelerAction.isFocused)
            is EditTravelerScreenAction.PhoneNumberFocusChangeAction -> onPhoneNumberFocusChanged(travelerAction.isFocused)
            is EditTravelerScreenAction.NameChangeAction -> updateNameState(travelerAction.name)
            is EditTravelerScreenAction.SurnameChangeAction -> updateSurnameState(travelerAction.surname)
            is EditTravelerScreenAction.DocumentNumberChangeAction -> updateDocumentNumberState(travelerAction.documentNumber)
            is EditTravelerScreenAction.PhoneNumberChangeAction -> updatePhoneNumberState(travelerAction.phoneNumber)
            EditTravelerScreenAction.InviteFellowTravelerClickAction -> onInviteFellowTraveler()
            EditTravelerScreenAction.NationalityClickAction -> onNationalityPickerDialog()
            EditTravelerScreenAction.PhoneCodeClickAction -> onPhoneCodePickerDialog()
            EditTravelerScreenAction.DateOfBirthClickAction -> onDateOfBirthClicked()
            EditTravelerScreenAction.TravelDocumentExpirationClickAction -> onTravelDocumentExpirationClicked()
        }
    }

    /**
     * Uses the nationality picker id without the phone code; the result comes back through
     * nationalityPickerObserver in init.
     */
    fun onNationalityPickerDialog() {
        savedTravelersEventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.NATIONALITY)
        sendNavigationAction(
            EditTravelerNavigationAction.ShowNationalityPicker(
                NATIONALITY_PICKER_ID,
                false
            )
        )
    }

    /**
     * Opens at the current birth date, or at 1 January 1990, with today as the latest selectable
     * day and no lower bound. January 1990 is sent as month 0.
     */
    fun onDateOfBirthClicked() {
        sendNavigationAction(
            EditTravelerNavigationAction.ShowBirthdatePickerDialog(
                year = getDefaultDateOfBirth().year,
                month = getDefaultDateOfBirth().monthOfYear - 1,
                day = getDefaultDateOfBirth().dayOfMonth,
                minDateCalendar = null,
                maxDateCalendar = Calendar.getInstance()
            )
        )

        savedTravelersEventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.BIRTH_DATE)
    }

    /**
     * Same picker, but with the phone code id and the phone code shown, so its result updates
     * phoneCodeState instead of the nationality.
     */
    fun onPhoneCodePickerDialog() {
        savedTravelersEventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.PHONE_CODE)
        sendNavigationAction(
            EditTravelerNavigationAction.ShowNationalityPicker(
                PHONE_CODE_PICKER_ID,
                true
            )
        )
    }

    /**
     * Opens at the current expiration date or at today. The earliest selectable day is now and
     * there is no upper bound, and the month is sent zero-based.
     */
    fun onTravelDocumentExpirationClicked() {
        val defaultDate = expirationState.value.formField ?: LocalDate()
        sendNavigationAction(
            EditTravelerNavigationAction.ShowExpirationPickerDialog(
                defaultDate.year,
                defaultDate.monthOfYear - 1,
                defaultDate.dayOfMonth,
                Calendar.getInstance(),
                null
            )
        )

        savedTravelersEventTracker.trackSavedTravelersItemActivated(source, SavedTravelersEditItem.EXPIRATION_DATE)
    }

    /**
     * These ids must match between the picker requests and the result routing in init; a result
     * carrying any other id is ignored.
     */
    companion object {
        private const val NATIONALITY_PICKER_ID = "nationality"
        private const val PHONE_CODE_PICKER_ID = "phone_code"
    }
}
