package com.evtevia.skypicker.constant;

import com.skypicker.main.BuildConfig;

/**
 * The build type of the old app layer, read from BuildConfig. Debug builds turn the developer tools on, beta builds
 * keep the settings screens and sandboxes, release builds none of them. Kotlin callers use the checks both as
 * properties and as calls, so they are Java getters.
 */
public enum BuildType {
    DEBUG, BETA, RELEASE;

    public static BuildType get() {
        for (BuildType type : values()) {
            if (type.name().equalsIgnoreCase(BuildConfig.BUILD_TYPE)) {
                return type;
            }
        }
        return RELEASE;
    }

    public boolean isDebug() { return this == DEBUG; }

    public boolean isRelease() { return this == RELEASE; }

    public boolean isStrictModeEnabled() { return isDebug(); }

    public boolean isFirebaseDeveloperModeEnabled() { return isDebug(); }

    public boolean isMmbDebugViewsEnabled() { return isDebug(); }

    public boolean isWebViewDebuggingEnabled() { return !isRelease(); }

    public boolean isDebugLoggingEnabled() { return !isRelease(); }

    public boolean isLoggingDebugLoggingEnabled() { return !isRelease(); }

    public boolean isLoggingAllSendersEnabled() { return isDebug(); }

    public boolean isCrashlyticsEnabled() { return !isDebug(); }

    public boolean isForterEnabled() { return !isDebug(); }

    public boolean isRiskifiedEnabled() { return !isDebug(); }

    public boolean isPushDeliveryRandomlyDelayed() { return isRelease(); }

    public boolean isSandboxChirp() { return !isRelease(); }

    public boolean isSandboxExponea() { return !isRelease(); }

    public boolean isSandboxFlio() { return !isRelease(); }

    public boolean isInformationSettingsVisible() { return !isRelease(); }

    public boolean isFeatureFlagsSettingsVisible() { return !isRelease(); }

    public boolean isAbTestsSettingsVisible() { return !isRelease(); }

    public boolean isDebugSettingsVisible() { return !isRelease(); }

    public boolean isOrbitDemoVisible() { return !isRelease(); }
}
