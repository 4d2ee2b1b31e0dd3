package com.evtevia.skypicker.model.user;

/**
 * Answer to a sign-in: the user's token and account id.
 */
public class SignInResponse extends UserResponse {

    private String token;
    private String user_id;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }
}
