/*
 * Lists the messaging apps a screenshot can be shared to, each tied to the Android package name of
 * its installation.
 */
package com.draviria.android.feature.screenshotsharing.impl

enum class SharingApp(val packageName: String) {
    SMS(packageName = "com.google.android.apps.messaging"),
    Messenger(packageName = "com.facebook.orca"),
    Whatsapp(packageName = "com.whatsapp"),
}
