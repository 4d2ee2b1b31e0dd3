/*
 * Holds a service name, an optional comment and status, and a count that only this class can
 * change.
 */
package com.draviria.android.managemybooking.model.ui

class ServiceVisual(
    val name: String = "",
    val comment: String? = null,
    val status: String? = null,
    count: Int = 0,
    val countString: String = "",
) {

    var count: Int = count
        private set

    /**
     * Returns false for both null and empty comments.
     */
    fun hasComment(): Boolean = !comment.isNullOrEmpty()
}
