/*
 * Wraps a fare lock's string id in a serializable inline value type.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class FareLockId(val value: String)
