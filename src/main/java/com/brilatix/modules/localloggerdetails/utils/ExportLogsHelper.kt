/*
 * Turns a list of local logger entries into one text report and shares it as a file. exportLogs
 * builds the share intent. Building it calls listOfLogs for the text, writes that text to a file
 * in the activity's files dir named by buildFileName, and attaches a FileProvider URI for the
 * file. sdkName should be set before exporting, because it appears in both the file name and the
 * report header. If starting the chooser throws ActivityNotFoundException, the error is logged and
 * its message is shown in a toast.
 */
package com.brilatix.modules.localloggerdetails.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.brilatix.R
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ExportLogsHelper @Inject constructor(
    val context: Context?
) {

    /**
     * Formats each entry's time with a fixed US locale, while the file name timestamp uses the
     * device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    var sdkName: String? = null

    /**
     * Fills the logs_for_sdk string with sdkName and the current time. Returns an empty string
     * when context is null.
     */
    private fun buildFileName() =
        context?.getString(
            R.string.logs_for_sdk,
            sdkName,
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Calendar.getInstance().time)
        ).orEmpty()

    private fun createShareIntent(currentActivity: FragmentActivity?, logs: List<LocalLoggerDataEntity?>?) =
        Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType("*/*").apply {
            val data = listOfLogs(logs)
            // The logs are written to a file in the app's files dir and shared through the FileProvider
            val fileUri = context?.let {
                val fileName = buildFileName()
                val fileOutputStream = FileOutputStream(File(currentActivity?.filesDir, fileName))
                fileOutputStream.write(data.toByteArray())
                fileOutputStream.close()
                // FileProvider resolves the authority made of the package name plus FILE_PROVIDER.
                // The File is rebuilt from the same dir and name that were just written.
                FileProvider.getUriForFile(it, it.packageName + FILE_PROVIDER, File(currentActivity?.filesDir, fileName))
            }
            // When context is null, fileUri is null, so the stream extra holds null.
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }

    fun exportLogs(currentActivity: FragmentActivity, logs: List<LocalLoggerDataEntity?>?) {
        try {
            val shareIntent = createShareIntent(currentActivity, logs)
            // The chooser gets an empty title, and the share intent is also passed as its initial
            // intent.
            Intent.createChooser(shareIntent, "").apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntent)
            }.also(currentActivity::startActivity)
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception, "Unable to share logs")
            Toast.makeText(currentActivity, exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Null or empty input yields the no_logs text. Otherwise each entry becomes a
     * local_logger_data line with its time and sdkName wrapped in brackets; a null entry gives
     * "[]" and "[null]". List.toString joins the lines as "[a, b]", and removeSurrounding strips
     * the outer brackets, leaving "a, b". The header is the file name with ".txt" removed.
     */
    fun listOfLogs(logs: List<LocalLoggerDataEntity?>?): String = if (logs.orEmpty().isNotEmpty()) {
        context?.let { ctx ->
            ctx.getString(
                R.string.generate_file,
                buildFileName().replace(".txt", ""),
                logs.orEmpty().map {
                    ctx.getString(
                        R.string.local_logger_data,
                        "$BRACKET_START${it?.time?.let(dateFormat::format).orEmpty()}$BRACKET_END",
                        "$BRACKET_START${it?.sdkName}$BRACKET_END",
                        it?.message
                    )
                }
                    .toString()
                    .removeSurrounding(BRACKET_START, BRACKET_END)
            )
        }.orEmpty()
    } else {
        // Empty when context is null.
        context?.getString(R.string.no_logs).orEmpty()
    }

    companion object {
        const val FILE_PROVIDER = ".fileprovider"
        const val BRACKET_START = "["
        const val BRACKET_END = "]"
    }
}
