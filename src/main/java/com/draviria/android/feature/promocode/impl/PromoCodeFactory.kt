/*
 * Declares an empty class with no members or behavior.
 */
package com.draviria.android.feature.promocode.impl

@Suppress("MagicNumber")
class PromoCodeFactory
