/*
 * Collects network and usage counters for the service, then reports them in two-hour windows.
 * Callers bump the public fields directly or through the count methods. Each of the two Runnable
 * tasks builds a JSON snapshot, logs it at info level, zeroes its own counters and posts itself
 * again on handler two hours later. A task that has not yet run has nothing scheduled, and handler
 * must be non-null before either task runs. Nothing here is synchronized, so the counters are only
 * as consistent as the threads that touch them.
 */
package app.openpath.support;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.norvevik.mobileaccesscore.OpenpathForegroundService;
import com.norvevik.mobileaccesscore.OpenpathLogging;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class KpiTracker
{
	/**
	 * Points at the most recently built tracker, because every constructor call overwrites it.
	 */
	public static KpiTracker instance = null;

	public final OpenpathForegroundService service;

	public HandlerThread thread;
	/**
	 * Both tasks re-post themselves on this handler, so it must be assigned before the first run.
	 */
	public Handler handler;

	public final void countReloadTokensAndConfigs()
	{
		reloadTokensAndConfigsCount++;
	}

	public final void countReadWriteUserData()
	{
		readWriteUserDataCount++;
	}

	/**
	 * One received refresh message counts once, adds its byte size, and also bumps the matching
	 * usage counter, so the same event shows up in both reports.
	 */
	public final void countRefreshCredentialsReceived(int bytes)
	{
		refreshCredentialsMessagesReceived++;
		refreshCredentialsDataReceived += bytes;
		heliumGetUserAwsCredentialsCount++;
	}

	/**
	 * Counts the same way as the refresh method: one message, its bytes, and the matching
	 * usage-side counter.
	 */
	public final void countSyncMobileReceived(int bytes)
	{
		syncMobileMessagesReceived++;
		syncMobileDataReceived += bytes;
		heliumSyncMobileCount++;
	}

	public final void countJavascriptEvent()
	{
		javascriptEventCount++;
	}

	/**
	 * Only logs; neither report task is scheduled here.
	 */
	public final void onServiceCreated()
	{
		OpenpathLogging.d("kpi tracking started");
	}

	// network kpis
	public long networkKpiStartTime = 0L;

	/**
	 * The four fields here are filled by the count methods: the Data fields sum bytes, and the
	 * Messages fields count calls.
	 */
	public int refreshCredentialsDataReceived = 0;
	public int refreshCredentialsMessagesReceived = 0;
	public int syncMobileDataReceived = 0;
	public int syncMobileMessagesReceived = 0;

	public int totalMqttDataReceived = 0;
	public int totalMqttDataSent = 0;

	public int shadowStateDataReceived = 0;
	public int shadowStateMessagesReceived = 0;
	public int unlockNotificationDataReceived = 0;
	public int unlockNotificationMessagesReceived = 0;
	public int acuConfigDataReceived = 0;
	public int acuConfigMessagesReceived = 0;
	public int tokenDataReceived = 0;
	public int tokenMessagesReceived = 0;

	@SuppressWarnings("ConstantConditions")
	public final Runnable networkKpiTask = new Runnable()
	{
		@Override
		public void run()
		{
			OpenpathLogging.d("publishing network kpi");
			try
			{
				JSONObject json = new JSONObject();
				json.put("tag", "kpi");
				json.put("os", "android");
				// A NameNotFoundException from the version lookup lands in the same catch as JSON
				// errors, so that window is logged only as an error.
				json.put("build", service.getPackageManager().getPackageInfo(service.getPackageName(), 0).versionCode);
				json.put("startTime", networkKpiStartTime);
				// endTime is read here, and the next window's start is read again after the reset,
				// so the two may differ by a few milliseconds.
				json.put("endTime", System.currentTimeMillis());
				json.put("refreshCredentialsDataReceived", refreshCredentialsDataReceived);
				json.put("refreshCredentialsMessagesReceived", refreshCredentialsMessagesReceived);
				json.put("syncMobileDataReceived", syncMobileDataReceived);
				json.put("syncMobileMessagesReceived", syncMobileMessagesReceived);
				json.put("totalMqttDataReceived", totalMqttDataReceived);
				json.put("totalMqttDataSent", totalMqttDataSent);
				json.put("shadowStateDataReceived", shadowStateDataReceived);
				json.put("shadowStateMessagesReceived", shadowStateMessagesReceived);
				json.put("unlockNotificationDataReceived", unlockNotificationDataReceived);
				json.put("unlockNotificationMessagesReceived", unlockNotificationMessagesReceived);
				json.put("acuConfigDataReceived", acuConfigDataReceived);
				json.put("acuConfigMessagesReceived", acuConfigMessagesReceived);
				json.put("tokenDataReceived", tokenDataReceived);
				json.put("tokenMessagesReceived", tokenMessagesReceived);
				OpenpathLogging.i(json.toString());
			}
			catch (JSONException | PackageManager.NameNotFoundException ex)
			{
				OpenpathLogging.e("error generating data usage kpi", ex);
			}

			// The reset runs whether or not the JSON was logged, so a failed window's figures are
			// discarded rather than carried forward.
			networkKpiStartTime = System.currentTimeMillis();
			refreshCredentialsDataReceived = 0;
			refreshCredentialsMessagesReceived = 0;
			syncMobileDataReceived = 0;
			syncMobileMessagesReceived = 0;
			totalMqttDataReceived = 0;
			totalMqttDataSent = 0;
			shadowStateDataReceived = 0;
			shadowStateMessagesReceived = 0;
			unlockNotificationDataReceived = 0;
			unlockNotificationMessagesReceived = 0;
			acuConfigDataReceived = 0;
			acuConfigMessagesReceived = 0;
			tokenDataReceived = 0;
			tokenMessagesReceived = 0;
			// Removing any pending copy first keeps a single post in the queue even if the task is
			// also run by hand; 2 * 60 * 60 * 1000 is 7,200,000 ms, or two hours.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 2 * 60 * 60 * 1000);
		}
	};

	// usage kpis
	public long usageStartTime = 0L;
	public int appStartCount = 0;
	public int motionEventCount = 0;
	/**
	 * motionStartTime marks when the current on period began, and motionOnTime holds the on time
	 * already counted in this window; motionActive says whether a period is open.
	 */
	public long motionStartTime = 0L;
	public long motionOnTime = 0L;
	public boolean motionActive;
	public int locationEventCount = 0;
	public long locationStartTime = 0L;
	public long locationOnTime = 0L;
	/**
	 * The location fields follow the same start, accumulated time and active-flag pattern as
	 * motion.
	 */
	public boolean locationActive;
	public int reloadTokensAndConfigsCount = 0;
	public int writeLogFilesCount = 0;
	public int readWriteUserDataCount = 0;
	public int javascriptEventCount = 0;

	public int bleAdvertisementCount = 0;

	public boolean bleScanning = false;
	/**
	 * bleScanning gates the same accumulation for scan time: bleScanStartTime marks the open
	 * period and bleScanningTime holds the finished part.
	 */
	public long bleScanStartTime = 0L;
	public long bleScanningTime = 0L;

	public int bleReaderConnectCount = 0;
	/**
	 * The usage report treats any value above 0 as connected when adding to
	 * bleReaderConnectedTime.
	 */
	public int bleReaderConnectedState = 0;
	public long bleReaderConnectStartTime = 0L;
	public long bleReaderConnectedTime = 0L;
	public int bleReaderTlsCount = 0;
	public int bleSendTokenCount = 0;
	public int bleRequestCount = 0;

	public int heliumGetUserAwsCredentialsCount = 0;
	public int heliumSyncMobileCount = 0;

	public int mqttConnectTryCount = 0;
	/**
	 * mqttConnected, mqttConnectStartTime and mqttConnectedTime follow the same open-period
	 * pattern as the BLE scan timer.
	 */
	public boolean mqttConnected = false;
	public long mqttConnectStartTime = 0L;
	public long mqttConnectedTime = 0L;

	public int mdnsFoundCount = 0;
	public int mdnsRemoveCount = 0;

	public int cloudwatchLogsUploadCount = 0;

	public int wifiEventCount = 0;
	public int alarmEventCount = 0;

	@SuppressWarnings("ConstantConditions")
	public final Runnable usageKpiTask = new Runnable()
	{
		@Override
		public void run()
		{
			OpenpathLogging.d("publishing usage kpi");
			try
			{
				JSONObject json = new JSONObject();
				json.put("tag", "kpi");
				json.put("os", "android");
				json.put("build", service.getPackageManager().getPackageInfo(service.getPackageName(), 0).versionCode);
				json.put("startTime", usageStartTime);
				json.put("endTime", System.currentTimeMillis());
				json.put("appStartCount", appStartCount);
				json.put("motionEventCount", motionEventCount);
				json.put("locationEventCount", locationEventCount);
				json.put("reloadTokensAndConfigsCount", reloadTokensAndConfigsCount);
				json.put("writeLogFilesCount", writeLogFilesCount);
				json.put("readWriteUserDataCount", readWriteUserDataCount);
				json.put("javascriptEventCount", javascriptEventCount);
				// An open period is cut at report time. For example, with motion started at 1,000
				// and the report at 4,000, motionOnTime gains 3,000 and motionStartTime moves to
				// 4,000, so the next window counts only from 4,000.
				if (motionActive)
				{
					motionOnTime += System.currentTimeMillis() - motionStartTime;
					motionStartTime = System.currentTimeMillis();
				}
				json.put("motionOnTime", motionOnTime);
				if (locationActive)
				{
					locationOnTime += System.currentTimeMillis() - locationStartTime;
					locationStartTime = System.currentTimeMillis();
				}
				json.put("locationOnTime", locationOnTime);

				json.put("bleAdvertisementCount", bleAdvertisementCount);
				json.put("bleReaderConnectCount", bleReaderConnectCount);
				json.put("bleReaderTlsCount", bleReaderTlsCount);
				json.put("bleSendTokenCount", bleSendTokenCount);
				json.put("bleRequestCount", bleRequestCount);
				if (bleScanning)
				{
					bleScanningTime += System.currentTimeMillis() - bleScanStartTime;
					bleScanStartTime = System.currentTimeMillis();
				}
				json.put("bleScanningTime", bleScanningTime);
				if (bleReaderConnectedState > 0)
				{
					bleReaderConnectedTime += System.currentTimeMillis() - bleReaderConnectStartTime;
					bleReaderConnectStartTime = System.currentTimeMillis();
				}
				json.put("bleReaderConnectedTime", bleReaderConnectedTime);

				json.put("heliumGetUserAwsCredentialsCount", heliumGetUserAwsCredentialsCount);
				json.put("heliumSyncMobileCount", heliumSyncMobileCount);

				json.put("mqttConnectTryCount", mqttConnectTryCount);

				json.put("mdnsFoundCount", mdnsFoundCount);
				json.put("mdnsRemoveCount", mdnsRemoveCount);

				json.put("cloudwatchLogsUploadCount", cloudwatchLogsUploadCount);

				json.put("wifiEventCount", wifiEventCount);
				json.put("alarmEventCount", alarmEventCount);

				if (mqttConnected)
				{
					mqttConnectedTime += System.currentTimeMillis() - mqttConnectStartTime;
					mqttConnectStartTime = System.currentTimeMillis();
				}
				json.put("mqttConnectedTime", mqttConnectedTime);

				OpenpathLogging.i(json.toString());
			}
			catch (JSONException | PackageManager.NameNotFoundException ex)
			{
				OpenpathLogging.e("error generating data usage kpi", ex);
			}

			// The active flags, connected state and start times are not reset here, so periods
			// still open carry into the next window.
			usageStartTime = System.currentTimeMillis();
			appStartCount = 0;
			motionEventCount = 0;
			locationEventCount = 0;
			reloadTokensAndConfigsCount = 0;
			writeLogFilesCount = 0;
			readWriteUserDataCount = 0;
			javascriptEventCount = 0;
			motionOnTime = 0;
			locationOnTime = 0;
			bleAdvertisementCount = 0;

			bleReaderConnectCount = 0;
			bleReaderTlsCount = 0;
			bleSendTokenCount = 0;
			bleRequestCount = 0;
			bleScanningTime = 0;
			bleReaderConnectedTime = 0;

			heliumGetUserAwsCredentialsCount = 0;
			heliumSyncMobileCount = 0;

			mqttConnectTryCount = 0;

			mdnsFoundCount = 0;
			mdnsRemoveCount = 0;

			cloudwatchLogsUploadCount = 0;

			wifiEventCount = 0;
			alarmEventCount = 0;

			mqttConnectedTime = 0;
			handler.removeCallbacks(this);
			// Re-posts on the same two-hour delay as the network task; the two tasks run on
			// independent schedules.
			handler.postDelayed(this, 2 * 60 * 60 * 1000);
		}
	};

	public KpiTracker(final OpenpathForegroundService service)
	{
		this.service = service;
		// Only the service and the static reference are set; the handler and thread stay null
		// until assigned.
		instance = this;
	}
}
