package com.evtevia.skypicker.model.referfriend;

/**
 * One friend the user invited: the invited email and where the invitation stands ("invited",
 * "deleted", ...).
 */
public class InvitationDetail {

    private String email;
    private String status;

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }
}
