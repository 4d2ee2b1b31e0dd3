package com.evtevia.skypicker.model.user;

/**
 * Answer to a sign-in with a Google id token.
 */
public class GoogleSignInResponse extends SignInResponse {
}
