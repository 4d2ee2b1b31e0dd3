/*
 * Internal marker interface with no members, implemented by FareTypesConnector.
 */
package com.draviria.android.faretypes.connector

internal interface FareTypesEmitter
