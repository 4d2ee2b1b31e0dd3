/*
 * Pairs an invoice's downloadable file with its nullable type string.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IInvoice {
    val info: IDownloadableFile?
    val type: String?
}
