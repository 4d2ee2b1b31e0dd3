/*
 * Builds Intents that open SplashActivity with SplashViewModel.Arguments attached through
 * putArguments, so the splash view model learns which Launch redirect to perform. The two
 * overloads differ only in the Launch variant they wrap.
 */
package com.draviria.android.feature.splash.impl.navigation

import android.content.Context
import android.content.Intent
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.feature.splash.impl.domain.navigation.Launch
import com.draviria.android.feature.splash.impl.ui.SplashActivity
import com.draviria.android.feature.splash.impl.ui.SplashViewModel
import com.draviria.android.shared.ui.view.extension.putArguments

class SplashNavContracts(
  private val context: Context,
) : ISplashNavContracts {

  /**
   * The navigable travels inside Launch.NavigableRedirect rather than as a separate Intent extra.
   */
  override fun createSplash(activityNavigable: ActivityNavigable): Intent {
    val arguments = SplashViewModel.Arguments(
      Launch.NavigableRedirect(activityNavigable)
    )
    return Intent(context, SplashActivity::class.java).putArguments(arguments)
  }

  /**
   * Only message and action come from the caller; this overload always passes null as the third
   * ActionRedirect value.
   */
  override fun createSplash(message: String, action: String): Intent {
    val arguments = SplashViewModel.Arguments(
      Launch.ActionRedirect(message, action, null)
    )
    return Intent(context, SplashActivity::class.java).putArguments(arguments)
  }
}
