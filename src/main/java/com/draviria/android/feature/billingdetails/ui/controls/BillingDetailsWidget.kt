/*
 * Draws one saved billing entry as a clickable card showing a name line, an address line and, when
 * validation failed, an error line. BillingDetailsWidget works out validity and selection, colours
 * the border from them, and passes the data to private helpers that draw each row. NameLine uses
 * subcomposition: it measures the badge and the edit control first, then gives the title whatever
 * width is left. getValidationMessage turns the view model's first error into a string resource
 * for ValidationMessageLine.
 */
package com.draviria.android.feature.billingdetails.ui.controls

import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.list.picker.BillingDetailsPickerScreenViewModel
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType
import com.draviria.android.shared.base.domain.model.CountryState
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.ButtonTextLinkCritical
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Radio
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample entries covering both BillingDetails subtypes: one with a country state, entries with a
 * null state, and one with a long first name that is wide enough to need the title's ellipsis.
 */
val fakeBillingDetails: PersistentList<BillingDetails> =
    persistentListOf(
        BillingDetails.PersonalBillingDetails(
            id = "0",
            firstName = "John",
            lastName = "McClane",
            taxId = "0",
            address = BillingDetails.Address(
                streetAddress = "100 Sample Street",
                city = "Sampleton",
                postalCode = "90000",
                countryCode = "us",
                countryState = CountryState("ca")
            )
        ),
        BillingDetails.PersonalBillingDetails(
            id = "1",
            firstName = "Kiefer William Frederick Dempsey George Rufus",
            lastName = "Sutherland",
            taxId = "1",
            address = BillingDetails.Address(
                streetAddress = "12 Example Road",
                city = "Sampleville, Western Australia",
                postalCode = "6999",
                countryCode = "au",
                countryState = null,
            )
        ),
        BillingDetails.CompanyBillingDetails(
            id = "2",
            companyName = "Sample Company",
            companyId = "2",
            taxId = "2",
            address = BillingDetails.Address(
                streetAddress = "Sample Street 1/1",
                city = "Sampletown",
                postalCode = "000 00",
                countryCode = "cz",
                countryState = null
            )
        ),
        BillingDetails.CompanyBillingDetails(
            id = "2",
            companyName = "Sample Company",
            companyId = "2",
            taxId = "2",
            address = BillingDetails.Address(
                streetAddress = "Sample Street 1/1",
                city = "Sampletown",
                postalCode = "000 00",
                countryCode = "cz",
                countryState = null
            )
        )
    )

/**
 * BadgeIcon sets this key so a semantics query can tell whether a card shows a personal or a
 * company entry without reading its icon.
 */
val BillingDetailsTypeKey = SemanticsPropertyKey<BillingDetailsType>("billing_details_type")

@Composable
internal fun BillingDetailsWidget(
    billingDetails: BillingDetails,
    errorValidationResult: BillingDetailsPickerScreenViewModel.ErrorValidationResult?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onEditClick: ((BillingDetails) -> Unit)? = null,
) {
    // Any non-null error makes the card invalid; the error's content matters only to the message
    // shown below the name and address.
    val isValid = errorValidationResult == null
    val borderColor =
        animateColorAsState(
            when {
                // Invalid is checked before selected, so a selected card with an error still gets
                // the critical border, not the info border.
                !isValid -> {
                    OrbitTheme.colors.critical.normal
                }

                selected -> {
                    OrbitTheme.colors.info.normal
                }

                else -> Color.Transparent
            },
            label = "Billing Details Border Color"
        )

    // Keyed on selected, so the lambda is rebuilt only when the selection changes, not on every
    // recomposition.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(selected) {
        {
            this.selected = selected
        }
    }

    // The caller's modifier goes to the inner Column, not to the card; the card itself gets only
    // the selected semantics, the test tag and the animated border.
    SurfaceCard(
        onClick = onClick,
        modifier = Modifier
            .semantics(properties = semantics)
            .testTag("billing_details_widget"),
        border = BorderStroke(width = 2.dp, color = borderColor.value)
    ) {
        // When the radio is shown the start padding drops to 12dp, since the radio and the 8dp row
        // gap take up the space to its right.
        Column(
            modifier = modifier
                .padding(
                    start = if (onEditClick != null) 12.dp else 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (onEditClick != null) {
                    // The radio has a null onClick, so it only shows state and taps fall through
                    // to the card's onClick; its 3sp top offset grows with the font scale.
                    Radio(
                        selected,
                        null,
                        error = !isValid,
                        modifier = Modifier.padding(top = with(LocalDensity.current) { 3.sp.toDp() }),
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // An edit callback being present is what makes the row selectable, the same
                    // test used for the radio and the padding.
                    NameLine(billingDetails, onEditClick != null, isValid, onEditClick)
                    AddressLine(billingDetails)
                }
            }
            if (errorValidationResult != null) {
                ValidationMessageLine(errorValidationResult)
            }
        }
    }
}

