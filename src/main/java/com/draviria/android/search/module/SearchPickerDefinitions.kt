/*
 * Registers the search pickers as scoped Koin definitions on a ScopeDSL. The payment, travel
 * detail and travel results connectors are each registered once, and their Observer and Emitter
 * registrations return that same scoped connector, so both sides of a picker talk through one
 * object per scope. SimplePlacePickerEmitter is registered twice under distinct qualifiers, one
 * backed by the cars connector and one by the rooms connector. Every get() inside a definition
 * runs only when that instance is first requested, so its types must be resolvable from the scope
 * at that time.
 */
package com.draviria.android.search.module

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.booking.connector.PaymentPickerConnector
import com.draviria.android.booking.connector.PaymentPickerEmitter
import com.draviria.android.booking.connector.PaymentPickerObserver
import com.draviria.android.search.connector.SimplePlacePickerEmitter
import com.draviria.android.search.connector.TravelDetailPickerConnector
import com.draviria.android.search.connector.TravelDetailPickerEmitter
import com.draviria.android.search.connector.TravelDetailPickerObserver
import com.draviria.android.search.connector.TravelResultsPickerConnector
import com.draviria.android.search.connector.TravelResultsPickerEmitter
import com.draviria.android.search.connector.TravelResultsPickerObserver
import com.draviria.android.search.searchfragment.viewmodel.SearchPromocodeBanner
import com.draviria.android.search.connector.CarsPickerConnector
import com.draviria.android.search.connector.RoomsPickerConnector
import org.koin.core.definition.Definition
import org.koin.dsl.ScopeDSL

/**
 * One instance per scope, shared by every consumer of the promo banner.
 */
private val searchPromocodeBannerDefinition: Definition<SearchPromocodeBanner> = {
    SearchPromocodeBanner(get(), get(), get(), get())
}

/**
 * The connector takes one dependency, resolved by type. The observer and emitter definitions below
 * return this scoped instance rather than building another.
 */
private val paymentPickerConnectorDefinition: Definition<PaymentPickerConnector> = {
    PaymentPickerConnector(get())
}

/**
 * This compiles only because PaymentPickerConnector is a PaymentPickerObserver. The emitter
 * definition does the same cast-free upcast, so both resolve to one object.
 */
private val paymentPickerObserverDefinition: Definition<PaymentPickerObserver> = {
    get<PaymentPickerConnector>()
}

private val paymentPickerEmitterDefinition: Definition<PaymentPickerEmitter> = {
    get<PaymentPickerConnector>()
}

/**
 * This follows the same one-connector, two-views pattern as the payment picker.
 */
private val travelDetailPickerConnectorDefinition: Definition<TravelDetailPickerConnector> = {
    TravelDetailPickerConnector(get())
}

private val travelDetailPickerObserverDefinition: Definition<TravelDetailPickerObserver> = {
    get<TravelDetailPickerConnector>()
}

private val travelDetailPickerEmitterDefinition: Definition<TravelDetailPickerEmitter> = {
    get<TravelDetailPickerConnector>()
}

/**
 * This follows the same one-connector, two-views pattern, here for the travel results picker.
 */
private val travelResultsPickerConnectorDefinition: Definition<TravelResultsPickerConnector> = {
    TravelResultsPickerConnector(get())
}

private val travelResultsPickerObserverDefinition: Definition<TravelResultsPickerObserver> = {
    get<TravelResultsPickerConnector>()
}

private val travelResultsPickerEmitterDefinition: Definition<TravelResultsPickerEmitter> = {
    get<TravelResultsPickerConnector>()
}

/**
 * Cars and rooms use separate definitions, so each qualified registration below resolves its own
 * connector.
 */
private val simplePlacePickerEmitterCarsDefinition: Definition<SimplePlacePickerEmitter> = { get<CarsPickerConnector>() }

/**
 * SearchPickerDefinitions registers neither CarsPickerConnector nor RoomsPickerConnector, so
 * resolving these emitters also needs those connectors defined for the scope.
 */
private val simplePlacePickerEmitterRoomsDefinition: Definition<SimplePlacePickerEmitter> = { get<RoomsPickerConnector>() }

/**
 * It is a plain (ScopeDSL) -> Unit value, so it can be passed where Koin expects a ScopeDSL
 * receiver block.
 */
internal object SearchPickerDefinitions : (ScopeDSL) -> Unit {
    override fun invoke(scopeDsl: ScopeDSL) {
        with(scopeDsl) {

            scoped(definition = searchPromocodeBannerDefinition)

            scoped(definition = paymentPickerConnectorDefinition)
            scoped(definition = paymentPickerObserverDefinition)
            scoped(definition = paymentPickerEmitterDefinition)

            scoped(definition = travelDetailPickerConnectorDefinition)
            scoped(definition = travelDetailPickerObserverDefinition)
            scoped(definition = travelDetailPickerEmitterDefinition)

            scoped(definition = travelResultsPickerConnectorDefinition)
            scoped(definition = travelResultsPickerObserverDefinition)
            scoped(definition = travelResultsPickerEmitterDefinition)

            // Emitters are told apart by a qualifier built from the type and the source name
            scoped<SimplePlacePickerEmitter>(
                qualifier = LabeledNamedTypeQualifier(
                    SimplePlacePickerEmitter::class,
                    SimplePlacePickerEmitter.Source.CARS.name,
                    Label("")
                ),
                definition = simplePlacePickerEmitterCarsDefinition
            )

            // It has the same type and Label argument as the CARS registration. Only the ROOMS
            // source name keeps the two qualifiers distinct, so both can be registered in the same
            // scope.
            scoped<SimplePlacePickerEmitter>(
                qualifier = LabeledNamedTypeQualifier(
                    SimplePlacePickerEmitter::class,
                    SimplePlacePickerEmitter.Source.ROOMS.name,
                    Label("")
                ),
                definition = simplePlacePickerEmitterRoomsDefinition
            )
        }
    }
}
