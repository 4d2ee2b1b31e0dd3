// Stands in for the Exponea (Bloomreach) Android SDK's build constants (the SDK is not served here):
// the SDK version the app reports with its marketing events.
package com.exponea.sdk

object BuildConfig {
    const val EXPONEA_VERSION_NAME: String = "stand-in"
}
