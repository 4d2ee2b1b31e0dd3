/*
 * Stores one check-in document as a Realm object. It holds an id and downloadable file info, plus
 * a back-link to its route check-in that only setRouteCheckIn changes. Equality compares id and
 * info, while hashing uses id alone.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.realm.api.domain.deprecated.ICheckInDocument

import io.realm.RealmObject

open class RCheckInDocument(
        id: String = "",
        info: RDownloadableFile? = null,
        private var routeCheckIn: RRouteCheckIn? = null
) : RealmObject(), ICheckInDocument {

    override var id: String = id
        protected set

    override var info: RDownloadableFile? = info
        protected set

    /**
     * The segment code becomes the id, and the URL is wrapped in an RDownloadableFile whose other
     * two arguments are null.
     */
    constructor(parentSegmentCode: String, url: String) : this(
            id = parentSegmentCode,
            info = RDownloadableFile(url, null, null)
    )

    fun setRouteCheckIn(routeCheckIn: RRouteCheckIn?) {
        this.routeCheckIn = routeCheckIn
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RCheckInDocument) return false

        if (id != other.id) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Hashing id alone agrees with equals, because objects that are equal always share the same
     * id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "RCheckInDocument(id='$id', info=$info)"
    }
}
