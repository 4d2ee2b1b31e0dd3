/*
 * Account state for tracking: sign-in type, login flag, currency, and an account id and email that
 * may be null.
 */
package com.draviria.android.feature.tracking.collector.domain.info

import com.draviria.mobile.events.common.GlobalProperties

data class AccountInfo(
    val userSignInType: GlobalProperties.UserSigninType,
    val isLoggedIn: Boolean,
    val accountId: String?,
    val email: String?,
    val currency: String,
)
