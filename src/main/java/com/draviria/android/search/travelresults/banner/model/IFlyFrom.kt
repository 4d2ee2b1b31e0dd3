/*
 * Marker type for departure descriptions, implemented here by DeparturePlace and CenterAndRadius.
 */
package com.draviria.android.search.travelresults.banner.model

interface IFlyFrom
