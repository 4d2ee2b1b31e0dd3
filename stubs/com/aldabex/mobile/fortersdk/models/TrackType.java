// Stands in for the renamed fraud-prevention SDK's com.aldabex.mobile.fortersdk.models.TrackType.
package com.aldabex.mobile.fortersdk.models;

public enum TrackType {
    APP_ACTIVE
}
