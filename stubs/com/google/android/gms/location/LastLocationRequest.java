// Stands in for Google Play services' com.google.android.gms.location.LastLocationRequest.
package com.google.android.gms.location;

public final class LastLocationRequest {

    private final long maxUpdateAgeMillis;

    private LastLocationRequest(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }

    public static final class Builder {
        private long maxUpdateAgeMillis = Long.MAX_VALUE;

        /**
         * Any value is accepted here, while Play services rejects a value that is not positive.
         */
        public Builder setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
            this.maxUpdateAgeMillis = maxUpdateAgeMillis;
            return this;
        }

        public LastLocationRequest build() {
            return new LastLocationRequest(maxUpdateAgeMillis);
        }
    }
}
