/*
 * Base dialog fragment that shows an ARCore session on a GLSurfaceView and leaves the actual
 * drawing to subclasses, which must implement the Renderer callbacks. onViewCreated sets up the
 * view with id surface_view and a rotation helper. onResume creates the session the first time,
 * then resumes it, then the surface and helper. onPause reverses that order and onDestroy closes
 * the session. If the device is incompatible or the camera is unavailable, onResume returns early
 * and session stays null, so subclasses must handle a null session.
 */
package com.evtevia.skypicker.bagdalf.view.base

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.evtevia.skypicker.bagdalf.R
import com.evtevia.skypicker.bagdalf.util.DisplayRotationHelper

abstract class ArCoreFragment : DialogFragment(), GLSurfaceView.Renderer {
    protected lateinit var glSurfaceView: GLSurfaceView

    protected lateinit var displayRotationHelper: DisplayRotationHelper

    /**
     * Stays null until onResume succeeds, and again after a camera failure or onDestroy; only this
     * class can assign it.
     */
    protected var session: Session? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        glSurfaceView = view.findViewById(R.id.surface_view)
        configureGlSurfaceView(glSurfaceView)

        displayRotationHelper = DisplayRotationHelper(requireContext())
    }

    override fun onResume() {
        super.onResume()

        if (session == null) {
            try {
                session = createSession()
            } catch (usre: UnavailableDeviceNotCompatibleException) {
                // Returning here skips resuming the surface view, so no frames are rendered on
                // incompatible devices.
                return
            }
        }

        try {
            session?.resume()
        } catch (ane: CameraNotAvailableException) {
            // The failed session is dropped so the next onResume builds a fresh one.
            session?.close()
            session = null
            return
        }

        glSurfaceView.onResume()
        displayRotationHelper.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Mirrors onResume: if no session exists, the surface view and helper were never resumed,
        // so they are not paused either.
        if (session != null) {
            displayRotationHelper.onPause()
            glSurfaceView.onPause()
            session!!.pause()
        }
    }

    override fun onDestroy() {
        session?.close()
        session = null
        super.onDestroy()
    }

    private fun createSession(): Session {
        val session = Session(context)
        val config = Config(session)
        config.focusMode = Config.FocusMode.AUTO
        config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
        // BLOCKING makes Session.update() wait for a new camera frame.
        config.updateMode = Config.UpdateMode.BLOCKING
        config.cloudAnchorMode = Config.CloudAnchorMode.DISABLED
        config.lightEstimationMode = Config.LightEstimationMode.DISABLED
        session.configure(config)

        return session
    }

    private fun configureGlSurfaceView(surfaceView: GLSurfaceView) {
        // Keeps GL resources alive across pause, so textures need not be rebuilt on resume.
        surfaceView.preserveEGLContextOnPause = true
        surfaceView.setEGLContextClientVersion(2)
        // RGBA at 8 bits each, a 16-bit depth buffer and no stencil buffer.
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        surfaceView.setRenderer(this)
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
    }
}
