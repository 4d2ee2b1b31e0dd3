/*
 * Names the three geofence kinds; each constant's string value equals its name and is what
 * toString returns.
 */
package com.evtevia.skypicker.model;

public enum GeofenceType
{
    SOURCE("SOURCE"),
    LAYOVER("LAYOVER"),
    DESTINATION("DESTINATION");

    public final String value;

    GeofenceType(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return value;
    }
}
