package com.draviria.android.feature.mmb.base.api.network

/**
 * Declares no members, so implementing it requires nothing.
 */
interface IMamboQueryBuilder
