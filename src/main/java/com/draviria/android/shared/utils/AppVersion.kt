package com.draviria.android.shared.utils

/**
 * The app's version as the store shows it (name) and as it orders builds (code).
 */
class AppVersion(versionName: String, versionCode: Int) {
    val name: String = versionName
    val code: Int = versionCode
}
