/*
 * Finds where calendar sections share cells and draws those shared areas. findSections fills the
 * highlighted-versus-highlighted list and then calls findSelectionSections, which fills the
 * highlighted-versus-selected and selected-versus-selected lists; all three live in
 * state.overlappingSections. drawOverlappingSections only reads those lists, so a find call must
 * run after the sections' cells and drawings change. Each overlap becomes a CalendarSection that
 * holds the shared coordinates and a background drawing built from vertices.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.graphics.Canvas
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.isSpecific
import com.draviria.android.feature.search.calendar.impl.ui.widget.CalendarMatrix.Coordinates

internal class OverlappingSectionRenderer(
    private val config: TravelCalendarConfig,
    private val drawingHelper: CalendarDrawingHelper,
    private val isAddressUsabilityIssues: () -> Boolean,
    private val sectionVerticesFactory: SectionVerticesFactory,
    private val state: TravelCalendarState,
) {

    /**
     * The lists are cleared before the early returns, so old overlaps never survive an uninitialized
     * or empty state.
     */
    fun findSections() {
        state.overlappingSections.highlighted.clear()
        state.overlappingSections.highlightedSelected.clear()
        state.overlappingSections.selected.clear()
        if (!state.isInitialized) return
        if (state.highlightedSections.isEmpty() && state.selectedSections.isEmpty()) return
        // The loop visits each unordered pair once and never pairs a section with itself. Three
        // sections give the pairs (0,1), (0,2) and (1,2).
        state.highlightedSections.forEachIndexed { i, highlightedSection ->
            state.highlightedSections
                .filterIndexed { j, _ -> j > i }
                .forEach { nextHighlightedSection ->
                    val section =
                        getOverlappingSection(highlightedSection, nextHighlightedSection, false)
                    if (section != null) {
                        state.overlappingSections.highlighted.add(section)
                    }
                }
        }

        findSelectionSections()
    }

    /**
     * Clears its own two lists again, so it can be called alone after only the selection has
     * changed.
     */
    fun findSelectionSections() {
        state.overlappingSections.highlightedSelected.clear()
        state.overlappingSections.selected.clear()
        if (!state.isInitialized) return
        if (state.highlightedSections.isEmpty() && state.selectedSections.isEmpty()) return

        // Every highlighted and selected pair is checked in both loops with adjustToOutline set to
        // true, unlike the other pairings, which pass false.
        state.highlightedSections.forEach { highlightedSection ->
            state.selectedSections.forEach { selectedSection ->
                val section =
                    getOverlappingSection(highlightedSection, selectedSection, true)
                if (section != null) {
                    state.overlappingSections.highlightedSelected.add(section)
                }
            }
        }

        state.selectedSections.forEachIndexed { i, selectedSection ->
            state.selectedSections
                .filterIndexed { j, _ -> j > i }
                .forEach { nextSelectedSection ->
                    val section = if (isAddressUsabilityIssues()) {
                        getOverlappingSelectedSection(selectedSection, nextSelectedSection)
                    } else {
                        getOverlappingSection(selectedSection, nextSelectedSection, false)
                    }

                    if (section != null) {
                        state.overlappingSections.selected.add(section)
                    }
                }
        }
    }

    fun drawOverlappingSections(canvas: Canvas) {
        canvas.save()

        // The first pass clips out the selected areas, so highlight-only overlaps are never
        // painted over a selection.
        state.selectedSections.forEach { section ->
            drawingHelper.clipOutVisiblePaths(
                canvas,
                section.backgroundDrawing.map { it.path }
            )
        }

        state.overlappingSections.highlighted.forEach { section ->
            drawingHelper.drawVisiblePaths(
                canvas,
                section.backgroundDrawing.map { it.path },
                config.highlightedPaint
            )
        }

        canvas.restore()

        canvas.save()

        // The second pass limits painting to the selected areas for the overlaps that involve a
        // selection.
        state.selectedSections.forEach { section ->
            drawingHelper.clipVisiblePaths(
                canvas,
                section.backgroundDrawing.map { it.path }
            )
        }

        state.overlappingSections.highlightedSelected.forEach { section ->
            drawingHelper.drawVisiblePaths(
                canvas,
                section.backgroundDrawing.map { it.path },
                config.highlightedPaint
            )
        }

        // Selected-versus-selected overlaps are drawn last, with dashed, outline and fill paints,
        // so they sit above the highlight overlaps.
        state.overlappingSections.selected.forEach { section ->
            drawingHelper.drawVisiblePathsFromDrawing(
                section.backgroundDrawing,
                canvas,
                config.dashedBluePaint,
                config.selectedOutlinePaint,
                config.selectedPaint
            )
        }

        canvas.restore()

    }

    private fun getOverlappingSection(
        currentSection: HighlightSection,
        otherSection: HighlightSection,
        adjustToOutline: Boolean,
    ): CalendarSection? {
        val overlappingCoordinates = getOverlappingCoordinates(
            currentSection,
            otherSection
        )

        // Returns null when the two sections share no cell, and callers then skip the pair.
        if (overlappingCoordinates.isEmpty()) {
            return null
        }

        return getOverlappingSection(
            sectionVerticesFactory.findHighlightVertices(
                overlappingCoordinates,
                adjustToOutline
            ),
            overlappingCoordinates
        )
    }

    private fun getOverlappingSelectedSection(
        currentSection: SelectSection,
        otherSection: SelectSection,
    ): CalendarSection? {
        val overlappingCoordinates = getOverlappingCoordinates(
            currentSection,
            otherSection
        )

        if (overlappingCoordinates.isEmpty()) {
            return null
        }

        // Only the first shared cell is used. Vertices depend on whether the current section is
        // active and whether either range is specific.
        val vertices = sectionVerticesFactory.findOverlappingSelectedVertices(
            overlappingCoordinates.first(),
            currentSection.isActive,
            getIsSingleOverlapping(currentSection, otherSection),
        )

        // An empty vertex list means nothing is drawn, so no section is created.
        if (vertices.isEmpty()) {
            return null
        }

        val overlappingSection = CalendarSection().apply {
            cells.add(overlappingCoordinates.first())
            backgroundDrawing = drawingHelper.defineOverlappingSelectedSectionPath(vertices)
        }

        return overlappingSection
    }

    private fun getIsSingleOverlapping(
        currentSection: SelectSection,
        otherSection: SelectSection,
    ): Boolean {
        // A null dateRange counts as not specific.
        return currentSection.dateRange?.isSpecific() == true ||
            otherSection.dateRange?.isSpecific() == true
    }

    private fun getOverlappingCoordinates(
        currentSection: HighlightSection,
        otherSection: HighlightSection,
    ): List<Coordinates> {
        // Keeps the order of currentSection's cells. For example, [A, B, C] against [C, B] gives
        // [B, C].
        return currentSection.cells
            .filter { otherSection.cells.contains(it) }
    }

    private fun getOverlappingSection(
        overlappingVertices: List<List<Vertex>>,
        coordinates: List<Coordinates>,
    ): CalendarSection {
        // Each vertex group yields its own list of drawings, and these are flattened into one
        // background drawing.
        val overlappingDrawing = overlappingVertices
            .map { drawingHelper.defineHighlightPath(it) }
            .flatten()

        val overlappingSection = CalendarSection().apply {
            cells.addAll(coordinates)
            backgroundDrawing = overlappingDrawing
        }

        return overlappingSection
    }

    companion object
}
