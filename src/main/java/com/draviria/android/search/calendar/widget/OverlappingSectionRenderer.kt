/*
 * Finds the cells shared by pairs of calendar sections and draws those overlaps with paints
 * created at a 45 degree rotation. findSections rebuilds all three overlap lists in the shared
 * TravelCalendarState, while findSelectionSections rebuilds only the two lists involving selected
 * sections, so it can run alone when only the selection changes. getOverlappingSection intersects
 * two sections' cells and turns the result into paths through SectionVerticesFactory and
 * CalendarDrawingHelper. drawOverlappingSections only reads those lists, so a find method must run
 * first for the drawing to match the current sections.
 */
package com.draviria.android.search.calendar.widget

import android.graphics.Canvas
import android.graphics.Paint

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R

internal class OverlappingSectionRenderer(
    resources: ResourcesHelper,
    private val state: TravelCalendarState,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val drawingHelper: CalendarDrawingHelper,
    highlightConfig: CalendarHighlightConfig
) {

    /**
     * Paints overlaps between highlighted sections, both outside and inside selected areas.
     */
    private val highlightedPaint = drawingHelper.createOverlappingPaint(
        color = resources.getColor(R.color.orbit_product_light_hover),
        strokeWidth = resources.getDimension(R.dimen.travel_calendar_stroke_overlapping),
        rotation = 45F
    )

    /**
     * Fill for overlaps between selected sections; selectedOutlinePaint strokes their outline on
     * top of it.
     */
    private val selectedPaint = drawingHelper.createOverlappingPaint(
        color = resources.getColorWithAlpha(R.color.orbit_blue_normal, 10),
        strokeWidth = resources.getDimension(R.dimen.travel_calendar_stroke_overlapping),
        rotation = 45F
    )

    private val selectedOutlinePaint = drawingHelper.createStrokePaint(
        color = highlightConfig.selectedColors.labelPrimary,
        strokeWidth = resources.getDimension(R.dimen.travel_calendar_stroke)
    )

    fun findSections() {
        // The lists are cleared before the early return, so an uninitialized state or one with no
        // sections leaves them empty rather than stale.
        state.overlappingSections.highlighted.clear()
        state.overlappingSections.highlightedSelected.clear()
        state.overlappingSections.selected.clear()

        if (!state.isInitialized || (state.highlightedSections.isEmpty() && state.selectedSections.isEmpty())) {
            return
        }

        // Each unordered pair is visited once because the inner filter keeps only later indices:
        // with three sections the pairs are (0,1), (0,2) and (1,2), and no section is compared
        // with itself.
        state.highlightedSections.forEachIndexed { highlighted1Index, highlighted1Section ->
            state.highlightedSections.filterIndexed { highlighted2Index, _ ->
                (highlighted2Index > highlighted1Index)
            }.forEach { highlighted2Section ->
                getOverlappingSection(highlighted1Section, highlighted2Section, dropFirst = false)?.let {
                    state.overlappingSections.highlighted.add(it)
                }
            }
        }

        // Rebuilding the selection lists here keeps all three lists consistent after a full
        // rebuild.
        findSelectionSections()
    }

    fun findSelectionSections() {
        state.overlappingSections.highlightedSelected.clear()
        state.overlappingSections.selected.clear()

        // With highlighted sections but no selected ones, the guard passes and the loops below
        // simply add nothing.
        if (!state.isInitialized || (state.highlightedSections.isEmpty() && state.selectedSections.isEmpty())) {
            return
        }

        // Every highlighted section is paired with every selected one, in both directions of
        // overlap, so order does not matter here.
        state.highlightedSections.forEach { highlightedSection ->
            state.selectedSections.forEach { selectedSection ->
                getOverlappingSection(highlightedSection, selectedSection, dropFirst = true)?.let {
                    state.overlappingSections.highlightedSelected.add(it)
                }
            }
        }

        state.selectedSections.forEachIndexed { selected1Index, selected1Section ->
            state.selectedSections.filterIndexed { selected2Index, _ ->
                (selected2Index > selected1Index)
            }.forEach { selected2Section ->
                getOverlappingSection(selected1Section, selected2Section, dropFirst = false)?.let {
                    state.overlappingSections.selected.add(it)
                }
            }
        }
    }

    fun drawOverlappingSections(canvas: Canvas) {
        // Drawing outside the selected sections.
        canvas.save()

        // Clipping out every selected section limits the following highlighted overlaps to the
        // area outside all selections.
        state.selectedSections.forEach { selectedSection ->
            drawingHelper.clipOutVisiblePaths(canvas, selectedSection.backgroundPaths)
        }
        state.overlappingSections.highlighted.forEach { highlightedSection ->
            drawingHelper.drawVisiblePaths(
                canvas,
                paths = highlightedSection.backgroundPaths,
                paint = highlightedPaint
            )
        }
        // Restoring drops that clip, so the second block starts from an unclipped canvas.
        canvas.restore()

        // Drawing inside the selected section.
        canvas.save()

        state.selectedSections.forEach { selectedSection ->
            drawingHelper.clipVisiblePaths(canvas, selectedSection.backgroundPaths)
        }
        // Highlighted-on-selected overlaps reuse highlightedPaint but stay inside the selected
        // clip.
        state.overlappingSections.highlightedSelected.forEach { highlightedSelectedSection ->
            drawingHelper.drawVisiblePaths(
                canvas,
                paths = highlightedSelectedSection.backgroundPaths,
                paint = highlightedPaint
            )
        }

        // Drawn after the highlighted-selected overlaps, so these fills and outlines end up on top
        // of them.
        state.overlappingSections.selected.forEach { selectedSection ->
            drawingHelper.drawVisiblePathsWithOutline(
                canvas,
                paths = selectedSection.backgroundPaths,
                fillPaint = selectedPaint,
                outlinePaint = selectedOutlinePaint
            )
        }
        canvas.restore()
    }

    private fun getOverlappingSection(
        section1: HighlightSection,
        section2: HighlightSection,
        dropFirst: Boolean
    ): OverlappingSection? {
        // The result keeps section1's cell order and any duplicates it contains.
        val overlappingCells = section1.cells.filter { cell1 ->
            section2.cells.contains(cell1)
        }

        // An empty intersection returns null, which the callers' ?.let skips, so no empty overlap
        // is ever stored.
        return if (overlappingCells.isNotEmpty()) {
            val vertices = sectionVerticesFactory.findHighlightVertices(overlappingCells, dropFirst)
            // One path is built per vertex list returned by the factory.
            val paths = vertices.map { drawingHelper.defineHighlightPath(it) }

            OverlappingSection().apply {
                cells.addAll(overlappingCells)
                backgroundPaths = paths.toMutableList()
            }
        } else {
            null
        }
    }
}
