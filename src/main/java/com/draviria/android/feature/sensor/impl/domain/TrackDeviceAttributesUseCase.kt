/*
 * Gathers a one-off snapshot of device traits and sends it to AntibotService on a background
 * coroutine. invoke launches in appScope, makes a random UUID, hands it to service.saveId, then
 * builds a DeviceAttributes through deviceAttributes. That snapshot draws on display metrics,
 * locale, a system setting, Build constants, shell command output, telephony state and
 * package-manager feature checks. The same UUID becomes the report's networkId, tying the saved id
 * to the uploaded attributes. An exception escaping any step abandons the report and goes to
 * getOrElseWithLog for logging.
 */
package com.draviria.android.feature.sensor.impl.domain

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.draviria.android.feature.sensor.api.ITrackDeviceAttributesUseCase
import com.draviria.android.feature.sensor.impl.network.AntibotService
import com.draviria.android.feature.sensor.impl.network.model.BuildData
import com.draviria.android.feature.sensor.impl.network.model.DeviceAttributes
import com.draviria.android.feature.sensor.impl.network.model.DeviceProps
import com.draviria.android.feature.sensor.impl.network.model.Display
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.shared.utils.extension.getLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.UUID

/**
 * invoke returns at once without waiting for the upload; the work lives as long as appScope
 * allows.
 */
internal class TrackDeviceAttributesUseCase(
    private val appScope: CoroutineScope,
    private val context: Context,
    private val service: AntibotService
) : ITrackDeviceAttributesUseCase {
    override operator fun invoke() {
        appScope.launch {
            kotlin.runCatching {
                val requestId = UUID.randomUUID().toString()
                val packageManager = context.packageManager
                // saveId runs before any attribute is read, so the id is already stored even if
                // collection or trackAttributes later fails.
                service.saveId(requestId)
                val displayMetrics = context.resources.displayMetrics
                val deviceAttributes = deviceAttributes(
                    displayMetrics = displayMetrics,
                    packageManager = packageManager,
                    requestId
                )
                // Reached only when no collection step threw, so a report is either sent whole or
                // not at all.
                service.trackAttributes(deviceAttributes)
            }.getOrElseWithLog(
                onFailure = { Timber.wtf(it) }
            )
        }
    }

    private fun deviceAttributes(
        displayMetrics: DisplayMetrics,
        packageManager: PackageManager,
        requestId: String
    ): DeviceAttributes {
        // getSystemService can return null; then simState falls back to 0 and operator to an empty
        // string.
        val telephonyManager =
            ContextCompat.getSystemService(context, TelephonyManager::class.java)
        // Every value is read synchronously on the coroutine's thread, including three shell
        // commands that each wait for their process, so building the report waits on three child
        // processes in turn.
        return DeviceAttributes(
            display = Display(
                heightPixels = displayMetrics.heightPixels,
                widthPixels = displayMetrics.widthPixels,
                xdpi = displayMetrics.xdpi,
                ydpi = displayMetrics.ydpi
            ),
            language = context.getLocale().language,
            accelerometerRotation = getAccelerometerRotation(),
            build = BuildData(
                versionRelease = Build.VERSION.RELEASE,
                model = Build.MODEL,
                bootloader = Build.BOOTLOADER,
                hardware = Build.HARDWARE,
                versionCode = sdkVersionCodeName().orEmpty(),
                versionCodename = Build.VERSION.CODENAME,
                versionIncremental = Build.VERSION.INCREMENTAL,
                versionSdkInt = Build.VERSION.SDK_INT,
                manufacturer = Build.MANUFACTURER,
                product = Build.PRODUCT,
                securityPatch = Build.VERSION.SECURITY_PATCH,
                tags = Build.TAGS,
                type = Build.TYPE,
                user = Build.USER,
                display = Build.DISPLAY,
                board = Build.BOARD,
                brand = Build.BRAND,
                device = Build.DEVICE,
                fingerprint = Build.FINGERPRINT,
                host = Build.HOST,
                id = Build.ID,
                cpuAbis = Build.SUPPORTED_ABIS.asList()
            ),
            deviceProperties = DeviceProps(
                qemu = runShell("getprop ro.kernel.qemu"),
                mountFile = runShell("cat /proc/mounts"),
                firstProp = runShell("getprop"),
                simState = telephonyManager?.simState ?: 0,
                gps = packageManager.hasSystemFeature("android.hardware.location.gps"),
                ethernet = packageManager.hasSystemFeature("android.hardware.ethernet"),
                touchscreen = packageManager.hasSystemFeature("android.hardware.touchscreen"),
                accelerometer = packageManager.hasSystemFeature("android.hardware.sensor.accelerometer"),
                nfc = packageManager.hasSystemFeature("android.hardware.nfc"),
                wifi = packageManager.hasSystemFeature("android.hardware.wifi"),
                gyroscope = packageManager.hasSystemFeature("android.hardware.sensor.gyroscope"),
                operator = telephonyManager?.networkOperatorName.orEmpty()
            ),
            networkId = requestId
        )
    }

    private fun getAccelerometerRotation(): Int {
        // Reads the auto-rotate system setting, returning the default 0 when the setting is
        // absent.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        )
    }

    // Returns the first line of the command's output.
    private fun runShell(command: String): String =
        try {
            // The output is read to the end and the process awaited; only the first output line is kept.
            // Interruption yields an empty string. Any other exception propagates to invoke and
            // drops the whole report.
            val process = Runtime.getRuntime().exec(command)
            try {
                BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                    val firstLine = reader.readLine()
                    // Draining the rest of the output keeps the child from blocking on a full
                    // pipe, which could otherwise leave waitFor waiting indefinitely.
                    reader.readText()
                    process.waitFor()
                    // A command with no output at all makes readLine return null, so this throws
                    // and the exception reaches invoke.
                    firstLine!!
                }
            } finally {
                // Runs even when reading or waiting throws, so the child process is not left
                // running.
                process.destroy()
            }
        } catch (ex: InterruptedException) {
            ""
        }

    // Name of the VERSION_CODES constant that matches the running SDK level.
    private fun sdkVersionCodeName() = kotlin.runCatching {
        // Scans the public fields of Build.VERSION_CODES by reflection; static fields ignore the
        // receiver given to getInt, and a field that cannot be read as an int counts as a
        // non-match through the inner runCatching. If SDK_INT is 34, the first field whose value
        // is 34 supplies its name; with no match the result is null, which the versionCode
        // argument turns into an empty string via orEmpty.
        Build.VERSION_CODES::class.java.fields.firstOrNull { fieldSdkCode ->
            kotlin.runCatching {
                (fieldSdkCode.getInt(Any()) == Build.VERSION.SDK_INT)
            }.getOrDefault(false)
        }?.name
    }.getOrNullWithLog()
}
