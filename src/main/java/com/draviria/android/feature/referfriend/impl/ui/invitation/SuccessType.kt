package com.draviria.android.feature.referfriend.impl.ui.invitation

import kotlinx.serialization.Serializable

/**
 * How the invited user came to claim the promo code: signed in to an account they had, or signed
 * up for a new one.
 */
@Serializable
enum class SuccessType {
    SignedIn,
    NewSignUp,
}
