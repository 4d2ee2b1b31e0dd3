package com.draviria.android.shared.ui.view.navigation

/**
 * A navigation step a view model asks its screen to take.
 */
interface BaseNavigationAction
