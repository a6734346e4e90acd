/*
 * Tests the Profile tab inside HomeActivity against the stub server: the login and registration
 * sheets, form checks, the code button's countdown, rows that start other screens, and the
 * accelerator row. open() builds home on tab 1, waits for a resumed ProfileFragment, takes its
 * data binding, and waits for the accelerator row to show. Every test must call open() before
 * touching home, fragment or b. Helpers wait for showing dialogs, for intents a click starts, and
 * for email codes that the stub server writes to its log file. Each wait goes through waitFor,
 * which returns the first non-null value.
 */
package com.selrevik.video.fragment.home

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import app.binding.FragmentProfileBinding
import app.result.Success
import app.user.UserManager
import app.video.common.viewmodel.home.ProfileViewModel
import com.selrevik.video.StubServer
import com.selrevik.video.waitFor
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.VideoFavoriteActivity
import com.selrevik.video.activity.VideoHistoryActivity
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import com.selrevik.video.http.ApiService
import com.selrevik.video.http.response.home.AcceleratorResponse
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.ifun.R
import com.selrevik.video.model.GlobalConfig
import com.selrevik.video.model.session.UserInfo
import com.selrevik.video.view.dialog.ConfirmDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by open().
     */
    private lateinit var home: HomeActivity
    private lateinit var fragment: ProfileFragment
    private lateinit var b: FragmentProfileBinding

    @Before
    fun setUp() = StubServer.ensureRunning()

    private fun <T> waitFor(value: () -> T?): T = waitFor(Duration.ZERO, value)

    private fun until(done: () -> Boolean) = waitFor { done().takeIf { it } }

    /** Home on its Profile tab, once the config has loaded (the flag is 1: the accelerator row shows). */
    private fun open() {
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("tab", 1)).setup().get()
        // The nullable cast makes waitFor keep waiting until the fragment exists and is resumed.
        fragment = waitFor { home.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment && it.isResumed } as ProfileFragment? }
        b = DataBindingUtil.getBinding(fragment.requireView())!!
        // The accelerator row shows only once the config has loaded.
        until { b.clSpeederBack.visibility == View.VISIBLE }
    }

    private inline fun <reified T : Dialog> sheet(): T =
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing } }

    /**
     * ConfirmDialog is a fragment, and the wanted one is told apart by the message text in its
     * dialog.
     */
    private fun confirm(message: String): ConfirmDialog = waitFor {
        home.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>()
            .firstOrNull { it.dialog?.findViewById<TextView>(R.id.tv_msg)?.text?.toString() == message }
    }

    private fun started(click: View): Intent {
        // Drains earlier started intents, so the one returned comes from this click.
        while (shadowOf(app).nextStartedActivity != null) Unit
        click.performClick()
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun email() = "acc${System.nanoTime()}@test.io"

    /**
     * Waits until the server log holds a code for this address, with the address escaped so its
     * dots match literally.
     */
    private fun codeFor(email: String) = waitFor {
        Regex("email code for ${Regex.escape(email)}: (\\d+)")
            .find(File(System.getProperty("java.io.tmpdir"), "stub-server.log").readText())?.groupValues?.get(1)
    }

    /**
     * Registers through the API only. The user is returned, not saved, so the screen stays logged
     * out.
     */
    private fun register(email: String = email()): UserInfo = runBlocking {
        ApiService.sendEmailCode(email)
        ((ApiService.register(email, "secret1", codeFor(email)) as Success<*>).data as LoginResponse).entity!!
    }

    @Test
    fun registerLogoutAndLogInAgain() {
        open()
        val prompt = app.getString(R.string.profile_login)
        assertEquals(prompt, b.tvAccount.text.toString())
        assertEquals(View.GONE, b.clLogout.visibility)
        // While logged out, the history and favourite rows open the login sheet instead of their
        // screens.
        for (row in listOf(b.clVideoHistory, b.clVideoFavorite)) {
            row.performClick()
            sheet<EmailLoginSheetDialog>().dismiss()
        }
        b.clAccount.performClick()
        val login = sheet<EmailLoginSheetDialog>()
        login.binding.tvRegister.performClick()
        val reg = sheet<EmailRegisterSheetDialog>()
        // The register link replaces the login sheet rather than stacking on it.
        assertFalse(login.isShowing)
        val email = email()
        reg.binding.editEmail.setText(email)
        reg.binding.tvGetCode.performClick()
        reg.binding.editVcode.setText(codeFor(email))
        reg.binding.editPassword.setText("secret1")
        reg.binding.tvRegister.performClick()
        // After registering, the account row shows the part of the address before '@'. The test
        // waits for the sheet to close and for logout to appear.
        val name = email.substringBefore('@')
        until { !reg.isShowing && b.tvAccount.text.toString() == name && b.clLogout.visibility == View.VISIBLE }

        // Once logged in, the same rows start the history and favourite screens.
        assertEquals(VideoHistoryActivity::class.java.name, started(b.clVideoHistory).component!!.className)
        assertEquals(VideoFavoriteActivity::class.java.name, started(b.clVideoFavorite).component!!.className)

        b.clLogout.performClick()
        until { b.tvAccount.text.toString() == prompt && b.clLogout.visibility == View.GONE }
        assertFalse(UserManager.isLoggedIn())

        // Logging in again with the same address and password restores the name and the logout
        // row.
        b.clAccount.performClick()
        val again = sheet<EmailLoginSheetDialog>()
        again.binding.editEmail.setText(email)
        again.binding.editPassword.setText("secret1")
        again.binding.tvLogin.performClick()
        until { !again.isShowing && b.tvAccount.text.toString() == name && b.clLogout.visibility == View.VISIBLE }
    }

    @Test
    fun formChecks() {
        val user = register()
        open()
        b.clAccount.performClick()
        val login = sheet<EmailLoginSheetDialog>()
        login.binding.editEmail.setText(user.email)
        // With no password, the login_param_error toast appears at once and no loading dialog is
        // shown.
        login.binding.tvLogin.performClick()
        assertEquals(app.getString(R.string.login_param_error), toast())
        assertFalse(login.loadingDialog.isShowing)
        login.binding.editPassword.setText("wrong")
        login.binding.tvLogin.performClick()
        val failure = app.getString(R.string.fbk_failure)
        // A wrong password toasts fbk_failure, keeps the sheet open and leaves the user logged
        // out.
        until { toast() == failure && !login.loadingDialog.isShowing }
        assertTrue(login.isShowing)
        assertFalse(UserManager.isLoggedIn())

        login.binding.tvRegister.performClick()
        val reg = sheet<EmailRegisterSheetDialog>()
        // Asking for a code with no address toasts login_email without loading.
        reg.binding.tvGetCode.performClick()
        assertEquals(app.getString(R.string.login_email), toast())
        assertFalse(reg.loadingDialog.isShowing)
        reg.binding.editEmail.setText(email())
        reg.binding.editPassword.setText("secret1")
        // Registering without a code gives login_param_error before any request.
        reg.binding.tvRegister.performClick()
        assertEquals(app.getString(R.string.login_param_error), toast())
        assertFalse(reg.loadingDialog.isShowing)
    }

    @Test
    fun codeButtonCountsDown() {
        open()
        b.clAccount.performClick()
        sheet<EmailLoginSheetDialog>().binding.tvRegister.performClick()
        val reg = sheet<EmailRegisterSheetDialog>()
        val button = reg.binding.tvGetCode
        reg.binding.editEmail.setText(email())
        button.performClick()
        // After a sent code the button reads 60s and is disabled. 1 s later it reads 59s, and 58 s
        // more reads 1s. After 60 s in all it is enabled again with the login_get_code text.
        until { button.text.toString() == "60s" }
        assertFalse(button.isEnabled)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("59s", button.text.toString())
        looper.idleFor(Duration.ofSeconds(58))
        assertEquals("1s", button.text.toString())
        assertFalse(button.isEnabled)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.login_get_code), button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun rows() {
        open()
        val c = runBlocking { (ApiService.globalConfig() as Success<*>).data as GlobalConfig }
        // Share opens a chooser. Its inner intent's text is shareDescription, a newline, then
        // shareUrl with "?from=android_share".
        val share = started(b.clShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("${c.shareDescription}\n${c.shareUrl}?from=android_share", text)
        // Wish and feedback both open the config's contact as an ACTION_VIEW link.
        for (row in listOf(b.clWish, b.clFeedback)) {
            val view = started(row)
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(c.contact, view.dataString)
        }
        b.clWeb.performClick()
        confirm(app.getString(R.string.web))
        b.clCopyright.performClick()
        confirm(app.getString(R.string.copyright))
    }

    @Test
    fun acceleratorBranches() {
        open()
        // While logged out, the accelerator row opens the login sheet.
        b.clSpeederBack.performClick()
        sheet<EmailLoginSheetDialog>().dismiss()

        UserManager.saveUser(register())
        val state = runBlocking { (ApiService.acceleratorState() as Success<*>).data as AcceleratorResponse }
        assertEquals(0, state.completed)
        b.clSpeederBack.performClick()
        // For a new user with nothing completed, the message is the rule, a blank line, then the
        // share count string.
        val rule = confirm("${state.rule} \n\n${app.getString(R.string.profile_shared_count, state.shareCount)}")
        val confirmButton = rule.dialog!!.findViewById<TextView>(R.id.tv_confirm)!!
        assertEquals(app.getString(R.string.goto_share), confirmButton.text.toString())
        val share = started(confirmButton).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The share started from this dialog ends with "?from=android_downcn", unlike the profile
        // share row.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?from=android_downcn"))

        // Setting a config with the accelerator flag at 0 hides the row at once, without running
        // the looper.
        ViewModelProvider(fragment)[ProfileViewModel::class.java].config.value = GlobalConfig(activityCnAcceleratorEnabled = 0)
        assertEquals(View.GONE, b.clSpeederBack.visibility)
    }
}
