// Stands in for Google Play services' com.google.android.gms.location.Geofence: a region to watch,
// known by its request id, until it expires.
package com.google.android.gms.location;

import android.os.SystemClock;

public interface Geofence {

    int GEOFENCE_TRANSITION_ENTER = 1;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String requestId;
        private long expirationDuration = NEVER_EXPIRE;
        private int transitionTypes;
        private boolean regionSet;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * The latitude, longitude and radius are ignored here and only the fact that a region was
         * set is kept, while Play services keeps the circle to watch.
         */
        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.regionSet = true;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Geofence build() {
            if (requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (transitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            if (!regionSet) {
                throw new IllegalArgumentException("Geofence region not set.");
            }
            long expiresAt = expirationDuration < 0 ? NEVER_EXPIRE : SystemClock.elapsedRealtime() + expirationDuration;
            String id = requestId;
            return new Geofence() {
                @Override
                public String getRequestId() {
                    return id;
                }

                @Override
                public boolean isExpired() {
                    return expiresAt != NEVER_EXPIRE && SystemClock.elapsedRealtime() > expiresAt;
                }
            };
        }
    }

    default boolean isExpired() {
        return false;
    }
}
