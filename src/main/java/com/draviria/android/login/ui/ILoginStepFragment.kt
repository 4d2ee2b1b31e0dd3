/*
 * Lets each login step report its logging screen and whether back navigation is allowed.
 */
package com.draviria.android.login.ui

import com.evtevia.skypicker.logging.event.model.enums.Login

interface ILoginStepFragment {

    val loggingScreen: Login.Screen

    fun canGoBack(): Boolean = true

    fun canGoBackToPrevious(): Boolean = true
}
