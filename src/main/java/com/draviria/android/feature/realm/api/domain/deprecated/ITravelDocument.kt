/*
 * Exposes a travel document's card number and a nullable Long expiration.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface ITravelDocument {
    val cardno: String?
    val expiration: Long?
}
