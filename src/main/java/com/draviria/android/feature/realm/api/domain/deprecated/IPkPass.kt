/*
 * Exposes a pass id and its downloadable file info, both nullable.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IPkPass {
    val id: String?
    val info: IDownloadableFile?
}
