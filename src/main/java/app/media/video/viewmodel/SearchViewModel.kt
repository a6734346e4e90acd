package app.media.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.video.data.history.SearchHistoryStore

class SearchViewModel : ViewModel() {
    val history = MutableLiveData<List<String>>()

    /** Reads the stored keywords into [history]; call on the main thread. */
    fun getSearchHistory() {
        SearchHistoryStore.load()
        history.value = SearchHistoryStore.history.toList()
    }
}
