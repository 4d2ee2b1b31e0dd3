package host

import android.app.ActivityManager
import android.app.Application
import android.content.pm.ConfigurationInfo
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowSurfaceView

/**
 * Stands in for a device's GL display, which Robolectric lacks (no EGL: a GLSurfaceView's GL thread never gets a
 * surface, so its renderer never runs). A resumed GLSurfaceView plays its renderer as that thread would: the surface
 * is created and sized once, then a frame is drawn every 33 ms of the main looper's clock (a camera's 30 a second)
 * while it renders continuously. The GL calls are Robolectric's no-ops. robolectric.properties names it; [install]
 * gives the device the OpenGL ES 3.0 that the AR availability checks ask for.
 */
@Implements(GLSurfaceView::class)
class GlDisplayStandIn : ShadowSurfaceView() {

    @RealObject
    private lateinit var view: GLSurfaceView
    private var renderer: GLSurfaceView.Renderer? = null
    private var continuously = true
    private var surfaceCreated = false
    private val handler = Handler(Looper.getMainLooper())
    private val frame = Runnable { draw() }

    @Implementation
    protected fun setRenderer(renderer: GLSurfaceView.Renderer) {
        this.renderer = renderer
    }

    @Implementation
    protected fun setRenderMode(renderMode: Int) {
        continuously = renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY
    }

    @Implementation
    protected fun onResume() {
        handler.removeCallbacks(frame)
        handler.post(frame)
    }

    @Implementation
    protected fun onPause() = handler.removeCallbacks(frame)

    private fun draw() {
        val renderer = renderer ?: return
        if (!surfaceCreated) {
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, view.width, view.height)
            surfaceCreated = true
        }
        renderer.onDrawFrame(gl)
        if (continuously) handler.postDelayed(frame, 33)
    }

    companion object {
        private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10

        fun install(app: Application) = shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
    }
}
