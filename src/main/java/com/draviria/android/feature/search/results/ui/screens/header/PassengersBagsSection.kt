/*
 * Draws the search results header strip that shows the passenger, cabin bag and checked bag
 * counts, plus an optional cabin class, with an edit icon at the end. PassengersBagsSection wraps
 * everything in one clickable surface whose row gives Content the remaining width and puts
 * ModifyIcon last. Content places the items in a row with vertical separators between them.
 * LoadingPassengersBagsSection is an empty padded surface that uses the same test tag, so tests
 * can find the section in both its loading and loaded states.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBags
import com.draviria.android.feature.search.ui.VerticalSeparator
import com.draviria.android.feature.travelitinerary.domain.CabinClass

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

import com.draviria.android.feature.search.base.R as SearchBaseR
import com.draviria.android.shared.base.R as BaseR

@Composable
fun LoadingPassengersBagsSection() {
    // The content is empty, so the surface takes up only the 16dp padding until real data replaces
    // this composable.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .testTag("PassengersBagsSection"),
        content = {},
    )
}

@Composable
fun PassengersBagsSection(
    passengersBags: PassengersBags,
    onClick: () -> Unit,
) {
    // The merged style applies to any Text below it that sets no style of its own, and the item
    // texts also set bodySmallMedium explicitly.
    ProvideMergedTextStyle(OrbitTheme.typography.bodySmallMedium) {
        Surface(
            modifier = Modifier
                .clickable(onClick = onClick)
                .testTag("PassengersBagsSection"),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives Content all the width left over after the icon is measured, so
                // the edit icon stays at the end of the row.
                Content(
                    passengersBags = passengersBags,
                    modifier = Modifier.weight(1f),
                )
                ModifyIcon()
            }
        }
    }
}

@Composable
private fun Content(
    passengersBags: PassengersBags,
    modifier: Modifier = Modifier,
) {
    // A minimum intrinsic height limits this row to the tallest child's minimum height, so any
    // child that fills the available height gets a finite size.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's content description names what is being counted, and the visible text shows
        // only the number.
        PassengersBagsItem(
            contentDescription = R.string.form_search_passengers,
            painter = Icons.Passenger,
            testTag = "Passengers",
            value = passengersBags.passengers,
        )
        Separator()
        PassengersBagsItem(
            contentDescription = SearchBaseR.string.mobile_search_form_cabin_bags,
            painter = Icons.BaggageCabin,
            testTag = "CabinBags",
            value = passengersBags.cabinBags,
        )
        Separator()
        PassengersBagsItem(
            contentDescription = SearchBaseR.string.form_search_extra_bags,
            painter = Icons.BaggageChecked30,
            testTag = "CheckedBags",
            value = passengersBags.checkedBags,
        )
        // Cabin class is optional, and when it is null both its separator and its label are left
        // out, so the row never ends with a divider.
        if (passengersBags.cabinClass != null) {
            Separator()
            CabinClassItem(passengersBags.cabinClass)
        }
    }
}

@Composable
private fun PassengersBagsItem(
    @StringRes contentDescription: Int,
    painter: Painter,
    testTag: String,
    value: Int,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painter,
            contentDescription = stringResource(contentDescription),
        )
        Text(
            modifier = Modifier.testTag(testTag),
            text = value.toString(),
            style = OrbitTheme.typography.bodySmallMedium,
        )
    }
}

@Composable
private fun CabinClassItem(cabinClass: CabinClass) {
    // The label is kept to one ellipsized line, so a long class name is cut off inside the
    // weighted Content instead of spreading across several lines.
    Text(
        modifier = Modifier.testTag("CabinClass"),
        text = stringResource(
            when (cabinClass) {
                CabinClass.ECONOMY -> BaseR.string.mobile_search_cabin_class_economy
                CabinClass.PREMIUM_ECONOMY -> BaseR.string.mobile_search_cabin_class_economy_premium
                CabinClass.BUSINESS -> BaseR.string.mobile_search_cabin_class_business
                CabinClass.FIRST_CLASS -> BaseR.string.mobile_search_cabin_class_first_class
            }
        ),
        style = OrbitTheme.typography.bodySmallMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun Separator() {
    // The 8dp padding on each side sets the gap between neighbouring items.
    VerticalSeparator(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp)
    )
}

@Composable
private fun ModifyIcon() {
    // The icon is tinted in the primary colour, and its description tells screen readers what
    // tapping the clickable surface does.
    Icon(
        painter = Icons.Edit,
        contentDescription = stringResource(R.string.mobile_booking_ancillaries_baggage_summary_modify),
        tint = OrbitTheme.colors.primary.normal,
    )
}
