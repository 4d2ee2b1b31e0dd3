/*
 * Draws the credit balance card: a header row listing each positive credit amount in its own
 * currency, with a caption under the amounts and a money illustration at the end, then a separator
 * and the action items. The caller's callbacks reach the action items unchanged, and the amounts
 * come only from the given CreditBalance.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditBalance
import com.draviria.android.feature.currency.ui.formatIn

import java.util.Locale

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

@Composable
internal fun CreditAmountsContent(
    creditBalance: CreditBalance,
    callbacks: CreditBalanceCallbacks,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Inner column stacks the amounts and the caption with 8dp between each child, so
            // several currencies show as a vertical list above the caption.
            Column(
                modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // When hasCredit is false a dash placeholder stands in for the amounts, so the
                // header row keeps its height. Every amount shares the same test tag, so tests can
                // count how many currencies are shown.
                if (creditBalance.hasCredit) {
                    creditBalance.positiveCreditAmounts.forEach { amount ->
                        Text(
                            modifier = Modifier.testTag("credit_amount"),
                            text = amount.amount.formatIn(currency = amount.currency),
                            style = OrbitTheme.typography.title1,
                        )
                    }
                } else {
                    Text(
                        text = "––",
                        style = OrbitTheme.typography.title1,
                    )
                }
                // The caption is uppercased with the device's default locale rather than a fixed
                // one, so case rules follow the user's language settings.
                Text(
                    text = stringResource(R.string.mobile_core_kiwi_com_credit_text_your_credit_balance)
                        .uppercase(Locale.getDefault()),
                    style = OrbitTheme.typography.title6,
                    emphasis = ContentEmphasis.Minor,
                )
            }
            // A weighted spacer takes all the width the text column leaves over, which pushes the
            // illustration to the end edge of the row.
            Spacer(
                modifier = Modifier
                    .weight(weight = 1f),
            )
            // The illustration is decorative, so it has no content description, and it is capped
            // at 88dp tall so it cannot make the row grow past the text.
            Image(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp, end = 16.dp)
                    .heightIn(max = 88.dp),
                painter = Illustrations.Money,
                contentDescription = null,
            )
        }

        Separator(modifier = Modifier.padding(horizontal = 16.dp))

        // Minor emphasis is provided around the actions, so their content draws with the same
        // toned-down emphasis as the caption.
        ProvideContentEmphasis(ContentEmphasis.Minor) {
            CreditBalanceActions(callbacks)
        }
    }
}

@Composable
private fun CreditBalanceActions(callbacks: CreditBalanceCallbacks) {
    // Passes the same callbacks straight to creditAmountsItemDescription to draw the action items.
    creditAmountsItemDescription(callbacks)
}
