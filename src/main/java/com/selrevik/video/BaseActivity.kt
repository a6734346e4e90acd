/*
 * Base activity giving subclasses a log tag and a main-thread Handler.
 */
package com.selrevik.video

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    /**
     * The runtime class's simple name, so each subclass tags with its own name.
     */
    protected val TAG: String = javaClass.simpleName
    val handler = Handler(Looper.getMainLooper())
}
