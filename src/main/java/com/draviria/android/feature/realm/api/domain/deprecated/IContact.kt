/*
 * Exposes a contact email and phone, both as nullable strings.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IContact {
    val email: String?
    val phone: String?
}
