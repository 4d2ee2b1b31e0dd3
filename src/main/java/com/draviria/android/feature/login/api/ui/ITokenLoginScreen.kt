package com.draviria.android.feature.login.api.ui

/**
 * Marks the activity that signs in with a token from a link: the splash starts it for a result and
 * goes on with the navigable it gives back.
 */
interface ITokenLoginScreen
