/*
 * Maps the generated build-type string to a BuildType value.
 */
package com.draviria.android.app.config

import com.draviria.android.shared.utils.BuildType

internal fun createBuildType(): BuildType {
    // Lowercasing both sides makes the match case-insensitive; the two custom release variants
    // also map to RELEASE, and any other name throws IllegalStateException.
    return when (val name = BuildConfig.BUILD_TYPE.lowercase()) {
        BuildType.BETA.name.lowercase() -> BuildType.BETA
        BuildType.DEBUG.name.lowercase() -> BuildType.DEBUG
        BuildType.RELEASE.name.lowercase() -> BuildType.RELEASE
        "nonMinifiedRelease".lowercase() -> BuildType.RELEASE // custom build
        "benchmarkRelease".lowercase() -> BuildType.RELEASE // custom build
        else -> error("Unknown build type: $name")
    }
}
