package com.evtevia.skypicker.model.user;

/**
 * Answer to a sign-in with a Facebook access token.
 */
public class FacebookSignInResponse extends SignInResponse {
}
