/*
 * Shows a search screen with a grid of past keywords above a paged two-column grid of results for
 * the text in the search bar. The search bar's listeners and pull-to-refresh all call
 * loadSearchContent. Its first call sets up the results grid. After that, each new keyword of two
 * or more characters is moved to the front of a stored history of at most 12 entries, and a search
 * starts on the io dispatcher. loadHistory sets up its own grid once and asks the view model for
 * the history on every call.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.selrevik.video.FSApplication
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.ifun.R
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import app.toolkit.core.data.json.JsonUtils
import app.binding.SearchHistoryBindingBase
import app.coroutine.AppDispatchers
import app.media.video.data.history.SearchHistoryStore
import com.selrevik.video.view.adapter.GridSpacingDecoration as SpacingItemDecoration
import app.media.video.viewmodel.SearchViewModel
import app.media.video.listener.SearchEditorActionListener
import app.media.video.listener.SearchTextWatcher
import app.search.ui.SearchAdapter
import app.search.ui.SearchHistoryAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchActivity : FSBaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate when the initial page and loading flags
     * are set.
     */
    val binding: SearchHistoryBindingBase by lazy {
        inflateBinding(R.layout.activity_search)
    }

    val viewModel: SearchViewModel by viewModels()

    private val historyAdapter = SearchHistoryAdapter()
    val searchAdapter = SearchAdapter()

    /**
     * The search coroutine for the current keyword; it is cancelled before the next one starts.
     */
    private var loadJob: Job? = null

    /**
     * The last keyword a search was started for, so a request with the same text returns early
     * without searching again.
     */
    var keyword: String? = null

    companion object {
        fun start() {
            val intent = Intent()
            intent.setClass(FSApplication.getApp(), SearchActivity::class.java)
            // Started from the application context rather than an activity, which Android only
            // allows with FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            FSApplication.getApp().startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.page = Page.EMPTY
        binding.loading = true

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.searchBar.ivClear.setOnClickListener(SearchClickListener(0, this))
        binding.searchBar.edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchBar.tvSearch.setOnClickListener(SearchClickListener(1, this))
        binding.searchBar.edtSearch.addTextChangedListener(SearchTextWatcher(this))

        // With an empty search box, the search call only does its one-time setup and then returns
        // at the length check.
        loadHistory()

        loadSearchContent()
    }

    fun loadSearchContent() {
        // Setup runs only once; without this guard, each refresh would add another spacing
        // decoration and another load-state listener.
        if (binding.recyclerView.layoutManager == null) {
            val lm = GridLayoutManager(this, 2)
            // The footer takes a whole row
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val footer = searchAdapter.itemCount
                    // The footer from withLoadStateFooter sits right after the items. With 10
                    // results, positions 0 to 9 take one column each and position 10 spans both.
                    return if (position == footer) {
                        lm.spanCount
                    } else {
                        1
                    }
                }
            }
            binding.recyclerView.layoutManager = lm
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(2, 40, true))
            val adapter = searchAdapter.withLoadStateFooter(CommonFooterAdapter(searchContentRetry))
            binding.recyclerView.adapter = adapter

            searchAdapter.addLoadStateListener {
                when (it.refresh) {
                    is LoadState.NotLoading -> {
                        // A finished load shows the content page even when the result list is
                        // empty.
                        binding.page = Page.CONTENT
                        // Only a pull-to-refresh jumps back to the top; other loads keep the
                        // scroll position.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                        binding.refreshLayout.isRefreshing = false
                    }
                    is LoadState.Loading -> {
                        binding.page = Page.LOADING
                    }
                    is LoadState.Error -> {
                        binding.page = Page.ERROR
                    }
                }
            }
            searchAdapter.itemClickListener = searchContentItemClick

            binding.refreshLayout.setOnRefreshListener {
                loadSearchContent()
            }
        }

        val k = binding.searchBar.edtSearch.text.toString()
        // Fewer than two characters never start a search: "a" stops here, while "ab" goes on.
        if (k.length < 2) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        // Repeating the current keyword, including a pull-to-refresh on it, only stops the spinner
        // and starts no new load.
        if (k == keyword) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        // Move the keyword to the front of the history, keeping at most 12 entries
        SearchHistoryStore.load()
        // An existing entry is moved, so the size stays the same. A new entry can push the list to
        // 13, and removing index 12 then drops the oldest one.
        if (SearchHistoryStore.history.contains(k)) {
            SearchHistoryStore.history.remove(k)
            SearchHistoryStore.history.add(0, k)
        } else {
            SearchHistoryStore.history.add(0, k)
            if (SearchHistoryStore.history.size > 12) {
                SearchHistoryStore.history.removeAt(12)
            }
        }
        val json = JsonUtils.toJson(SearchHistoryStore.history)
        // The reordered list is saved as JSON under this preferences key after every new search.
        SearchHistoryStore.prefs.putString("resource-search-history", json)

        // Redisplays the history so the new order appears at once; loading is then switched off.
        loadHistory()
        binding.loading = false

        keyword = k

        // Cancels the previous search coroutine before starting the one for the new keyword.
        loadJob?.cancel()
        // lifecycleScope ties the search to this activity, so it is cancelled when the activity is
        // destroyed.
        loadJob = lifecycleScope.launch(AppDispatchers.io) {
            searchContentTask(this@SearchActivity, k)
        }
    }

    private fun loadHistory() {
        // Adapter, click handler and history observer are set once. Tapping an entry puts its text
        // in the search box and searches for it.
        if (binding.searchHistoryRecyclerView.layoutManager == null) {
            // Past keywords are laid out four per row.
            binding.searchHistoryRecyclerView.layoutManager = GridLayoutManager(this, 4)
            binding.searchHistoryRecyclerView.adapter = historyAdapter

            historyAdapter.itemClickListener = {
                binding.searchBar.edtSearch.setText(it)
                loadSearchContent()
            }
            // The observer is added once, with this activity as lifecycle owner. Each emitted list
            // replaces the adapter's contents and redraws the whole grid.
            viewModel.history.observe(this) {
                historyAdapter.setList(it)
                historyAdapter.notifyDataSetChanged()
            }
        }
        // Requested on every call, including right after a search has saved the reordered history.
        viewModel.getSearchHistory()
    }
}
