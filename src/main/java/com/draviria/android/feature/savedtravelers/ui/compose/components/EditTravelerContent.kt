/*
 * Renders the saved-traveler edit form in Compose. The public EditTravelerContent collects each
 * field and visibility flag from TravelerEditViewModel as lifecycle-aware state. It passes them to
 * a stateless overload, which stacks the notes, account info, personal details, banners, travel
 * document and contact sections in one scrolling column. Each input gets a ValidatedField:
 * formField drives text values, flags and switch states, formattedValue is the text picker fields
 * show, and an invalid validation result becomes error text through the errorText extension. User
 * input leaves only as EditTravelerScreenAction values sent to one onAction callback, and nothing
 * here mutates field state, so displayed values change only when new fields are passed in. The
 * nationality, gender, expiration and phone code controls clear focus before sending their action,
 * and each section remembers its own FocusRequesters.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel.EditTravelerScreenAction
import com.draviria.android.shared.ui.compose.PreviewTheme
import com.draviria.android.shared.ui.compose.utils.DisableScreenshotsEffect
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.AlertInfo
import kiwi.orbit.compose.ui.controls.ClickableField
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.KeyValueLarge
import kiwi.orbit.compose.ui.controls.SegmentedSwitch
import kiwi.orbit.compose.ui.controls.Switch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import org.joda.time.LocalDate

/**
 * Shows the login section, a title and the login email as a key-value pair, only when
 * isAccountInfoVisible is true; the public overload sets that flag from isPersonalDetailsFlow.
 */
@Composable
private fun AccountInfoContent(
    isAccountInfoVisible: Boolean,
    loginEmail: String,
) {
    // Returning before the Column means nothing is emitted at all, so a hidden section takes no
    // space and adds no top padding.
    if (!isAccountInfoVisible) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both children carry test tags ("login_section", "email_value") that UI tests can look
        // up, so renaming them changes what those tests find.
        Text(
            modifier = Modifier
                .testTag("login_section")
                .padding(top = 16.dp),
            style = OrbitTheme.typography.title2,
            text = stringResource(R.string.mobile_saved_traveler_edit_traveler_title_login)
        )
        KeyValueLarge(
            modifier = Modifier
                .testTag("email_value")
                .padding(top = 16.dp),
            label = stringResource(R.string.mobile_saved_traveler_edit_traveler_login_label_login_email),
            value = loginEmail
        )
    }
}

/**
 * Groups the child and invite banners in one column; only the invite banner gets a callback, which
 * this function maps to InviteFellowTravelerClickAction so the banner itself never builds an
 * action.
 */
@Composable
private fun BannersContent(
    isChildBannerVisible: Boolean,
    isInviteTravelerBannerVisible: Boolean,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChildBanner(isChildBannerVisible)
        InviteTravelerBanner(
            isInviteTravelerBannerVisible,
            {
                onAction(TravelerEditViewModel.EditTravelerScreenAction.InviteFellowTravelerClickAction)
            },
        )
    }
}

// Contact section: a header followed by the phone code and phone number fields in one row.
// Nothing is shown while the section is not visible.
@Composable
private fun ContactContent(
    isContactSectionVisible: Boolean,
    phoneCode: ValidatedField<String>,
    phoneNumber: ValidatedField<String>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    // The focus manager goes to PhoneCode so tapping the code picker can clear focus, for example
    // from the phone number field next to it, before the click action is sent.
    val focusManager = LocalFocusManager.current
    // Both requesters are remembered before the visibility check, so these remember calls run on
    // every composition and the same FocusRequester instances are kept while the section is hidden
    // and shown again.
    val phoneNumberFocusRequester = remember { FocusRequester() }
    val phoneCodeFocusRequester = remember { FocusRequester() }
    if (!isContactSectionVisible) {
        return
    }
    Column() {
        ContactHeader()
        // Code and number sit side by side with 8 dp between them, top-aligned so the tops of both
        // fields stay level when only one of them shows an error line.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            PhoneCode(
                phoneCode,
                phoneCodeFocusRequester,
                focusManager,
                {
                    onAction(
                        TravelerEditViewModel.EditTravelerScreenAction.PhoneCodeClickAction
                    )
                }
            )
            // Each edit becomes PhoneNumberChangeAction and each focus change
            // PhoneNumberFocusChangeAction; the field then shows whatever phoneNumber comes back
            // in the next composition.
            PhoneNumber(
                phoneNumber,
                phoneNumberFocusRequester,
                {
                    onAction(
                        TravelerEditViewModel.EditTravelerScreenAction.PhoneNumberChangeAction(
                            it
                        )
                    )
                },
                {
                    onAction(
                        TravelerEditViewModel.EditTravelerScreenAction.PhoneNumberFocusChangeAction(
                            it
                        )
                    )
                }
            )
        }
    }
}

