/*
 * Renders one available-credit entry as a list row. The row shows the localized transaction type
 * in a neutral badge and the remaining amount in the success colour at the opposite edge. An
 * expiry line appears only when a date exists, and a separator follows the entry. Test tags on the
 * row and the amount let UI tests locate them.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.AvailableCredit
import com.draviria.android.feature.creditbalance.impl.ui.toText
import com.draviria.android.feature.currency.ui.formatIn
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text

/**
 * Holds no state. Everything shown is read from availableCredit, so the item recomposes only when
 * that value changes.
 */
@Composable
internal fun AvailableCreditItem(
    availableCredit: AvailableCredit,
) {
    Column(
        modifier = Modifier.testTag("available_credit_item"),
    ) {
        // The 24dp vertical padding separates entries, while spacedBy(2dp) keeps the amount row
        // and the expiry line close together.
        Column(
            modifier = Modifier.padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BadgeNeutral {
                    Text(
                        text = availableCredit.transactionType.toText(),
                    )
                }
                // The weighted spacer takes all free width, pushing the amount to the end
                // regardless of the badge label's length.
                Spacer(Modifier.weight(1f))
                val remainingAmount = availableCredit.remainingAmount
                Text(
                    modifier = Modifier.testTag("available_credit"),
                    text = remainingAmount.amount.formatIn(remainingAmount.currency),
                    color = OrbitTheme.colors.success.normal,
                    style = OrbitTheme.typography.bodyNormalBold,
                )
            }
            // When expiresAt is null, the expiry line is skipped entirely.
            availableCredit.expiresAt?.let { expiresAt ->
                val formattedDate = expiresAt.toDateTime().toLocalDate().formatLocalized(DateStyle.CreditsExpiration)
                Text(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.mobile_core_kiwi_com_credit_text_expires_on_date, formattedDate),
                    style = OrbitTheme.typography.bodySmallMedium,
                )
            }
        }

        // Placed outside the padded column, so the divider sits right after the padding between
        // consecutive entries.
        Separator()
    }
}
