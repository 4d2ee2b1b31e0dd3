package com.draviria.android.feature.database.places

/**
 * Access to the `places` table. Nothing in the app queries it yet.
 */
interface PlacesDao
