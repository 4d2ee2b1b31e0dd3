/*
 * Declares an AR engine contract with a read-write point cloud update flag.
 */
package com.evtevia.skypicker.bagdalf

interface IArEngine {

    var shouldUpdatePointCloud: Boolean
}
