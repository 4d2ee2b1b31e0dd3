/*
 * Wraps an integer id in its own type, kept as a plain Int where possible.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment

@JvmInline
value class CombinationId(val id: Int)
