package com.forter.mobile.forter3ds;

import org.json.JSONObject;

/**
 * Defines the callbacks provided by the standard ChallengeActivity
 *
 * A challenge is considered successful if the response contains a PaRes or a transStatus of "Y".
 * In any other case - the challenge fails.
 *
 * The response may contain raw HTTP data.  It is up to your application's logic to
 * parse the response and report the result.
 */
public interface IForter3dsCallback {
    /**
     * Called when the challenge was completed successfully by the user.
     * @param provider the provider performing the authentication.
     * @param response the response provided by the ACS.
     */
    void onChallengeFinished(Forter3dsWebProvider provider, JSONObject response);

    /**
     * Called if the challenge was not completed by the user.
     * @param provider the provider performing the authentication.
     * @param response the response provided by the ACS.
     */
    void onChallengeFail(Forter3dsWebProvider provider, JSONObject response);
}
