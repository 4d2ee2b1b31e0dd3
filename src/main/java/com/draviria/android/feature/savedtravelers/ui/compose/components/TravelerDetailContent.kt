/*
 * Renders a read-only, vertically scrolling detail view of a saved traveler from a
 * TravelerDetailVisual: an optional note or lock banner, then personal details, the travel
 * document and the contact sections in a fixed order. TravelerDetailContent hands each sub-model
 * to a private composable. The document and contact sections draw nothing when their model is
 * null, and their fields appear only when each field's isVisible flag is set. Nationality and
 * phone number share ValueWithFlag, which turns a flag string into a country code for CountryFlag.
 * A preview and a sample visual show the non-co-traveler layout.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.model.TravelerDetailVisual
import com.draviria.android.shared.ui.compose.PreviewTheme
import com.draviria.android.shared.utils.resolveFlagCountryCode
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.AlertInfo
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.KeyValueLarge
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun TravelerDetailContent(
    contentPadding: PaddingValues,
    isCoTravelerContent: Boolean,
    visual: TravelerDetailVisual,
) {
    // verticalScroll is applied before both paddings, so contentPadding plus the extra 16dp sits
    // inside the scrolling content and scrolls with it. With zero contentPadding, the content
    // starts 16dp from each edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(16.dp)
            .testTag("co_traveler_details"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The note composable receives the flag itself, so it is called on every composition. Only
        // the spacer below depends on the flag here.
        CoTravelerFellowTravelerCantEditNote(isCoTravelerContent)
        // The spacer is added only in co-traveler mode. In the other mode, Alert adds its own 16dp
        // spacer, so personal details start after the same gap in both cases.
        if (isCoTravelerContent) {
            Spacer(
                modifier = Modifier.height(16.dp),
            )
        }
        // The flag is inverted, so the lock banner shows only for non-co-traveler content. The two
        // modes thus get either the note branch's spacing or the banner, not both.
        Alert(!isCoTravelerContent)
        PersonalDetails(visual.personalDetails)
        TravelDocument(visual.travelDocument)
        ContactInfo(visual.contactInfo)
    }
}

@Composable
private fun PersonalDetails(
    personalDetails: TravelerDetailVisual.PersonalDetails,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        KeyValueLarge(
            key = stringResource(R.string.mobile_saved_traveler_add_traveler_label_given_name),
            value = personalDetails.name,
        )
        KeyValueLarge(
            key = stringResource(R.string.mobile_saved_traveler_add_traveler_label_surnames),
            value = personalDetails.surname,
        )
        KeyValueLarge(
            key = stringResource(R.string.mobile_saved_traveler_add_traveler_label_gender),
            value = personalDetails.gender,
        )
        // The key slot is an empty lambda, so nationality has no label row. It is shown as the
        // flag plus its text.
        KeyValueLarge(
            key = { },
            value = { ValueWithFlag(personalDetails.nationality, personalDetails.flagUrl) },
        )
        KeyValueLarge(
            key = stringResource(R.string.mobile_saved_traveler_add_traveler_label_date_of_birth),
            value = personalDetails.dateOfBirth,
        )
    }
}

@Composable
private fun ContactInfo(
    contactInfo: TravelerDetailVisual.ContactInfo?,
) {
    // A null section hides its title too, not just its fields, and it skips the 32dp gap.
    if (contactInfo == null) return

    // The 32dp top padding separates this section from the travel document section, or from
    // personal details when there is no document.
    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.mobile_saved_traveler_co_traveler_detail_title_contact_details),
            style = OrbitTheme.typography.title2,
        )

        // The section title still renders even if both fields are hidden, leaving a header with no
        // rows.
        if (contactInfo.email.isVisible) {
            KeyValueLarge(
                key = stringResource(R.string.mobile_saved_traveler_co_traveler_detail_label_email),
                value = contactInfo.email.value,
            )
        }

        if (contactInfo.phoneNumber.isVisible) {
            // This uses the same empty key and flag layout as nationality. The flag comes from
            // flagPhoneUrl, not from the nationality flag.
            KeyValueLarge(
                key = { },
                value = { ValueWithFlag(contactInfo.phoneNumber.value, contactInfo.flagPhoneUrl) },
            )
        }
    }
}

@Composable
private fun TravelDocument(
    travelDocument: TravelerDetailVisual.TravelDocument?,
) {
    // A null document skips the whole section, so contact info then follows personal details
    // directly.
    if (travelDocument == null) return

    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.mobile_saved_traveler_add_traveler_title_travel_document),
            style = OrbitTheme.typography.title2,
        )

        // Each field is gated on its own isVisible flag, so number and expiration can appear
        // independently.
        if (travelDocument.number.isVisible) {
            KeyValueLarge(
                key = stringResource(R.string.mobile_saved_traveler_add_traveler_label_passport_or_ID_number),
                value = travelDocument.number.value,
            )
        }

        if (travelDocument.expiration.isVisible) {
            KeyValueLarge(
                key = stringResource(R.string.mobile_saved_traveler_add_traveler_label_expiration),
                value = travelDocument.expiration.value,
            )
        }
    }
}

@Composable
private fun ValueWithFlag(
    value: String,
    flagUrl: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier,
    ) {
        // The flag string is converted by resolveFlagCountryCode before use. In the sample data it
        // is "sk". A null contentDescription leaves the text beside the flag to carry the meaning
        // for accessibility.
        CountryFlag(
            countryCode = flagUrl.resolveFlagCountryCode(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )

        Text(text = value)
    }
}

@Composable
private fun Alert(
    isVisible: Boolean,
) {
    // When the banner is hidden, its trailing 16dp spacer is skipped as well.
    if (isVisible) {
        AlertInfo(
            title = { TravelerDetailAlertInfoPlaceholder() },
            modifier = Modifier.testTag("co_traveler_banner"),
            icon = Icons.Lock,
            content = { TravelerDetailBannerText() },
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Preview
@Composable
fun TravelerDetailScreenPreview() {
    PreviewTheme {
        // With isCoTravelerContent false, the preview shows the lock banner layout rather than the
        // co-traveler spacing.
        TravelerDetailContent(
            contentPadding = PaddingValues(0.dp),
            isCoTravelerContent = false,
            visual = previewTravelerDetailVisual,
        )
    }
}

/**
 * Sample data fills every section, so each section can render in the preview, subject to each
 * DetailValue's visibility.
 */
@Suppress("MagicNumber")
internal val previewTravelerDetailVisual =
    TravelerDetailVisual(
        personalDetails =
            TravelerDetailVisual.PersonalDetails(
                name = "Joe",
                surname = "Doe",
                gender = "Male",
                nationality = "Slovak",
                dateOfBirth = "30.12.1990",
                flagUrl = "sk",
            ),
        travelDocument =
            TravelerDetailVisual.TravelDocument(
                number = TravelerDetailVisual.DetailValue(value = "FO260211"),
                expiration = TravelerDetailVisual.DetailValue(value = "12.03.2032"),
                hasExpiration = true,
            ),
        contactInfo =
            TravelerDetailVisual.ContactInfo(
                email = TravelerDetailVisual.DetailValue(value = "joe.doe@test.com"),
                phoneNumber = TravelerDetailVisual.DetailValue(value = "000000000"),
                flagPhoneUrl = "sk",
            ),
    )
