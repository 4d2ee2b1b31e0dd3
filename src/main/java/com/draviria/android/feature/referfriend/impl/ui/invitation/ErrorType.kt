package com.draviria.android.feature.referfriend.impl.ui.invitation

import kotlinx.serialization.Serializable

/**
 * Why a referral link can't be used: it is the user's own, it expired, or the user already
 * travelled (not eligible).
 */
@Serializable
enum class ErrorType {
    OwnLink,
    Expired,
    AlreadyTraveled,
}
