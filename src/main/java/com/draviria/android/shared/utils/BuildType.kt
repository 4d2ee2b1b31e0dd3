package com.draviria.android.shared.utils

/**
 * The app's build type; what each one switches on.
 */
enum class BuildType {
    DEBUG,
    BETA,
    RELEASE,
    ;

    fun isDebugLoggingEnabled(): Boolean = this != RELEASE

    fun isErrorReportingEnabled(): Boolean = this != DEBUG

    fun isStrictModeEnabled(): Boolean = this == DEBUG
}
