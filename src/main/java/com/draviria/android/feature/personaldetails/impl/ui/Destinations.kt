/*
 * Defines the personal-details navigation destinations as serializable objects nested in a sealed
 * class; three of them also declare a nested Result enum listing their choices.
 */
package com.draviria.android.feature.personaldetails.impl.ui

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal sealed class Destinations {

    @Serializable
    object PersonalDetails : Destination

    @Serializable
    object DeleteAccount : Destination

    /**
     * The only destination that takes an argument, so isRemoveAvailable is serialized with it.
     */
    @Serializable
    data class EditAvatar(
        val isRemoveAvailable: Boolean
    ): Destination {
        enum class Result { TakePhoto, ChoosePhoto, RemovePhoto }
    }

    @Serializable
    object RemoveAvatar : Destination {
        enum class Result { Remove, Cancel }
    }

    @Serializable
    object CameraPermission : Destination {
        enum class Result { Settings, Close }
    }

    @Serializable
    object ConnectionError: Destination

}