@Composable
private fun NameLine(
    details: BillingDetails,
    selectable: Boolean,
    isValid: Boolean,
    onEditClick: ((BillingDetails) -> Unit)?
) {
    val layoutDirection = LocalLayoutDirection.current
    // The title is measured last so it only gets width left after the badge and the edit control.
    // For example, with a maxWidth of 300px, a 24px badge, a 40px edit control and a density of 2
    // (gap 16px), reserved space is 24 + 40 + 32 = 96, so the title may use at most 204px.
    SubcomposeLayout { constraints ->
        val icon = subcompose("badge") { BadgeIcon(details) }.first().measure(constraints)
        val linkEdit =
            subcompose("edit") { LinkEdit(selectable, isValid, { onEditClick?.invoke(details) }) }.first()
                .measure(constraints)

        val gap = 8.dp.roundToPx() // Horizontal gap between elements in the row

        // Reserve space for fixed elements (icon, linkEdit) and gaps
        val reservedSpaceForIcon = icon.measuredWidth
        val reservedSpaceForEdit = linkEdit.measuredWidth
        val reservedSpace = reservedSpaceForIcon + reservedSpaceForEdit + gap * 2 // Gaps between items

        // Measure text with remaining space and start ellipsizing if needed
        val textConstraints = constraints.copy(maxWidth = constraints.maxWidth - reservedSpace)
        val title = subcompose("title") { Title(details) }.first().measure(textConstraints)
        val iconHeight = icon.measuredHeight
        val titleHeight = title.measuredHeight
        val linkEditHeight = linkEdit.height
        // The row takes the height of its tallest child, so the title and the badge can be centred
        // within it.
        val height = maxOf(iconHeight, maxOf(titleHeight, linkEditHeight))
        // In left-to-right layouts the title starts at x 0; in right-to-left it is placed so that
        // it ends at the right edge.
        val titleX = if (layoutDirection == LayoutDirection.Ltr) {
            0
        } else {
            constraints.maxWidth - title.measuredWidth
        }
        val iconX = if (layoutDirection == LayoutDirection.Ltr) {
            title.measuredWidth + gap
        } else {
            // In right-to-left the badge sits to the left of the title, with one gap between them.
            // With maxWidth 300, a 150px title, a 24px badge and a 16px gap, iconX = 300 - 150 -
            // 24 - 16 = 110.
            constraints.maxWidth - title.measuredWidth - icon.measuredWidth - gap
        }
        val linkEditX = if (layoutDirection == LayoutDirection.Ltr) {
            // The edit control is pinned to the end edge whatever the title's width, so any free
            // space falls between the badge and the edit control.
            constraints.maxWidth - linkEdit.width
        } else {
            0
        }
        layout(constraints.maxWidth, height) {
            title.place(titleX, (height - titleHeight) / 2)
            icon.place(iconX, (height - iconHeight) / 2)
            // The edit control is aligned to the top, unlike the title and badge, which are
            // centred vertically.
            linkEdit.place(linkEditX, 0)
        }
    }
}

@Composable
private fun ValidationMessageLine(
    firstError: BillingDetailsPickerScreenViewModel.ErrorValidationResult
) {
    val validationMessage = getValidationMessage(firstError)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Giving the content colour here makes both the icon and the text critical without setting
        // a colour on each one.
        CompositionLocalProvider(
            LocalContentColor provides OrbitTheme.colors.critical.normal
        ) {
            Icon(
                painter = Icons.AlertCircle,
                contentDescription = null,
            )
            Text(
                text = stringResource(validationMessage)
            )
        }
    }
}

/**
 * A personal entry joins the first and last names with one space. The single line ends in an
 * ellipsis only because NameLine limits the title's width.
 */
