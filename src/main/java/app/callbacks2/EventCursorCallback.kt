/*
 * Implements several callback interfaces in one class that stores a target object and two
 * arguments, then casts them to whatever each callback needs. apply turns a cursor of stored event
 * rows into PersistedEvent objects and appends them to the list passed as the first argument.
 * onLinkCreate builds a plain-text share chooser from a created link. get, getAsBoolean and run
 * pass the target and both arguments to static helpers. A callback throws ClassCastException if
 * the constructor values lack the types it casts to.
 */
package app.callbacks2

import android.content.Intent
import android.database.Cursor
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.brilatix.R
import com.brilatix.modules.amenitydetails.router.AmenityDetailsRouter
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBiFunction
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableSupplier
import timber.log.Timber
import java.util.Locale

/**
 * Shared callback holding a target and two arguments; [targetKind] selects what [get] calls.
 */
class EventCursorCallback(
  private val targetInstance: Any?,
  private val firstArgument: Any?,
  private val secondArgument: Any?,
  private val targetKind: Int
) : SQLiteEventStore.a_2<Any?, Any?>, Branch.BranchLinkCreateListener,
  Functions.FailableSupplier<Any?, Throwable>, Functions.FailableRunnable<Throwable>,
  FailableBooleanSupplier<Throwable>, FailableSupplier<Any?, Throwable> {

  /**
   * Reads rows until moveToNext returns false and always returns null; the result is the list it
   * fills in place, so the caller must keep its own reference to that list.
   */
  override fun apply(input: Any?): Any? {
    val store = targetInstance as SQLiteEventStore
    val events = firstArgument as MutableList<PersistedEvent>
    val transportContext = secondArgument as TransportContext

    val cursor = input as Cursor
    while (cursor.moveToNext()) {
      val id = cursor.getLong(0)
      // Column 7 acts as a flag: any nonzero value means this row carries the payload bytes in
      // column 5, while zero means they must be loaded from event_payloads.
      val hasArbitraryData: Boolean = cursor.getInt(7) != 0
      val builder =
        EventInternal.builder().setTransportName(cursor.getString(1))
          .setEventMillis(cursor.getLong(2)).setUptimeMillis(cursor.getLong(3))
      if (hasArbitraryData) {
        val blob = cursor.getBlob(5)
        val encoding: String? = cursor.getString(4)
        // A null encoding column falls back to SQLiteEventStore.e instead of calling Encoding.of.
        val encoding1: Encoding =
          if (encoding == null) SQLiteEventStore.e else Encoding.of(encoding)
        builder.setEncodedPayload(EncodedPayload(encoding1, blob))
      } else {
        // cursor has no bytes for payload
        val blobCursor = store.f().query(
          "event_payloads",
          arrayOf("bytes"),
          "event_id = ?",
          arrayOf(id.toString()),
          null,
          null,
          "sequence_num"
        )
        // Payload rows for this event id are ordered by sequence_num, so SQLiteEventStore.j
        // receives them in that order.
        val blobs = SQLiteEventStore.j(
          blobCursor,
          androidx.constraintlayout.core.state.b(9)
        ) as ByteArray?
        val encoding: String? = cursor.getString(4)
        val encoding1: Encoding =
          if (encoding == null) SQLiteEventStore.e else Encoding.of(encoding)
        builder.setEncodedPayload(EncodedPayload(encoding1, blobs))
      }
      // Column 6 is nullable, and setCode is only called when it holds a value.
      if (!cursor.isNull(6)) {
        builder.setCode(cursor.getInt(6))
      }
      // Every row is paired with the same transportContext from the third constructor argument.
      events.add(PersistedEvent.create(id, transportContext, builder.build()))
    }

    return null
  }

  /**
   * A targetKind of 2 uses the older Functions interface with Functions.g; any other value,
   * including 0, uses Failable.l.
   */
  override fun get(): Any? {
    return when (targetKind) {
      2 -> Functions.g(
        targetInstance as Functions.FailableBiFunction<Any?, Any?, Any?, Throwable>,
        firstArgument,
        secondArgument
      )
      else -> Failable.l(
        targetInstance as FailableBiFunction<Any?, Any?, Any?, Throwable>,
        firstArgument,
        secondArgument
      )
    }
  }

  /**
   * Ignores targetKind and always treats the target as a FailableBiPredicate.
   */
  override fun getAsBoolean(): Boolean {
    return Failable.d(
      targetInstance as FailableBiPredicate<Any?, Any?, Throwable>,
      firstArgument,
      secondArgument
    )
  }

  /**
   * On success the template's {commonName}, {appName} and {title} placeholders are replaced, with
   * the link passed as a format argument. For example, "Visit {title}" with a null title becomes
   * "Visit ".
   */
  override fun onLinkCreate(url: String?, error: BranchError?) {
    val router = targetInstance as AmenityDetailsRouter
    // A null template stays null through the safe-call chain and is passed on as null.
    val shareTemplate = firstArgument as String?
    val title = secondArgument as String?
    if (error == null) {
      val shareIntent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(
          Intent.EXTRA_SUBJECT,
          `$InternalALPlugin`.getStringNoDefaultValue(
            router.fragment.requireContext(),
            R.string.share_link_subject
          )
        ).putExtra(
          Intent.EXTRA_TEXT, `$InternalALPlugin`.getStringNoDefaultValue(
            router.fragment.requireContext(), R.string.share_link,
            shareTemplate?.replace("{commonName}", "Example Plaza")
              ?.replace("{appName}", "EXAMPLEPLAZA".uppercase(Locale.getDefault()))
              ?.replace("{title}", title ?: ""), url
          )
        )
      // requireActivity and requireContext throw if the router's fragment is not attached, so this
      // callback must arrive while it is.
      router.fragment.requireActivity().startActivity(
        Intent.createChooser(
          shareIntent,
          `$InternalALPlugin`.getStringNoDefaultValue(
            router.fragment.requireContext(),
            R.string.share_link_subject
          )
        )
      )
    } else {
      // Errors are only logged, and no share sheet is shown.
      Timber.e(error.message)
    }
  }

  /**
   * Ignores targetKind and always treats the target as a Functions.FailableBiConsumer.
   */
  override fun run() {
    Functions.c(
      targetInstance as Functions.FailableBiConsumer<Any?, Any?, Throwable>,
      firstArgument,
      secondArgument
    )
  }
}
