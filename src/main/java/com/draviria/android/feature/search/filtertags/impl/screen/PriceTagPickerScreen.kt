/*
 * Shows a bottom sheet where the user picks a price range with a two-thumb slider and saves it as
 * a PriceTag. The public entry turns the incoming tag into an integer range, replacing the open
 * upper bound with the view model's maximum, and passes that range and maximum to the private
 * overload. The private overload keeps both thumb positions as saveable float state and redraws
 * the label from them on each change. It hands rounded values to onSave only when the save button
 * is pressed.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.currency.ui.formatInSelectedCurrencyWithoutConversion
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.feature.search.filtertags.impl.viewmodel.PriceTagPickerViewModel
import com.draviria.android.feature.search.ui.filtertags.BottomSheetLayout
import com.draviria.android.feature.search.ui.picker.PickerSaveButton
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.RangeSlider
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import kotlin.math.roundToInt

@Composable
public fun PriceTagPickerScreen(
    arguments: PriceTagPickerViewModel.Arguments,
    onSave: (PriceTag) -> Unit
) {
    val viewModel: PriceTagPickerViewModel = koinViewModel()
    // Remembered without keys, so this value is computed once while the screen stays in
    // composition and does not follow later changes to arguments.
    val priceToValue = remember {
        // -1 stands for no upper limit, so the maximum value is used instead
        if (arguments.priceTag.priceTo == -1) {
            viewModel.maxValueInProvidedCurrency
        } else {
            arguments.priceTag.priceTo
        }
    }
    PriceTagPickerScreen(
        range = IntRange(arguments.priceTag.priceFrom, priceToValue),
        maxPrice = viewModel.maxValueInProvidedCurrency,
        onSave = onSave
    )
}

@Composable
private fun PriceTagPickerScreen(
    range: IntRange,
    maxPrice: Int,
    onSave: (PriceTag) -> Unit
) {
    // The slider always spans zero to maxPrice; this remember has no key, so a different maxPrice
    // on recomposition keeps the first span.
    val priceRange = remember { 0f..maxPrice.toFloat() }
    // Keyed on range, so a new incoming range resets both thumbs, while the current values
    // otherwise survive configuration changes through saved state.
    var priceFrom by rememberSaveable(range) { mutableFloatStateOf(range.first.toFloat()) }
    var priceTo by rememberSaveable(range) { mutableFloatStateOf(range.last.toFloat()) }
    BottomSheetLayout(
        modifier = Modifier.testTag("PricePickerScreenTag"),
        title = {
            Text(text = stringResource(R.string.mobile_search_tags_price))
        }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each drag writes both ends back into state, which recomposes the slider and its
            // label together.
            RangeSlider(
                value = priceFrom..priceTo,
                onValueChange = {
                    priceFrom = it.start
                    priceTo = it.endInclusive
                },
                valueLabel = {
                    Text(
                        text = getValueLabel(
                            priceFrom = priceFrom,
                            priceTo = priceTo,
                            range = priceRange
                        ),
                        modifier = Modifier.testTag("PriceValueLabelTag")
                    )
                },
                startLabel = {},
                endLabel = {},
                modifier = Modifier.testTag("PriceSliderTag"),
                valueRange = priceRange
            )
            // Thumb positions are rounded to whole prices, so an upper end left at the maximum is
            // saved as the maximum itself; for example, 1000.0 becomes 1000.
            PickerSaveButton(
                modifier = Modifier.testTag("PriceSaveButtonTag"),
                0.dp,
                onClick = {
                    onSave(
                        PriceTag(
                            priceFrom = priceFrom.roundToInt(),
                            priceTo = priceTo.roundToInt()
                        )
                    )
                }
            )
        }
    }
}

/**
 * Builds the slider label from the thumb positions, comparing them exactly against the ends of the
 * slider range.
 */
@Composable
private fun getValueLabel(
    priceFrom: Float,
    priceTo: Float,
    range: ClosedFloatingPointRange<Float>
): String {
    // Starts as the 'any' text, which is returned unchanged when both thumbs sit at the ends of
    // the range.
    var valueLabel: String = stringResource(R.string.mobile_search_tags_price_any)
    val priceFromFormatted = formatInSelectedCurrencyWithoutConversion(priceFrom.roundToInt())
    val priceToFormatted = formatInSelectedCurrencyWithoutConversion(priceTo.roundToInt())

    if (priceFrom != range.start || priceTo != range.endInclusive) {
        // A moved lower thumb with the upper one at the end is the only case that yields 'from -
        // any'. With range 0..1000, thumbs at 200 and 1000 give the formatted 200, a dash and the
        // any text. Thumbs at 0 and 500 give both formatted numbers joined by a dash.
        valueLabel = if (priceFrom == range.start || priceTo != range.endInclusive) {
            "$priceFromFormatted - $priceToFormatted"
        } else {
            "$priceFromFormatted - $valueLabel"
        }
    }
    return valueLabel
}
