/*
 * Reads the first three floats as a point and sets w to 1.
 */
package com.evtevia.skypicker.bagdalf.extension

import com.evtevia.skypicker.bagdalf.model.point.Point3d

fun FloatArray.toPoint3d() = Point3d(this[0], this[1], this[2], 1.0f)
