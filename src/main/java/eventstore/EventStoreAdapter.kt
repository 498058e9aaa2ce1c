/*
 * Bundles six callback interfaces into one class over two untyped captured values, owner and
 * context, and each method casts them to the types its own interface needs. An instance therefore
 * works only through the interface that matches what it was built with, and calling any other
 * method fails at the cast with ClassCastException. The one-argument apply runs two queries on the
 * given database, events first and then their metadata, and rebuilds each event that has metadata.
 * The other methods pass owner, context and their own arguments on to library helpers or listeners
 * and return what those give back.
 */
package eventstore

import android.database.sqlite.SQLiteDatabase
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.modules.countrypicker.view.CountryPickerBottomSheet
import eventcursor.EventCursorCallback
import java.util.function.Function
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.TriFunction

/**
 * Shared callback whose meaning depends on the interface it is used through;
 * [owner] and [context] are the two captured values.
 */
class EventStoreAdapter(
    private val owner: Any?,
    private val context: Any?
) : SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.a_2<Any?, Any?>,
    WheelPicker.OnItemSelectedListener,
    Functions.FailableSupplier<Any?, Throwable>,
    FailableBooleanSupplier<Throwable>,
    TriFunction<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Passes owner as the TriFunction and context as a Function, followed by the three
        // arguments unchanged, to TriFunction.a and returns its result.
        return TriFunction.a(owner as TriFunction<Any?, Any?, Any?, Any?>, context as Function<Any?, Any?>, p0, p1, p2)
    }

    // Loads a batch of events for the transport context and attaches their metadata.
    override fun apply(p0: Any?): Any? {
        val eventStore = owner as SQLiteEventStore
        val transportContext = context as TransportContext
        val database = p0 as SQLiteDatabase
        val encoding: Encoding = SQLiteEventStore.e
        val events = ArrayList<PersistedEvent>()
        // When no id is found for the transport context, the events query is skipped and events
        // stays empty.
        val contextId: Long? = SQLiteEventStore.g(database, transportContext)
        if (contextId != null) {
            // The last query argument is the row limit, taken from eventStore.d.c() as a string;
            // the cursor goes to SQLiteEventStore.j together with an EventCursorCallback that
            // holds the events list.
            SQLiteEventStore.j(
                database.query(
                    "events",
                    arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"),
                    "context_id = ?",
                    arrayOf(contextId.toString()),
                    null,
                    null,
                    null,
                    eventStore.d.c().toString()
                ),
                EventCursorCallback(eventStore, events, transportContext, 0)
            )
        }
        val metadata = HashMap<Long, Set<SQLiteEventStore.b>>()
        // Builds an IN list of the loaded ids, so ids 4, 7 and 9 give event_id IN (4,7,9); a comma
        // goes only between ids and never after the last one.
        val selection = StringBuilder("event_id IN (")
        for (i in events.indices) {
            selection.append(events[i].id)
            if (i < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        SQLiteEventStore.j(
            database.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null, null, null, null),
            androidx.constraintlayout.core.state.a_2(metadata, 6)
        )
        // Events with no metadata entry keep their original object. Each other event is rebuilt
        // with all its name and value pairs added and written back in place through the list
        // iterator, so the list is never changed outside the iterator during the loop.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadata.containsKey(event.id)) {
                continue
            }
            val builder: EventInternal.Builder = event.event.toBuilder()
            for (entry in metadata[event.id]!!) {
                builder.addMetadata(entry.a, entry.b)
            }
            iterator.set(PersistedEvent.create(event.id, event.transportContext, builder.build()))
        }
        return events
    }

    override fun execute(): Any? {
        val uploader = owner as Uploader
        val transportContext = context as TransportContext
        return uploader.c.loadBatch(transportContext)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        return Functions.l(owner as Functions.FailableFunction<Any?, Any?, Throwable>, context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAsBoolean(): Boolean {
        return Failable.q(owner as FailablePredicate<Any?, Throwable>, context)
    }

    override fun onItemSelected(picker: WheelPicker?, itemData: Any?, position: Int) {
        val sheet = owner as CountryPickerBottomSheet
        val countries = context as List<*>
        val listener = sheet.listener
        if (listener != null) {
            // position indexes the captured list directly, picker and itemData are not used, and
            // the selection is dropped when the sheet has no listener.
            listener.onCountrySelect(countries[position] as CountryEntity)
        }
    }
}
