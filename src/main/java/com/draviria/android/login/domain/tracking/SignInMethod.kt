/*
 * Maps each sign-in method to the label string sent in login events.
 */
package com.draviria.android.login.domain.tracking

enum class SignInMethod(val value: String) {
    EMAIL("email"),
    SIMPLE_TOKEN("simple token"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    MAGIC("magic link")
}
