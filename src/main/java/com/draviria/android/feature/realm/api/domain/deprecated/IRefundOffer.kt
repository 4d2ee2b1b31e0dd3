/*
 * Exposes a refund offer's non-null id and nullable type string.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IRefundOffer {
    val id: Int
    val type: String?
}