/**
 * Contact section header placed 32 dp below the previous section; alignByBaseline makes the title
 * and the smaller optional label share a text baseline despite their different styles.
 */
@Composable
private fun ContactHeader() {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Spacer(modifier = Modifier.height(32.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
      Text(
          modifier = Modifier.alignByBaseline(),
          text = stringResource(R.string.mobile_saved_traveler_edit_traveler_title_contact),
          style = OrbitTheme.typography.title2,
      )
      // Unlike TravelDocumentHeader, this optional label has no flag and is shown whenever the
      // contact section is shown, including in the booking flow.
      Text(
          modifier = Modifier.alignByBaseline(),
          text = stringResource(R.string.mobile_saved_traveler_label_document_is_optional),
          emphasis = ContentEmphasis.Minor,
      )
    }
  }
}

/**
 * Read-only date field that shows value.formattedValue instead of formatting the LocalDate itself,
 * e.g. the preview passes "1.1.1990" for LocalDate(1990, 1, 1); taps go straight to onClick.
 */
@Composable
internal fun DateInput(
    testTag: String,
    value: ValidatedField<LocalDate?>,
    placeholder: String,
    label: String,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
) {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Spacer(modifier = Modifier.height(16.dp))
    // enableOnClick = true makes the whole field the tap target; DateInput does not clear focus
    // itself, so callers such as TravelDocumentExpiration wrap onClick to do that.
    ClickableField(
        value = value.formattedValue,
        onClick = onClick,
        enableOnClick = true,
        label = { Text(text = label) },
        placeholder = { Text(text = placeholder) },
        trailingIcon = { Icon(Icons.Calendar, contentDescription = null) },
        error =
            if (!value.isValid) {
              {
                // The error slot is filled only when value.isValid is false, and null otherwise
                // leaves the field with no error line; every error text in this file uses the same
                // "edit_traveler_error_text" tag.
                Text(
                    text = value.errorText,
                    modifier = Modifier.testTag("edit_traveler_error_text"),
                )
              }
            } else {
              null
            },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag(testTag),
    )
  }
}

/**
 * Gender picker built as a two-option segmented switch; the focus requester is attached to the
 * label Text above it, not to the switch.
 */
@Suppress("LongParameterList")
@Composable
private fun GenderInput(
    field: ValidatedField<Gender>,
    focusRequester: FocusRequester,
    onGenderClicked: (Gender) -> Unit,
    focusManager: FocusManager,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender),
            modifier = Modifier
                .padding(bottom = 4.dp)
                .focusRequester(focusRequester),
            style = OrbitTheme.typography.bodyNormalMedium
        )

        // The first option is male, the second one female.
        val selectedIndex = when (field.formField) {
            // Mapping example: Gender.FEMALE gives index 1, so option2 is highlighted; any other
            // Gender value gives null and neither option is selected.
            Gender.MALE -> 0
            Gender.FEMALE -> 1
            else -> null
        }

        // The click mapping is the inverse of selectedIndex: index 0 sends MALE and any other
        // index sends FEMALE, after clearing focus so no text input stays focused while the gender
        // changes.
        SegmentedSwitch(
            onOptionClick = { index ->
                focusManager.clearFocus()
                onGenderClicked(if (index == 0) Gender.MALE else Gender.FEMALE)
            },
            option1 = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender_male))
            },
            option2 = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender_female))
            },
            selectedIndex = selectedIndex,
            modifier = Modifier.testTag("edit_traveler_gender_switch"),
        )
    }
}

/**
 * Nationality picker that shows formattedValue as its text and builds the leading flag from
 * formField, as in the preview where formField "sk" is shown alongside the text "Slovakia".
 */
