/*
 * Assembles an AncInfoBundle from an offers response by handing each part to its own factory. Fare
 * types and the service package come from the response alone, while seating also needs the input's
 * sectors and passenger count.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.ancillaries.model.logic.booking.factory.SeatingFactory
import com.draviria.android.ancillaries.model.logic.booking.input.AncillariesInput
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse
import com.draviria.android.faretypes.model.logic.FareTypesInfoFactory

class AncInfoBundleFactory(
    private val airHelpPlusFactory: AirHelpPlusFactory,
    private val blueRibbonBagsFactory: BlueRibbonBagsFactory,
    private val fareTypesInfoFactory: FareTypesInfoFactory,
    private val seatingFactory: SeatingFactory,
    private val servicePackageFactory: ServicePackageFactory,
) {
    fun from(input: AncillariesInput, response: AncillaryOffersResponse): AncInfoBundle {

        // Third-party ancillaries keep AirHelpPlus before blue ribbon bags, and a factory that
        // returns null just drops its entry, so the list holds zero to two items.
        return AncInfoBundle(
            fareTypesInfo = fareTypesInfoFactory.from(response),
            seatingInfo = seatingFactory.from(input.sectors, response, input.passengers.size),
            servicePackageInfo = servicePackageFactory.from(response),
            thirdPartyAnc = listOfNotNull(
                airHelpPlusFactory.from(response),
                blueRibbonBagsFactory.from(response)
            )
        )
    }
}
