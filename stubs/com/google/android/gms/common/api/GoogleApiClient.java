// Stands in for Google Play services' com.google.android.gms.common.api.GoogleApiClient. There is
// no Play services process to connect to, so a client holds nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    /** The stand-in keeps no default account, so there is nothing to clear. */
    public Status clearDefaultAccountAndReconnect() {
        return new Status(CommonStatusCodes.SUCCESS);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