@Suppress("LongParameterList")
@Composable
private fun NationalityInput(
    field: ValidatedField<String>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        // Tapping clears focus before calling onClick, which PersonalDetailsContent turns into
        // NationalityClickAction; label and placeholder use the same string resource.
        ClickableField(
            value = field.formattedValue,
            onClick = {
                focusManager.clearFocus()
                onClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .testTag("edit_traveler_nationality_picker"),
            label = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_nationality))
            },
            error = if (!field.isValid) {
                {
                    Text(
                        field.errorText,
                        modifier = Modifier.testTag("edit_traveler_error_text")
                    )
                }
            } else null,
            placeholder = {
                Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_nationality))
            },
            // The flag is only shown once a country has been picked.
            leadingIcon = if (field.formField.isNotEmpty()) {
                {
                    // The flag is built from the raw formField, not from the formattedValue that
                    // the field displays.
                    CountryFlag(
                        countryCode = field.formField,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            } else null,
            trailingIcon = {
                Icon(Icons.ChevronDown, contentDescription = null)
            },
            singleLine = true
        )
    }
}

// Lays out the name, surname, gender, nationality and date of birth inputs and forwards
// their events as screen actions.
@Composable
private fun PersonalDetailsContent(
    isAccountInfoVisible: Boolean,
    name: ValidatedField<String>,
    surname: ValidatedField<String>,
    gender: ValidatedField<Gender>,
    nationality: ValidatedField<String>,
    dateOfBirth: ValidatedField<LocalDate?>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    // One focus requester per input, in display order.
    val focusRequesters = remember { List(5) { FocusRequester() } }
    // Passed to the gender, nationality and birthdate inputs so their pickers can clear focus;
    // name and surname only get their requesters and callbacks.
    val focusManager = LocalFocusManager.current

    Column {
        // The personal title appears only together with the login section above it; without
        // account info the form starts directly with the name input.
        if (isAccountInfoVisible) {
            Text(
                text = stringResource(R.string.mobile_saved_traveler_edit_traveler_title_personal),
                modifier = Modifier.padding(top = 32.dp),
                style = OrbitTheme.typography.title2,
            )
        }

        // Name and surname each report text changes and focus changes as separate actions and own
        // requesters 0 and 1.
        PersonName(
            name,
            focusRequesters[0],
            { value -> onAction(EditTravelerScreenAction.NameChangeAction(value)) },
            { hasFocus -> onAction(EditTravelerScreenAction.NameFocusChangeAction(hasFocus)) },
        )

        PersonSurname(
            surname,
            focusRequesters[1],
            { value -> onAction(EditTravelerScreenAction.SurnameChangeAction(value)) },
            { hasFocus -> onAction(EditTravelerScreenAction.SurnameFocusChangeAction(hasFocus)) },
        )

        // Indexes 2, 3 and 4 go to gender, nationality and birthdate, so each of the five
        // remembered requesters is used exactly once.
        GenderInput(
            gender,
            focusRequesters[2],
            { value -> onAction(EditTravelerScreenAction.GenderClickAction(value)) },
            focusManager,
        )

        NationalityInput(
            nationality,
            focusRequesters[3],
            focusManager,
            { onAction(EditTravelerScreenAction.NationalityClickAction) }
        )

        PersonBirthdate(
            dateOfBirth,
            focusRequesters[4],
            focusManager,
            { onAction(EditTravelerScreenAction.DateOfBirthClickAction) }
        )
    }
}

