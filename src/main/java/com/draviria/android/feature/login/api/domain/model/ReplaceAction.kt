/*
 * Enumerates the replacement choices: none, replace the user, or override login.
 */
package com.draviria.android.feature.login.api.domain.model

enum class ReplaceAction {
    NONE,
    REPLACE_USER,
    OVERRIDE_LOGIN,
}
