/*
 * Marker interface with no members; ServicePackagesConnector implements it and exposes
 * observeSelected as its own method.
 */
package com.draviria.android.ancillaries.connector

interface ServicePackagesObserver
