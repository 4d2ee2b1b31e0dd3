/*
 * Produces a live stream of the user's personal details. It first runs a refresh, which schedules
 * an account sync and fetches travelers. It then watches the stored account and the saved
 * travelers and maps each pair to PersonalDetails. All of this work runs on the default dispatcher
 * because of flowOn.
 */
package com.draviria.android.feature.personaldetails.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.database.savedtravelers.TravelerType
import com.draviria.android.feature.personaldetails.impl.domain.PersonalDetails
import com.draviria.android.feature.personaldetails.impl.domain.PersonalDetailsMapper
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GetPersonalDetailsUseCase(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val travelerFacade: ITravelerFacade,
    private val refreshAccountAndTravelersUseCase: RefreshAccountAndTravelersUseCase,
    private val personalDetailsMapper: PersonalDetailsMapper
) {
    operator fun invoke(): Flow<PersonalDetails> {
        // The refresh result is emitted only to set the order of steps. The next stage ignores
        // that list and reads travelers from the facade's flow instead.
        return flow { emit(refreshAccountAndTravelersUseCase()) }
            .flatMapConcat {
                // Emits nothing until both the account flow and the travelers flow have produced a
                // value, then emits again whenever either of them changes.
                combine(loginEngine.getAccount(), travelerFacade.savedTravelers) { localAccount, localTravelers ->
                    val traveler = localTravelers.firstOrNull { it.travelerType == TravelerType.OWNER }
                    personalDetailsMapper.from(localAccount, traveler)
                }
            }
            .flowOn(dispatchers.default)
    }
}
