package com.draviria.android.feature.personaldetails.impl.ui.personaldetails

/**
 * Handlers default to no-ops, so PersonalDetailsCallbacks() works unwired, as in previews.
 */
class PersonalDetailsCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onEditAvatarClick: () -> Unit = {},
    val onEditDetailsClick: () -> Unit = {},
    val onDeleteAccountClick: () -> Unit = {},
)
