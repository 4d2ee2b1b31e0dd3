/*
 * Holds RowScope labels for the invitation screen's claim, create-account and sign-in buttons,
 * plus a preview. The preview draws InvitationScreen in SignedIn mode with three fixed euro
 * amounts and true, and leaves the callbacks at their defaults. The labels are separate values, so
 * a caller can choose which buttons appear for each mode.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.domain.model.PromoValues
import com.draviria.android.shared.money.domain.Money
import kiwi.orbit.compose.ui.controls.Text

/**
 * Reads this string resource during composition, so the label updates when the locale or
 * configuration changes.
 */
val `invitationScreenClaimPromoCodeButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_invitation_button_claim_promo_code))
}

/**
 * Holds only the text, so the button that hosts it controls the styling and click handling.
 */
val `invitationScreenCreateAccountButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_invitation_button_create_account))
}

/**
 * Follows the same pattern as the other labels: a single Text in RowScope, with no modifier and no
 * arguments.
 */
val `invitationScreenSignInButton`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_refer_a_friend_invitation_button_sign_in))
}

// Preview content for a signed-in user; callbacks keep their defaults.
val `invitationScreenPreview`: @Composable () -> Unit = {
    InvitationScreen(
        InvitationScreenMode.SignedIn,
        PromoValues(
            Money.fromEuro(20),
            Money.fromEuro(10),
            Money.fromEuro(200),
        ),
        true,
    )
}
