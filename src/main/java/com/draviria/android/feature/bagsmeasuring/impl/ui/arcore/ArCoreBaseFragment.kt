package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore

import android.annotation.SuppressLint
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.draviria.android.feature.bagsmeasuring.impl.R
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.utils.DisplayRotationHelper

/**
 * Base [DialogFragment] for AR core. Handles all the session management initializations using [GLSurfaceView].
 *
 * @see GLSurfaceView.Renderer
 */
internal abstract class ArCoreBaseFragment(
    @LayoutRes contentLayoutId: Int = ResourcesCompat.ID_NULL
) : DialogFragment(contentLayoutId), GLSurfaceView.Renderer {

    protected var session: Session? = null
        private set

    protected var displayRotationHelper: DisplayRotationHelper? = null
        private set

    private var glSurfaceView: GLSurfaceView? = null

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout without surface_view leaves this null, and every later use is null-safe.
        glSurfaceView = view.findViewById<GLSurfaceView>(R.id.surface_view)?.also(::configureGlSurfaceView)
        displayRotationHelper = DisplayRotationHelper(requireContext())
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // The session is created on the first resume and kept across pauses. On an incompatible
        // device, or when the AR service is missing or outdated, it stays null and the surface and
        // rotation helper are not resumed.
        if (session == null) {
            try {
                session = createSession()
            } catch (ex: UnavailableDeviceNotCompatibleException) {
                return
            } catch (ex: UnavailableException) {
                return
            }
        }
        try {
            session?.resume()
        } catch (ex: CameraNotAvailableException) {
            // The camera may have been taken by another app; drop the session so that it is
            // recreated on the next resume.
            session?.close()
            session = null
            return
        }
        glSurfaceView?.onResume()
        displayRotationHelper?.onResume()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        if (session != null) {
            // Note that the order matters - GLSurfaceView is paused first so that it does not try
            // to query the session. If Session is paused before GLSurfaceView, GLSurfaceView may
            // still call session.update() and get a SessionPausedException.
            displayRotationHelper?.onPause()
            glSurfaceView?.onPause()
            // The null check above makes this assertion hold.
            session!!.pause()
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // View references are cleared and the session is closed here; a new one is created on the next resume.
        session?.close()
        session = null
        glSurfaceView = null
        displayRotationHelper = null
    }

    @SuppressLint("SwitchIntDef")
    private fun createSession(): Session {
        return Session(context).also { session ->
            Config(session).apply {
                focusMode = Config.FocusMode.AUTO
                // Only horizontal planes are tracked, which is enough to find a floor.
                planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
                // With BLOCKING, session.update() waits for a new camera frame, so the continuous
                // rendering is paced by the camera.
                updateMode = Config.UpdateMode.BLOCKING
                cloudAnchorMode = Config.CloudAnchorMode.DISABLED
                lightEstimationMode = Config.LightEstimationMode.DISABLED
            }.also(session::configure)
        }
    }

    private fun configureGlSurfaceView(glSurfaceView: GLSurfaceView) {
        glSurfaceView.apply {
            // Set up renderer.
            preserveEGLContextOnPause = true
            setEGLContextClientVersion(2)
            // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil buffer.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            setRenderer(this@ArCoreBaseFragment)
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        }
    }
}
