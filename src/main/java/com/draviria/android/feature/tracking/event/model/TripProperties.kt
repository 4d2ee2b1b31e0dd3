/*
 * Declares an empty serializable class with no properties of its own.
 */
package com.draviria.android.feature.tracking.event.model

import java.io.Serializable

class TripProperties : Serializable
