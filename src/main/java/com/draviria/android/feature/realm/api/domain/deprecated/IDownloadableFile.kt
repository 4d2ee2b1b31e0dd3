/*
 * Exposes one nullable url, which the pass, ticket, invoice and document models wrap as info.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IDownloadableFile {
    val url: String?
}
