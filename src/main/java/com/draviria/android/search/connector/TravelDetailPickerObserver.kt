package com.draviria.android.search.connector

/**
 * Marker interface with no members, implemented by TravelDetailPickerConnector.
 */
interface TravelDetailPickerObserver
