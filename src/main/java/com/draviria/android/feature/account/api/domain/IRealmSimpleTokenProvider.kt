/*
 * Suspending source of a simple token string that may be null.
 */
package com.draviria.android.feature.account.api.domain

interface IRealmSimpleTokenProvider {
    suspend fun get(): String?
}