// Lays out the travel document section of the traveler edit form: its
// header, number, expiration toggle and expiration date, and forwards user actions.
@Composable
private fun TravelDocumentContent(
    isOptionalLabelVisible: Boolean,
    isTravelDocumentVisible: Boolean,
    documentNumber: ValidatedField<String>,
    hasExpiration: ValidatedField<Boolean?>,
    expiration: ValidatedField<LocalDate?>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    // The size must cover the indexes 0, 1 and 2 read below; a value under 3 would make
    // localFocus[2] throw IndexOutOfBoundsException.
    val expectedSize: Int = 3
    val manager: FocusManager = LocalFocusManager.current
    // One focus requester each for the number, the expiration toggle and the date picker.
    val localFocus: MutableList<FocusRequester> = remember {
        // Built inside remember and before the visibility check, so the same three requesters
        // persist across recompositions and while the section is hidden and shown again.
        mutableListOf<FocusRequester>().apply {
            repeat(expectedSize) {
                add(FocusRequester())
            }
        }
    }

    // When the flag is false nothing is emitted, but the requesters above stay remembered.
    if (isTravelDocumentVisible){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TravelDocumentHeader(isOptionalLabelVisible)
            val travelDocFocusRequester = localFocus[0]
            // remember(onAction) keeps one lambda instance while onAction stays equal and builds a
            // new one only when a different onAction arrives, so the child receives a stable
            // callback; the other two callbacks below follow the same pattern.
            val docNumberAction = remember(onAction) {
                {value: String ->
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.DocumentNumberChangeAction(value))
                }
            }
            val docNumberFvcAction = remember(onAction) {
                {value: Boolean ->
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.DocumentNumberFocusChangeAction(value))
                }
            }
            // Requester 0 belongs to the number field; its text and focus changes go out as
            // DocumentNumberChangeAction and DocumentNumberFocusChangeAction.
            TravelDocumentNumber(
                documentNumber,
                travelDocFocusRequester,
                docNumberAction,
                docNumberFvcAction,
            )

            val travelExpDateFocusRequester = localFocus[1]
            val expAction = remember(onAction) {
                {value: Boolean ->
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.HasExpirationClickAction(value))
                }
            }
            // The switch reports the new checked state as HasExpirationClickAction(value); the
            // displayed state changes only when a new hasExpiration field comes back.
            TravelDocumentHasExpiration(
                hasExpiration,
                travelExpDateFocusRequester,
                manager,
                expAction)

            // Nullable on purpose: true or null keeps the expiration date input, and only false
            // removes it (see TravelDocumentExpiration).
            val isDocHasExpiration = hasExpiration.formField
            val datePickerFocusRequester = localFocus[2]
            val travelDocExpirationClick = remember(onAction) {
                {
                    onAction(TravelerEditViewModel.EditTravelerScreenAction.TravelDocumentExpirationClickAction
                    )
                }
            }
            // Requester 2 is attached only while the date input is composed, i.e. when
            // hasExpiration.formField is not false.
            TravelDocumentExpiration(
                expiration,
                isDocHasExpiration,
                datePickerFocusRequester,
                manager,
                travelDocExpirationClick
            )
        }
    }
}

/**
 * Row with the label taking all spare width through weight(1f), which pushes the switch to the
 * end; both are centred vertically.
 */
@Composable
private fun TravelDocumentHasExpiration(
    value: ValidatedField<Boolean?>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: (Boolean) -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.mobile_saved_traveler_add_traveler_label_document_has_expiration),
                modifier = Modifier.weight(1f),
                style = OrbitTheme.typography.bodyNormalMedium,
            )
            // Paired with TravelDocumentExpiration treating null like true, an unset field both
            // shows the switch on and keeps the expiration date input visible.
            Switch(
                // An unset value shows the switch as on.
                checked = value.formField ?: true,
                onCheckedChange = {
                    focusManager.clearFocus()
                    onClick(it)
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .testTag("edit_traveler_has_expiration_switch")
            )
        }
    }
}

/**
 * Header of the document section; the public overload passes !isBookingFlow(), so the optional
 * label is hidden in the booking flow and shown otherwise.
 */
@Composable
private fun TravelDocumentHeader(isOptionalVisible: Boolean) {
    Column {
        Spacer(modifier = Modifier.height(32.dp))
        // The "travel_document_section" tag sits on the header row, so a test that finds it has
        // found the top of the section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("travel_document_section"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.mobile_saved_traveler_add_traveler_title_travel_document),
                modifier = Modifier.alignByBaseline(),
                style = OrbitTheme.typography.title2
            )
            if (isOptionalVisible) {
                Text(
                    text = stringResource(R.string.mobile_saved_traveler_label_document_is_optional),
                    modifier = Modifier.alignByBaseline(),
                    emphasis = ContentEmphasis.Minor
                )
            }
        }
    }
}

/**
 * Stateless form that takes every value and flag as parameters and sends all input through
 * onAction, which lets the previews render it without a view model. Modifiers apply in order:
 * verticalScroll comes before both paddings, so contentPadding plus 16 dp (0 dp + 16 dp = 16 dp in
 * the previews) sits inside the scrolled content and scrolls with it.
 */
