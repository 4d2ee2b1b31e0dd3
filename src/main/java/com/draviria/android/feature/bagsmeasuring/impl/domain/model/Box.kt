/*
 * Models a cuboid by eight 3D corners: a to d form the bottom and ta to td the top, with each top
 * corner above its bottom twin. Face lists are fixed at construction and feed the vertex exports.
 * The operators work corner by corner so that transformStates can step from one box toward
 * another.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.model

import com.evtevia.skypicker.bagdalf.extension.toVerticesClockwise
import com.evtevia.skypicker.bagdalf.extension.toVerticesCounterClockwise
import com.evtevia.skypicker.bagdalf.model.point.Point3d
import kotlin.math.abs

internal data class Box(
    private var a: Point3d = Point3d(),
    private var b: Point3d = Point3d(),
    private var c: Point3d = Point3d(),
    private var d: Point3d = Point3d(),
    private var ta: Point3d = Point3d(),
    private var tb: Point3d = Point3d(),
    private var tc: Point3d = Point3d(),
    private var td: Point3d = Point3d()
) {

    companion object {
        /**
         * Corners come in rect order a, b, c, d: the first four sit at startHeight as the bottom
         * and the next four at height as the top.
         */
        fun fromBaseRect(rect: Rect, startHeight: Float, height: Float): Box {
            return rect.to3dPoints(startHeight).plus(rect.to3dPoints(height))
                .let { points ->
                    Box(points[0], points[1], points[2], points[3], points[4], points[5], points[6], points[7])
                }
        }
    }

    private val bottomRect = listOf(a, b, c, d)
    private val topRect = listOf(ta, tb, tc, td)

    /**
     * Each side face runs along a bottom edge and back along the matching top edge, giving a
     * closed loop of four corners.
     */
    private val abRect = listOf(a, b, tb, ta)
    private val bcRect = listOf(b, c, tc, tb)
    private val cdRect = listOf(c, d, td, tc)
    private val daRect = listOf(d, a, ta, td)

    val volume: Float
        get() {
            // The bottom corners in 2D give the footprint, which is multiplied by the y gap
            // between a and ta; a 2 by 3 base with a gap of 4 gives 24.
            val rectArea = Rect(
                bottomRect[0].toPoint2d(),
                bottomRect[1].toPoint2d(),
                bottomRect[2].toPoint2d(),
                bottomRect[3].toPoint2d()
            ).area
            val length: Float = abs(ta.y - a.y)
            return rectArea.toFloat() * length
        }

    val height: Double
        get() = a.distanceTo(ta)
    val width: Double
        get() = a.distanceTo(d)
    val depth: Double
        get() = a.distanceTo(b)

    fun transformStates(endState: Box, numberOfSteps: Long): List<Box> {
        val states = mutableListOf<Box>()
        // One step is the corner-wise difference divided by the step count.
        val div = (endState - this) / numberOfSteps.toFloat()
        var last = this.copy()
        (0..numberOfSteps).map {
            states.add(last)
            last += div
        }
        return states
    }

    fun toVertices(): FloatArray {
        // The bottom face is wound counter-clockwise and the other five faces clockwise, in the
        // order bottom, top, ab, bc, cd, da.
        return bottomRect.toVerticesCounterClockwise()
            .plus(topRect.toVerticesClockwise())
            .plus(abRect.toVerticesClockwise())
            .plus(bcRect.toVerticesClockwise())
            .plus(cdRect.toVerticesClockwise())
            .plus(daRect.toVerticesClockwise())
            .copyOf()
    }

    fun toBorderVertices(): FloatArray {
        // Sixteen corners form one path over all twelve edges: the vertical edges at b, c and d
        // are walked twice so the path can continue around the top.
        return a.toFloatArray()
            .plus(b.toFloatArray())
            .plus(c.toFloatArray())
            .plus(d.toFloatArray())
            .plus(a.toFloatArray())
            .plus(ta.toFloatArray())
            .plus(tb.toFloatArray())
            .plus(b.toFloatArray())
            .plus(tb.toFloatArray())
            .plus(tc.toFloatArray())
            .plus(c.toFloatArray())
            .plus(tc.toFloatArray())
            .plus(td.toFloatArray())
            .plus(d.toFloatArray())
            .plus(td.toFloatArray())
            .plus(ta.toFloatArray())
            .copyOf()
    }

    operator fun minus(other: Box): Box {
        // Each corner is other's corner minus this box's corner, via Point3d.minus.
        return Box(
            other.a.minus(a),
            other.b.minus(b),
            other.c.minus(c),
            other.d.minus(d),
            other.ta.minus(ta),
            other.tb.minus(tb),
            other.tc.minus(tc),
            other.td.minus(td),
        )
    }

    operator fun div(div: Float): Box {
        return Box(
            a / div,
            b / div,
            c / div,
            d / div,
            ta / div,
            tb / div,
            tc / div,
            td / div,
        )
    }

    operator fun plus(other: Box): Box {
        return Box(
            other.a.plus(a),
            other.b.plus(b),
            other.c.plus(c),
            other.d.plus(d),
            other.ta.plus(ta),
            other.tb.plus(tb),
            other.tc.plus(tc),
            other.td.plus(td),
        )
    }
}
