/*
 * A FrameLayout that shows the insurance choice for a booking by rebuilding its data-binding
 * visual from the current inputs. Dependencies come from the hosting activity through Koin. The
 * selected type, enabled flag, select callback and error flag are observable properties, and every
 * assignment to them calls refreshView. Each offer set emitted by the offers engine also triggers
 * refreshView. The view implements IDisposableStorage, so that subscription is disposed when
 * clearDisposables is called.
 */
package com.draviria.android.insurance.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.draviria.android.ancillaries.connector.TooltipConnector
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.insurance.engine.InsuranceOffersEngine
import com.draviria.android.insurance.model.logic.InsuranceOffers
import com.draviria.android.insurance.model.logic.InsuranceType
import com.draviria.android.insurance.model.view.BenefitTooltip
import com.draviria.android.insurance.model.view.InsuranceVisualFactory
import com.evtevia.skypicker.databinding.WidgetInsuranceBinding
import com.evtevia.skypicker.extension.inflater
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.skypicker.main.R
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.inject
import timber.log.Timber

class InsuranceWidget @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttribute: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttribute), IDisposableStorage {

    private val insuranceVisualFactory: InsuranceVisualFactory by getActivity()!!.inject()
    private val insuranceOffersEngine: InsuranceOffersEngine by getActivity()!!.inject()
    private val featureConfig: FeatureConfig by getActivity()!!.inject()
    private val tooltipConnector: TooltipConnector by getActivity()!!.inject()
    /**
     * ReadOnlyProperty looks the helper up in the activity scope on every read rather than once,
     * unlike the inject delegates above.
     */
    private val resourcesHelper: ResourcesHelper by ReadOnlyProperty<Any, ResourcesHelper> { _, _ -> getActivityScope().get() }
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ -> getActivityScope().get() }

    private val disposableStorage = DisposableStorage()

    /**
     * Inflated and attached during construction, before init runs, so refreshView can set
     * binding.visual as soon as the offers subscription emits.
     */
    val binding = DataBindingUtil.inflate<WidgetInsuranceBinding>(inflater, R.layout.widget_insurance, this, true)

    /**
     * Delegates.observable runs its callback after every assignment, even when the value is
     * unchanged. The initial NOT_SELECTED does not trigger it.
     */
    var selectedInsurance: InsuranceType by Delegates.observable(InsuranceType.NOT_SELECTED) { _, _, _ ->
        // Without mandatory insurance, an unselected insurance falls back to none.
        if (!featureConfig.isBookingMandatoryInsuranceEnabled && selectedInsurance == InsuranceType.NOT_SELECTED) {
            // This reassignment re-enters the observer with NONE, which takes the else branch and
            // refreshes once. NOT_SELECTED therefore never reaches the view while the mandatory
            // flag is off.
            selectedInsurance = InsuranceType.NONE
        } else {
            refreshView()
        }
    }

    var isInsuranceEnabled: Boolean by Delegates.observable(false) { _, _, _ ->
        refreshView()
    }

    var onInsuranceSelect: (InsuranceType) -> Unit by Delegates.observable({ _ -> }) { _, _, _ -> refreshView() }

    var shouldShowError: Boolean by Delegates.observable(false) { _, _, _ -> refreshView() }

    var onBenefitClick: (String) -> Unit = { benefitTooltipId ->
        try {
            // valueOf throws IllegalArgumentException when the id matches no BenefitTooltip name.
            // That case is logged and no tooltip is shown.
            tooltipConnector.emitTooltip(resourcesHelper.getString(BenefitTooltip.valueOf(benefitTooltipId).text))
        } catch (exception: IllegalArgumentException) {
            Timber.e("Insurance benefit click(): invalid benefit tooltip value: $benefitTooltipId")
        }
    }

    init {
        insuranceOffersEngine.insuranceOffersObservable
                .subscribeOnIoThread({
                    // Offers emitted by the engine are used directly; refreshes from property
                    // setters fall back to insuranceOffersEngine.insuranceOffers.
                    refreshView(offers = it)
                })
                .storeDisposable(this)
    }

    private fun refreshView(offers: InsuranceOffers = insuranceOffersEngine.insuranceOffers) {
        binding.visual = insuranceVisualFactory.from(
                selectedInsurance = selectedInsurance,
                isVisible = isInsuranceEnabled,
                insuranceOffers = offers,
                validateSelection = shouldShowError,
                onSelect = onInsuranceSelect,
                onTermsClick = {
                    navigationHelper.showInsuranceTerms()
                },
                onBenefitClick = onBenefitClick
        )
    }

    override fun storeDisposable(disposable: Disposable) = disposableStorage.storeDisposable(disposable)

    override fun clearDisposables() = disposableStorage.clearDisposables()

}

/**
 * Each assignment below triggers its own refresh, so the earlier refreshes see the previous values
 * of the later properties. Only the last one, after shouldShowError, reflects all four arguments.
 */
fun InsuranceWidget.setUpWidget(
    selectedInsurance: InsuranceType,
    insuranceEnabled: Boolean,
    shouldShowError: Boolean,
    onInsuranceSelect: (InsuranceType) -> Unit
) {
    this.selectedInsurance = selectedInsurance
    this.isInsuranceEnabled = insuranceEnabled
    this.onInsuranceSelect = onInsuranceSelect
    this.shouldShowError = shouldShowError
}
