/*
 * Base activity that applies the language saved in SettingsStore and sets up a light status bar.
 * The locale is applied in two places: the wrapped base context and the override configuration,
 * and both read the same stored language. The first activity that finds a working light-mode
 * method stores its type in StatusBarUtils.lightModeType, and later activities reuse that stored
 * type instead of detecting again.
 */
package com.selrevik.video

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.selrevik.video.ifun.R

import lib.app.core.LocaleContextWrapper
import lib.app.core.util.settings.SettingsStore
import lib.common.ext.core.data.locale.support.localeOf
import lib.ui.kit.ContextProvider
import lib.ui.kit.util.NavigationBarUtils
import lib.ui.kit.util.RomUtils
import lib.ui.kit.util.StatusBarUtils

open class FSBaseActivity : BaseActivity() {
    protected val statusBarHeight by lazy { StatusBarUtils.getStatusBarHeight(this) }
    /**
     * This is read when the activity is constructed, through the application context from
     * ContextProvider rather than this activity's locale-wrapped context.
     */
    protected val titleBarHeight =
        ContextProvider.contextGetter().resources.getDimensionPixelSize(R.dimen.title_bar_height)
    private val navigationBarHeight by lazy { NavigationBarUtils.getNavigationBarHeight(this) }

    /**
     * A null configuration is passed to super unchanged, and only a non-null one gets the stored
     * locale.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        SettingsStore.getLanguage().let { language ->
            overrideConfiguration?.setLocale(localeOf(language))
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, localeOf(SettingsStore.getLanguage())))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RomUtils.isStatusBarModeUnsupported()) {
            // Type 1 means the ROM-version method, 2 the vendor method and 3 the system API. Type
            // 0 means none has been chosen yet.
            when (StatusBarUtils.lightModeType) {
                1 -> StatusBarUtils.setRomVersionLightMode(window, true)
                2 -> StatusBarUtils.setVendorLightMode(window, true)
                3 -> StatusBarUtils.setSystemLightMode(window, true)
                0 -> {
                    // first run: find the light mode that works and remember it
                    if ((("v9" == RomUtils.romVersion && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                || "v5" == RomUtils.romVersion || "v6" == RomUtils.romVersion
                                || "v7" == RomUtils.romVersion || "v8" == RomUtils.romVersion)
                        && StatusBarUtils.setRomVersionLightMode(window, true)
                    ) {
                        StatusBarUtils.lightModeType = 1
                    } else if (StatusBarUtils.setVendorLightMode(window, true)) {
                        StatusBarUtils.lightModeType = 2
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarUtils.setSystemLightMode(window, true)
                        StatusBarUtils.lightModeType = 3
                    }
                }
            }
        }
        // The base class always returns true, so a subclass must override isImmersive() to skip
        // applyImmersive.
        if (isImmersive()) {
            StatusBarUtils.applyImmersive(this)
        }
    }

    override fun isImmersive() = true
    /**
     * The binding returned by DataBindingUtil is cast to the caller's T, so T must match the
     * layout's generated binding class.
     */
    fun <T : ViewDataBinding> inflateBinding(@LayoutRes layoutResId: Int): T {
        return DataBindingUtil.setContentView(this, layoutResId)
    }

}
