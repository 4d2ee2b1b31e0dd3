/*
 * Holds the GL locations BaseRenderer looks up after linking, zero before that.
 */
package com.evtevia.skypicker.bagdalf.rendering.base.shader

data class ShaderPointers(
        var positionAttribute: Int = 0,
        var colorUniform: Int = 0,
        var modelViewProjectionUniform: Int = 0,
        var pointSizeUniform: Int = 0)
