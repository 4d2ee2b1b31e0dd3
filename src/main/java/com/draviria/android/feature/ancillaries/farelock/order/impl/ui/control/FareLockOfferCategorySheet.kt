/*
 * Shows a bottom sheet where the user picks one fare lock offer by category, sees that offer's
 * expiry and total price, and confirms with a Done button. The public entry point reads the
 * details from a Koin view model and keeps the pending choice in local Compose state. It passes
 * that choice down to stateless composables for the switch and the detail row. The view model
 * learns of the choice only on Done, and the caller's onFinished runs right after. Nothing renders
 * until the details flow emits a non-null value.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.ui.navigation.bottomSheetContentPadding
import com.draviria.android.shared.utils.datetime.DurationStyle
import com.draviria.android.shared.utils.datetime.ZonedDateTimeStyle
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.SegmentedSwitch
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel

@Composable
fun FareLockOfferCategorySheet(
    onFinished: () -> Unit,
) {
    val viewModel = koinViewModel<FareLockOfferCategorySheetViewModel>()
    val fareLockDetails by viewModel.fareLockDetails.collectAsStateWithLifecycle()

    fareLockDetails?.let {
        // Starts from the current offer's category. With no remember key, later emissions of
        // details don't reset it; it resets only when this block leaves composition.
        var selectedOfferCategory by remember { mutableStateOf(it.fareLockOffer.offerCategory) }
        // Switch taps change only the local selection, so dismissing the sheet any other way
        // leaves the view model's choice as it was.
        FareLockOfferCategorySheetComponent(
            selectedOfferCategory = selectedOfferCategory,
            offers = it.availableOffers,
            onValueChanged = { offer ->
                selectedOfferCategory = offer.offerCategory
            },
            onFinished = {
                viewModel.onFareLockOfferCategorySelected(selectedOfferCategory)
                onFinished()
            }
        )

        // Keyed on the view model, so tracking fires once when details first appear, not on each
        // recomposition.
        LaunchedEffect(viewModel) {
            viewModel.trackChangeDurationModalDisplayed()
        }
    }
}

@Composable
private fun FareLockOfferCategorySheetComponent(
    selectedOfferCategory: FareLockOfferCategory,
    offers: ImmutableList<FareLockOffer>,
    onValueChanged: (FareLockOffer) -> Unit,
    onFinished: () -> Unit,
) {
    Column(
        modifier = Modifier
            .bottomSheetContentPadding()
            .testTag("fare_lock_offer_category_sheet")
    ) {
        Text(
            text = stringResource(R.string.mobile_ancillaries_farelock_category_title),
            style = OrbitTheme.typography.title3
        )
        OfferSwitch(
            selectedOfferCategory = selectedOfferCategory,
            offers = offers,
            onSelect = onValueChanged,
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = 20.dp
            )
        )
        // If no offer has the selected category, the detail row is skipped but the Done button
        // still shows.
        val selectedOffer = remember(selectedOfferCategory, offers) { offers.firstOrNull { it.offerCategory == selectedOfferCategory } }
        selectedOffer?.let {
            SelectedOfferDetail(it)
        }
        ButtonPrimary(
            onClick = onFinished,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("save_button")
        ) {
            Text(text = stringResource(R.string.mobile_client_core_common_done))
        }
    }
}

@Composable
private fun SelectedOfferDetail(offer: FareLockOffer) {
    // The two equal-weight columns split the row in half, with the expiry on the left and the
    // right-aligned price on the right.
    Row(modifier = Modifier.padding(bottom = 16.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(
                    R.string.mobile_ancillaries_farelock_overview_duration_expires,
                    offer.validTo.formatLocalized(ZonedDateTimeStyle.DeadlineGlobal)
                )
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier.align(Alignment.End),
                text = offer.price.total.formatInSelectedCurrency(),
                style = OrbitTheme.typography.bodyLargeBold
            )
        }
    }
}

@Composable
private fun OfferSwitch(
    selectedOfferCategory: FareLockOfferCategory?,
    offers: ImmutableList<FareLockOffer>,
    onSelect: (FareLockOffer) -> Unit,
    modifier: Modifier = Modifier
) {
    // Maps the category to a segment index. For categories [A, B, C] with B selected this gives 1;
    // an absent or null category gives -1, which becomes null, so no segment is selected.
    val selectedItem = remember(selectedOfferCategory, offers) {
        offers
            .map { it.offerCategory }
            .indexOf(selectedOfferCategory)
            .takeIf { it != -1 }
    }
    // The tap handler maps the segment index back to the offer at that position, which works
    // because the labels are built from offers in the same order.
    SegmentedSwitch(
        { offers[it].let(onSelect) },
        offers.map { offer ->
            @Composable { Text(text = offer.duration.formatLocalized(DurationStyle.DeadlineRelative)) }
        },
        selectedItem,
        modifier = modifier,
        // Shown only while no offer is selected.
        placeholder = if (selectedItem == null) {
            { Text(text = "") }
        } else {
            null
        }
    )
}
