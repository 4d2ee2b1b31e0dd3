/*
 * Declares an interface with no members, so an implementer has nothing to provide.
 */
package com.draviria.android.feature.promocode.api

interface IPromoCodeEngine
