/*
 * Groups the screen's four click handlers; each defaults to a no-op, so a preview can build one
 * without a view model.
 */
package com.draviria.android.feature.personaldetails.impl.ui.personaldetails

class PersonalDetailsCallbacks(
    val onRefreshClick: () -> Unit = {},
    val onEditAvatarClick: () -> Unit = {},
    val onEditDetailsClick: () -> Unit = {},
    val onDeleteAccountClick: () -> Unit = {},
)

/**
 * Each method reference forwards a click to the given view model.
 */
internal fun createCallbacks(viewModel: PersonalDetailsViewModel): PersonalDetailsCallbacks =
    PersonalDetailsCallbacks(
        onRefreshClick = viewModel::onRefreshClick,
        onEditAvatarClick = viewModel::onEditAvatarClick,
        onEditDetailsClick = viewModel::onEditDetailsClick,
        onDeleteAccountClick = viewModel::onDeleteAccountClick
    )
