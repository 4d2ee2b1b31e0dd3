/*
 * Two values for the from and to sides of a trip.
 */
package com.draviria.android.search.travelform.viewmodel

enum class Direction {

    FROM,
    TO
}
