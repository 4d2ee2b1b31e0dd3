/*
 * Builds the account block of the profile screen: a header, then a column of list entries, each
 * wired to a click callback from the caller. Each entry decides its own visibility. Some depend on
 * whether the account is an Account.User, some on a remote-config feature flag read through
 * isEnabled, and the credit entry needs both. Saved travelers is always shown. The other entries
 * sit inside AnimatedVisibility, so they animate in and out when their condition changes. The
 * composable keeps no state, and all navigation goes through the callbacks.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.ancillaries.farelock.account.api.remoteconfig.FareLockAccountFeature
import com.draviria.android.feature.creditbalance.api.remoteconfig.KiwiCreditFeature
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.savedcards.api.remoteconfig.ProfileSavedCardsEnabled
import com.draviria.android.feature.profile.impl.ui.ProfileHeader
import com.draviria.android.feature.profile.impl.ui.ProfileListChoice
import com.draviria.android.feature.referfriend.api.remoteconfig.ReferFriendFeature
import com.draviria.android.feature.webview.api.R as WebViewR
import com.draviria.android.shared.remoteconfig.ui.isEnabled

import kiwi.orbit.compose.icons.Icons

/**
 * A null account counts as not an Account.User, so personal details, billing details and credit
 * stay hidden for it. The entry calls below set the on-screen order from top to bottom.
 */
@Composable
internal fun AccountSection(
    account: Account?,
    onPersonalDetailsClick: () -> Unit,
    onSavedTravelersClick: () -> Unit,
    onPaymentOptionsClick: () -> Unit,
    onBillingDetailsClick: () -> Unit,
    onKiwiCreditClick: () -> Unit,
    onReferFriendClick: () -> Unit,
    onFareLockClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 12.dp bottom padding separates the header from the first entry. The
        // "account_section" tag lets UI tests locate the whole block.
        ProfileHeader(
            title = stringResource(id = R.string.mobile_core_profile_title_account),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .testTag("account_section")
        )
        PersonalDetailChoice(account = account, onPersonalDetailsClick = onPersonalDetailsClick)
        SaveTravelersChoice(onSavedTravelersClick = onSavedTravelersClick)
        PaymentOptionsChoice(onPaymentOptionsClick = onPaymentOptionsClick)
        BillingDetailsChoice(account = account, onBillingDetailsClick = onBillingDetailsClick)
        FareLockChoice(onFareLockClick = onFareLockClick)
        KiwiCreditChoice(account = account, onKiwiCreditClick = onKiwiCreditClick)
        ReferFriendChoice(onReferFriendClick = onReferFriendClick)
    }
}

@Composable
private fun ReferFriendChoice(onReferFriendClick: () -> Unit) {
    // Visibility depends only on the flag, so this entry can appear even when the account is null.
    AnimatedVisibility(visible = ReferFriendFeature.isEnabled()) {
        ProfileListChoice(
            icon = Icons.Anywhere,
            title = stringResource(R.string.mobile_core_profile_text_refer_a_friend),
            modifier = Modifier.testTag("refer_a_friend"),
            onClick = onReferFriendClick
        )
    }
}

@Composable
private fun KiwiCreditChoice(account: Account?, onKiwiCreditClick: () -> Unit) {
    // Both checks must pass. A User with the flag off sees nothing, and so does a null account
    // with the flag on.
    val visibility = account is Account.User && KiwiCreditFeature.isEnabled()
    AnimatedVisibility(visible = visibility) {
        ProfileListChoice(
            icon = Icons.Refund,
            title = stringResource(WebViewR.string.mobile_core_profile_text_kiwi_com_credit),
            modifier = Modifier.testTag("kiwi_credit"),
            onClick = onKiwiCreditClick
        )
    }
}

@Composable
private fun FareLockChoice(onFareLockClick: () -> Unit) {
    // Independent of the account type. Only the fare lock flag decides whether the entry is shown.
    AnimatedVisibility(visible = FareLockAccountFeature.isEnabled()) {
        ProfileListChoice(
            icon = Icons.Lock,
            title = stringResource(R.string.mobile_core_profile_text_fare_lock),
            modifier = Modifier.testTag("fare_lock"),
            onClick = onFareLockClick
        )
    }
}

@Composable
private fun BillingDetailsChoice(account: Account?, onBillingDetailsClick: () -> Unit) {
    // Gated purely on the account type, with no feature flag involved.
    AnimatedVisibility(visible = account is Account.User) {
        ProfileListChoice(
            icon = Icons.BillingDetails,
            title = stringResource(WebViewR.string.mobile_saved_billing_billing_details_title),
            modifier = Modifier.testTag("billing_details"),
            onClick = onBillingDetailsClick
        )
    }
}

@Composable
private fun PaymentOptionsChoice(onPaymentOptionsClick: () -> Unit) {
    // Shown whenever the saved cards flag is on, whatever the account is, including null.
    AnimatedVisibility(visible = ProfileSavedCardsEnabled.isEnabled()) {
        ProfileListChoice(
            icon = Icons.CreditCard,
            title = stringResource(WebViewR.string.mobile_core_profile_text_payment_options),
            modifier = Modifier.testTag("payment_options"),
            onClick = onPaymentOptionsClick
        )
    }
}

@Composable
private fun SaveTravelersChoice(onSavedTravelersClick: () -> Unit) {
    // Not wrapped in AnimatedVisibility, so this entry is rendered for every account state and
    // never animates.
    ProfileListChoice(
        icon = Icons.Passport,
        title = stringResource(R.string.mobile_core_profile_text_saved_travelers),
        modifier = Modifier.testTag("saved_travelers"),
        onClick = onSavedTravelersClick
    )
}

@Composable
private fun PersonalDetailChoice(account: Account?, onPersonalDetailsClick: () -> Unit) {
    // Uses the same User-only rule as billing details, so the two entries always appear and
    // disappear together.
    AnimatedVisibility(visible = account is Account.User) {
        ProfileListChoice(
            icon = Icons.Passenger,
            title = stringResource(id = WebViewR.string.mobile_core_profile_text_personal_details),
            modifier = Modifier.testTag("personal_details"),
            onClick = onPersonalDetailsClick
        )
    }
}
