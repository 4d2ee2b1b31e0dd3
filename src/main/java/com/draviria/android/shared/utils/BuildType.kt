package com.draviria.android.shared.utils

/**
 * The kind of build the app runs as; set once at start from the build's flavour.
 */
enum class BuildType {
    DEBUG,
    BETA,
    RELEASE,
    ;

    fun isRelease(): Boolean = this == RELEASE

    fun isFirebaseDeveloperModeEnabled(): Boolean = this != RELEASE

    fun isDebugLoggingEnabled(): Boolean = this != RELEASE

    fun isErrorReportingEnabled(): Boolean = this != DEBUG

    fun isStrictModeEnabled(): Boolean = this == DEBUG
}