@Composable
private fun EditTravelerContent(
    contentPadding: PaddingValues,
    isCoTravelerFlow: Boolean,
    isAccountInfoVisible: Boolean,
    loginEmail: String,
    name: ValidatedField<String>,
    surname: ValidatedField<String>,
    gender: ValidatedField<Gender>,
    nationality: ValidatedField<String>,
    birthdate: ValidatedField<LocalDate?>,
    isChildBannerVisible: Boolean,
    isInviteTravelerBannerVisible: Boolean,
    isCoTravelerInBookingBannerVisible: Boolean,
    isTravelDocumentVisible: Boolean,
    documentNumber: ValidatedField<String>,
    hasExpiration: ValidatedField<Boolean?>,
    expiration: ValidatedField<LocalDate?>,
    isOptionalLabelVisible: Boolean,
    isContactSectionVisible: Boolean,
    phoneCode: ValidatedField<String>,
    phoneNumber: ValidatedField<String>,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(contentPadding)
        .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Sections appear top to bottom in this call order; the sections that can be hidden check
    // their own flag and emit nothing when it is false.
    CoTravelerFellowTravelerCantEditNote(isCoTravelerFlow)
    AccountInfoContent(isAccountInfoVisible, loginEmail)
    CoTravelerCanBeEditedOnlyForThisBookingBanner(isCoTravelerInBookingBannerVisible)
    // isAccountInfoVisible is passed on as well, so the personal title appears only when the login
    // section above it does.
    PersonalDetailsContent(
        isAccountInfoVisible,
        name,
        surname,
        gender,
        nationality,
        birthdate,
        onAction
    )
    BannersContent(
        isChildBannerVisible = isChildBannerVisible,
        isInviteTravelerBannerVisible = isInviteTravelerBannerVisible,
        onAction = onAction
    )
    // Named arguments here guard against swapping the two adjacent Boolean flags, which would
    // compile with the wrong meaning.
    TravelDocumentContent(
        isOptionalLabelVisible = isOptionalLabelVisible,
        isTravelDocumentVisible = isTravelDocumentVisible,
        documentNumber = documentNumber,
        hasExpiration = hasExpiration,
        expiration = expiration,
        onAction = onAction
    )
    ContactContent(isContactSectionVisible, phoneCode, phoneNumber, onAction)
}

/**
 * Connects the form to TravelerEditViewModel: each flow is collected with
 * collectAsStateWithLifecycle, which pauses collection while the lifecycle is below STARTED, and
 * viewModel::onAction becomes the single action sink.
 */
@Composable
internal fun EditTravelerContent(
    contentPadding: PaddingValues,
    viewModel: TravelerEditViewModel
) {
    // isPersonalDetailsFlow, isCoTravelerFlow and isBookingFlow are plain calls, not collected
    // flows, so they are read again only when this function recomposes.
    val isPersonalDetailsFlow = viewModel.isPersonalDetailsFlow()
    val loginEmail by viewModel.loginEmail.collectAsStateWithLifecycle()
    val name by viewModel.nameState.collectAsStateWithLifecycle()
    val surname by viewModel.surnameState.collectAsStateWithLifecycle()
    val gender by viewModel.genderState.collectAsStateWithLifecycle()
    val nationality by viewModel.nationalityState.collectAsStateWithLifecycle()
    val birthdate by viewModel.dateOfBirthState.collectAsStateWithLifecycle()
    // These three use the overload with an explicit initial value, the one needed for a plain
    // Flow; until their first emission the flags read as false, while the other properties use the
    // StateFlow overload that starts from the flow's current value.
    val isTravelerChild by viewModel.isTravelerChild.collectAsStateWithLifecycle(false)
    val isInviteTravelerBannerVisible by viewModel.isInviteTravelerBannerVisible.collectAsStateWithLifecycle(
        false
    )
    val isCoTravelerInBookingBannerVisible by viewModel.isCoTravelerInBookingBannerVisible.collectAsStateWithLifecycle(
        false
    )
    val isTravelDocumentVisible by viewModel.isTravelDocumentVisible.collectAsStateWithLifecycle()
    val documentNumber by viewModel.documentNumberState.collectAsStateWithLifecycle()
    val hasExpiration by viewModel.hasExpirationState.collectAsStateWithLifecycle()
    val expiration by viewModel.expirationState.collectAsStateWithLifecycle()
    // This only affects the travel document header; ContactHeader shows its optional label
    // regardless of this value.
    val isOptionalLabelVisible = !viewModel.isBookingFlow()
    val isContactVisible by viewModel.isContactVisible.collectAsStateWithLifecycle()
    val phoneCode by viewModel.phoneCodeState.collectAsStateWithLifecycle()
    val phoneNumber by viewModel.phoneNumberState.collectAsStateWithLifecycle()
    // Screenshots are blocked while the travel document section is shown
    DisableScreenshotsEffect(isTravelDocumentVisible)
    // Delegates to the stateless overload by named arguments; the contact flag is renamed here
    // from isContactVisible to isContactSectionVisible.
    EditTravelerContent(
        contentPadding = contentPadding,
        isCoTravelerFlow = viewModel.isCoTravelerFlow(),
        isAccountInfoVisible = isPersonalDetailsFlow,
        loginEmail = loginEmail,
        name = name,
        surname = surname,
        gender = gender,
        nationality = nationality,
        birthdate = birthdate,
        isChildBannerVisible = isTravelerChild,
        isInviteTravelerBannerVisible = isInviteTravelerBannerVisible,
        isCoTravelerInBookingBannerVisible = isCoTravelerInBookingBannerVisible,
        isTravelDocumentVisible = isTravelDocumentVisible,
        documentNumber = documentNumber,
        hasExpiration = hasExpiration,
        expiration = expiration,
        isOptionalLabelVisible = isOptionalLabelVisible,
        isContactSectionVisible = isContactVisible,
        phoneCode = phoneCode,
        phoneNumber = phoneNumber,
        onAction = viewModel::onAction
    )
}

