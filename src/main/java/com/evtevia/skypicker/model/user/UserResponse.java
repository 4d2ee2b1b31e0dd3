package com.evtevia.skypicker.model.user;

/**
 * Base of the account API's answers: an error code and a message when the call failed, none when
 * it succeeded.
 */
public class UserResponse implements IUserResponse {

    private String error_code;
    private String message;

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * A blank or missing error code means success.
     */
    public boolean isSuccess() {
        return error_code == null || error_code.trim().isEmpty();
    }
}
