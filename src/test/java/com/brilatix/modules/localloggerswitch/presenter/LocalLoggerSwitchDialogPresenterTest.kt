package com.brilatix.modules.localloggerswitch.presenter

import android.content.Context
import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalLoggerSwitchDialogPresenterTest {

    @Test
    fun switchingLoggingOnStoresItAndRestartsTheMainScreen() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
        var restarts = 0
        val router = object : LocalLoggerSwitchDialogContract.Router {
            override fun navigateToMainScreen() { restarts++ }
            override fun finish() {}
        }
        val presenter = LocalLoggerSwitchDialogPresenter(router, preferences)

        assertFalse(presenter.getLocalLoggerState())
        presenter.saveLocalLoggerState(true)

        assertTrue(presenter.getLocalLoggerState())
        assertEquals(1, restarts)
    }
}
