/*
 * Bundles fixed device, operating system, application, accessibility, visitor and session values
 * into one holder. Its equality, hash and text form are written by hand over all eleven
 * constructor properties. Two instances are equal only when every property matches, and hashCode
 * folds the same properties in the same order, so equal instances always hash alike.
 */
package com.draviria.android.feature.tracking.collector.domain.info

import com.draviria.mobile.events.common.GlobalProperties

/**
 * Every property is a read-only val, so an instance never changes after construction and its hash
 * stays stable while it sits in a hashed collection.
 */
class StaticInfo(
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceType: GlobalProperties.DeviceType,
    val project: GlobalProperties.Project,
    val operatingSystem: GlobalProperties.Os,
    val operatingSystemSdk: String,
    val isTalkbackEnabled: Boolean,
    val applicationVersionCode: String,
    val applicationVersionName: String,
    val visitorId: String,
    val sessionId: String
) {
    /**
     * Identity is checked first as a shortcut. Anything that is not a StaticInfo, including null,
     * is unequal, and the first property that differs ends the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticInfo) return false

        if (deviceManufacturer != other.deviceManufacturer) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceType != other.deviceType) return false
        if (project != other.project) return false
        if (operatingSystem != other.operatingSystem) return false
        if (operatingSystemSdk != other.operatingSystemSdk) return false
        if (isTalkbackEnabled != other.isTalkbackEnabled) return false
        if (applicationVersionCode != other.applicationVersionCode) return false
        if (applicationVersionName != other.applicationVersionName) return false
        if (visitorId != other.visitorId) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    /**
     * Starts from the manufacturer hash. For each later property it multiplies the running value
     * by 31 and then adds that property's hash, and Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = deviceManufacturer.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + project.hashCode()
        result = 31 * result + operatingSystem.hashCode()
        result = 31 * result + operatingSystemSdk.hashCode()
        result = 31 * result + isTalkbackEnabled.hashCode()
        result = 31 * result + applicationVersionCode.hashCode()
        result = 31 * result + applicationVersionName.hashCode()
        result = 31 * result + visitorId.hashCode()
        result = 31 * result + sessionId.hashCode()
        return result
    }

    /**
     * The text includes visitorId and sessionId as they are, so anything that logs this value also
     * writes those identifiers.
     */
    override fun toString(): String {
        return "StaticInfo(deviceManufacturer=$deviceManufacturer, deviceModel=$deviceModel, deviceType=$deviceType, project=$project, operatingSystem=$operatingSystem, operatingSystemSdk=$operatingSystemSdk, isTalkbackEnabled=$isTalkbackEnabled, applicationVersionCode=$applicationVersionCode, applicationVersionName=$applicationVersionName, visitorId=$visitorId, sessionId=$sessionId)"
    }
}
