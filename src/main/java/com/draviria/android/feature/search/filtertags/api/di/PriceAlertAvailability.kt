/*
 * Lists the three price alert states that a successful tag load carries.
 */
package com.draviria.android.feature.search.filtertags.api.di

enum class PriceAlertAvailability {
    NotAvailable, Ready, Created
}
