package com.evtevia.skypicker.model.user;

/**
 * Answer to a sign-up with email and password.
 */
public class SignUpResponse extends UserResponse {
}
