package com.brilatix.core

import android.app.Application
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponentProvider
import com.brilatix.core.modules.connectivity.noconnection.presenter.NoConnectionDialogPresenter
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogComponentProvider
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogFragmentComponent
import com.brilatix.core.modules.connectivity.warning.presenter.ConnectivityWarningDialogPresenter
import com.brilatix.core.modules.connectivity.warning.router.ConnectivityWarningDialogRouter
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import com.brilatix.core.services.LocalizedStringsProvider
import java.lang.reflect.Proxy

/**
 * Test application that hands the connectivity dialogs their components, wired by hand the way the
 * app's Dagger graph wires them. Localized strings come back as "text:<key>".
 */
class DialogsTestApp : Application(), NoConnectionDialogComponentProvider, ConnectivityWarningDialogComponentProvider {

    private val strings = object : LocalizedStringsProvider {
        override fun getValue(key: String, success: (String) -> Unit) = success("text:$key")
        override fun getValues(keys: List<String>, success: (Map<String, String>) -> Unit) =
            success(keys.associateWith { "text:$it" })
    }

    override fun provideNoConnectionComponent(fragment: NoConnectionDialogFragment) = object : NoConnectionDialogComponent {
        override fun inject(fragment: NoConnectionDialogFragment) {
            fragment.presenter = NoConnectionDialogPresenter(strings)
            fragment.fontsProvider = defaults()
            fragment.customizationsProvider = defaults()
        }
    }

    override fun provideConnectivityWarningComponent(connectivityWarningDialogFragment: ConnectivityWarningDialogFragment) =
        object : ConnectivityWarningDialogFragmentComponent {
            override fun inject(fragment: ConnectivityWarningDialogFragment) {
                fragment.presenter = ConnectivityWarningDialogPresenter(ConnectivityWarningDialogRouter(fragment), strings)
                fragment.sharedPreferences = getSharedPreferences("test", MODE_PRIVATE)
                fragment.colorProvider = defaults()
                fragment.fontsProvider = defaults()
            }
        }

    /** An implementation of [T] whose every member answers its type's empty value. */
    private inline fun <reified T> defaults(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            String::class.java -> ""
            else -> null
        }
    } as T
}

/** A content activity as the app's screens extend it. */
class TestContentActivity : com.brilatix.core.modules.view.activities.BaseContentActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(com.brilatix.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
