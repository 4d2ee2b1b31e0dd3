/*
 * Renders the referral promo-code card: an expiration line, the coupon, a title with the code's
 * value, a description and two full-width buttons. The expiring-soon check on the expiration date
 * drives both the critical colouring with its alert icon and the choice of title text. Both
 * buttons copy the code to the clipboard, but only the copy button also shows a confirmation
 * toast. The clipboard and toast helpers read composition locals and string resources while
 * composing and return plain lambdas, so the click handlers can run them later, outside
 * composition.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.domain.model.Friend
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.formatWithoutConversion
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import kiwi.orbit.compose.icons.IconName
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Coupon
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import org.joda.time.DateTime

@Composable
internal fun PromoCodeCard(
    expirationDate: DateTime,
    promoCode: String,
    money: Money?,
    referredFriend: String,
    status: Friend.Status,
    toastHostState: ToastHostState,
    onCopyPromoCodeClick: () -> Unit,
    onFindTripClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both helpers must be called here, in the composable body, because they read
    // LocalClipboardManager and stringResource; the onClick lambdas below are not composable and
    // could not make those reads themselves.
    val copyToClipboard = copyToClipboard(text = promoCode)
    val showToast = showToast(text = promoCode, toastHostState = toastHostState)

    Surface(modifier = modifier.testTag("promo_code_card")) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The check compares against the current time only when this recomposes. For an expiry
            // on day 10 at 18:00, subtracting three days gives day 7 at 18:00, and the start of
            // that day is day 7 at 00:00, so the warning style applies from midnight of day 7.
            Expiration(
                isExpiringSoon = expirationDate.isExpiringSoon(),
                expirationDate = expirationDate.toLocalDate().formatLocalized(DateStyle.Deadline)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Coupon(text = promoCode, null)
            Spacer(modifier = Modifier.height(8.dp))
            // A null money passes an empty string into the title's format argument, so the title
            // still renders, just without an amount.
            Title(isExpiringSoon = expirationDate.isExpiringSoon(), promoCodeValue = money?.formatWithoutConversion(true) ?: "")
            Spacer(modifier = Modifier.height(8.dp))
            Description(referredFriend, status)
            Spacer(modifier = Modifier.height(24.dp))
            // Copies first, then notifies the caller, then shows the toast whose message was
            // already built during composition with the current promo code.
            ButtonSecondary(
                onClick = {
                    copyToClipboard()
                    onCopyPromoCodeClick()
                    showToast()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("copy_button")
            ) { Text(stringResource(R.string.mobile_mmb_refer_a_friend_promo_code_card_copy_button_title)) }
            Spacer(modifier = Modifier.height(12.dp))
            // Copies the code as well so it is ready to paste after the caller navigates, but
            // shows no toast.
            ButtonPrimarySubtle(
                onClick = {
                    copyToClipboard()
                    onFindTripClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("find_trip_button")
            ) { Text(stringResource(R.string.mobile_mmb_refer_a_friend_promo_code_card_find_trip_button_title)) }
        }
    }
}

@Composable
private fun copyToClipboard(text: String): () -> Unit {
    // The clipboard manager is captured once per composition, and the returned lambda writes to
    // that instance whenever it is invoked.
    val clipboardManager = LocalClipboardManager.current
    return {
        clipboardManager.setText(AnnotatedString(text))
    }
}

@Composable
private fun Expiration(
    isExpiringSoon: Boolean,
    expirationDate: String
) {
    // One colour is shared by the optional icon and the text, so the whole row switches to
    // critical together.
    val contentColor = if (isExpiringSoon) OrbitTheme.colors.critical.normal else OrbitTheme.colors.content.minor
    Row(verticalAlignment = Alignment.Top) {
        if (isExpiringSoon) {
            Icon(
                painter = Icons.AlertCircle,
                contentDescription = null,
                tint = contentColor
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Text(
            text = formatAnnotatedString(stringResource(
                id = R.string.mobile_mmb_refer_a_friend_promo_code_card_expiration,
                expirationDate
            )),
            color = contentColor
        )
    }
}

@Composable
private fun Title(isExpiringSoon: Boolean, promoCodeValue: String) {
    // The expiring-soon and not-expiring-soon resources both take the formatted value as their
    // single argument.
    val expirationResourceId =
        if (isExpiringSoon) R.string.mobile_mmb_refer_a_friend_promo_code_card_expiring_soon_title
        else R.string.mobile_mmb_refer_a_friend_promo_code_card_not_expiring_soon_title
    // The emoji is appended after resource formatting, so it is not part of any translated string.
    val emoji = if (isExpiringSoon) " ✈️" else " 🎉"
    Text(
        text = stringResource(
            id = expirationResourceId,
            promoCodeValue
        ) + emoji,
        style = OrbitTheme.typography.title4
    )
}

@Composable
private fun Description(
    referredFriend: String,
    status: Friend.Status
) {
    // The referral text names the friend only when the name is non-blank and the status is not
    // Inviter. A blank name, or any Inviter, falls back to the invitation-acceptance text, which
    // takes no argument.
    Text(
        text =
            if (referredFriend.isNotBlank() && status != Friend.Status.Inviter)
                formatAnnotatedString(stringResource(
                    id = R.string.mobile_mmb_refer_a_friend_promo_code_card_referral_description,
                    referredFriend
                ))
            else
                formatAnnotatedString(stringResource(
                    id = R.string.mobile_mmb_refer_a_friend_promo_code_card_invitation_acceptance_description
                ))
    )
}

@Composable
private fun showToast(text: String, toastHostState: ToastHostState): () -> Unit {
    // The message embeds the promo code at composition time, so a changed code produces a new
    // message only after recomposition.
    val message = stringResource(id = R.string.mobile_mmb_refer_a_friend_promo_code_copied_toast, text)
    return {
        toastHostState.showToast(message = message, iconName = IconName.Check)
    }
}

// True from the start of the day three days before expiration.
private fun DateTime.isExpiringSoon() = this.minusDays(3).withTimeAtStartOfDay().isBeforeNow
