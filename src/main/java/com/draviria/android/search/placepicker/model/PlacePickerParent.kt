/*
 * Marker interface for picker parent descriptions, required to be `java.io.Serializable`.
 */
package com.draviria.android.search.placepicker.model

import java.io.Serializable

interface PlacePickerParent : Serializable
