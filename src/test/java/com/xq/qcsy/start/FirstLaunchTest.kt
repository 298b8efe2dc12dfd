/*
 * Walks the first launch from SplashActivity. Agreeing to the terms dialog registers the device
 * with StubServer, which records scene "register" and the device model. It then sets isFirstOpen
 * to "1" in the "qcsy" preferences and starts MainActivity. On Android 9 a second dialog must be
 * agreed to before registration, and the report then carries the subscriber id. Tests change
 * Build.VERSION.SDK_INT through reflection, and restoreSdk puts the value back after each test.
 */
package com.xq.qcsy.start

import android.Manifest
import android.content.Context
import android.os.Build
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.public_.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/** The first launch — terms dialog, "进入", the device registered, isFirstOpen set, MainActivity. */
class FirstLaunchTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("qcsy", Context.MODE_PRIVATE)
    /**
     * JUnit creates a new instance for each test, so this captures the real SDK level before any
     * test body overrides it.
     */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun agree(): SplashActivity {
        val splash = launch(SplashActivity::class.java)
        waitFor("first-launch dialog") { dialog() != null }
        clickText(dialog()!!.window!!.decorView, "进入")
        return splash
    }

    @Test
    fun agreeRegistersDeviceAndOpensMain() {
        val splash = agree()
        // Peeks first so the wait does not consume the started intent that the next line reads.
        waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val device = StubServer.devices().single()
        assertEquals("register", device["scene"])
        assertEquals(Build.MODEL, device["model"])
        assertEquals("1", prefs.getString("isFirstOpen", ""))
    }

    /** Android 6–9 explain the phone permission first; the report then carries what it grants. */
    @Test
    fun androidNineAsksForPhonePermissionFirst() {
        // SDK level 28, inside the 6–9 range that shows the extra dialog.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val splash = agree()
        waitFor("permission dialog") { dialog() != null }
        // Nothing is registered until the second dialog is agreed to.
        assertTrue(StubServer.devices().isEmpty())
        clickText(dialog()!!.window!!.decorView, "进入")
        waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(1, StubServer.devices().size)
        assertEquals("1", prefs.getString("isFirstOpen", ""))
    }

    /** On Android 9 with the phone permission granted, the report carries the SIM's subscriber id as imsi. */
    @Test
    fun androidNineReportsTheSubscriberId() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The subscriber id is set on the shadow TelephonyManager before launch, so the
        // registration can read it.
        shadowOf(app.getSystemService(android.telephony.TelephonyManager::class.java)).setSubscriberId("460001234567890")
        agree()
        waitFor("permission dialog") { dialog() != null }
        clickText(dialog()!!.window!!.decorView, "进入")
        waitFor("device report") { StubServer.devices().isNotEmpty() }
        assertEquals("460001234567890", StubServer.devices().single()["imsi"])
    }

    /** A failed registration shows its error and leaves the flag unset, so the next start asks again. */
    @Test
    fun registrationErrorStaysOnSplash() {
        // With the server stopped, the registration request fails.
        StubServer.stop()
        val splash = agree()
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // The empty string is the default for an absent key, so this shows the flag was never
        // written.
        assertEquals("", prefs.getString("isFirstOpen", ""))
    }
}
