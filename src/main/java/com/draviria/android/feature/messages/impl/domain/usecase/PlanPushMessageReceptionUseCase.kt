/*
 * Schedules a received push message for one-time background handling by PushMessageReceptionWorker
 * through WorkManager. The message is turned into JSON with Moshi and handed to the worker as the
 * "push_message" input. Tram pushes start without delay. Exponea pushes get a uniformly random
 * delay of up to 60 minutes in release builds, and no delay in beta or debug builds.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.draviria.android.feature.messages.impl.network.model.push.ExponeaPushMessage
import com.draviria.android.feature.messages.impl.network.model.push.PushMessage
import com.draviria.android.feature.messages.impl.network.model.push.TramPushMessage
import com.draviria.android.feature.messages.impl.service.PushMessageReceptionWorker
import com.draviria.android.shared.utils.BuildType
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

internal class PlanPushMessageReceptionUseCase(
    private val context: Context,
    private val moshi: Moshi,
    private val buildType: BuildType,
) {

    operator fun invoke(pushMessage: PushMessage) {
        Timber.d("invoke(): pushMessage: %s", pushMessage)

        // The adapter is built for the PushMessage base type rather than the runtime subclass.
        val serializedPushMessage = moshi.adapter(PushMessage::class.java).toJson(pushMessage)

        val minutesToDelayPushDelivery = when (pushMessage) {
            is TramPushMessage -> 0 // no delay
            is ExponeaPushMessage -> {
                val isPushDeliveryRandomlyDelayed = isPushDeliveryRandomlyDelayed(buildType)
                if (isPushDeliveryRandomlyDelayed) 60 else 0
            }
        }.toDuration(DurationUnit.MINUTES)
        // The upper bound of nextLong is exclusive, so the +1 keeps the maximum reachable: 60
        // minutes gives 0..3,600,000 ms. With 0 minutes the range is 0 until 1, which always
        // yields 0 and avoids an empty range.
        val randomMsOfPushDeliveryDelay = Random.nextLong(0, minutesToDelayPushDelivery.inWholeMilliseconds + 1)

        val workRequest = OneTimeWorkRequest.Builder(PushMessageReceptionWorker::class.java)
            .setInputData(workDataOf("push_message" to serializedPushMessage))
            .setInitialDelay(randomMsOfPushDeliveryDelay, TimeUnit.MILLISECONDS)
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * The when over BuildType is exhaustive, so adding a build type forces a choice here.
     */
    private fun isPushDeliveryRandomlyDelayed(buildType: BuildType): Boolean = when (buildType) {
        BuildType.RELEASE -> true
        BuildType.BETA, BuildType.DEBUG -> false
    }
}
