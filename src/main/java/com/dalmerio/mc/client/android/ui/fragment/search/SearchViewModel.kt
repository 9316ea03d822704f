/*
 * Holds the state of a search screen that matches the orders of one route against a typed pattern
 * and groups the hits into list sections. setSearchQuery picks the route by id, and routeRecord
 * follows it through the repository. setPattern triggers refreshSections, which takes the first
 * order of each allocation, runs it through filterOrder for each section kind and posts the
 * non-empty OrderSection list to sections. Clicking an order posts navigation info to
 * searchEvents, and tab clicks arriving on the shared subject are logged to analytics only when
 * they match this model's sectionType, which must be set before either path runs.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.model.RoutePointWithOrder
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.navigation2.NavigationInfo
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import com.dalmerio.mc.client.android.util.SearchTabsSubject
import com.dalmerio.mc.client.android.util.events.SearchEvent
import com.dalmerio.mc.client.android.util.switchMapLiveData
import com.dalmerio.mc.client.android.util.clearBold
import com.dalmerio.mc.client.android.util.toBold
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import java.util.Locale

class SearchViewModel(
    private val routesRepository: RouteRepository,
    private val dateFormatUtils: DateFormatter,
    private val localizationUtils: LocalizationUtils,
    private val navigationUtils: RunNavigator,
    private val formatUtils: FormatUtils,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val settings: AppSettings,
    tabsSubject: SearchTabsSubject
) : ViewModel() {
    val sections = MutableLiveData<List<Section>>()
    private val searchQuery = MutableLiveData<String>()
    /**
     * Each new id passed to setSearchQuery switches routeRecord to the repository's route for that
     * id.
     */
    val routeRecord = searchQuery.switchMapLiveData {
        routesRepository.getRoute(it)
    }
    /**
     * Starts empty, so a refresh before the first setPattern finds nothing, since filterOrder
     * rejects a blank pattern.
     */
    private var pattern = ""
    private val mutableEvents = SingleLiveEvent<NavigationInfo?>()
    val searchEvents: LiveData<NavigationInfo?> = mutableEvents
    /**
     * Must be assigned before refreshSections runs or a tab event arrives, otherwise reading it
     * throws.
     */
    lateinit var sectionType: SectionType
    /**
     * Number of non-empty sections from the last refresh, not the number of matched orders; it is
     * sent with each analytics event.
     */
    private var resultCount = 0

    /**
     * The subscription stays open until onCleared; each check pairs one click event with one tab
     * kind, so a click is logged only by the model showing that tab.
     */
    private val disposable = tabsSubject.subject.subscribe { searchEvent: SearchEvent ->
        if (searchEvent == SearchEvent.ClickSearchAll && sectionType == SectionType.ALL) {
            logSearchEvent(searchEvent)
        }
        if (searchEvent == SearchEvent.ClickSearchOrder && sectionType == SectionType.ORDER) {
            logSearchEvent(searchEvent)
        }
        if (searchEvent == SearchEvent.ClickSearchContact && sectionType == SectionType.CONTACT) {
            logSearchEvent(searchEvent)
        }
        if (searchEvent == SearchEvent.ClickSearchClient && sectionType == SectionType.CLIENT) {
            logSearchEvent(searchEvent)
        }
    }

    /**
     * ALL yields three keys in the order ORDER, CONTACT, CLIENT, which mapOf keeps, so the
     * sections appear in that order; any other type yields a single key.
     */
    private fun createEmptySections(sectionType: SectionType): Map<SectionType, MutableList<RoutePointWithOrder>> {
        return when (sectionType) {
            SectionType.ORDER -> {
                mapOf(SectionType.ORDER to mutableListOf())
            }
            SectionType.CONTACT -> {
                mapOf(SectionType.CONTACT to mutableListOf())
            }
            SectionType.CLIENT -> {
                mapOf(SectionType.CLIENT to mutableListOf())
            }
            SectionType.ALL -> {
                mapOf(SectionType.ORDER to mutableListOf(),
                    SectionType.CONTACT to mutableListOf(),
                    SectionType.CLIENT to mutableListOf())
            }
        }
    }

    private fun getSectionTitle(sectionType: SectionType): String {
        return when (sectionType) {
            SectionType.ALL -> localizationUtils.getString(R.string.search_tab_all)
            SectionType.ORDER -> localizationUtils.getString(R.string.search_tab_order)
            SectionType.CONTACT -> localizationUtils.getString(R.string.search_tab_contact)
            SectionType.CLIENT -> localizationUtils.getString(R.string.search_tab_client)
        }
    }

    private fun logSearchEvent(searchEvent: SearchEvent) {
        // Nothing is logged while the route has not loaded yet.
        routeRecord.value?.let { route ->
            firebaseAnalyticsLog.logRouteEvent(
                searchEvent.name,
                route.routeEntity.reference,
                route.getCount(FilterType.WAITING),
                route.getCount(FilterType.SUSPENDED),
                route.getCount(FilterType.CANCELLED),
                route.getCount(FilterType.COMPLETED),
                resultCount, true
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the subject subscription so events stop reaching a cleared model.
        disposable.dispose()
    }

    /**
     * Returns the same entity it was given, with its matching text fields rewritten by toBold, or
     * null when nothing matches. A blank pattern always gives null, so every section ends up
     * empty. Matching ignores case, and the markup of an earlier pattern.
     */
    fun filterOrder(orderEntity: OrderEntity, pattern: String, sectionType: SectionType): OrderEntity? {
        if (pattern.isBlank()) return null
        when (sectionType) {
            SectionType.ORDER -> {
                // The reference is matched as is, while text fields are stripped of earlier bold
                // markup first, since a previous search may have rewritten them.
                if (orderEntity.reference.contains(pattern, true) ||
                    orderEntity.location?.point?.address?.clearBold()?.contains(pattern, true) == true) {
                    // When the point exists but its address is null, the address becomes an empty
                    // string.
                    orderEntity.location?.point?.address = orderEntity.location?.point?.address?.toBold(pattern).orEmpty()
                    return orderEntity
                }
            }
            SectionType.CONTACT -> {
                if (orderEntity.contactPerson?.clearBold()?.contains(pattern, true) == true) {
                    orderEntity.contactPerson = orderEntity.contactPerson?.toBold(pattern)
                    return orderEntity
                }
            }
            SectionType.CLIENT -> {
                if (orderEntity.clientName?.clearBold()?.contains(pattern, true) == true) {
                    orderEntity.clientName = orderEntity.clientName?.toBold(pattern)
                    return orderEntity
                }
            }
            SectionType.ALL -> {
                if (orderEntity.reference.contains(pattern, true)
                    || orderEntity.location?.point?.address?.clearBold()?.contains(pattern, true) == true
                    || orderEntity.contactPerson?.clearBold()?.contains(pattern, true) == true
                    || orderEntity.clientName?.clearBold()?.contains(pattern, true) == true) {
                    // Once any field matches, all three text fields are passed through toBold, not
                    // only the one that matched.
                    orderEntity.location?.point?.address =
                        orderEntity.location?.point?.address?.toBold(pattern).orEmpty()
                    orderEntity.contactPerson = orderEntity.contactPerson?.toBold(pattern)
                    orderEntity.clientName = orderEntity.clientName?.toBold(pattern)
                    return orderEntity
                }
            }
        }
        return null
    }

    fun setPattern(value: String) {
        // An unchanged pattern does not rebuild the sections.
        if (pattern != value) {
            pattern = value
            refreshSections()
        }
    }

    fun setSearchQuery(id: String) {
        searchQuery.value = id
    }

    fun refreshSections() {
        val entries = createEmptySections(sectionType)
        entries.keys.forEach { section ->
            var index = 1
            routeRecord.value?.routePoints?.forEach { route: RoutePointRecord ->
                route.allocations.forEach {
                    // Only the first order of an allocation is searched; allocations without
                    // orders are skipped.
                    val order = it.orders.firstOrNull()?.orderEntity
                    order?.let { orderEntity ->
                        val filterOrder = filterOrder(orderEntity, pattern, section)
                        filterOrder?.let { order ->
                            route.routePointEntity.point.address = route.routePointEntity.point.address.let {
                                order.location?.point?.address ?: return@let it
                            }
                            entries[section]?.add(RoutePointWithOrder(route, order, index))
                        }
                    }
                    index++
                }
            }
        }
        val items = mutableListOf<Section>()
        entries
            .filter {
                // Sections with no matches are dropped, so an empty search posts an empty list.
                it.value.isNotEmpty()
            }
            .forEach { (sectionType, orders) ->
                val locale = Locale.getDefault()
                // The section's click callback turns the tapped order and route point into
                // navigation info and posts it as a one-time event.
                items.add(
                    OrderSection(
                    getSectionTitle(sectionType).capitalize(locale),
                    orders,
                    dateFormatUtils,
                    formatUtils,
                        settings.enablePriority
                ) { position: Int, order: OrderEntity, routePoint: RoutePointRecord ->
                    mutableEvents.postValue(navigationUtils.toOrderDestination(order, routePoint, position))
                })
            }
        // With ALL this can be up to three, with any other type at most one.
        resultCount = items.size
        // postValue hands the list to the main thread, so observers see it later and only the
        // latest posted value if several are posted quickly.
        sections.postValue(items)
    }

    /**
     * ALL stands for the union of the other three kinds, each searched as its own section.
     */
    enum class SectionType {
        ALL,
        ORDER,
        CONTACT,
        CLIENT
    }
}
