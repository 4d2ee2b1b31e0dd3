/*
 * Exposes an e-ticket id and its downloadable file info, both nullable.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IEticket {
    val id: String?
    val info: IDownloadableFile?
}
