/*
 * Exposes stored rooms search parameters as a readable, writable property, and allows null as a
 * value.
 */
package com.draviria.android.feature.search.rooms.api

/**
 * Rooms form settings.
 */
public interface IRoomsPreferences {
    public var roomsParams: RoomsSearchParams?
}
