package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.shared.ui.compose.utils.DisableScreenshotsEffect
import org.joda.time.LocalDate
import androidx.compose.foundation.layout.PaddingValues

/**
 * Stateless overload: every value comes in as a parameter, so it can be previewed without a view
 * model. verticalScroll precedes both paddings, so the padding sits inside the scrolled content
 * and scrolls with it. Sections appear on screen in the order they are called below.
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
    birthdate: ValidatedField<LocalDate>,
    isChildBannerVisible: Boolean,
    isInviteTravelerBannerVisible: Boolean,
    isCoTravelerInBookingBannerVisible: Boolean,
    isTravelDocumentVisible: Boolean,
    documentNumber: ValidatedField<String>,
    hasExpiration: ValidatedField<Boolean>,
    expiration: ValidatedField<LocalDate>,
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
    CoTravelerFellowTravelerCantEditNote(isCoTravelerFlow)
    AccountInfoContent(isAccountInfoVisible, loginEmail)
    CoTravelerCanBeEditedOnlyForThisBookingBanner(isCoTravelerInBookingBannerVisible)
    // isAccountInfoVisible is passed here as well as to the account info block above.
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
 * Stateful entry point. It collects each view model flow only while the lifecycle is at least
 * STARTED, and passes the current values to the stateless overload.
 */
@Composable
fun EditTravelerContent(
    contentPadding: PaddingValues,
    viewModel: TravelerEditViewModel
) {
    // Flow flags are plain properties read on each recomposition, not collected flows, as are
    // isCoTravelerFlow and isBookingFlow.
    val isPersonalDetailsFlow = viewModel.isPersonalDetailsFlow
    val loginEmail by viewModel.loginEmail.collectAsStateWithLifecycle()
    val name by viewModel.nameState.collectAsStateWithLifecycle()
    val surname by viewModel.surnameState.collectAsStateWithLifecycle()
    val gender by viewModel.genderState.collectAsStateWithLifecycle()
    val nationality by viewModel.nationalityState.collectAsStateWithLifecycle()
    val birthdate by viewModel.dateOfBirthState.collectAsStateWithLifecycle()
    // This flow needs an explicit initial value. false keeps the child banner hidden until the
    // first emission.
    val isTravelerChild by viewModel.isTravelerChild.collectAsStateWithLifecycle(false)
    // Starts as false, so the banner is hidden until the flow emits.
    val isInviteTravelerBannerVisible by viewModel.isInviteTravelerBannerVisible.collectAsStateWithLifecycle(
        false
    )
    // Starts as false, so the banner is hidden until the flow emits.
    val isCoTravelerInBookingBannerVisible by viewModel.isCoTravelerInBookingBannerVisible.collectAsStateWithLifecycle(
        false
    )
    val isTravelDocumentVisible by viewModel.isTravelDocumentVisible.collectAsStateWithLifecycle()
    val documentNumber by viewModel.documentNumberState.collectAsStateWithLifecycle()
    val hasExpiration by viewModel.hasExpirationState.collectAsStateWithLifecycle()
    val expiration by viewModel.expirationState.collectAsStateWithLifecycle()
    // The optional label shows only outside the booking flow.
    val isOptionalLabelVisible = !viewModel.isBookingFlow
    val isContactVisible by viewModel.isContactVisible.collectAsStateWithLifecycle()
    val phoneCode by viewModel.phoneCodeState.collectAsStateWithLifecycle()
    val phoneNumber by viewModel.phoneNumberState.collectAsStateWithLifecycle()
    // Screenshots are blocked while the travel document section is shown
    DisableScreenshotsEffect(isTravelDocumentVisible)
    // Every section reports user events straight to viewModel.onAction.
    EditTravelerContent(
        contentPadding = contentPadding,
        isCoTravelerFlow = viewModel.isCoTravelerFlow,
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
