/*
 * Groups the booking feature's tracking, web view and Google Pay web view Koin modules into one
 * list for registration together.
 */
package com.draviria.android.app.di

import com.draviria.android.feature.booking.googlepay.di.bookingWebViewGooglePayModule
import com.draviria.android.feature.booking.tracking.booking.bookingTrackingModule
import com.draviria.android.feature.booking.webview.di.bookingWebViewModule
import org.koin.core.module.Module

val bookingModules: List<Module> = listOf(
    bookingTrackingModule,
    bookingWebViewModule,
    bookingWebViewGooglePayModule
)
