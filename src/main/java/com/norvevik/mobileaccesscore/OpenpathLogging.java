/*
 * Routes log messages to standard output, rotating files and CloudWatch Logs. Each static level
 * method formats a line with time, level, thread and calling site, prints it, then posts it to the
 * current instance's handler thread. That thread filters by currentLevel, queues the line in
 * pendingEntries for upload and pendingLines for disk, and tries an upload. Uploads send up to 20
 * entries once 20 wait or 30 seconds have passed, and a re-armed delayed flush keeps retrying. A
 * separate thread writes pendingLines to disk every second, and the file rotates at 256000 bytes
 * after the oldest files are pruned.
 */
package com.norvevik.mobileaccesscore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;

import app.openpath.support.KpiTracker;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.logs.AmazonCloudWatchLogsClient;
import com.amazonaws.services.logs.model.InputLogEvent;
import com.amazonaws.services.logs.model.InvalidSequenceTokenException;
import com.amazonaws.services.logs.model.PutLogEventsRequest;
import com.amazonaws.services.logs.model.PutLogEventsResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class OpenpathLogging {

	/**
	 * Number of entries taken from the head of pendingEntries for the current upload; finishSend
	 * removes that many on success.
	 */
	public int sentCount = 0;
	/**
	 * Start time of the last upload in milliseconds, used for the 30-second rule in
	 * sendPendingLogs.
	 */
	public long lastSendTime = 0;

	public boolean cloudWatchReady;
	/**
	 * True while a batch is posted or running, so sendPendingLogs starts no second batch until
	 * finishSend clears it.
	 */
	public boolean sending;
	/**
	 * SendLogsTask sends nothing while this is false, and it starts false.
	 */
	public boolean sendEnabled;
	public AmazonCloudWatchLogsClient cloudWatchClient;
	public String logGroup;
	/**
	 * Token from the last PutLogEvents reply, sent with the next request, and replaced by the
	 * expected token when the service rejects it.
	 */
	public String sequenceToken;
	public int mobileId;

	public boolean logFileReady;
	public FileWriter logWriter;
	/**
	 * Bytes written to the current file, counted with the default charset and reset on rotation.
	 */
	public long logFileSize = 0;
	/**
	 * Lines waiting for the file thread; it is null until openLogFile runs, which is why dispatch
	 * checks it.
	 */
	public ArrayList<String> pendingLines;
	public Thread logThread;

	/**
	 * The handler's single background thread runs dispatch tasks, uploads and flushes one at a
	 * time in post order, so pendingEntries is only touched there.
	 */
	public final HandlerThread handlerThread;
	public final Handler handler;
	public final OpenpathForegroundService service;
	public boolean logThreadRunning;
	public final KpiTracker stats;

	/**
	 * Minimum level number that gets queued, INFO (2) by default; lower messages are still printed
	 * to standard output.
	 */
	public static int currentLevel = LogLevel.getLevel(LogLevel.INFO);

	public final ArrayList<LogEntry> pendingEntries;

    /**
     * Set by the constructor, so the most recently built instance receives every message.
     */
    public static OpenpathLogging instance = null;

	public OpenpathLogging(OpenpathForegroundService service) {
		// Published before the handler exists, so messages logged during construction find a null
		// handler in dispatch and are only printed.
		instance = this;
		this.service = service;
		this.stats = KpiTracker.instance;
		pendingEntries = new ArrayList<>();
		handlerThread = new HandlerThread("logging", Process.THREAD_PRIORITY_BACKGROUND);
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());

		// delete external log files if we haven't done so already
		deleteExternalLogs:
		if (!logFileReady && !service.getApplicationContext().getSharedPreferences("titanium-preferences", Context.MODE_PRIVATE)
				.getBoolean("areExternalLogsDeleted", false)) {
			try {
				// getExternalFilesDir can return null, and the resulting NullPointerException is
				// caught and logged below.
				String externalDir = service.getExternalFilesDir(null).getPath() + "/";
				File dir = new File(externalDir);
				if (dir.exists() && dir.list() != null) {
					for (String fileName : dir.list()) {
						if (fileName.startsWith("log-")) {
							File fileEntry = new File(externalDir + fileName);
							if (!fileEntry.delete()) {
								OpenpathLogging.error("error deleting external log file " + fileEntry);
								break deleteExternalLogs;
							}
						}
					}
					service.getApplicationContext().getSharedPreferences("titanium-preferences", Context.MODE_PRIVATE).edit()
							.putBoolean("areExternalLogsDeleted", true).apply();
				}
			} catch (Exception e) {
				OpenpathLogging.error("error deleting external log files", e);
			}
		}

		openLogFile();
	}

	// higher number = greater severity
	public enum LogLevel {
		/**
		 * The numeric rank is compared with currentLevel; OFF (6) is above every message level, so
		 * it drops all entries from file and upload.
		 */
		VERBOSE("Verbose", 0), DEBUG("Debug", 1), INFO("Info", 2), WARNING("Warning", 3), ERROR("Error", 4), SEVERE("Severe", 5), OFF("", 6);

		private String mStringLevel;
		private int mLevel;

		LogLevel(String stringLevel, int level) {
			mStringLevel = stringLevel;
			mLevel = level;
		}

		public static int getLevel(LogLevel level) {
			return level.mLevel;
		}

		@Override
		public String toString() {
			return mStringLevel;
		}
	};

    /**
     * Formatting runs on the caller's thread so the stack walk sees the real caller; the short
     * aliases add only frames of this class, which formatMessage skips.
     */
    public static void info(String message) { dispatch(formatMessage(LogLevel.INFO, message, null), LogLevel.INFO); }
    public static void verbose(String message) { dispatch(formatMessage(LogLevel.VERBOSE, message, null), LogLevel.VERBOSE); }
    public static void verbose(String message, Throwable e) { dispatch(formatMessage(LogLevel.VERBOSE, message, e), LogLevel.VERBOSE); }
    public static void debug(String message) { dispatch(formatMessage(LogLevel.DEBUG, message, null), LogLevel.DEBUG); }
    public static void debug(String message, Throwable e) { dispatch(formatMessage(LogLevel.DEBUG, message, e), LogLevel.DEBUG); }
    public static void warning(String message) { dispatch(formatMessage(LogLevel.WARNING, message, null), LogLevel.WARNING); }
    public static void error(String message) { dispatch(formatMessage(LogLevel.ERROR, message, null), LogLevel.ERROR); }
    public static void error(String message, Throwable e) { dispatch(formatMessage(LogLevel.ERROR, message, e), LogLevel.ERROR); }
    public static void severe(String message) { dispatch(formatMessage(LogLevel.SEVERE, message, null), LogLevel.SEVERE); }
    public static void severe(String message, Throwable e) { dispatch(formatMessage(LogLevel.SEVERE, message, e), LogLevel.SEVERE); }
    public static void v(String message) { verbose(message); }
    public static void v(String message, Throwable e) { verbose(message, e); }
    public static void d(String message) { debug(message); }
    public static void d(String message, Throwable e) { debug(message, e); }
    public static void i(String message) { info(message); }
    public static void e(String message) { error(message); }
    public static void e(String message, Throwable e) { error(message, e); }

	/**
	 * The client is fixed to the us-west-2 region, and a send attempt is posted at once, though
	 * uploads also need sendEnabled.
	 */
	public final void enableCloudWatch(String logGroup, int mobileId, StaticCredentialsProvider awsProvider) {
		this.logGroup = logGroup;
		this.mobileId = mobileId;

		this.cloudWatchClient = new AmazonCloudWatchLogsClient(awsProvider);
		this.cloudWatchClient.setRegion(Region.getRegion("us-west-2"));
		this.cloudWatchReady  = true;

		this.handler.post(() -> {
			sendPendingLogs();
		});
	}

	/**
	 * With cloudWatchReady false sendPendingLogs starts no batch, and a batch not yet past its
	 * null check exits without sending.
	 */
	public final void disableCloudWatch() {
		cloudWatchReady = false;
		logGroup = null;
		cloudWatchClient = null;
	}

	// ******** cloudwatch and file logging ********
	public static String formatMessage(LogLevel level, String message, Throwable e) {
        // append requested message and additional exception/stack info
        if (message == null) {
            message = e == null ? "" : Log.getStackTraceString(e);
        } else if (e != null) {
            message += "\n" + Log.getStackTraceString(e);
        }

        // get class and line number of calling method
        boolean foundClassAndMethod = false;
        String prefix = "";

        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (!foundClassAndMethod) {
                foundClassAndMethod = element.getClassName().equals(
                        "com.norvevik.mobileaccesscore.OpenpathLogging");
            } else if (!element.getClassName().equals("com.norvevik.mobileaccesscore.OpenpathLogging")) {
                prefix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " [" +
                        level.toString() + "] [" + Thread.currentThread().getName() + "] [" +
                        element.getClassName() + ":" + element.getLineNumber() + "] " +
                        element.getMethodName() + " >";
                break;
            }
        }

        // With no caller frame the prefix stays empty and the message is returned bare; a found
        // prefix starts with the date, so a space is always added.
        if (prefix.length() > 0 && !Character.isWhitespace(prefix.charAt(0))) {
            prefix += " ";
        }

        return prefix + message;
    }

    public static void dispatch(String formattedMessage, LogLevel level) {
        // print(), println(), and e.printStackTrace() output isn't collected in log file or cloudwatch
        System.out.println(formattedMessage);
        OpenpathLogging logging = instance;
        if (logging == null) { return; }

        synchronized (logging) {
            Handler handler = logging.handler;
            if (handler != null) {
				handler.post(() -> {
					if (LogLevel.getLevel(level) >= OpenpathLogging.currentLevel) {
						logging.pendingEntries.add(logging.new LogEntry(formattedMessage, level));
						// flushToFile drains pendingLines on the file thread while holding this
						// same lock, so the add cannot interleave with a drain.
						synchronized (logging) {
							if (logging.pendingLines != null) {
								logging.pendingLines.add(formattedMessage + "\n");
							}
						}
					}
					// Every message triggers an upload check, which either posts a batch or
					// re-arms the 30-second flush.
					logging.sendPendingLogs();
				});
            }
        }
    }

    /**
     * The timestamp is taken when the handler thread builds the entry, not when the caller logged,
     * and it is what CloudWatch receives.
     */
    public final class LogEntry {
        public final String message;
        public final long timestamp;
        public final LogLevel level;
        public LogEntry(String message, LogLevel level){
            this.message = message;
            this.timestamp = System.currentTimeMillis();
            this.level = level;
        }
    }

    // no logging if we have no credentials or another task is uploading logs
    public final void sendPendingLogs() {
        synchronized (this) {
            if (pendingEntries.size() > 0 &&
                    (pendingEntries.size() >= 20 ||
                            System.currentTimeMillis() - lastSendTime > 30000) &&
                    !sending &&
                    cloudWatchReady && service.isNetworkAvailable()) {
                sending = true;
                lastSendTime = System.currentTimeMillis();
                int count = pendingEntries.size();
                ArrayList<LogEntry> entries = new ArrayList<>();
                sentCount = 0;

                while (sentCount < count && sentCount < 20) {
                    LogEntry entry = pendingEntries.get(sentCount);
                    if (entry != null) {
                        entries.add(entry);
                    }
                    sentCount++;
                }
                // oldest entries first
                Collections.sort(entries, (first, second) -> Long.compare(first.timestamp, second.timestamp));

				// Posted rather than run inline, so the batch runs after tasks already queued on
				// the handler.
				handler.post(new SendLogsTask(entries));
			} else {
				synchronized (this) {
					// Removing the earlier callback first keeps at most one delayed flush pending;
					// the nested lock on this is re-entrant.
					handler.removeCallbacks(flushRunnable);
					handler.postDelayed(flushRunnable, 30000);
				}
			}
		}
	}

    /**
     * The do/while(false) is a breakable block; every path ends at the finishSend(false) below,
     * which clears sending and re-arms the flush without removing entries, and on success
     * finishSend(true) has already removed the sent batch.
     */
    public final class SendLogsTask implements Runnable {
        public final ArrayList<LogEntry> entries;
        public SendLogsTask(ArrayList<LogEntry> entries){
            this.entries = entries;
        }

        @Override
        public final void run() {
            do {
                // When any precondition fails, the batch stays queued for a later attempt.
                if (cloudWatchClient == null || logGroup == null || !sendEnabled || !service.isNetworkAvailable()) {
                    break;
                }

                try {
                    ArrayList<InputLogEvent> logEvents = new ArrayList<>();
                    for (LogEntry entry : entries) {
						// The level is checked again because currentLevel may have risen since the
						// entry was queued.
						if (LogLevel.getLevel(entry.level) >= currentLevel) {
							logEvents.add(new InputLogEvent().withMessage(entry.message).withTimestamp(entry.timestamp));
						}
                    }

                    // A batch filtered down to nothing counts as sent, so those entries are
                    // dropped from the queue.
                    if (logEvents.size() == 0) {
                        finishSend(OpenpathLogging.this, true);
                        break;
                    }

                    stats.cloudwatchLogsUploadCount++;

                    // send the message to cloudwatch
                    String dateGroup = logGroup.replace(":", "/") + "/mobile/" + mobileId;
                    PutLogEventsRequest putLogEventRequest = new PutLogEventsRequest("/op/titanium", dateGroup, logEvents)
                            .withSequenceToken(sequenceToken);
                    PutLogEventsResult putLogEventsResult = cloudWatchClient.putLogEvents(putLogEventRequest);
                    sequenceToken = putLogEventsResult.getNextSequenceToken();
                    finishSend(OpenpathLogging.this, true);
                    break;
                } catch (InvalidSequenceTokenException e) {
                    // This catch does not break, but the false loop condition still ends the
                    // block; the batch stays queued and the next attempt sends the expected token.
                    sequenceToken = e.getExpectedSequenceToken();
                    verbose("invalid sequence token, next sequence token is: " + sequenceToken);
                } catch (AmazonServiceException e) {
                    error("error sending logs", e);
					// A service-side error stops all further uploads until enableCloudWatch is
					// called again, while client-side errors leave uploads enabled.
					cloudWatchReady = false;
                    break;
                } catch (AmazonClientException e) {
					error("error sending logs", e);
                    break;
                } catch (Exception e) {
					error("general error sending logs", e);
                    break;
                }
            } while (false);
            finishSend(OpenpathLogging.this, false);
        }
    }

	/**
	 * Only "Off", "Info", "Debug" and "Verbose" change the level; any other string leaves it
	 * unchanged, and a null string throws NullPointerException at the switch.
	 */
	public static void setLogLevel(String level) {
        verbose("set log level to " + level);
        switch (level) {
            case "Off":
                currentLevel = LogLevel.getLevel(LogLevel.OFF);
                break;
            case "Info":
                currentLevel = LogLevel.getLevel(LogLevel.INFO);
                break;
            case "Debug":
                currentLevel = LogLevel.getLevel(LogLevel.DEBUG);
                break;
            case "Verbose":
                currentLevel = LogLevel.getLevel(LogLevel.VERBOSE);
                break;
        }
	}

	/**
	 * Removes up to sentCount entries from the front, stopping early if the queue empties; the
	 * sent batch is still at the front because new entries are only appended.
	 */
	public static void finishSend(OpenpathLogging logging, boolean sent) {
        logging.sending = false;

		if (sent) {
			for (int i = 0; i < logging.sentCount; i++) {
				if (logging.pendingEntries.size() > 0) { logging.pendingEntries.remove(0); }
			}
			logging.sentCount = 0;
		}

		// schedule next flush
		synchronized (logging) {
			logging.handler.removeCallbacks(logging.flushRunnable);
			logging.handler.postDelayed(logging.flushRunnable, 30000);
		}
	}

	/**
	 * Kept as one object so removeCallbacks can cancel it; it calls sendPendingLogs, which re-arms
	 * it, forming a 30-second polling loop on the handler.
	 */
	public final Runnable flushRunnable = () -> {
		sendPendingLogs();
	};

	// ******** disk logging ********

	// writes pending log lines to disk once a second
	public final Runnable logFileRunnable = new Runnable() {
		// The loop ends when logThreadRunning is false or the thread is interrupted outside sleep;
		// an interrupt during sleep clears the flag, so with logThreadRunning still true the loop
		// goes on.
		@Override
		public void run() {
			verbose("log file thread started");
			while (logThreadRunning && !Thread.interrupted()) {
				try {
					Thread.sleep(1000);
					flushToFile();
				} catch (InterruptedException e) {
					if (logThreadRunning) {
						error("log file thread interrupted", e);
						handler.post(new Runnable() {
							@Override
							public void run() {
								verbose("log file thread stopped");
							}
						});
					}
				}
			}
			verbose("log file thread stopped");
		}
	};

	/**
	 * All waiting lines are joined into one string, written and flushed together, then their byte
	 * count is added and rotation is checked.
	 */
	public final synchronized void flushToFile() {
		if (pendingLines.size() > 0) {
			stats.writeLogFilesCount++;
			try {
				// write to log file
				String logString = "";
				while (pendingLines.size() > 0) {
					logString += pendingLines.remove(0);
				}

				logWriter.write(logString);
				logWriter.flush();
				logFileSize += logString.getBytes().length;
				checkFileSize();
			} catch (IOException e) {
				error("error flushing logs", e);
			}
		}
	}

	/**
	 * Clearing logFileReady lets openLogFile proceed; 256 * 1000 gives a 256000-byte limit.
	 */
	public final synchronized void checkFileSize() {
		// file limit is 256 kb
		if (logFileSize >= 256 * 1000) {
			debug("file size = " + logFileSize);
			logFileReady = false;
			logFileSize = 0;
			openLogFile();
		}
	}

	// lists the log files in a directory, newest first
	public static ArrayList<String> listLogFiles(String logDir) {
		ArrayList<String> files = new ArrayList<>();
		File dir = new File(logDir);

		// files are log-{timestamp}.txt, descending order
		if (dir.exists() && dir.list() != null && dir.list().length > 0) {
			for (String fileName : dir.list()) {
				if (fileName.startsWith("log-")) {
					files.add(fileName);
				}
			}
			Collections.sort(files);
			Collections.reverse(files);
		}
		return files;
	}

	/**
	 * Waiting lines are flushed first so the current file is complete. Files are read newest
	 * first, and appending stops once the shared count of line characters, newlines excluded,
	 * reaches 7680000 (1024 * 7500), so older files can end up empty and be skipped. Each
	 * remaining file becomes its own single-entry zip, Base64-encoded and keyed by its zip name.
	 */
	public final HashMap<String, String> collectFeedbackLogs() throws IOException {
		flushToFile();
		HashMap<String, String> feedbackFiles = new HashMap<>();
		String logDir = service.getFilesDir() + "/op_feedback/";
		ArrayList<String> logFiles = listLogFiles(logDir);

		// zip and base64-encode each log file
		int count= 1;
		int FEEDBACK_FILE_MAX_SIZE = 1024 * 7500, size = 0;

		for (String file : logFiles) {
			BufferedReader r = new BufferedReader(new FileReader(logDir + file));
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = r.readLine()) != null) {
				if (size < FEEDBACK_FILE_MAX_SIZE) {
					builder.append(line);
					builder.append("\n");
					size += line.length();
				}
			}
			r.close();

			if (builder.length() > 0) {
				// The counter goes between the name parts, e.g. the second non-empty file
				// "log-123.txt" becomes "log-2-123.txt"; count grows only for files that were
				// added.
				String zipName = file.split("-")[0] + "-" + count + "-" + file.split("-")[1];
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				Base64OutputStream base64OutputStream = new Base64OutputStream(bos, Base64.DEFAULT);
				ZipOutputStream zipOutputStream = new ZipOutputStream(base64OutputStream);
				ZipEntry entry = new ZipEntry(zipName);
				zipOutputStream.putNextEntry(entry);
				zipOutputStream.write(builder.toString().getBytes("UTF-8"));
				zipOutputStream.close();
				base64OutputStream.close();
				String resultString = new String(bos.toByteArray(), "UTF-8");

				verbose(file + " " + builder.length() + " -> " + resultString.length());

				feedbackFiles.put(zipName, resultString);
				count++;
			}
		}

		return feedbackFiles;
	}

	public final void openLogFile() {
		if (!logFileReady) {
			// delete previous old log
			String dir = service.getFilesDir() + "/op_feedback/";
			String file = "log-" + System.currentTimeMillis() + ".txt";

			try {
				File logsDir = new File(dir);
				if (!logsDir.exists()) {
					logsDir.mkdirs();
				}

				// Every file in the directory counts toward the limit of five, but only "log-"
				// files are deleted, oldest first; the loop ends when no "log-" file is left or a
				// delete fails.
				while (logsDir.listFiles() != null && logsDir.listFiles().length >= 5) {
					String oldestLog = "";
					Date oldTime = null;
					for (String tempFile : logsDir.list()) {
						debug("file = " + tempFile);
						if (tempFile.startsWith("log-")) {
							// The time is the text after the first dash with ".txt" removed, e.g.
							// "log-12345.txt" gives 12345 ms.
							Date tempTime = new Date(Long.parseLong(tempFile.replace(".txt", "").split("-")[1]));
							if (oldestLog.isEmpty() || tempTime.before(oldTime)) {
								oldTime = tempTime;
								oldestLog = tempFile;
							}
						}
					}

					verbose("deleting old log file " + dir + oldestLog);
					File oldLogFile = new File(dir + oldestLog);
					if (oldestLog.isEmpty()) {
						break;
					}
					if (!oldLogFile.delete()) {
						error("error deleting old log file " + oldestLog);
						break;
					}
				}

				verbose("opening new log file " + dir + file);
				// Opened in append mode, so an existing file of the same name is extended rather
				// than replaced.
				logWriter = new FileWriter(dir + file, true);
			} catch (IOException e) {
				error("error setting up log file", e);
			}

			// A fresh pendingLines list and a new file thread start with each opening, including
			// every rotation.
			pendingLines = new ArrayList<>();
			logFileReady = true;
			logThreadRunning = true;
			logThread = new Thread(logFileRunnable);
			logThread.start();
		}
	}
}
