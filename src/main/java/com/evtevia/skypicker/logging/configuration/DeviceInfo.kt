/*
 * Holds a snapshot of operating system, device hardware, app build, screen layout and identity
 * values in one data class extending JsonObject. Every property is a read-only val with an
 * empty-string, zero or false default, so callers can name only the values they know.
 */
package com.evtevia.skypicker.logging.configuration

import com.draviria.mobile.util.model.JsonObject

/**
 * The generated equals, hashCode and copy cover all twenty-three constructor properties. Because
 * of the defaults, an unset property cannot be told apart from a real empty, zero or false value.
 */
data class DeviceInfo(
    val systemType: String = "",
    val systemVersion: String = "",
    val systemSdk: Int = 0,
    val deviceManufacturer: String = "",
    val deviceModel: String = "",
    val deviceBuildId: String = "",
    val deviceKernelVersion: String = "",
    val deviceArchitecture: String = "",
    val versionName: String = "",
    val versionCode: Int = 0,
    val distribution: String = "",
    val isEmulator: Boolean = false,
    val isPhone: Boolean = false,
    val isTablet: Boolean = false,
    val isPortrait: Boolean = false,
    val isLandscape: Boolean = false,
    val isDualPane: Boolean = false,
    val hasTwoColumnsInPortrait: Boolean = false,
    val screenWidth: Int = 0,
    val screenHeight: Int = 0,
    val isLowRamDevice: Boolean = false,
    val userAgent: String = "",
    val mobileUid: String = "") : JsonObject()
