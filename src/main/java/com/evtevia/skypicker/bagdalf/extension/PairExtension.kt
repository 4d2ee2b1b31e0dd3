/*
 * Names the pair's first point detected and its second floor.
 */
package com.evtevia.skypicker.bagdalf.extension

import com.evtevia.skypicker.bagdalf.model.point.Point3d

val Pair<Point3d, Point3d>.detected get() = this.first
val Pair<Point3d, Point3d>.floor get() = this.second
