package com.draviria.android.initialization.model

/**
 * State of the update process.
 */
sealed class ForceUpdateState(active: Boolean) {

    /**
     * Update not required.
     */
    class Inactive : ForceUpdateState(false)

    /**
     * State of the update required.
     *
     * @param version [Version] containing version data.
     */
    class Active(val version: Version) : ForceUpdateState(true)
}
