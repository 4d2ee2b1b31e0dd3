package com.draviria.android.shared.permission.contract

import android.Manifest
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks for the camera permission.
 */
class CameraPermissionContract(
    activity: AppCompatActivity,
) : PermissionContract(activity, Manifest.permission.CAMERA)
