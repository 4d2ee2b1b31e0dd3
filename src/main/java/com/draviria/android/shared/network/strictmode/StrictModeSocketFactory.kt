/*
 * Exposes the app module's StrictModeSocketFactory under the shared network package.
 */
package com.draviria.android.shared.network.strictmode

typealias StrictModeSocketFactory = com.draviria.android.app.module.strictmode.StrictModeSocketFactory
