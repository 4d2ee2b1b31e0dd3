/*
 * Enumerates three vehicle kinds: plane, train and bus.
 */
package com.draviria.android.search.watchdog.network;

public enum VehicleType {
    PLANE,
    TRAIN,
    BUS
}
