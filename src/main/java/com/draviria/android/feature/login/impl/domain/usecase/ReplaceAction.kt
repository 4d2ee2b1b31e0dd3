package com.draviria.android.feature.login.impl.domain.usecase

/**
 * Carried by ReplaceUserData, whose other fields are optional.
 */
enum class ReplaceAction {
    NONE,
    REPLACE_USER,
    OVERRIDE_LOGIN,
}
