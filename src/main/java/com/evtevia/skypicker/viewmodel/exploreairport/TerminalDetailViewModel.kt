/*
 * Builds the tabbed pages of one airport terminal's detail screen from airport data cached in
 * preferences. onCreate finds the terminal by airport IATA code and terminal id, then
 * createSections turns its items into at most five pages, each filled by the shared createSection
 * or by the facilities builder. onBindView passes those pages and the preselected item id to the
 * view and opens the page that matches the requested section. The sections and terminal fields are
 * lateinit, so onCreate must run before onBindView or onCurrentPageChanged.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.draviria.android.architecture.model.EmptyState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.ListItem
import com.evtevia.skypicker.model.exploreairport.view.SectionListItem
import com.evtevia.skypicker.model.exploreairport.view.SectionPage
import com.evtevia.skypicker.viewmodel.base.TabNavigationFragmentViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TerminalDetailViewModel : TabNavigationFragmentViewModel<ITerminalDetailView,
        TerminalDetailViewModel.Arguments, EmptyState>(),
        KoinComponent {

    /**
     * Identifies the terminal within an airport; selectedSection picks the page to open, and
     * selectedItemId is passed to the view unchanged.
     */
    class Arguments(val airportIata: String,
                    val terminalId: Int,
                    val selectedSection: ListItem.Section,
                    val selectedItemId: Int) : PersistentData()

    private val resources: ResourcesHelper by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val eventHelper: EventHelper by inject()

    /**
     * Both are assigned only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sections: List<SectionPage>
    private lateinit var terminal: TerminalModel

    private var terminalTitle = ""

    /**
     * Falls back to the first page when the requested section has no page, because sections with
     * no items are dropped; for example, TIPS with no tip items gives 0.
     */
    private val selectedSectionIndex: Int
        get() = sections.indexOfFirst { it.section == arguments.selectedSection }.let {
            if (it == -1) 0 else it
        }

    /**
     * Terminal names under three characters get the localized prefix, so "A" becomes "<prefix> A",
     * while "T12" is shown unchanged. Before onCreate the title is the prefix followed by a space.
     */
    val title: String
        get() = if (terminalTitle.length < 3) {
            "${resources.getString(R.string.mobile_explore_airport_terminal_prefix)} $terminalTitle"
        } else {
            terminalTitle
        }

    fun onCurrentPageChanged(position: Int) {
        Timber.d("onCurrentPageChanged(): position: %d", position)

        // The position must be a valid index into sections; the tab is tracked by the enum's
        // toString.
        eventHelper.trackAirportDetailTabBarTapped(sections[position].section.toString())
    }

    override fun onCreate(arguments: Arguments?, state: EmptyState?) {
        Timber.d("onCreate()")
        super.onCreate(arguments, state)

        // first throws NoSuchElementException when no terminal has the requested id, which
        // includes the default arguments.
        terminal = preferencesHelper.getAirportFlioData(this.arguments.airportIata).terminals.first {
            it.id == this.arguments.terminalId
        }
        // Trimming keeps surrounding whitespace from counting toward the three-character check in
        // title.
        terminalTitle = terminal.terminal.trim()

        sections = createSections(terminal)
    }

    override fun onBindView(view: ITerminalDetailView) {
        Timber.d("onBindView()")
        super.onBindView(view)

        view.apply {
            setSections(sections, arguments.selectedItemId)
            setSelectedSectionPage(selectedSectionIndex)
        }
    }

    override fun createDefaultArguments() = Arguments("", 0,
            ListItem.Section.GENERAL, -1)

    override fun createDefaultState(arguments: TerminalDetailViewModel.Arguments) = EmptyState()

    private fun createSections(terminal: TerminalModel): List<SectionPage> {
        Timber.d("createSections()")

        // Each type starts with its own negative id, which is used as the filter value when that
        // type is missing from terminal.sections. If a type appears twice, the later id wins, and
        // unknown types are ignored.
        var generalId = -2
        var facilitiesId = -3
        var transportationId = -4
        var tipsId = -5
        var shoppingId = -7

        for (section in terminal.sections) {
            when (section.type) {
                "general" -> {
                    generalId = section.id
                }
                "facilities" -> {
                    facilitiesId = section.id
                }
                "transportation" -> {
                    transportationId = section.id
                }
                "shopping" -> {
                    shoppingId = section.id
                }
                "tips" -> {
                    tipsId = section.id
                }
            }
        }

        // The call order fixes the tab order: general, facilities, transportation, tips, shopping.
        return mutableListOf<SectionPage>().apply {
            createGeneralSection(terminal, generalId, this)
            createFacilitiesSection(terminal, facilitiesId, this)
            createTransportationSection(terminal, transportationId, this)
            createTipsSection(terminal, tipsId, this)
            createShoppingSection(terminal, shoppingId, this)
        }
    }

    private fun createGeneralSection(terminal: TerminalModel, generalId: Int,
                                     sections: MutableList<SectionPage>) {
        Timber.d("createGeneralSection()")

        createSection(terminal, generalId, ListItem.Section.GENERAL,
                R.string.mobile_explore_airport_section_general, sections)
    }

    private fun createFacilitiesSection(terminal: TerminalModel, facilitiesId: Int,
                                        sections: MutableList<SectionPage>) {
        Timber.d("createFacilitiesSection()")

        // Only wifi entries with a non-blank SSID become rows, showing the SSID and the short
        // description.
        val facilityWifis = terminal.wifis.filter {
            !it.ssid.isNullOrBlank()

        }.map {
            SectionListItem(ListItem.Section.FACILITIES, 1, 1, 0, "", it.ssid ?: "",
                    it.short_description ?: "", emptyList(), emptyList(), "", emptyList(), false)
        }

        val facilities = terminal.items.filter {
            it.section.contains(facilitiesId)
        }.map { SectionListItem(it) }

        val items = mutableListOf<SectionListItem>()

        // The header row is added only when at least one wifi row exists, and wifi rows come
        // before the facility items. The page therefore appears if it has either wifi rows or
        // facility items.
        if (facilityWifis.isNotEmpty()) {
            items.add(SectionListItem(ListItem.Section.FACILITIES, 2, 1))

            items.addAll(facilityWifis)
        }

        items.addAll(facilities)

        if (items.isNotEmpty()) {
            sections.add(SectionPage(ListItem.Section.FACILITIES,
                resources.getString(R.string.mobile_explore_airport_section_facilities), items))
        }
    }

    private fun createTransportationSection(terminal: TerminalModel, transportationId: Int,
                                            sections: MutableList<SectionPage>) {
        Timber.d("createTransportationSection()")

        createSection(terminal, transportationId, ListItem.Section.TRANSPORTATION,
                R.string.mobile_explore_airport_section_transportation, sections)
    }

    private fun createTipsSection(terminal: TerminalModel, tipsId: Int,
                                  sections: MutableList<SectionPage>) {
        Timber.d("createTipsSection()")

        createSection(terminal, tipsId, ListItem.Section.TIPS,
                R.string.mobile_explore_airport_section_tips, sections)
    }

    private fun createShoppingSection(terminal: TerminalModel, shoppingId: Int,
                                      sections: MutableList<SectionPage>) {
        Timber.d("createShoppingSection()")

        createSection(terminal, shoppingId, ListItem.Section.SHOPPING,
                R.string.mobile_explore_airport_section_shopping, sections)
    }

    /**
     * Picks every item whose section id list contains sectionId, so an item listed under several
     * sections appears on each of those pages. The page is skipped when no item matches, so a page
     * index does not always equal the same section.
     */
    private fun createSection(terminal: TerminalModel, sectionId: Int,
                              section: ListItem.Section,
                              titleResourceId: Int,
                              sections: MutableList<SectionPage>) {
        val items = terminal.items.filter {
            it.section.contains(sectionId)

        }.map { SectionListItem(it) }

        if (items.isNotEmpty()) {
            sections.add(SectionPage(section,
                    resources.getString(titleResourceId), items))
        }
    }
}
