/*
 * Exposes the app module's BaseUrl type under the shared network package.
 */
package com.draviria.android.shared.network.di

typealias BaseUrl = com.draviria.android.app.module.BaseUrl
