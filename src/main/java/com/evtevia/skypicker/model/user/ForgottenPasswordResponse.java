/*
 * Extends the user response with a password token exposed through a getter and setter, and TAG
 * holds the class's qualified name as a constant.
 */
package com.evtevia.skypicker.model.user;

public class ForgottenPasswordResponse extends UserResponse {
    public static final String TAG = "com.evtevia.skypicker.model.user.ForgottenPasswordResponse";

    private String password_token;

    public String getPassword_token() {
        return password_token;
    }

    public void setPassword_token(String password_token) {
        this.password_token = password_token;
    }
}
