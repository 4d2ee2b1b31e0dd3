/*
 * Holds a flat snapshot of device build properties for JSON transfer: most are strings, the SDK
 * level is an Int, and the CPU ABIs form a list.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, so the JSON keys match these property names. Every
 * property is non-null except the entries of cpuAbis, so when parsing, a missing or null value for
 * any of them fails.
 */
@JsonClass(generateAdapter = true)
data class BuildData(
    val versionRelease: String,
    val model: String,
    val bootloader: String,
    val hardware: String,
    val versionCode: String,
    val versionCodename: String,
    val versionIncremental: String,
    val versionSdkInt: Int,
    val manufacturer: String,
    val product: String,
    val securityPatch: String,
    val tags: String,
    val type: String,
    val user: String,
    val display: String,
    val board: String,
    val brand: String,
    val device: String,
    val fingerprint: String,
    val host: String,
    val id: String,
    val cpuAbis: List<String?>
)
