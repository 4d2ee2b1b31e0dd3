/*
 * Renders the cabin class part of the passengers and bags picker. It shows a title, four
 * single-choice rows for economy, premium economy, business and first class, and a separate
 * mixed-classes checkbox row. State is hoisted: the caller supplies the current class and the
 * mixed flag, and taps go back through the two callbacks without any local change. The rows
 * therefore only move when the caller recomposes with new values.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.passengersbagspicker.impl.R
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.shared.base.R as BaseR

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Checkbox
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Radio
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun CabinClassesSection(
    mixedCabinClassesApplied: Boolean,
    selectedCabinClass: CabinClass,
    onCabinClassClick: (CabinClass) -> Unit,
    onMixedClassesClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                )
                .testTag("ClassesTitleTag"),
            text = stringResource(id = R.string.mobile_search_cabin_class_title),
            style = OrbitTheme.typography.title4,
        )

        // Each row compares selectedCabinClass with its own enum constant. If the value is none of
        // these four, every radio shows unchecked. A tap passes that fixed constant up, even when
        // the row is already selected.
        CabinClassItem(
            selected = selectedCabinClass == CabinClass.ECONOMY,
            title = stringResource(id = BaseR.string.mobile_search_cabin_class_economy),
            onClick = { onCabinClassClick(CabinClass.ECONOMY) },
            modifier = Modifier.testTag("EconomyTag")
        )

        CabinClassItem(
            selected = selectedCabinClass == CabinClass.PREMIUM_ECONOMY,
            title = stringResource(id = BaseR.string.mobile_search_cabin_class_economy_premium),
            onClick = { onCabinClassClick(CabinClass.PREMIUM_ECONOMY) },
            modifier = Modifier.testTag("PremiumEconomyTag")
        )

        CabinClassItem(
            selected = selectedCabinClass == CabinClass.BUSINESS,
            title = stringResource(id = BaseR.string.mobile_search_cabin_class_business),
            onClick = { onCabinClassClick(CabinClass.BUSINESS) },
            modifier = Modifier.testTag("BusinessTag")
        )

        CabinClassItem(
            selected = selectedCabinClass == CabinClass.FIRST_CLASS,
            title = stringResource(id = BaseR.string.mobile_search_cabin_class_first_class),
            onClick = { onCabinClassClick(CabinClass.FIRST_CLASS) },
            modifier = Modifier.testTag("FirstClassTag")
        )

        // The mixed-classes row is independent of the radio rows. Its checkbox and its selected
        // semantics both mirror mixedCabinClassesApplied. The checkbox gets a null
        // onCheckedChange, so the row's onClick is what reports the tap.
        ListChoice(
            modifier = Modifier.semantics {
                testTag = "MixedCabinClassesTag"
                // Setting selected next to the test tag lets tests and accessibility services read
                // the checkbox state on the tagged node.
                selected = mixedCabinClassesApplied
            },
            onClick = onMixedClassesClick,
            description = {
                Text(text = stringResource(id = R.string.mobile_str_search_mixed_cabin_classes_disclaimer))
            },
            visualTarget = {
                Checkbox(checked = mixedCabinClassesApplied, onCheckedChange = null)
            },
            withSeparator = false,
            title = {
                Text(text = stringResource(id = R.string.mobile_str_search_mixed_cabin_classes))
            }
        )
    }
}

/**
 * Wraps one radio-style ListChoice. Its visual radio and its selected semantics are driven by the
 * same flag.
 */
@Composable
private fun CabinClassItem(
    selected: Boolean,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ListChoice(
        modifier = modifier.semantics {
            // The this. prefix is required. Without it, the name would resolve to the val
            // parameter selected and the assignment would not compile.
            this.selected = selected
        },
        title = {
            Text(text = title)
        },
        onClick = onClick,
        visualTarget = {
            Radio(checked = selected, onClick = null)
        }
    )
}