// Composables that edit the traveler's document expiration, phone code, phone number and generic text fields.
// Members used here but declared elsewhere in this file:
// @Composable private fun DateInput(testTag: String, field: ValidatedField<LocalDate?>, label: String, placeholder: String, requester: FocusRequester, onClick: () -> Unit)
// @Composable private fun ValidatedField<*>.getErrorText(): String

@Composable
private fun TravelDocumentExpiration(
    field: ValidatedField<LocalDate?>,
    hasExpiration: Boolean?,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit
) {
    // != false lets both true and null through: null shows the date input just as true does, and
    // only an explicit false hides it.
    if (hasExpiration != false) {
        // Label and placeholder use the same expiration string; the wrapped click clears focus and
        // then calls onClick, which TravelDocumentContent turns into
        // TravelDocumentExpirationClickAction.
        DateInput(
            testTag = "edit_traveler_expiration_date_picker",
            value = field,
            label = stringResource(R.string.mobile_saved_traveler_add_traveler_label_expiration),
            placeholder = stringResource(id = R.string.mobile_saved_traveler_add_traveler_label_expiration),
            focusRequester = focusRequester,
            onClick = {
                focusManager.clearFocus()
                onClick()
            }
        )
    }
}

/**
 * Phone code picker that shows formattedValue as its text and builds the flag from formField; in
 * the add preview formField is "", so no flag is shown.
 */
