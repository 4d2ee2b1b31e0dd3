/*
 * Groups two LoggingEnum sets used by sign-in events; the class holds no state and only namespaces
 * Method and Screen.
 */
package com.draviria.android.feature.tracking.event.model.enums

/**
 * Values of the sign-in events: the sign-in method and the sign-in screens.
 */
class Login {

    enum class Method(override val value: String) : LoggingEnum {
        EMAIL("Email"),
        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        /**
         * MAGIC logs "Magic Link", so the constant's name and its logged value differ.
         */
        MAGIC("Magic Link"),
        SIMPLE_TOKEN("Simple Token"),
        ACCOUNT_VERIFICATION("Account Verification"),
    }

    enum class Screen(override val value: String) : LoggingEnum {
        INTRO("Intro"),
        /**
         * FACEBOOK and GOOGLE repeat Method's strings; only the enum type separates a method from
         * a screen.
         */
        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        ANY_SOCIAL("Any Social"),
        KIWI_LOGIN("Kiwi Login"),
        SIGN_UP("Sign up"),
        SIGN_UP_CONFIRMATION("Sign up Confirmation"),
        RESET_PASSWORD("Reset Password"),
        MAGIC_LINK_CONFIRMATION("Magic Link Confirmation"),
        LOGIN_SUCCESS("Login Success"),
        LOGIN_ERROR("Login Error"),
        LOGIN_PASSWORD("Login Password"),
    }
}
