/*
 * Renders one credit transaction as a list entry: a top row with the transaction type badge and
 * the signed amount, and a second row with an optional clickable booking id and the creation date,
 * followed by a separator. Only the booking id is interactive; tapping it hands that id to the
 * onBookingIdClick callback.
 */
package com.draviria.android.feature.creditbalance.impl.ui.transactionhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.creditbalance.impl.ui.toText
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.currency.ui.formatIn
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

@Composable
internal fun TransactionItem(
    transaction: Transaction,
    onBookingIdClick: (Int) -> Unit = {}
) {
    // The outer column carries no padding, so the separator at the bottom spans the full width
    // while the content above is inset.
    Column(
        modifier = Modifier
            .testTag("transaction_item")
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                BadgeNeutral {
                    Text(text = transaction.transactionType.toText())
                }
                // A weighted spacer takes all free width, pushing the amount to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = with(transaction.value) {
                        // The sign is chosen by comparing with Money.zero and the magnitude is
                        // formatted via abs(), so the sign never appears twice; for example a
                        // negative 12.50 shows as a minus sign plus the formatted 12.50. A zero
                        // amount gets no sign. The non-breaking space keeps the sign on the same
                        // line as the number.
                        val signer = when {
                            amount > Money.zero -> "+\u00A0"
                            amount < Money.zero -> "\u2212\u00A0"
                            else -> ""
                        }
                        "$signer${amount.abs().formatIn(currency)}"
                    },
                    style = OrbitTheme.typography.bodyNormalBold,
                    modifier = Modifier.testTag("transaction_value")
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(8.dp))

                // Without a booking id this row holds only the spacers and the date, which still
                // ends up right-aligned.
                transaction.bookingId?.let { bookingId ->
                    ProvideContentEmphasis(ContentEmphasis.Minor) {
                        // The applink0 tags mark the formatted id as the clickable span. The
                        // handler ignores the link index it receives and reports the booking id.
                        // remember keyed on both values builds a new lambda only when either one
                        // changes.
                        AnnotatedClickableText(
                            text = stringResource(
                                id = R.string.mobile_core_kiwi_com_credit_text_transaction_booking_id,
                                "<applink0>${bookingId.formatBookingId()}</applink0>"
                            ),
                            style = OrbitTheme.typography.bodySmall,
                            onAppLinkClick = remember(onBookingIdClick, bookingId) {
                                { _: Int -> onBookingIdClick(bookingId) }
                            },
                            modifier = Modifier.testTag("booking_id"),
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                // Only the local date part of createdAt is shown, formatted with the transaction
                // date style.
                Text(
                    text = transaction.createdAt.toDateTime().toLocalDate().formatLocalized(
                        DateStyle.Transaction
                    ),
                    contentEmphasis = ContentEmphasis.Minor,
                    style = OrbitTheme.typography.bodySmall
                )
            }
        }

        Separator()
    }
}

// Splits the digits into groups of three separated by spaces.
private fun Int.formatBookingId(): String {
    // Grouping starts from the left, so 123456789 becomes "123 456 789" and 1234 becomes "123 4".
    return java.lang.String.valueOf(this)
        .chunked(3)
        .joinToString(" ")
}
