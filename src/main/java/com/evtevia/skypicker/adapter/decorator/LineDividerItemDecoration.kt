package com.evtevia.skypicker.adapter.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A line of width pixels in color under every row but the last, inset by margin at the start and
 * marginEnd at the end. With columnCount columns the last row holds the last columnCount items.
 */
class LineDividerItemDecoration @JvmOverloads constructor(
    color: Int,
    private val width: Int,
    private val margin: Int = 0,
    private val marginEnd: Int = 0,
    private val columnCount: Int = 1
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < itemCount - columnCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) {
            outRect.bottom = width
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDivider(child, parent)) {
                val top = child.bottom.toFloat()
                canvas.drawRect((child.left + margin).toFloat(), top, (child.right - marginEnd).toFloat(), top + width, paint)
            }
        }
    }
}
