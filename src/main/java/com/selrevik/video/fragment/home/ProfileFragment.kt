/*
 * Builds the profile screen: it inflates the layout, wires each menu row to one listener class
 * keyed by an integer id, and shows logged-in or logged-out state. That state comes from the
 * current user and then from "UserLogin" and "UserLogout" bus events. A global config requested
 * through the view model is cached in a field. Share, wish and feedback rows read that field, and
 * it decides whether the accelerator row shows. initViews reads the lateinit binding that only
 * createBinding assigns, so createBinding must run first.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.foundation.android.core.data.lang.support.Utils
import app.binding.FragmentProfileBinding
import app.result.Error
import app.result.Failure
import app.result.Success
import app.video.common.util.ShareUtils
import app.coroutine.AppDispatchers
import lib.app.core.util.settings.SettingsStore
import app.user.UserManager
import app.ui.dialog.LoadingDialog
import app.video.common.viewmodel.home.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrevik.video.FSApplication
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.VideoFavoriteActivity
import com.selrevik.video.activity.VideoHistoryActivity
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.http.response.home.AcceleratorResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.model.GlobalConfig
import com.selrevik.video.model.session.UserInfo
import com.selrevik.video.view.dialog.ConfirmDialog
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.launch

class ProfileFragment : FSBaseFragment() {

    /**
     * Assigned only in createBinding. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileBinding

    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Lazy, so requireContext runs on first use, when the fragment is attached, not when it is
     * constructed.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Stays null until the first config value is observed. Until then shareApp returns early and
     * rows 3 and 4 do nothing.
     */
    private var globalConfig: GlobalConfig? = null

    override fun loadData() {
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding
    }

    override fun initViews() {
        // Sets the status bar split view's top margin to statusBarHeight, so the content below it
        // clears the status bar.
        val guideline: ViewGroup.MarginLayoutParams = binding.statusBarSplit.layoutParams as ViewGroup.MarginLayoutParams
        guideline.topMargin = statusBarHeight
        // Each id here must match a branch in ClickListener.onClick. An id with no branch throws
        // when its row is tapped.
        binding.clShare.setOnClickListener(ClickListener(id = 0, fragment = this))
        binding.clVideoHistory.setOnClickListener(ClickListener(id = 1, fragment = this))
        binding.clVideoFavorite.setOnClickListener(ClickListener(id = 2, fragment = this))
        binding.clWish.setOnClickListener(ClickListener(id = 3, fragment = this))
        binding.clFeedback.setOnClickListener(ClickListener(id = 4, fragment = this))
        binding.clWeb.setOnClickListener(ClickListener(id = 5, fragment = this))
        binding.clCopyright.setOnClickListener(ClickListener(id = 6, fragment = this))
        binding.clAccount.setOnClickListener(ClickListener(id = 7, fragment = this))

        binding.clLogout.setOnClickListener {
            UserManager.logout()
        }

        viewModel.getGlobalConfig()

        // The accelerator row is shown only when activityCnAcceleratorEnabled is exactly 1. Any
        // other value hides it.
        viewModel.config.observe(this) {
            globalConfig = it

            binding.clSpeederBack.visibility =
                if (it.activityCnAcceleratorEnabled == 1) View.VISIBLE else View.GONE
        }

        binding.clSpeederBack.setOnClickListener {
            // Logged-out users get the login sheet instead of a request.
            if (!UserManager.isLoggedIn()) {
                showLoginSheet()
                return@setOnClickListener
            }
            loadingDialog.show()
            val result = viewModel.getAcceleratorState()
            // Each click makes a new call whose observer is tied to this fragment's lifecycle. The
            // loading dialog is dismissed on the first result of any kind.
            result.observe(this) {
                loadingDialog.dismiss()
                when (it) {
                    is Success<*> -> {
                        // Unchecked cast. A Success carrying any other type throws
                        // ClassCastException here.
                        val value: AcceleratorResponse = it.data as AcceleratorResponse

                        // A finished task with a URL opens that URL. Otherwise, if rule text
                        // exists, the rule and share count are shown. If completed is 1 but url
                        // and rule are both empty, nothing appears after the dialog closes.
                        if (value.completed == 1 && Utils.isNotEmpty(value.url)) {
                            Utils.openUrl(requireContext(), value.url!!)
                        } else if (!Utils.isEmpty(value.rule)) {
                            ConfirmDialog(
                                message = "${value.rule!!} \n\n${
                                    getString(
                                        R.string.profile_shared_count, value.shareCount
                                    )
                                }",
                                confirmText = getString(R.string.goto_share),
                                cancelText = "",
                            ) {
                                // isCommit true tags the shared link with "android_downcn" rather
                                // than "android_share".
                                shareApp(isCommit = true)
                            }.show(requireActivity().supportFragmentManager, null)
                        }
                    }

                    is Error -> {
                        Utils.showToast(it.error.message)
                    }

                    is Failure -> {
                        Utils.showToastRes(R.string.fbk_failure)
                    }
                }
            }
        }

        // Sets the initial state. The bus observers below keep it current. A "UserLogin" payload
        // that is not a UserInfo becomes null and shows the logged-out state.
        bindUserInfo(UserManager.currentUser())

        LiveEventBus.get<Any>("UserLogin").observe(this) {
            bindUserInfo(it as? UserInfo)
        }
        LiveEventBus.get<Any>("UserLogout").observe(this) {
            bindUserInfo(null)
        }
    }

    private fun showLoginSheet() {
        if (!UserManager.isLoggedIn()) {
            EmailLoginSheetDialog(requireContext()).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the user on the IO dispatcher on every resume. The returned value is not used
        // here.
        lifecycleScope.launch(AppDispatchers.io) {
            UserManager.getUser()
        }
    }

    /**
     * Builds share text from the cached config's description and URL. For example, isCommit false
     * passes "android_share" to ShareUtils.build. With no config loaded, it returns without
     * sharing.
     */
    private fun shareApp(isCommit: Boolean) {
        if (globalConfig == null) {
            return
        }
        val desc = globalConfig!!.shareDescription
        val url = globalConfig!!.shareUrl
        val text = if (isCommit) {
            ShareUtils.build(desc, url, "android_downcn")
        } else {
            ShareUtils.build(desc, url, "android_share")
        }
        startIntent(text)
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser that has no title. The chooser starts
     * from the host activity with request code 1001. Any throwable is logged and swallowed, so a
     * failed share never crashes the screen.
     */
    private fun startIntent(content: String?) {
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.type = "text/plain"
        val share = Intent.createChooser(shareIntent, null)
        try {
            requireActivity().startActivityForResult(share, 1001)
        } catch (e: Throwable) {
            Log.e("ShareHelper", "startSystemShareActivity failed: $e")
        }
    }

    /**
     * Maps ids 0 to 7 to row actions through a held fragment reference. Rows 1 and 2 require login
     * first. They start their activities from the application context, which is why they set
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private class ClickListener(private val id: Int, private val fragment: ProfileFragment) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (id) {
                0 -> {
                    fragment.shareApp(isCommit = false)
                }

                1 -> {
                    if (!UserManager.isLoggedIn()) {
                        fragment.showLoginSheet()
                        return
                    }
                    val intent = Intent().apply {
                        setClass(FSApplication.getApp(), VideoHistoryActivity::class.java)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    FSApplication.getApp().startActivity(intent)
                }

                2 -> {
                    if (!UserManager.isLoggedIn()) {
                        fragment.showLoginSheet()
                        return
                    }
                    val intent = Intent().apply {
                        setClass(FSApplication.getApp(), VideoFavoriteActivity::class.java)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    FSApplication.getApp().startActivity(intent)
                }

                // Rows 3 and 4 both open the config's contact URL. Neither does anything while
                // globalConfig is null.
                3 -> {
                    fragment.globalConfig?.apply {
                        Utils.openUrl(fragment.requireContext(), contact)
                    }
                }

                4 -> {
                    fragment.globalConfig?.apply {
                        Utils.openUrl(fragment.requireContext(), contact)
                    }
                }

                5 -> {
                    // The confirm callback is empty, so this dialog only shows its text.
                    ConfirmDialog(
                        messageResId = R.string.web,
                        confirmResId = R.string.confirm,
                    ) {
                    }.show(fragment.requireActivity().supportFragmentManager, null)
                }

                6 -> {
                    ConfirmDialog(
                        messageResId = R.string.copyright,
                        confirmResId = R.string.confirm,
                    ) {
                    }.show(fragment.requireActivity().supportFragmentManager, null)
                }

                7 -> {
                    // showLoginSheet opens nothing when the user is already logged in.
                    fragment.showLoginSheet()
                }

                else -> {
                    // Reached only for an id outside 0 to 7.
                    throw NullPointerException()
                }
            }
        }
    }

    companion object {
        /**
         * Always stores the new value under the "language" key. The home screen restarts in a
         * cleared task only when the two locales' language tags differ. If both values map to the
         * same tag, only the setting changes.
         */
        private fun switchLanguage(fragment: ProfileFragment, language: Int) {
            val oldLocale = Utils.toLocale(SettingsStore.language())
            val newLocale = Utils.toLocale(language)

            SettingsStore.prefs.putInt("language", language)

            // Restart the home screen so the new locale takes effect
            if (oldLocale.toLanguageTag() != newLocale.toLanguageTag()) {
                val intent = Intent(fragment.requireContext(), HomeActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * null shows the login prompt text and hides the logout row. A user shows their username and
     * makes logout visible.
     */
    private fun bindUserInfo(info: UserInfo?) {
        if (info == null) {
            binding.tvAccount.text = getString(R.string.profile_login)
            binding.clLogout.visibility = View.GONE
        } else {
            binding.clLogout.visibility = View.VISIBLE
            binding.tvAccount.text = info.username
        }
    }
}
