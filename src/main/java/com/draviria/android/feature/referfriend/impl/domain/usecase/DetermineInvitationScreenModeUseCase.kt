/*
 * Chooses the invitation screen mode from the login engine's isLoggedIn flag, which is read again
 * on each invoke: SignedIn when true, NotSignedIn otherwise.
 */
package com.draviria.android.feature.referfriend.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationScreenMode

class DetermineInvitationScreenModeUseCase(private val loginEngine: ILoginEngine) {

    operator fun invoke(): InvitationScreenMode {
        return if (loginEngine.isLoggedIn) {
            InvitationScreenMode.SignedIn
        } else {
            InvitationScreenMode.NotSignedIn
        }
    }
}
