// Stands in for the missing CallbackReceiver of the 3-D Secure library
// (com.forter.mobile.forter3ds): carries the challenge screen's result back to the caller's
// IForter3dsCallback. ChallengeActivity sends 8325 for a passed challenge and 8324 for a failed
// one, with the page's JSON message under "data".
package com.forter.mobile.forter3ds;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.json.JSONException;
import org.json.JSONObject;

class CallbackReceiver extends ResultReceiver {

    static final int RESULT_SUCCESS = 8325;

    private final Forter3dsWebProvider provider;
    private final IForter3dsCallback callback;

    CallbackReceiver(Forter3dsWebProvider provider, Handler handler, IForter3dsCallback callback) {
        super(handler);
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        JSONObject response = toJson(resultData);
        if (resultCode == RESULT_SUCCESS) {
            callback.onChallengeFinished(provider, response);
        } else {
            callback.onChallengeFail(provider, response);
        }
    }

    /** The "data" message as JSON; a missing or non-JSON message is kept under "data" as text. */
    private static JSONObject toJson(Bundle resultData) {
        String data = resultData != null ? resultData.getString("data") : null;
        if (data != null) {
            try {
                return new JSONObject(data);
            } catch (JSONException ignored) {
                // not JSON: kept as text below
            }
        }
        JSONObject response = new JSONObject();
        try {
            response.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }
}
