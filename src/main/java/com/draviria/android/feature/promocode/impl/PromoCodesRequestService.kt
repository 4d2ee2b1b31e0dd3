/*
 * Declares an empty interface with no methods.
 */
package com.draviria.android.feature.promocode.impl

interface PromoCodesRequestService
