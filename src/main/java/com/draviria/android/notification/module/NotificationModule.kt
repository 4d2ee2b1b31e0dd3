/*
 * Registers the notification singletons with Koin: each single block builds one shared instance
 * the first time it is requested, resolving constructor arguments by type through get().
 */
package com.draviria.android.notification.module

import com.draviria.android.notification.engine.NotificationEngine
import com.draviria.android.notification.helper.GeofenceHelper
import com.draviria.android.notification.helper.NotificationHelper
import com.draviria.android.notification.model.MessageFactory
import org.koin.core.error.NoBeanDefFoundException
import org.koin.dsl.module
import timber.log.Timber

val notificationModule =
    module {

        // MessageFactory
        single {
            MessageFactory(get(), get())
        }

        // GeofenceHelper
        single {
            GeofenceHelper()
        }

        // NotificationHelper
        single {
            try {
                NotificationHelper(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            } catch (e: NoBeanDefFoundException) {
                // A missing Koin definition is rethrown untouched, so resolution reports the
                // absent dependency itself.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Unable to create instance of %s.", NotificationHelper::class.java.toString())
                // Any other construction failure is logged first, then wrapped in a plain
                // Throwable with the original as its cause.
                throw Throwable(e)
            }
        }

        // NotificationEngine
        single {
            NotificationEngine(get())
        }
    }