@Composable
private fun Title(details: BillingDetails) =
    Text(
        text = when (details) {
            is BillingDetails.PersonalBillingDetails -> "${details.firstName} ${details.lastName}"
            is BillingDetails.CompanyBillingDetails -> details.companyName
        },
        modifier = Modifier.testTag("title_billing_details"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = OrbitTheme.typography.bodyLargeMedium,
    )

/**
 * The semantics value and the icon are chosen from the same subtype check, so the badge's meaning
 * for tests always matches its picture.
 */
@Composable
private fun BadgeIcon(details: BillingDetails) =
    BadgeNeutral(
        modifier = Modifier.semantics {
            set(
                BillingDetailsTypeKey,
                when (details) {
                    is BillingDetails.CompanyBillingDetails -> BillingDetailsType.Company
                    is BillingDetails.PersonalBillingDetails -> BillingDetailsType.Personal
                }
            )
        }.testTag("badge")
    ) {
        Icon(
            painter =
                when (details) {
                    is BillingDetails.PersonalBillingDetails -> Icons.Passenger

                    is BillingDetails.CompanyBillingDetails -> Icons.Suitcase
                },
            contentDescription = null,
        )
    }

/**
 * When the row is selectable a clickable text button is shown; otherwise only styled text with no
 * click handler appears, and a tap lands on the card.
 */
@Composable
private fun LinkEdit(
    selectable: Boolean,
    isValid: Boolean,
    onEditClick: () -> Unit,
) {
    if (selectable) {
        EditButton(isValid, onEditClick)
    } else {
        Text(
            text = stringResource(R.string.mobile_saved_billing_payment_button_edit),
            color = OrbitTheme.colors.primary.normal,
            style = OrbitTheme.typography.bodyNormalMedium
        )
    }
}

@Composable
private fun EditButton(
    isValid: Boolean,
    onEditClick: (() -> Unit)?,
) {
    // Both branches use the same label and test tag and differ only in style, so a test finds the
    // button whether or not the entry is valid.
    if (isValid) {
        ButtonTextLinkPrimary(
            text = stringResource(R.string.mobile_saved_billing_payment_button_edit),
            onClick = onEditClick ?: {},
            modifier = Modifier.testTag("edit_button_billing_details")
        )
    } else {
        ButtonTextLinkCritical(
            text = stringResource(R.string.mobile_saved_billing_payment_button_edit),
            onClick = onEditClick ?: {},
            modifier = Modifier.testTag("edit_button_billing_details")
        )
    }
}

/**
 * Only one address line is shown, with minor emphasis, and a long address is cut off with an
 * ellipsis.
 */
@Composable
private fun AddressLine(details: BillingDetails) =
    Text(
        text = formatAddress(details.address),
        modifier = Modifier.testTag("address_billing_details"),
        emphasis = ContentEmphasis.Minor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

/**
 * Picks a message from the validation result and, for some results, also from the field. For
 * example, InvalidFormat on PostalCode gives the postal code message, while InvalidFormat on any
 * field other than CompanyId or PostalCode gives the shared generic incorrect-value string.
 */
@StringRes
private fun getValidationMessage(
    firstError: BillingDetailsPickerScreenViewModel.ErrorValidationResult
): Int {
    return when (firstError.result) {
        ValidationResult.InvalidCharacters ->
            R.string.mobile_booking_billing_details_error_invalid_characters_text

        ValidationResult.InvalidCharactersNonLatin -> {
            // Name fields get the message about non-Latin characters; every other field gets the
            // variant that also mentions numbers.
            when (firstError.field) {
                Field.GivenNames,
                Field.Surnames ->
                    R.string.mobile_booking_billing_details_error_non_latin_characters_text

                else -> R.string.mobile_booking_billing_details_error_non_latin_characters_and_numbers_text
            }
        }

        ValidationResult.InvalidFormat -> {
            when (firstError.field) {
                Field.CompanyId -> R.string.mobile_booking_billing_details_invalid_company_id_text
                // Results not listed above fall through to the same generic message as an unknown
                // field with InvalidFormat.
                Field.PostalCode -> R.string.mobile_booking_billing_details_invalid_postal_code_text
                else -> com.draviria.android.shared.base.R.string.mobile_general_form_incorrect_value
            }
        }

        else -> com.draviria.android.shared.base.R.string.mobile_general_form_incorrect_value
    }
}
