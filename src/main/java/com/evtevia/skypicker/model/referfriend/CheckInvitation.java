package com.evtevia.skypicker.model.referfriend;

/**
 * Answer to the check whether an email may still be invited.
 */
public class CheckInvitation {

    private Boolean valid;

    /**
     * Stands for a check that failed: it says nothing about the email.
     */
    public static CheckInvitation getEmptyInstance() {
        return new CheckInvitation();
    }

    /**
     * The answer said nothing about the email.
     */
    public boolean isEmpty() {
        return valid == null;
    }

    public boolean getValid() {
        return valid != null && valid;
    }
}
