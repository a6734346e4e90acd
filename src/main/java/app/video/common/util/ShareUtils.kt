package app.video.common.util

import android.net.Uri

object ShareUtils {
    /** The share text: the description, then the link tagged with where the share started. */
    fun build(desc: String, url: String, tag: String): String =
        "$desc\n" + Uri.parse(url).buildUpon().appendQueryParameter("from", tag).build()
}
