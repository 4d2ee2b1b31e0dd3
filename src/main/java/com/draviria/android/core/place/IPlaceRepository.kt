/*
 * Declares an empty interface with no members, which PlaceRepository implements.
 */
package com.draviria.android.core.place

interface IPlaceRepository