@Composable
private fun PhoneCode(
    field: ValidatedField<String>,
    requester: FocusRequester,
    focusManager: FocusManager,
    onClick: () -> Unit,
) {
    val phoneCode = field.formattedValue

    val errorContent: @Composable (() -> Unit)? = if (!field.isValid) {
        {
            Text(
                modifier = Modifier.testTag("edit_traveler_error_text"),
                text = field.errorText
            )
        }
    } else null

    val iconContent: @Composable (() -> Unit)? = if (field.formField.isNotEmpty()) {
        {
            CountryFlag(
                countryCode = field.formField,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    } else null

    // An empty label lambda is passed rather than a string; the label text sits on the phone
    // number field beside it. Taps clear focus first, then become PhoneCodeClickAction in
    // ContactContent.
    ClickableField(
        value = phoneCode,
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        error = errorContent,
        label = {},
        modifier = Modifier
            .focusRequester(requester)
            .testTag("edit_traveler_phone_code_picker"),
        leadingIcon = iconContent,
        trailingIcon = { EditTravelerContactCountryChevron() },
        singleLine = true,
    )
}

/**
 * Wrapper over the TextField below with a phone keyboard, Characters capitalization, no passport
 * hint and the "edit_traveler_phone_number_picker" tag.
 */
@Composable
private fun PhoneNumber(
    field: ValidatedField<String>,
    requester: FocusRequester,
    updatePhoneNumber: (String) -> Unit,
    updatePhoneNumberFocus: (Boolean) -> Unit
) {
    TextField(
        tag = "edit_traveler_phone_number_picker",
        field = field,
        label = stringResource(id = R.string.mobile_saved_traveler_edit_traveler_contact_details_label_phone_number),
        placeholder = stringResource(id = R.string.mobile_saved_traveler_edit_traveler_contact_details_placeholder_add_your_phone),
        additionalHint = false,
        keyboardType = KeyboardType.Phone,
        keyboardCapitalization = KeyboardCapitalization.Characters,
        requester = requester,
        onEvent = updatePhoneNumber,
        updateFocus = updatePhoneNumberFocus,
    )
}

/**
 * Controlled text input: it shows field.formField, forwards every edit through onEvent without
 * keeping its own text state, and reports focus changes through updateFocus.
 */
@Composable
internal fun TextField(
    tag: String,
    field: ValidatedField<String>,
    label: String,
    placeholder: String,
    additionalHint: Boolean,
    requester: FocusRequester,
    keyboardType: KeyboardType,
    keyboardCapitalization: KeyboardCapitalization,
    onEvent: (String) -> Unit,
    updateFocus: (Boolean) -> Unit
) {
    // The raw formField is shown instead of formattedValue, so the text the user types is
    // displayed unchanged; it updates only when the caller passes a new field.
    val text = field.formField

    val errorContent: @Composable (() -> Unit)? = if (!field.isValid) {
        {
            Text(
                modifier = Modifier.testTag("edit_traveler_error_text"),
                text = field.errorText
            )
        }
    } else null

    // The info slot with the icon and EditTravelerPassportHint is built only when additionalHint
    // is true; PhoneNumber passes false, so its field has no hint.
    val helperContent: @Composable (() -> Unit)? = if (additionalHint) {
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.InformationCircle, contentDescription = null)
                EditTravelerPassportHint()
            }
        }
    } else null

    // ImeAction.Next sets the keyboard's action button; no KeyboardActions are passed here, so the
    // default handling for Next applies.
    val keyboardOptions = KeyboardOptions(
        capitalization = keyboardCapitalization,
        keyboardType = keyboardType,
        imeAction = ImeAction.Next
    )

    // Resolves to the imported Orbit TextField through its different named parameters, not to this
    // function, so there is no recursion. remember(updateFocus) keeps one focus listener while
    // updateFocus is unchanged, and each focus change reaches updateFocus as focusState.isFocused.
    TextField(
        value = text,
        label = { Text(text = label) },
        error = errorContent,
        info = helperContent,
        onValueChange = onEvent,
        placeholder = { Text(text = placeholder) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(requester)
            .testTag(tag)
            .onFocusChanged(
                remember(updateFocus) {
                    { focusState: FocusState ->
                        updateFocus(focusState.isFocused)
                    }
                }
            ),
        keyboardOptions = keyboardOptions
    )
}

/**
 * Info alert with a title, a message and no icon, shown only when isVisible is true; nothing is
 * emitted otherwise.
 */
@Composable
private fun CoTravelerCanBeEditedOnlyForThisBookingBanner(isVisible: Boolean) {
    if (isVisible) {
        AlertInfo(
            title = {
                Text(stringResource(R.string.sharedtravelers_contact_details_only_booking_title))
            },
            icon = null,
        ) {
            Text(stringResource(R.string.sharedtravelers_contact_details_only_booking_message))
        }
    }
}

/*
* Error text of the field's validation result, empty when the field is valid
*/
private val <T> ValidatedField<T>.errorText: String
    /**
     * isValid is checked first, so a valid field returns "" without reading its validation result,
     * and only invalid fields are mapped to a string resource.
     */
    @Composable get() = if (!isValid) {
        // TooLong is the only case with a format argument: its length fills the placeholder in the
        // resource string, while every other error uses its resource text as is.
        when (val validationError = this.validationResult.validationResult) {
            is ValidationResult.TooLong -> stringResource(validationError.errorStringResourceId, validationError.length)
            else -> stringResource(validationError.errorStringResourceId)
        }
    } else {
        ""
    }

/**
 * Preview of a filled edit form with every field valid (NoError), the account info, travel
 * document and contact sections shown, all banners hidden and a no-op onAction.
 */
