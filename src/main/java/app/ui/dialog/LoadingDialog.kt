package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A small plain dialog with a progress indicator, shown while a request runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
