/*
 * Rooms emitter contract, adding nothing to simple place emitting.
 */
package com.draviria.android.search.connector

interface RoomsPickerEmitter : SimplePlacePickerEmitter
