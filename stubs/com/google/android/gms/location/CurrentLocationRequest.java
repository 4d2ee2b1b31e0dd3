// Stands in for Google Play services' com.google.android.gms.location.CurrentLocationRequest. Only
// the age limit matters to the stand-in client, which answers from fixes already known.
package com.google.android.gms.location;

public final class CurrentLocationRequest {
    private final long maxUpdateAgeMillis;

    private CurrentLocationRequest(Builder builder) {
        this.maxUpdateAgeMillis = builder.maxUpdateAgeMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }

    public static final class Builder {
        private long maxUpdateAgeMillis = 60_000L;

        public Builder setPriority(int priority) {
            return this;
        }

        public Builder setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
            this.maxUpdateAgeMillis = maxUpdateAgeMillis;
            return this;
        }

        public Builder setDurationMillis(long durationMillis) {
            return this;
        }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(this);
        }
    }
}
