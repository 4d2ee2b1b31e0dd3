/*
 * Declares an empty class with no members; PlaceRepository takes an instance as a constructor
 * argument.
 */
package com.draviria.android.core.place.cache.mapper

class CachedPlaceMapper
