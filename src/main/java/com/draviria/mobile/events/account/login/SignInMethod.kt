/*
 * Lists the sign-in methods a login event can carry; each constant is encoded as its lowercase
 * SerialName text, which may contain spaces.
 */
package com.draviria.mobile.events.account.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class SignInMethod {
    @SerialName("account verification") AccountVerification,
    @SerialName("apple") Apple,
    @SerialName("email") Email,
    @SerialName("facebook") Facebook,
    @SerialName("google") Google,
    @SerialName("magic link") MagicLink,
    @SerialName("simple token") SimpleToken
}
