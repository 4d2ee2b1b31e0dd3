/*
 * Defines the car-search emitter contract purely as the simple place emitter contract.
 */
package com.draviria.android.search.connector

interface CarsPickerEmitter : SimplePlacePickerEmitter
