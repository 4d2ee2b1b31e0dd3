/*
 * Declares an empty interface, so implementers take on no members.
 */
package com.draviria.android.feature.realm.api.domain

interface IRealmHelper
