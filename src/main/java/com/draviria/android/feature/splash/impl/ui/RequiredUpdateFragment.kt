/*
 * Hosts the required-update Compose screen in a Fragment that shares the activity's
 * SplashViewModel and reads one boolean argument set by newInstance. The fragment enters with a
 * shared-axis transition along X.
 */
package com.draviria.android.feature.splash.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.google.android.material.transition.MaterialSharedAxis
import com.draviria.android.shared.ui.compose.AppTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RequiredUpdateFragment : Fragment() {

  companion object {

    private const val ARGUMENT_KEY_HAS_APP_UPDATE = "has_app_update"

    /**
     * Use this factory rather than the constructor, because onCreateView calls requireArguments,
     * which throws if no argument bundle was set.
     */
    fun newInstance(hasAppUpdate: Boolean): RequiredUpdateFragment =
      RequiredUpdateFragment().apply {
        arguments = bundleOf(
          ARGUMENT_KEY_HAS_APP_UPDATE to hasAppUpdate
        )
      }
  }

  /**
   * Scoped to the activity, so this fragment gets the same SplashViewModel as anything else
   * resolving it from the activity's view-model store.
   */
  private val viewModel: SplashViewModel by activityViewModel(
    extrasProducer = { requireActivity().defaultViewModelCreationExtras },
  )

  init {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = content {

    AppTheme {
      RequiredUpdateScreen(
        viewModel,
        requireArguments().getBoolean(ARGUMENT_KEY_HAS_APP_UPDATE, false),
      )
    }
  }
}
