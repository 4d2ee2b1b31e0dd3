/*
 * Exposes a blocker's name and status, both as nullable strings.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IBlocker {
    val name: String?
    val status: String?
}
