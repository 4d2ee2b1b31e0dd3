/*
 * Registers the saved-travelers UI classes with Koin so that Koin can inject them. Koin fills each
 * constructor's parameters from other definitions. View models are tied to their owner's
 * lifecycle, and plain factories build a fresh object on every request. One connector is shared
 * app-wide, dialog and navigation helpers live per activity, and the nav contracts are exposed
 * only through their interfaces.
 */
package com.draviria.android.feature.savedtravelers.ui.di

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.savedtravelers.api.ICoTravelerNavContracts
import com.draviria.android.feature.savedtravelers.api.ISavedTravelerNavContracts
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerConnector
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerEmitter
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerObserver
import com.draviria.android.feature.savedtravelers.ui.helper.CoTravelerNavContracts
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersDialogs
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersNavContracts
import com.draviria.android.feature.savedtravelers.ui.helper.TravelerListEventNavigationHelper
import com.draviria.android.feature.savedtravelers.ui.model.TravelerVisualFactory
import com.draviria.android.feature.savedtravelers.ui.validator.ValidationFieldFactory
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingContainerViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingDetailViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingFinishViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerSharingViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.InviteTravelerViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerDetailViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val savedTravelersUiModule = module {
  viewModelOf(::TravelersListViewModel)
  viewModelOf(::CoTravelerViewModel)
  viewModelOf(::TravelerEditViewModel)
  viewModelOf(::InviteTravelerViewModel)
  viewModelOf(::TravelerDetailViewModel)
  viewModelOf(::CoTravelerSharingDetailViewModel)
  viewModelOf(::CoTravelerSharingViewModel)
  viewModelOf(::CoTravelerSharingContainerViewModel)
  viewModelOf(::CoTravelerSharingFinishViewModel)
  // factoryOf gives a new instance on every injection, so callers never share these factories'
  // state.
  factoryOf(::TravelerVisualFactory)
  factoryOf(::ValidationFieldFactory)

  // singleOf makes one instance for the whole Koin application. Both bindings below point at that
  // same object, so any class asking for SaveTravelerEmitter and any asking for
  // SaveTravelerObserver receive one shared connector.
  singleOf(::SaveTravelerConnector) {
    bind<SaveTravelerEmitter>()
    bind<SaveTravelerObserver>()
  }

  // These can only be resolved from an AppCompatActivity's Koin scope. One activity reuses the
  // same dialogs and helper, each activity gets its own, and they are dropped when that scope
  // closes.
  scope<AppCompatActivity> {
    scopedOf(::SavedTravelersDialogs)
    scopedOf(::TravelerListEventNavigationHelper)
  }

  // Injection points must ask for the interface type, and each request builds a new contracts
  // object.
  factoryOf(::CoTravelerNavContracts) { bind<ICoTravelerNavContracts>() }
  factoryOf(::SavedTravelersNavContracts) { bind<ISavedTravelerNavContracts>() }
}
