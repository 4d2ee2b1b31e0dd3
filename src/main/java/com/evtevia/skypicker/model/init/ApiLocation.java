package com.evtevia.skypicker.model.init;

import androidx.annotation.Nullable;

import com.draviria.mobile.util.model.JsonObject;

/**
 * Where the requester's IP address is, as the geo IP service answers; either coordinate may be
 * missing.
 */
public class ApiLocation extends JsonObject {

    @Nullable
    private Double latitude;
    @Nullable
    private Double longitude;

    /**
     * Stands for a failed lookup; like GeoPoint.getEmptyInstance(), only this instance is empty.
     */
    public static ApiLocation getEmptyInstance() {
        return new ApiLocation() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public ApiLocation() {
    }

    public ApiLocation(@Nullable Double latitude, @Nullable Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Nullable
    public Double getLatitude() {
        return latitude;
    }

    @Nullable
    public Double getLongitude() {
        return longitude;
    }

    public boolean isEmpty() {
        return false;
    }
}
