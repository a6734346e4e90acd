/*
 * Shows a grid of shows filtered by channel, sort, region, show type, language and year. onCreate
 * reads the starting channel id from the intent, wires the back, empty, refresh and item-click
 * listeners, and observes the view model's filter conditions. initFilterHeader turns a condition
 * response into header groups and attaches the paging adapter with that header above it and a
 * retry footer below it. loadListData then pages results for the header's current selection,
 * cancelling any earlier load, and wraps each item as a ShowItem before submitting it to the
 * shared ShowAdapter. headerView must be built by initFilterHeader before loadListData runs.
 */
package com.selrevik.video.activity.filter

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import com.selrevik.video.FSBaseActivity
import app.coroutine.AppDispatchers
import app.filter.FilterConditionObserver
import app.binding.ActivityFilterBinding
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.model.ShowItem
import com.selrevik.video.model.filter.FilterShowType
import com.selrevik.video.util.isEmptyList
import com.selrevik.video.util.isNotEmptyList
import com.selrevik.video.util.showToast
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import com.selrevik.video.view.adapter.GridSpacingDecoration
import app.adapter.show.ResourceFilterHeaderAdapter
import app.adapter.show.ShowAdapter
import com.selrevik.video.view.filter.ResourceFilterHeader
import com.selrevik.video.viewmodel.filter.FilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FilterActivity : FSBaseActivity() {

    val binding: ActivityFilterBinding by lazy { inflateBinding(R.layout.activity_filter) }
    private val viewModel: FilterViewModel by viewModels()
    val pagingAdapter = ShowAdapter()
    /**
     * Channel to preselect in the header; 0 means the first channel listed is selected.
     */
    var channelId: Int = 0
    /**
     * Assigned only in initFilterHeader, and loadListDataBody reads it, so starting a load before
     * the header is built throws.
     */
    lateinit var headerView: ResourceFilterHeader
    /**
     * Keeps the running load so that the next call to loadListData can cancel it.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // A missing extra leaves 0, so the first channel is preselected.
            channelId = it.getIntExtra("channelId", 0)
        }

        binding.page = Page.LOADING
        binding.backView.setOnClickListener(FilterBackClickListener(this))
        binding.emptyView.setOnClickListener(FilterEmptyClickListener)
        binding.refreshLayout.setOnRefreshListener(FilterRefreshListener(this))
        viewModel.getFilterCondition().observe(this, FilterConditionObserver(this))
        pagingAdapter.onItemClick = FilterItemClickListener
    }

    fun initFilterHeader(response: FilterConditionResponse) {
        headerView = ResourceFilterHeader(this)
        val channels = response.channels
        // With no channels the screen closes and shows a toast instead of building an empty
        // filter.
        if (channels.isEmptyList()) {
            finish()
            R.string.channel_is_empty.showToast()
        } else {
            // Out-of-range values fall back to 0. For example, with 3 channels a channelId of 5
            // becomes 0, and the first channel is then selected.
            if (channelId > channels.size || channelId < 0) {
                channelId = 0
            }
            // Group numbers are passed out of call order (0, 1, 3, 4, 2, 5). Entries 0, 3 and 4,
            // which loadListDataBody reads, line up with the channel, region and show type groups
            // numbered here.
            headerView.addFilterGroup(
                mutableListOf<ResourceFilterHeader.FilterItem>().apply {
                    if (channels.isNotEmptyList()) {
                        // With channelId 0 the first entry is selected. Otherwise the entry whose
                        // id equals channelId is selected, and none is selected if no id matches.
                        channels.forEachIndexed { index, channel ->
                            this += ResourceFilterHeader.FilterItem(
                                channel.channelName,
                                channel.channelId,
                                if (channelId == 0) index == 0 else channel.channelId == channelId
                            )
                        }
                    }
                }, 0
            )
            val sorts = response.sorts
            headerView.addFilterGroup(
                mutableListOf<ResourceFilterHeader.FilterItem>().apply {
                    if (sorts.isNotEmptyList()) {
                        // The first sort is preselected, and an empty sort list gives an empty
                        // group.
                        sorts.forEachIndexed { index, sort ->
                            this += ResourceFilterHeader.FilterItem(
                                sort.title,
                                sort.id,
                                index == 0
                            )
                        }
                    }
                }, 1
            )
            val regions = response.regions
            headerView.addFilterGroup(
                mutableListOf<ResourceFilterHeader.FilterItem>().apply {
                    // An all-regions entry with id 0 comes first and is preselected, followed by
                    // every region.
                    val text = getString(R.string.filter_all_region)
                    this += ResourceFilterHeader.FilterItem(text, 0, true)
                    if (regions.isNotEmptyList()) {
                        regions.forEach {
                            this += ResourceFilterHeader.FilterItem(it.regionName, it.regionId, false)
                        }
                    }
                }, 3
            )
            // Show types depend on the channel: either the preselected channelId, or the first
            // channel's id when channelId is 0.
            headerView.addFilterGroup(
                buildShowTypeItems(
                    if (channelId == 0) channels[0].channelId else channelId,
                    response.typesMap
                ), 4
            )
            val langs = response.langs
            headerView.addFilterGroup(
                mutableListOf<ResourceFilterHeader.FilterItem>().apply {
                    val text = getString(R.string.filter_all_lang)
                    this += ResourceFilterHeader.FilterItem(text, 0, true)
                    if (langs.isNotEmptyList()) {
                        langs.forEach {
                            this += ResourceFilterHeader.FilterItem(it.langName, it.langId, false)
                        }
                    }
                }, 2
            )
            val yearRanges = response.yearRanges
            headerView.addFilterGroup(
                mutableListOf<ResourceFilterHeader.FilterItem>().apply {
                    val text = getString(R.string.filter_all_year)
                    // The all-years entry uses an empty string as its code, where the other all
                    // entries use 0.
                    this += ResourceFilterHeader.FilterItem(
                        text,
                        "",
                        true
                    )
                    if (yearRanges.isNotEmptyList()) {
                        yearRanges.forEach {
                            this += ResourceFilterHeader.FilterItem(it.name, it.code, false)
                        }
                    }
                }, 5
            )
            val layoutManager = GridLayoutManager(this, 3)
            // FilterSpanSizeLookup decides span sizes in the 3-column grid and is given the layout
            // manager itself.
            layoutManager.spanSizeLookup = FilterSpanSizeLookup(this, layoutManager)
            pagingAdapter.addLoadStateListener(InitFilterHeaderLoadListener(this))
            binding.recyclerView.setHasFixedSize(false)
            // Spacing uses the same 3 columns as the layout manager.
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, 40, true))
            binding.recyclerView.layoutManager = layoutManager
            val filterAdapter = ResourceFilterHeaderAdapter(headerView)
            val footerAdapter = CommonFooterAdapter(FilterFooterRetryListener(this))
            // The filter header sits in the load-state header slot and the retry footer in the
            // footer slot, wrapped around the paging adapter.
            binding.recyclerView.adapter = pagingAdapter.withLoadStateHeaderAndFooter(
                filterAdapter,
                footerAdapter
            )
            // Set last, after the adapter is attached, and given the response that the groups were
            // built from.
            headerView.conditionChangeListener = FilterConditionListener(this, response)
        }
    }

    fun buildShowTypeItems(
        channelId: Int,
        map: Map<Int, List<FilterShowType>>?
    ): List<ResourceFilterHeader.FilterItem> =
        mutableListOf<ResourceFilterHeader.FilterItem>().apply {
            // A null or empty map returns an empty list, without even the all entry.
            if (map.isNullOrEmpty()) return@apply
            // A channel that is absent from the map yields only the all entry.
            val items = map[channelId] ?: emptyList<FilterShowType>()
            this += ResourceFilterHeader.FilterItem(
                getString(R.string.filter_all_show),
                0,
                true
            )
            items.forEach {
                add(ResourceFilterHeader.FilterItem(it.showTypeName, it.showTypeId, false))
            }
        }


    fun loadListData() {
        // Cancelling first means only one load collects into pagingAdapter at a time.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(AppDispatchers.background) { loadListDataBody() }
    }

    private suspend fun loadListDataBody() {
        // A null array means no selection is available, and nothing loads. traceId is shared by
        // every item of this one load.
        headerView.requestFilterItemArray()?.let { itemArray ->
            val traceId = System.currentTimeMillis().toString()
            // cachedIn uses the current coroutine's context, so the cache lasts only as long as
            // loadJob and ends when that job is cancelled.
            val flow = Pager(
                PagingConfig(
                    pageSize = PAGE_SIZE,
                    prefetchDistance = PAGE_PRE_FETCH_SIZE,
                    enablePlaceholders = false
                )
            ) {
                // Every refresh of the pager creates a new source for the same selection array.
                FilterShowPagingSource(itemArray)
            }.flow.cachedIn(CoroutineScope(currentCoroutineContext()))
            // collectLatest drops the mapping of an older PagingData as soon as a newer one
            // arrives.
            flow.collectLatest { pagingData ->
                pagingData.map {
                    ShowItem(it).apply {
                        this.traceId = traceId
                        isFilter = true
                        // Tracking ids prefix "_" to the first value of entry 0 (channel) and
                        // entry 4 (show type). The region name comes from the second value of
                        // entry 3.
                        stAppId = "_${itemArray[0].first}"
                        stTypeId = "_${itemArray[4].first}"
                        regionName = itemArray[3].second
                    }
                }.let {
                    // submitData with a lifecycle does not suspend, so each collection step
                    // returns at once.
                    pagingAdapter.submitData(lifecycle, it)
                }
            }
        }
    }
}
