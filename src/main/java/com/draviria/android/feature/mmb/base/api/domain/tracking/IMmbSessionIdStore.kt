/*
 * Declares an interface that has no members of its own.
 */
package com.draviria.android.feature.mmb.base.api.domain.tracking

interface IMmbSessionIdStore
