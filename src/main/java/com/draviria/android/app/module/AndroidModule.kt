/*
 * Registers Android framework objects as Koin singletons so other modules can inject them by type.
 * Each block runs on first request and its result is reused for the container's lifetime.
 * Resources, assets, package data, display metrics and preferences come from androidContext().
 * Notification and system services come from androidApplication().
 */
package com.draviria.android.app.module

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.PowerManager
import android.os.storage.StorageManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Module for android API injection.
 */
val androidModule = module {

    single<Resources> {
        androidContext().resources
    }

    single<AssetManager> {
        androidContext().assets
    }

    single<PackageManager> {
        androidContext().packageManager
    }

    // Taken from the Resources' own metrics, not through the Resources singleton above.
    single<DisplayMetrics> {
        androidContext().resources.displayMetrics
    }

    // The app-wide default preferences file, the same one any caller of
    // getDefaultSharedPreferences with this app's context reads and writes.
    single<SharedPreferences> {
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }


    single<NotificationManagerCompat> {
        // Wraps the application context, so the instance is not tied to any Activity.
        NotificationManagerCompat.from(androidApplication())
    }

    single<ConnectivityManager> {
        // The cast is to a non-null type, so if getSystemService returns null the first injection
        // throws instead of handing out null; every system service below follows this pattern.
        androidApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    single<DownloadManager> {
        androidApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    single<StorageManager> {
        androidApplication().getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

    single<PowerManager> {
        androidApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    single<TelephonyManager> {
        androidApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    single<LocationManager> {
        androidApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    single<SensorManager> {
        androidApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    single<InputMethodManager> {
        androidApplication().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    single<WindowManager> {
        // Obtained through the application rather than an Activity, like every other service here.
        androidApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    single<ClipboardManager> {
        androidApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
