/*
 * Holds GL attribute and uniform locations that BaseRenderer fills after linking.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.base.shader

data class ShaderPointers(
    var positionAttribute: Int = 0,
    var colorUniform: Int = 0,
    var modelViewProjectionUniform: Int = 0,
    var pointSizeUniform: Int = 0
)
