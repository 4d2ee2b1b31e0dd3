/*
 * Declares an empty interface, so implementing it requires no members.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.db.mapper

interface IIsBlockedMapper
