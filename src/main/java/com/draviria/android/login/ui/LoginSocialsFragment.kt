/*
 * Runs the Google and Facebook sign-in flows and hands each result to the view-model, which
 * answers with navigation actions, dialogs and progress-overlay state. The Google client connects
 * in onStart and disconnects in onStop, and Google sign-in starts through an activity-result
 * launcher. Facebook results come back through onActivityResult into a callback manager, which
 * passes them to a callback registered on the LoginManager singleton. Progress state goes to a
 * parent that implements IHasProgressOverlay, and navigation actions that are not social sign-in
 * go to the grandparent LoginWrapperFragment.
 */
package com.draviria.android.login.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.login.ui.LoginSocialsViewModel.NavigationAction
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentLoginSocialsBinding
import com.evtevia.skypicker.extension.putArguments
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LoginSocialsFragment : BaseFragment<FragmentLoginSocialsBinding>(R.layout.fragment_login_socials) {

    /**
     * The fragment arguments become the view-model's initial saved state, and NONE skips lazy
     * synchronization, so this must only be read from one thread.
     */
    override val viewModel: LoginSocialsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginSocialsViewModel::class, null, arguments)
    }

    // Resolved from the activity scope on every access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs = getActivityScope().get()
    }

    /**
     * Lazy, so requireContext() runs only on first use after the fragment is attached; profile and
     * email are requested on top of the default sign-in scopes.
     */
    private val googleClient: GoogleApiClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()

        GoogleApiClient.Builder(requireContext())
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
    }

    /**
     * Registered during construction, as the Activity Result API requires before the fragment is
     * started; clearing the default account afterwards makes the next attempt prompt for an
     * account again.
     */
    private val signInLauncher = registerForActivityResult(StartGoogleLoginContract()) { result ->
        viewModel.onGoogleSignIn(result)
        googleClient.clearDefaultAccountAndReconnect()
    }

    private val facebookCallbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * The callback is registered once, on first access of this property; every outcome ends with
     * logOut() so each attempt starts with no cached Facebook session.
     */
    private val facebookLoginManager: LoginManager by lazy {
        LoginManager.getInstance().apply {
            setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)

            registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    viewModel.onFacebookSignIn(loginResult)
                    logOut()
                }

                override fun onCancel() {
                    viewModel.onFacebookCancel()
                    logOut()
                }

                override fun onError(error: FacebookException?) {
                    viewModel.onFacebookSignInError(error)

                    // Only this exact message text selects the offline text; any other message, or
                    // a null error, gives the generic social error.
                    val message = when (error?.message) {
                        "net::ERR_INTERNET_DISCONNECTED" -> getString(R.string.ios_offline_alert_text)
                        else -> getString(R.string.auth_social_error)
                    }

                    MaterialAlertDialogBuilder(requireContext())
                            .setMessage(message)
                            .setPositiveButton(R.string.common_ok, null)
                            .show()
                    logOut()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the parent fragment does not implement IHasProgressOverlay, the visibility change is
        // dropped.
        viewModel.progressOverlayVisible.observe(viewLifecycleOwner, {
            val fragment = parentFragment
            if (fragment is IHasProgressOverlay) {
                fragment.setProgressOverlayVisibility(it)
            }
        })

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; the
        // dialog is not cancelable and must be closed with OK.
        viewModel.errorMessageFlow
            .onEach { message ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(message)
                    .setPositiveButton(R.string.common_ok, null)
                    .setCancelable(false)
                    .show()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.onGoogleError.observe(viewLifecycleOwner, {
            // The emitted value is passed as the Play services error code, and RC_GMS_DIALOG is
            // the request code for the resolution dialog.
            GoogleApiAvailability.getInstance().showErrorDialogFragment(requireActivity(), it, RC_GMS_DIALOG);
        })
    }

    override fun onStart() {
        super.onStart()
        googleClient.connect()
    }

    override fun onStop() {
        super.onStop()
        googleClient.disconnect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook login is started with this fragment, so its result arrives here and must be
        // forwarded for the registered callback to fire.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNavigationAction(action: BaseNavigationAction) {
        // The exhaustive call makes the when an expression; the else branch casts the grandparent
        // to LoginWrapperFragment and throws if the fragment hierarchy differs.
        when (action) {
            is NavigationAction.GoogleAction -> launchGoogleSignIn()
            is NavigationAction.FacebookAction -> launchFacebookSignIn()
            is NavigationAction.WarnEmailGoogleAction -> {
                // Sign-in starts only from the dialog's positive button; otherwise nothing is
                // launched.
                showWarnEmailDialog(action.email) { launchGoogleSignIn() }
            }
            is NavigationAction.WarnEmailFacebookAction -> {
                showWarnEmailDialog(action.email) { launchFacebookSignIn() }
            }
            else -> (requireParentFragment().requireParentFragment() as LoginWrapperFragment).onNavigationAction(action)
        }.exhaustive
    }

    /**
     * Back is blocked only while the overlay value is true; a null value allows going back.
     */
    fun canGoBack() = viewModel.progressOverlayVisible.value != true

    private fun launchGoogleSignIn() {
        // The view-model is told before the external sign-in screen opens, so its state is set
        // before any result can arrive.
        viewModel.onSocialStart()
        signInLauncher.launch(googleClient)
    }

    private fun launchFacebookSignIn() {
        viewModel.onSocialStart()
        facebookLoginManager.logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    private fun showWarnEmailDialog(email: String, positiveListener: () -> Unit) {
        dialogs.showUseTheSameEmailAlert(email) { _, _ -> positiveListener.invoke() }
    }

    interface IHasProgressOverlay {

        fun setProgressOverlayVisibility(visible: Boolean)
    }

    companion object {

        private const val RC_GMS_DIALOG = 321

        fun newInstance(arguments: LoginSocialsViewModel.Arguments) =
            LoginSocialsFragment().apply { putArguments(arguments) }
    }
}
