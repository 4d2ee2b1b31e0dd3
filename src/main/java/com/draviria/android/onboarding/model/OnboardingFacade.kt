/*
 * Drives an onboarding flow through welcome, location, interests, an optional region step and a
 * final screen, and decides whether onboarding must still run. Progress is saved as the ordinal of
 * the last completed Screen: screenCompleted writes it, and isOnboardingRequired and
 * getInitialStep read it. The region step appears only while featureConfig enables it. When a
 * logged-in user changes their interest choices, the choices are also flagged for sync.
 */
package com.draviria.android.onboarding.model

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.account.model.AccountSynchronizationFacade
import com.draviria.android.core.currency.Currency
import com.draviria.android.core.helper.CurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingFacade(
  accountEngine: AccountEngine,
  currencyHelper: CurrencyHelper,
  private val loginEngine: LoginEngine,
  private val featureConfig: FeatureConfig,
  private val preferencesHelper: PreferencesHelper,
  private val accountSynchronizationFacade: AccountSynchronizationFacade,
  private val eventTracker: OnboardingEventTracker
) {

  /**
   * Ordinals are persisted as progress, so reordering entries changes how saved values are read
   * back; today 2 means STEP_INTERESTS.
   */
  enum class Screen(val loggingName: String) {
    STEP_WELCOME("welcome"),
    STEP_LOCATION("location"),
    STEP_INTERESTS("interests"),
    STEP_REGION("region"),
    STEP_FINAL("all set"),
  }

  /**
   * apiName differs from the constant name for SIGHTSEEING_CULTURE and NIGHT_LIFE, so string
   * lookups must go through fromApiName rather than valueOf.
   */
  enum class Interest(val apiName: String, val loggingKey: String) {
    ADVENTURE("ADVENTURE", "adventure"),
    SIGHTSEEING_CULTURE("SIGHTSEEING_AND_CULTURE", "sightseeing_culture"),
    FAMILY_FUN("FAMILY_FUN", "family_fun"),
    MUSIC("MUSIC", "music"),
    EVENTS("EVENTS", "events"),
    BEACH("BEACH", "beach"),
    ROMANCE("ROMANCE", "romance"),
    NIGHT_LIFE("NIGHTLIFE", "night_life"),
    SHORT_BREAK("SHORT_BREAK", "short_break"),
    SPORTS("SPORTS", "sports"),
    ACTIVITIES("ACTIVITIES", "activities"),
    NATURE("NATURE", "nature");

    companion object {
      /**
       * Returns null rather than throwing for an unknown name.
       */
      fun fromApiName(apiName: String): Interest? = values().find { it.apiName == apiName }
    }
  }

  enum class RegionInterest(val apiName: String, val loggingKey: String) {
    AFRICA("AFRICA", "africa"),
    ASIA("ASIA", "asia"),
    EUROPE("EUROPE", "europe"),
    NORTH_AMERICA("NORTH_AMERICA", "north_america"),
    SOUTH_AMERICA("SOUTH_AMERICA", "south_america"),
    OCEANIA("OCEANIA", "oceania"),
    DOMESTIC("DOMESTIC", "domestic");

    companion object {
      fun fromApiName(apiName: String): RegionInterest? = values().find { it.apiName == apiName }
    }
  }

  private val hasRegion
    get() = featureConfig.isOnboardingRegionStepEnabled

  val currency: Flow<Currency?> by lazy {
    currencyHelper.currencyState.map {
      // A currency set by the app itself is emitted as null, so collectors only see a currency
      // chosen another way.
      if (it.second == CurrencyHelper.SetBy.APP) null else it.first
    }
  }

  val departure: Flow<RPlace> by lazy {
    accountEngine.homeLocation.map { it.first }
  }

  val interests: Set<Interest>
    get() = convertStringToInterests(preferencesHelper.accountInterests)

  val regionInterests: Set<RegionInterest>
    get() = convertStringToRegionInterest(preferencesHelper.accountRegionInterests)

  /**
   * finalStep is the last data step, not STEP_FINAL; with the region step disabled, a stored 2
   * means done, while null or any other ordinal means required.
   */
  fun isOnboardingRequired(): Boolean =
    preferencesHelper.onboardingFinishedScreen != finalStep.ordinal

  fun getInitialStep(): Screen {
    val finishedStepOrdinal = preferencesHelper.onboardingFinishedScreen
    // An out-of-range ordinal such as 7 becomes null, and the flow restarts at STEP_WELCOME.
    val finishedStep = finishedStepOrdinal?.let { Screen.values().getOrNull(it) }
    // Resumes after the last completed screen: a stored 1 gives STEP_INTERESTS, while a stored 4
    // has no next step and falls back to STEP_WELCOME.
    return finishedStep?.let { getNextStep(it) } ?: Screen.STEP_WELCOME
  }

  fun getPreviousStep(currentScreen: Screen): Screen? =
    when (currentScreen) {
      Screen.STEP_WELCOME -> null
      Screen.STEP_LOCATION -> Screen.STEP_WELCOME
      Screen.STEP_INTERESTS -> Screen.STEP_LOCATION
      Screen.STEP_REGION -> Screen.STEP_INTERESTS
      // Mirrors getNextStep so that back navigation also skips STEP_REGION when it is disabled.
      Screen.STEP_FINAL -> if (hasRegion) Screen.STEP_REGION else Screen.STEP_INTERESTS
    }

  fun getNextStep(currentScreen: Screen): Screen? =
    when (currentScreen) {
      Screen.STEP_WELCOME -> Screen.STEP_LOCATION
      Screen.STEP_LOCATION -> Screen.STEP_INTERESTS
      Screen.STEP_INTERESTS -> if (hasRegion) Screen.STEP_REGION else Screen.STEP_FINAL
      Screen.STEP_REGION -> Screen.STEP_FINAL
      Screen.STEP_FINAL -> null // No next step for the last step
    }

  /**
   * onFinished fires only for finalStep, but any screen overwrites the stored ordinal, so
   * completing an earlier screen again moves progress back.
   */
  fun screenCompleted(screen: Screen, source: Source) {
    if (screen == finalStep) {
      eventTracker.onFinished(source)
    }
    preferencesHelper.onboardingFinishedScreen = screen.ordinal
  }

  fun saveInterests(interests: Set<Interest>) {
    // Comparing with the stored set skips writing, syncing and tracking when the selection is
    // unchanged.
    if (this.interests != interests) {
      preferencesHelper.accountInterests = convertInterestsToString(interests)
      // Logged-out users only get the local value, and the sync flag is set before synchronization
      // is scheduled.
      if (loginEngine.isLoggedIn()) {
        preferencesHelper.accountAllInterestsSyncNeeded = true
        accountSynchronizationFacade.scheduleSynchronize()
        eventTracker.updateUserInfo()
      }
    }
  }

  fun saveRegionInterests(regionInterests: Set<RegionInterest>) {
    // Follows the same path as saveInterests and shares the accountAllInterestsSyncNeeded flag
    // with it.
    if (this.regionInterests != regionInterests) {
      preferencesHelper.accountRegionInterests = convertRegionInterestsToString(regionInterests)
      if (loginEngine.isLoggedIn()) {
        preferencesHelper.accountAllInterestsSyncNeeded = true
        accountSynchronizationFacade.scheduleSynchronize()
        eventTracker.updateUserInfo()
      }
    }
  }

  /**
   * Recomputed on each read, so toggling the region flag changes which screen counts as done.
   */
  private val finalStep
    get() = if (hasRegion) Screen.STEP_REGION else Screen.STEP_INTERESTS
}
