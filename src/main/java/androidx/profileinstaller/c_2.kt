/*
 * One class implements several callback interfaces, and its captured values first and second
 * supply the target and argument of each call. Each method casts first and second to the types it
 * needs, so an instance only works through the interface whose types match what was captured. Only
 * run reads mode. The event-store method checks whether any stored event belongs to a given
 * transport context. It reuses the cursor helper from the constraintlayout class in mode 7.
 */
package androidx.profileinstaller

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.widget.TextView

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.orderahead.entities.category.CategoryEntity
import com.brilatix.orderahead.entities.category.DisplayInfoEntity
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment

import java.util.concurrent.Executor

import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier

/**
 * Shared implementation of callbacks bound to two captured values; [mode] selects the
 * behaviour of [run].
 */
class c_2(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : DeviceProfileWriter.SkipStrategy, SQLiteEventStore.Function<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, Functions.FailableRunnable<Throwable>, FailableBooleanSupplier<Throwable>,
    FailableRunnable<Throwable>, FailableSupplier<Any?, Throwable> {

    /**
     * first must be a FailableFunction or null. It is passed with second as its argument to
     * Failable.o, whose result is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        val failableFunction = first as FailableFunction<Any?, Any?, Throwable>?
        val argument = second
        return Failable.o(failableFunction, argument)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val eventStore = first as SQLiteEventStore
        val transportContext = second as TransportContext?
        val database = input as SQLiteDatabase?
        val encoding: Encoding = SQLiteEventStore.e
        // A null id ends the check with false, and the events query never runs.
        val contextId: Long? = SQLiteEventStore.g(database, transportContext)
        // With LIMIT 1 and the mode-7 helper, the answer is true when at least one events row has
        // this context_id. A context with id 42, for example, is queried with the argument "42".
        return if (contextId == null) false else SQLiteEventStore.j(
            eventStore.f().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            androidx.constraintlayout.core.state.c_2(7) as SQLiteEventStore.Function<Cursor, Any?>
        ) as Boolean?
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any?>) {
        // Both handlers receive the same provider, first before second. If the first throws, the
        // second is never called.
        val deferredHandler = first as Deferred.DeferredHandler<Any?>
        val deferredHandler2 = second as Deferred.DeferredHandler<Any?>
        deferredHandler.handle(provider)
        deferredHandler2.handle(provider)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val mainMenuFragment = first as MainMenuFragment
        // position must be a valid index into this list of CategoryEntity. A null displayInfo
        // leaves the tab title null.
        val list = second as List<*>
        val companion = MainMenuFragment.Companion
        val bodyFont: Typeface? = mainMenuFragment.fontsProvider.bodyFont
        // When a body font is available, the tab gets a custom TextView so that font can be
        // applied to the title.
        if (bodyFont != null) {
            val textView = TextView(mainMenuFragment.requireContext())
            val displayInfo: DisplayInfoEntity? = (list[position] as CategoryEntity).displayInfo
            textView.text = displayInfo?.title
            textView.gravity = 17
            textView.applyTypeface(bodyFont)
            tab.setCustomView(textView)
        } else {
            // Without a custom body font the tab only gets the plain title
            val displayInfo2: DisplayInfoEntity? = (list[position] as CategoryEntity).displayInfo
            tab.setText(displayInfo2?.title)
        }
    }

    /**
     * The Executor and DiagnosticsCallback captured at construction are forwarded with the length
     * and the existing profile state, and their result decides the skip.
     */
    override fun shouldSkip(length: Long, existingProfileState: DeviceProfileWriter.ExistingProfileState): Boolean {
        return ProfileInstaller.a(
            first as Executor?,
            second as ProfileInstaller.DiagnosticsCallback?,
            length,
            existingProfileState
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Mode 4 routes the consumer through the older Functions API. Every other mode uses
        // Failable.b with the newer FailableConsumer type.
        when (mode) {
            4 -> {
                val failableConsumer = first as Functions.FailableConsumer<Any?, Throwable>?
                val argument = second
                Functions.a(failableConsumer, argument)
            }
            else -> {
                val failableConsumer = first as FailableConsumer<Any?, Throwable>?
                val argument = second
                Failable.b(failableConsumer, argument)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAsBoolean(): Boolean {
        // first must be a Functions.FailablePredicate or null. It is passed with second to
        // Functions.d, whose boolean result is returned.
        val failablePredicate = first as Functions.FailablePredicate<Any?, Throwable>?
        val argument = second
        return Functions.d(failablePredicate, argument)
    }
}
