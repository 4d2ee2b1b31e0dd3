/*
 * Exposes a check-in document id and its downloadable file info, both nullable.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface ICheckInDocument {
    val id: String?
    val info: IDownloadableFile?
}
