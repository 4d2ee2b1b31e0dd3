/*
 * Registers one app-wide Moshi instance in a Koin module, built from annotation-driven factories,
 * app and network adapters, date and time adapters and a few type-specific adapters. Moshi asks
 * the adapters and factories in the order they were added, before its built-in ones, so the order
 * of these add calls decides which one wins when more than one could handle a type. Everything
 * that gets Moshi from this module shares this instance and its adapter set.
 */
package com.draviria.android.app.module

import com.draviria.android.app.moshi.adapter.NullToEmptyStringAdapterFactory
import com.draviria.android.shared.serialization.moshi.adapter.BooleanFallbackOnNull
import com.draviria.android.shared.serialization.moshi.adapter.JavaOffsetDateTimeAdapter
import com.draviria.android.shared.serialization.moshi.adapter.KotlinDurationAdapter
import com.draviria.android.shared.serialization.moshi.adapter.KotlinLocalDateAdapter
import com.draviria.android.app.moshi.adapter.RetrographRequestAdapter
import com.draviria.android.app.moshi.adapter.RetrographResponseAdapterFactory
import com.draviria.android.baggage.model.network.Baggage
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.serjltt.moshi.adapters.DeserializeOnly
import com.serjltt.moshi.adapters.FallbackEnum
import com.serjltt.moshi.adapters.FallbackOnNull
import com.serjltt.moshi.adapters.SerializeNulls
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.evtevia.skypicker.network.adapter.BooleanToStringAdapter
import com.evtevia.skypicker.network.adapter.DateTimeAdapter
import com.evtevia.skypicker.network.adapter.DocumentNeedPhaseJsonAdapter
import com.evtevia.skypicker.network.adapter.ExponeaMessageActionsAdapter
import com.evtevia.skypicker.network.adapter.ExponeaMessageAttributesAdapter
import com.evtevia.skypicker.network.adapter.FareConditionsResponseAdapter
import com.evtevia.skypicker.network.adapter.IntRangeAdapter
import com.evtevia.skypicker.network.adapter.LocalDateAdapter
import com.evtevia.skypicker.network.adapter.LocalDateTimeAdapter
import com.evtevia.skypicker.network.adapter.LocalTimeAdapter
import com.evtevia.skypicker.network.adapter.LogErrorOnDataMismatchAdapter
import com.evtevia.skypicker.network.adapter.MessageAdapter
import com.evtevia.skypicker.network.adapter.MessageDataAdapter
import com.evtevia.skypicker.network.adapter.PairAdapterFactory
import com.evtevia.skypicker.network.adapter.PassengerParamsJsonAdapter
import com.evtevia.skypicker.network.adapter.RegexAdapter
import com.evtevia.skypicker.network.adapter.ReservationDetailsAdapter
import com.evtevia.skypicker.network.adapter.SingleToArray
import org.koin.dsl.module
import java.util.Date

val serializationModule = module {

    // Declared as a single, so Koin builds this Moshi once on first request and returns the same
    // instance to every later lookup.
    single {
        Moshi.Builder().apply {
            // Added first, these annotation-driven factories get the first chance at every adapter
            // lookup.
            add(SerializeNulls.ADAPTER_FACTORY)
            add(DeserializeOnly.ADAPTER_FACTORY)
            add(Wrapped.ADAPTER_FACTORY)
            add(FallbackOnNull.ADAPTER_FACTORY)
            add(BooleanFallbackOnNull.ADAPTER_FACTORY)
            add(FallbackEnum.ADAPTER_FACTORY)
            add(SingleToArray.ADAPTER_FACTORY)
            add(BooleanToStringAdapter.ADAPTER_FACTORY)
            add(RetrographRequestAdapter())
            add(RetrographResponseAdapterFactory())
            add(NullToEmptyStringAdapterFactory())
            add(ReservationDetailsAdapter())
            add(FareConditionsResponseAdapter())
            add(PassengerParamsJsonAdapter())
            add(MessageAdapter())
            add(MessageDataAdapter())
            add(ExponeaMessageAttributesAdapter())
            add(ExponeaMessageActionsAdapter())
            add(DocumentNeedPhaseJsonAdapter())
            add(DateTimeAdapter(supportedDateTimeFormats))
            add(LocalDateTimeAdapter(supportedLocalDateTimeFormats))
            add(LocalDateAdapter(supportedLocalDateFormats))
            add(LocalTimeAdapter(supportedLocalTimeFormats))
            // ISO-8601 offset date-times and durations (the fare lock offers' validity), and
            // kotlinx-datetime dates (the rooms search kept in the preferences).
            add(JavaOffsetDateTimeAdapter())
            add(KotlinDurationAdapter())
            add(KotlinLocalDateAdapter())
            // java.util.Date is bound to RFC 3339 text; nullSafe makes a JSON null read as a null
            // Date and a null Date write as JSON null, so null never reaches the inner adapter.
            add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            add(PairAdapterFactory)
            add(LogErrorOnDataMismatchAdapter.newFactory())

            // These type-specific adapters come last, so every factory above is asked first for
            // any type that both could handle.
            add(ConfirmPaymentResponse.Status.Adapter())
            add(Baggage.Adapter())
            add(RegexAdapter())
            add(IntRangeAdapter())
        }.build()
    }
}
