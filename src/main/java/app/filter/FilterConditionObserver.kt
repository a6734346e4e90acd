/*
 * Turns a filter-conditions Result delivered through LiveData into FilterActivity updates; only a
 * Success changes the screen, while Error and Failure just show a message.
 */
package app.filter

import androidx.lifecycle.Observer
import app.result.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.selrevik.video.activity.filter.FilterActivity
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.view.Page
import com.selrevik.video.util.CommonUtils

class FilterConditionObserver<T>(private val activity: FilterActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val result = t as Result
        when (result) {
            is Success<*> -> {
                val conditionResponse: FilterConditionResponse =
                    result.data as FilterConditionResponse
                // The header is built from the conditions first; only after that is the list load
                // started and the page set to LOADING.
                activity.initFilterHeader(conditionResponse)
                activity.loadListData()
                activity.binding.setPage(Page.LOADING)
            }
            is Error -> CommonUtils.showError(result.error)
            is Failure -> CommonUtils.showToast(R.string.fbk_failure)
        }
    }
}