@Preview
@Composable
fun EditTravelerContentPreview() {
    val name = ValidatedField("Marilyn", FieldValidationResult(SavedTravelersEditField.Name, ValidationResult.NoError))
    val surname = ValidatedField("Monroe", FieldValidationResult(SavedTravelersEditField.Surname, ValidationResult.NoError))
    val nationality = ValidatedField("sk", FieldValidationResult(SavedTravelersEditField.Nationality, ValidationResult.NoError), "Slovakia")
    val gender = ValidatedField(Gender.FEMALE, FieldValidationResult(SavedTravelersEditField.Gender, ValidationResult.NoError))
    val dateOfBirth = ValidatedField<LocalDate?>(LocalDate(1990, 1, 1), FieldValidationResult(SavedTravelersEditField.BirthDate, ValidationResult.NoError), "1.1.1990")
    val documentNumber = ValidatedField("EX09890809", FieldValidationResult(SavedTravelersEditField.IdNumber, ValidationResult.NoError))
    // true keeps the expiration switch on and the expiration date input visible.
    val hasExpiration = ValidatedField<Boolean?>(true, FieldValidationResult(SavedTravelersEditField.NoExpiration, ValidationResult.NoError))
    val expiration = ValidatedField<LocalDate?>(LocalDate(2029, 3, 3), FieldValidationResult(SavedTravelersEditField.ExpirationDate, ValidationResult.NoError), "3.3.2029")
    val phoneCode = ValidatedField("sk", FieldValidationResult(SavedTravelersEditField.PhoneCode, ValidationResult.NoError), "+421")
    val phoneNumber = ValidatedField("123456789", FieldValidationResult(SavedTravelersEditField.PhoneNumber, ValidationResult.NoError))

    // PreviewTheme supplies the theme that the OrbitTheme typography reads inside the form.
    PreviewTheme {
        EditTravelerContent(
            contentPadding = PaddingValues(0.dp),
            isCoTravelerFlow = false,
            isAccountInfoVisible = true,
            loginEmail = "marilyn.monroe@rip.com",
            name = name,
            surname = surname,
            gender = gender,
            nationality = nationality,
            birthdate = dateOfBirth,
            isChildBannerVisible = false,
            isInviteTravelerBannerVisible = false,
            isCoTravelerInBookingBannerVisible = false,
            isTravelDocumentVisible = true,
            documentNumber = documentNumber,
            hasExpiration = hasExpiration,
            expiration = expiration,
            isOptionalLabelVisible = false,
            isContactSectionVisible = true,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            onAction = {}
        )
    }
}

/**
 * Preview of an empty add form in the co-traveler flow: blank but valid fields, no account info,
 * the invite and booking-only banners on and the optional labels shown.
 */
@Preview
@Composable
fun AddTravelerContentPreview() {
    val name = ValidatedField("", FieldValidationResult(SavedTravelersEditField.Name, ValidationResult.NoError))
    val surname = ValidatedField("", FieldValidationResult(SavedTravelersEditField.Surname, ValidationResult.NoError))
    val nationality = ValidatedField("", FieldValidationResult(SavedTravelersEditField.Nationality, ValidationResult.NoError))
    val gender = ValidatedField(Gender.FEMALE, FieldValidationResult(SavedTravelersEditField.Gender, ValidationResult.NoError))
    // A null birth date with NoError renders as a valid, empty field; nothing in this file marks
    // empty fields as errors.
    val dateOfBirth = ValidatedField<LocalDate?>(null, FieldValidationResult(SavedTravelersEditField.BirthDate, ValidationResult.NoError))
    val documentNumber = ValidatedField("", FieldValidationResult(SavedTravelersEditField.IdNumber, ValidationResult.NoError))
    val hasExpiration = ValidatedField<Boolean?>(true, FieldValidationResult(SavedTravelersEditField.NoExpiration, ValidationResult.NoError))
    val expiration = ValidatedField<LocalDate?>(null, FieldValidationResult(SavedTravelersEditField.ExpirationDate, ValidationResult.NoError))
    // With an empty formField the phone code picker shows no flag next to its text.
    val phoneCode = ValidatedField("", FieldValidationResult(SavedTravelersEditField.PhoneCode, ValidationResult.NoError), "+421")
    val phoneNumber = ValidatedField("", FieldValidationResult(SavedTravelersEditField.PhoneNumber, ValidationResult.NoError))

    PreviewTheme {
        EditTravelerContent(
            contentPadding = PaddingValues(0.dp),
            isCoTravelerFlow = true,
            isAccountInfoVisible = false,
            loginEmail = "",
            name = name,
            surname = surname,
            gender = gender,
            nationality = nationality,
            birthdate = dateOfBirth,
            isChildBannerVisible = false,
            isInviteTravelerBannerVisible = true,
            isCoTravelerInBookingBannerVisible = true,
            isTravelDocumentVisible = true,
            documentNumber = documentNumber,
            hasExpiration = hasExpiration,
            expiration = expiration,
            isOptionalLabelVisible = true,
            isContactSectionVisible = true,
            phoneCode = phoneCode,
            phoneNumber = phoneNumber,
            onAction = {}
        )
    }
}
