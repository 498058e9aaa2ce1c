package com.norvevik.mobileaccesscore

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The public calls of the core reach the foreground service through its binder. */
@RunWith(RobolectricTestRunner::class)
class OpenpathMobileAccessCoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val calls = CopyOnWriteArrayList<Pair<String, Array<Any?>>>()
    private val handler = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(OpenpathMobileAccessCore.OpenpathEventHandler::class.java)
    ) { _, method, args -> calls += method.name to (args ?: arrayOf()); null } as OpenpathMobileAccessCore.OpenpathEventHandler

    private fun bindableService(): OpenpathForegroundService {
        val service = Robolectric.buildService(OpenpathForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OpenpathForegroundService::class.java), service.onBind(Intent()))
        return service
    }

    @After
    fun tearDown() = OpenpathMobileAccessCore.getInstance().destroy()

    @Test
    fun initBindsTheServiceAndAnUnlockBeforeTheBindIsAnsweredWithAFailure() {
        val service = bindableService()
        val core = OpenpathMobileAccessCore.getInstance()
        core.init(app, handler)
        assertEquals(OpenpathForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // the binder has not answered yet, so the unlock is refused with status -1 for its request id
        core.unlock("entry", 7, 42, 8000)
        val refused = calls.single { it.first == "onUnlockResponse" }.second[0] as OpenpathRequestResponse
        assertEquals(42, refused.requestId)
        assertEquals(-1, refused.statusCode)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls.any { it.first == "onInit" })
        assertSame(handler, service.eventHandler)
    }
}
