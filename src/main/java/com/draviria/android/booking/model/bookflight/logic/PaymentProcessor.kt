/*
 * Adapts the generic payment processor to flight booking by fixing its create, pay and confirm
 * input and result types to the booking steps. The nested Configuration pulls its collaborators
 * from Koin and builds a step each time one is requested. The create step is the same for every
 * gateway. The pay and confirm steps depend on the gateway given at construction: Alipay and
 * PayPal share the alternative steps, and card payment tokenizes first and then uses
 * CardConfirmStep.
 */
package com.draviria.android.booking.model.bookflight.logic

import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.engine.BookingReservationEngine
import com.draviria.android.booking.helper.Forter3ds2Helper
import com.draviria.android.booking.model.bookflight.logic.step.ConfirmStep
import com.draviria.android.booking.model.bookflight.logic.step.CreateStep
import com.draviria.android.booking.model.bookflight.logic.step.PayStep
import com.draviria.android.booking.model.bookflight.logic.step.confirm.AlternativeConfirmStep
import com.draviria.android.booking.model.bookflight.logic.step.confirm.CardConfirmStep
import com.draviria.android.booking.model.bookflight.logic.step.pay.AlternativePayStep
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.booking.tracking.CardConfirmStepEventTracker
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.engine.PaymentCardTokenizationEngine
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.payment.model.logic.processing.step.IConfirmStep
import com.draviria.android.payment.model.logic.processing.step.IPayStep
import com.draviria.android.payment.model.logic.step.pay.TokenizationStep
import com.draviria.android.payment.repository.network.PaymentStatusRequestService
import com.draviria.android.webview.connector.PaymentResultObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Adds no behavior of its own; it passes the configuration straight to the generic processor's
 * constructor.
 */
class PaymentProcessor(configuration: Configuration) : com.draviria.android.payment.model.logic.processing.PaymentProcessor<CreateStep.Input,
    CreateStep.Result,
    PayStep.Input,
    PayStep.Result,
    ConfirmStep.Input,
    ConfirmStep.Result>(configuration) {

    /**
     * The gateway decides which pay and confirm steps are built. The navigation and Forter helpers
     * arrive as providers and are passed to the steps unresolved.
     */
    abstract class Configuration(
        private val paymentGateway: GatewayPaymentMethod.Gateway,
        private val navigationHelper: () -> NavigationHelper,
        private val forter3Ds2Helper: () -> Forter3ds2Helper
    ) : com.draviria.android.payment.model.logic.processing.PaymentProcessor.IConfiguration<CreateStep.Input, CreateStep.Result, PayStep.Input, PayStep.Result, ConfirmStep.Input, ConfirmStep.Result>, KoinComponent {
        /**
         * `by inject()` resolves on first access and then keeps the instance. Koin needs these
         * definitions only once a step is built, not when Configuration is constructed.
         */
        private val resources: ResourcesHelper by inject()
        /**
         * The same cached instance goes to CreateStep and to CardConfirmStep when both are built
         * from one configuration.
         */
        private val bookingReservationEngine: BookingReservationEngine by inject()

        // Status requests use the service registered for the normal timeout
        private val paymentStatusRequestService: PaymentStatusRequestService by inject(
            LabeledNamedTypeQualifier(PaymentStatusRequestService::class, Timeout.NORMAL.name, Label(""))
        )
        /**
         * Used only when the card confirm step is built.
         */
        private val cardConfirmStepEventTracker: CardConfirmStepEventTracker by inject()
        private val bookingEventTracker: BookingEventTracker by inject()
        /**
         * Needed only on the card path, for TokenizationStep.
         */
        private val paymentCardTokenizationEngine: PaymentCardTokenizationEngine by inject()
        /**
         * Shared by the alternative pay step and the card confirm step.
         */
        private val paymentResultObserver: PaymentResultObserver by inject()
        private val localesHelper: LocalesHelper by inject()
        /**
         * Passed to both confirm step variants.
         */
        private val paymentErrorsEngine: PaymentErrorsEngine by inject()

        /**
         * Builds a new CreateStep on every call and caches nothing, so each caller gets its own
         * instance.
         */
        override fun createStep(): CreateStep = CreateStep(
            resources = resources,
            bookingReservationEngine = bookingReservationEngine,
            bookingEventTracker = bookingEventTracker
        )

        /**
         * This `when` has no else branch, so it must list every Gateway value. A newly added
         * gateway breaks compilation here until it is mapped to a pay step.
         */
        override fun payStep(): IPayStep<PayStep.Input, PayStep.Result> = when (paymentGateway) {
            // Alipay and PayPal get the same step type, built from the navigation provider and the
            // result observer.
            GatewayPaymentMethod.Gateway.ALIPAY, GatewayPaymentMethod.Gateway.PAYPAL -> AlternativePayStep(navigationHelper, paymentResultObserver)
            // Only the tokenization engine is needed. The step type comes from the payment module,
            // not from the booking step package.
            GatewayPaymentMethod.Gateway.CARD -> TokenizationStep(paymentCardTokenizationEngine)
        }

        /**
         * Unlike payStep, this uses else. CARD, and any gateway added later, falls to
         * CardConfirmStep without a compile error.
         */
        override fun confirmStep(): IConfirmStep<ConfirmStep.Input, ConfirmStep.Result> = when (paymentGateway) {
            // Needs only the status service and the errors engine. The navigation and Forter
            // providers are used only on the card branch.
            GatewayPaymentMethod.Gateway.ALIPAY, GatewayPaymentMethod.Gateway.PAYPAL -> AlternativeConfirmStep(
                paymentStatusRequestService = paymentStatusRequestService,
                paymentErrorsEngine = paymentErrorsEngine
            )
            else -> CardConfirmStep(
                paymentStatusRequestService = paymentStatusRequestService,
                cardConfirmStepEventTracker = cardConfirmStepEventTracker,
                navigationHelper = navigationHelper,
                bookingReservationEngine = bookingReservationEngine,
                forter3Ds2Helper = forter3Ds2Helper,
                paymentResultObserver = paymentResultObserver,
                localesHelper = localesHelper,
                paymentErrorsEngine = paymentErrorsEngine
            )
        }
    }
}
