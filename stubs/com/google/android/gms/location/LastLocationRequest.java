// Stands in for Google Play services' com.google.android.gms.location.LastLocationRequest.
package com.google.android.gms.location;

public final class LastLocationRequest {

    private LastLocationRequest() {
    }

    public static final class Builder {
        public Builder setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
            return this;
        }

        public LastLocationRequest build() {
            return new LastLocationRequest();
        }
    }
}
