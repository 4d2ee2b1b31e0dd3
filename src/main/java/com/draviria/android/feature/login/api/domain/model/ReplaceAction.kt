package com.draviria.android.feature.login.api.domain.model

/**
 * What a token sign-in does with the account already signed in.
 */
enum class ReplaceAction {
    NONE,
    REPLACE_USER,
    OVERRIDE_LOGIN,
}
