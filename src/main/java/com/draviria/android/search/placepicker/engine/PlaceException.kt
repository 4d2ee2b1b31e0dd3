/*
 * Runtime exception for place-picker failures; it carries only a message.
 */
package com.draviria.android.search.placepicker.engine

class PlaceException(message: String) : RuntimeException(message)
