/*
 * Renders a two-line price block: a subtle, small caption from a string resource, with the given
 * Money amount below it, formatted and drawn larger in the theme's primary colour.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.format
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

/**
 * Stateless composable whose modifier is passed to the Column, so the caller controls its size,
 * padding and placement.
 */
@Composable
internal fun FromPrice(
    fromPrice: Money,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(id = R.string.mobile_search_rests_no_results_with_alternatives_from),
            emphasis = ContentEmphasis.Subtle,
            textAlign = TextAlign.End,
            style = OrbitTheme.typography.bodySmall
        )
        // The shown text depends only on the Money formatter's output for the passed amount with
        // the flag set to true.
        Text(
            text = fromPrice.format(true),
            color = OrbitTheme.colors.primary.normal,
            textAlign = TextAlign.End,
            style = OrbitTheme.typography.bodyLargeMedium
        )
    }
}
