/*
 * Declares an empty class with no members and no constructor parameters.
 */
package com.draviria.android.core.place.network.mapper

class UmbrellaPlaceMapper
