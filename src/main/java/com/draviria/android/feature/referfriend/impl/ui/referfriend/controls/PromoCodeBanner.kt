/*
 * Renders the referral promo-code banner as a title followed by three list rows, each pairing
 * string-resource text with an icon. The public composable passes the nullable inviter amount to
 * the title and the second row, and the minimum booking value to the third. Every amount is
 * formatted without conversion, with a space, and a null amount becomes an empty string, so the
 * text still renders with that slot blank.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.formatWithoutConversion

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun PromoCodeBanner(
    inviterAmount: Money?,
    minimumBookingValue: Money?,
    modifier: Modifier = Modifier
) {
    // The test tag sits on the Surface through a fresh Modifier, while the caller's modifier goes
    // to the inner Column. Caller padding or sizing therefore shapes the content but not the
    // tagged outer surface.
    Surface(modifier = Modifier.testTag("promo_code_banner")) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these calls sets the top-to-bottom order of the title and the three
            // rows.
            Title(inviterAmount)
            ShareInfo()
            PromoCodeInfo(inviterAmount)
            DiscountInfo(minimumBookingValue)
        }
    }
}

@Composable
private fun Title(inviterAmount: Money?) {
    // The 12dp bottom padding separates the title from the first row. The zero horizontal padding
    // leaves the horizontal layout unchanged.
    Text(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .padding(horizontal = 0.dp),
        text = stringResource(
            R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_title,
            inviterAmount?.formatWithoutConversion(withSpace = true).orEmpty()
        ),
        style = OrbitTheme.typography.title3
    )
}

@Composable
private fun ShareInfo() {
    // This row takes no data, so its headline and description are fixed strings. Its icon has a
    // null content description, so accessibility services skip it and only the text is announced.
    ListChoice(
        modifier = Modifier.fillMaxWidth(),
        headline = {
            Text(stringResource(R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_item1_title))
        },
        description = {
            Text(stringResource(R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_item1_description))
        },
        startSlot = {
            Icon(
                painter = Icons.Passenger,
                modifier = Modifier.padding(8.dp),
                contentDescription = null
            )
        }
    )
}

@Composable
private fun PromoCodeInfo(inviterAmount: Money?) {
    // The description string receives the inviter amount as its format argument, the same value
    // shown in the title.
    ListChoice(
        modifier = Modifier.fillMaxWidth(),
        headline = {
            Text(stringResource(R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_item2_title))
        },
        description = {
            Text(
                stringResource(
                    R.string.mobile_mmb_refer_a_friend_overview_available_promo_codes_description,
                    inviterAmount?.formatWithoutConversion(withSpace = true).orEmpty()
                )
            )
        },
        startSlot = {
            Icon(
                modifier = Modifier.padding(8.dp),
                painter = Icons.Ticket,
                contentDescription = null
            )
        }
    )
}

@Composable
private fun DiscountInfo(minimumBookingValue: Money?) {
    // The minimum booking value fills the description's format argument. When it is null, the text
    // renders with that part empty.
    ListChoice(
        modifier = Modifier.fillMaxWidth(),
        headline = {
            Text(stringResource(R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_item3_title))
        },
        description = {
            Text(
                text = stringResource(
                    R.string.mobile_mmb_refer_a_friend_how_to_earn_a_promo_code_travel_with_discount_description,
                    minimumBookingValue?.formatWithoutConversion(withSpace = true).orEmpty()
                )
            )
        },
        startSlot = {
            Icon(
                modifier = Modifier.padding(8.dp),
                painter = Icons.Airplane,
                contentDescription = null
            )
        }
    )
}
