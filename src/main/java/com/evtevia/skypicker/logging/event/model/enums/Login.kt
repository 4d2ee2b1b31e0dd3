/*
 * Holds only the nested Screen enum, so it is referred to as Login.Screen. Each constant labels
 * one login screen or sign-in route through LoggingEnum.value.
 */
package com.evtevia.skypicker.logging.event.model.enums

class Login {
    enum class Screen(override val value: String) : LoggingEnum {
        INTRO("Intro"),
        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        ANY_SOCIAL("Any Social"),
        KIWI_LOGIN("Kiwi Login"),
        SIGN_UP("Sign up"),
        SIGN_UP_CONFIRMATION("Sign up Confirmation"),
        RESET_PASSWORD("Reset Password"),
        MAGIC_LINK_CONFIRMATION("Magic Link Confirmation"),
        LOGIN_SUCCESS("Login Success")
    }
}
