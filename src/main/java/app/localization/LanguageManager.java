/*
 * Works out which language the app should show and gathers device, environment and screen
 * information for localization. The constructor fills the static device fields and parses an
 * optional language map from the manifest meta-data. It then loads or creates a persistent device
 * id, detects Flutter, React Native and Robolectric, loads the translation metadata, and applies a
 * stored language preference before reading the locale from resources, so a stored choice wins
 * over the system one. updateCurrentLanguage turns a Locale into shortLanguage and longLanguage,
 * passing both through the language map. Static helpers reach window and activity state by
 * reflection into Android internals and build screenshots from visible windows; several detection
 * results are cached in static fields shared by every instance.
 */
package app.localization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Debug;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;



import com.sydalio.android.ALOverlayView;
import com.sydalio.android.Sydalio;
import com.sydalio.android.Screenshot;
import com.sydalio.android.ProjectMeta;
import com.sydalio.android.PreferenceStore;
import com.sydalio.android.DefaultPreferenceStore;
import com.sydalio.android.ClassProbe;
import com.sydalio.android.AndroidResourceSource;
import com.sydalio.android.Logger;
import com.sydalio.android.PluginVersion;
import com.sydalio.android.PixelCopySync;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LanguageManager {
	/**
	 * setDeviceLocale replaces the wrapped context through init, so later getContext calls return
	 * the locale-updated context.
	 */
	public final AndroidResourceSource contextWrapper;
	/**
	 * Built over the wrapper's context at construction; holds the language preference, the device
	 * id and the branch id returned by getAppKey.
	 */
	public final PreferenceStore settingsStore;
	public Locale storedLocale = null;              // Stored preference
	public final Locale systemLocale;               // System locale
	/**
	 * Null until the first constructor run, then set from whether the top level of the assets
	 * lists flutter_assets; never recomputed afterwards.
	 */
	public static Boolean flutterInUse = null;
	public Locale currentLocale;       // Current locale

	public static String appVersion;
	/**
	 * Null until the first constructor run, then true only when the SoLoader class can be loaded.
	 */
	public static Boolean reactNativeInUse = null;

	/**
	 * Shared by all instances; filled by loadMetaFiles in the constructor and read by the version
	 * checks and isExcludedLanguage.
	 */
	public static final ProjectMeta translationStore = new ProjectMeta();

	public static String deviceName;
	public static String osVersion;
	public static String osName;
	/**
	 * Ends up "NO" when the build tags contain test-keys or /system/app/Superuser.apk exists, and
	 * "YES" otherwise.
	 */
	public static String notRooted;
	public static String packageName;
	/**
	 * Cache for isFlutterPluginPresent; null means the class lookup has not run yet.
	 */
	public static Boolean flutterSdkInUse = null;
	@Deprecated
	public static String currentLanguageTag;
	/**
	 * Written by updateCurrentLanguage: the normalized language code, replaced by its language-map
	 * value when one exists.
	 */
	public String shortLanguage;
	/**
	 * Written by updateCurrentLanguage: a tag of the form language, language-Script or
	 * language-REGION after mapping and the special cases there.
	 */
	public String longLanguage;
	/**
	 * Persisted through settingsStore so the same id is read back on later runs, except under
	 * Robolectric.
	 */
	public static String deviceId;
	public static Boolean reactNativeSdkInUse = null;
	/**
	 * Keys and values are tags in formatLanguageTag form, such as en-US mapped to en-GB;
	 * updateCurrentLanguage looks up both the long tag and the bare language.
	 */
	public HashMap languageMap;
	public static Boolean robolectricFlag = null;
	/**
	 * Null until the first detection call, then hold the cached result returned by every later
	 * call.
	 */
	public static AtomicBoolean junitDetected;
	public static AtomicBoolean espressoDetected;



	/**
	 * Static device fields are overwritten on every construction, so the most recently built
	 * instance decides what they hold.
	 */
	public LanguageManager(AndroidResourceSource contextWrapper) {
		this.contextWrapper = contextWrapper;
		this.settingsStore = new DefaultPreferenceStore(contextWrapper.getContext());
		systemLocale = Locale.getDefault();

		deviceName = Build.DEVICE + "/" + Build.MODEL;

		// Gives "Android " followed by the release and incremental build strings, separated by a
		// space.
		osVersion = new StringBuilder("Android ").append(Build.VERSION.RELEASE).append(" ")
			.append(Build.VERSION.INCREMENTAL).toString();
		String osPlatformId = "android";
		osName = osPlatformId;
		notRooted = "YES";
		packageName = contextWrapper.getContext().getPackageName();
		appVersion = "";

		String rawLanguageMap = null;
		// Any failure reading the meta-data is swallowed, leaving rawLanguageMap null and the map
		// empty.
		try {
			android.content.pm.ApplicationInfo ai = contextWrapper.getContext().getPackageManager().getApplicationInfo(
					contextWrapper.getContext().getPackageName(), PackageManager.GET_META_DATA);
			if ((ai.metaData != null) && ai.metaData.containsKey("SydalioLanguageMap")) {
				rawLanguageMap = ai.metaData.getString("SydalioLanguageMap");
				Logger.info("Sydalio Setting found: %s value: %s", "SydalioLanguageMap", rawLanguageMap);
			}
		} catch (Exception ex) {
		}
		languageMap = new HashMap();
		if (rawLanguageMap != null && !rawLanguageMap.isEmpty()) {
			// A value such as "en-us=en-GB, pt=pt-BR" splits on commas, then each entry on "=",
			// and after trimming and formatting yields en-US to en-GB and pt to pt-BR.
			String[] listElements = rawLanguageMap.split(",");
			for (String element : listElements) {
				String[] pair = element.split("=");
				// Entries with no "=" or with more than one are warned about and skipped.
				if (pair.length == 2) {
					String native_lang = "";
					String loc_lang = "";
					try {
						native_lang = formatLanguageTag(pair[0].trim());
						loc_lang = formatLanguageTag(pair[1].trim());
					} catch (Exception e) {
					}
					// An empty side, including one formatLanguageTag could not read, sends the
					// entry to the warning; a repeated key replaces the earlier value.
					if (native_lang.length() > 0 && loc_lang.length() > 0) {
						languageMap.put(native_lang, loc_lang);
						Logger.info("SydalioLanguageMap: %s is mapped to %s", native_lang, loc_lang);
					} else {
						Logger.warn("SydalioLanguageMap: %s=%s is not valid", native_lang, loc_lang);
					}
				} else {
					Logger.warn("SydalioLanguageMap: %s could not be parsed", Arrays.toString(pair));
				}
			}
		}

		Logger.debug("DeviceModel : %s, OperatingSystem : %s, Platform : %s, bundleIdentifier : %s",
				deviceName, osVersion, osPlatformId, packageName);


		// The stored language is only logged here; applyStoredLanguage applies it near the end of
		// the constructor.
		boolean islang = (settingsStore.getLanguage() != null);
		if (islang) {
			Logger.info("Sydalio.setLanguage is active with the following " +
					"language: %s. To turn it off use Sydalio.setLanguage(null).", settingsStore.getLanguage());
		}


		// If the package info cannot be read, appVersion keeps the empty string set above.
		try {
			appVersion = contextWrapper.getContext().getPackageManager().getPackageInfo(
					contextWrapper.getContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error("Error 158 - Could not read packageInfo. %s", e.getLocalizedMessage(), e);
		}

		Logger.debug("BundleVersion: %s", appVersion);
		Logger.debug("SdkVersion: %s", "4.0.184");

		// Locking on the class keeps instances built at the same time from each generating and
		// saving a different id.
		synchronized (LanguageManager.class) {
			// Under Robolectric the id is the device name and is never written to the store.
			if ("robolectric".equals(Build.FINGERPRINT)) {
				deviceId = deviceName;
			} else {
				deviceId = settingsStore.getDeviceId();
				if (deviceId == null) {
					try {
						deviceId = UUID.randomUUID().toString();
					} catch (Exception ex) {
						// Used only when UUID generation throws: seven random bytes decoded as
						// UTF-8.
						byte[] bytes = new byte[7];
						new Random().nextBytes(bytes);
						deviceId = new String(bytes, Charset.forName("UTF-8"));
					}
					// Saving the new id once means the next construction reads it instead of
					// generating another.
					settingsStore.saveDeviceId(deviceId);
				}
			}
		}

		Logger.verbose("did: %s", deviceId);

		// test-keys builds or an installed Superuser.apk count as rooted
		Boolean notRootedFlag = true;
		// Trace: test-keys leaves the flag true, giving "NO"; otherwise the flag is whether
		// Superuser.apk exists, so "NO" when it does and "YES" when it does not.
		if (!(Build.TAGS != null && Build.TAGS.contains("test-keys"))) {
			boolean TwoWaycheck = false;
			try {
				File file = new File("/system/app/Superuser.apk");
				if (file.exists()) {
					TwoWaycheck = true;
				}
			} catch (Exception ignored) {
			}
			notRootedFlag = TwoWaycheck;
		}
		notRooted = notRootedFlag ? "NO" : "YES";

		// Runs once per process; later constructions reuse the static result.
		if (flutterInUse == null) {
			try {
				String[] list = this.contextWrapper.getContext().getAssets().list("");
				flutterInUse = Arrays.asList(list).contains("flutter_assets");
			} catch (IOException e) {
				flutterInUse = false;
				e.printStackTrace();
			}
			if (flutterInUse) {
				Logger.info("Flutter in use.");
			}
		}
		Boolean retval = flutterInUse;

		if (reactNativeInUse == null) {
			try {
				Class cls = Class.forName("com.facebook.soloader.SoLoader");
				reactNativeInUse = true;
			} catch (ClassNotFoundException e) {
				reactNativeInUse = false;
			}
			if (reactNativeInUse) {
				Logger.info("React-Native in use.");
			}
		}
		retval = reactNativeInUse;

		// These calls fill their static caches now; the results are not used here.
		isFlutterPluginPresent();
		isReactNativePluginPresent();
		isRobolectric();

		translationStore.loadMetaFiles(contextWrapper.getContext());
		// Must run before checkLocaleChange: when a stored locale is applied, currentLocale equals
		// storedLocale and checkLocaleChange returns at once; otherwise it takes the locale from
		// the resources.
		applyStoredLanguage();

		checkLocaleChange(contextWrapper.getContext().getResources());
	}

	/**
	 * Reads WindowManagerGlobal's private parallel lists mViews and mParams by reflection. Returns
	 * the shown root views, excluding ALOverlayView, in ascending window type order; gives an
	 * empty list if any reflection step fails.
	 */
	public static ArrayList<View> listVisibleWindows() {
		ArrayList orderedViews = new ArrayList();
		HashMap map = new HashMap();
		try {
			Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
			Method getInstanceMethod = windowManagerGlobalClass.getMethod("getInstance");
			final Reference windowManagerGlobalInstance = new WeakReference<>(
					getInstanceMethod.invoke(null, null));
			Field mViewsField = windowManagerGlobalClass.getDeclaredField("mViews");
			mViewsField.setAccessible(true);
			Field mParamsField = windowManagerGlobalClass.getDeclaredField("mParams");
			mParamsField.setAccessible(true);
			Field mRootsField = windowManagerGlobalClass.getDeclaredField("mRoots");
			mRootsField.setAccessible(true);
			int actCntr = 0;
			// Walks from the newest window down; hidden windows and overlays are still logged but
			// not collected.
			for (int i = ((ArrayList) mViewsField.get(windowManagerGlobalInstance.get())).size() - 1; i >= 0; i--) {
				View view = (View) ((ArrayList) mViewsField.get(windowManagerGlobalInstance.get())).get(i);
				WindowManager.LayoutParams lp = (WindowManager.LayoutParams) (
						(ArrayList) mParamsField.get(windowManagerGlobalInstance.get())).get(i);
				if (view.isShown() && !(view instanceof ALOverlayView)) {
					// Type 1 is TYPE_BASE_APPLICATION; finding more than one such window is only
					// logged.
					if (lp.type == 1) {
						actCntr++;
					}
					map.put(view, lp.type);
				}
				int[] xy_int = new int[2];
				view.getLocationOnScreen(xy_int);
				Logger.debug("View found %s, type : %s, activity %s, pos x: %s, pos y: %s, isShown %s",
						view, lp.type, getActivityFromView(view), xy_int[0], xy_int[1], view.isShown());
			}
			if (actCntr > 1) {
				Logger.debug("More than one active visible Application window found!! Count : %s", actCntr);
			}
			// order the visible windows by ascending window type
			Set k = map.keySet();
			for (Object o : k) {
				View v = (View) o;
				Integer val = (Integer) map.get(v);
				int indx = -1;
				// Inserts before the first view with a strictly greater type, so types 2, 1000 and
				// 2 end as [2, 2, 1000]; equal types keep HashMap iteration order.
				for (int i = 0; i < orderedViews.size(); i++) {
					View alreadyIn = (View) orderedViews.get(i);
					Integer compareVal = (Integer) map.get(alreadyIn);
					if (compareVal > val) {
						indx = i;
						break;
					}
				}
				if (indx >= 0) {
					orderedViews.add(indx, v);
				} else {
					orderedViews.add(v);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderedViews;
	}

	/**
	 * Unwraps the ContextWrapper chain; returns null when no link is an Activity, as for windows
	 * made from an application context.
	 */
	private static Activity getActivityFromView(View view) {
		Context context = view.getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/**
	 * Looks up the class once; later calls return the cached Boolean.
	 */
	public static boolean isFlutterPluginPresent() {

		if (flutterSdkInUse != null) {
			return flutterSdkInUse;
		}
		try {
			Class cls = Class.forName("com.sydalio.sydalio_flutter.SydalioFlutterPlugin");
			flutterSdkInUse = true;
		} catch (ClassNotFoundException e) {
			flutterSdkInUse = false;
		}
		if (flutterSdkInUse) {
			Logger.info("Sydalio Flutter SDK in use.");
		}
		return flutterSdkInUse;
	}

	/**
	 * A null list gives false but an empty list gives true; otherwise every entry must carry the
	 * same version as the first.
	 */
	public static boolean allSourcesMatch() {
		String srcVersion = "";
		if (translationStore.getPluginVersions() == null) {
			return false;
		}
		for (PluginVersion v : translationStore.getPluginVersions()) {
			if (srcVersion.equals("")) {
				srcVersion = v.version;
			}
			if (!v.version.equals(srcVersion)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same caching as isFlutterPluginPresent, keyed on the presence of the React Native module
	 * class.
	 */
	public static boolean isReactNativePluginPresent() {

		if (reactNativeSdkInUse != null) {
			return reactNativeSdkInUse;
		}
		try {
			Class cls = Class.forName("com.sydalio.android.react.SydalioModule");
			reactNativeSdkInUse = true;
		} catch (ClassNotFoundException e) {
			reactNativeSdkInUse = false;
		}
		if (reactNativeSdkInUse) {
			Logger.info("Sydalio React-Native SDK in use.");
		}
		return reactNativeSdkInUse;

	}

	/**
	 * Unlike allSourcesMatch, compares every entry with the running SDK version and treats an
	 * empty list as false.
	 */
	public static boolean allSdkVersionsMatch() {
		if (translationStore.getPluginVersions() == null || translationStore.getPluginVersions().size() < 1) {
			return false;
		}
		boolean versionMatches = true;
		for (PluginVersion v : translationStore.getPluginVersions()) {
			if (!v.version.equals(Sydalio.sdkVersion())) {
				versionMatches = false;
			}
		}
		return versionMatches;
	}

	public static boolean isDebuggerAttached() {
		return Debug.isDebuggerConnected();
	}

	public static boolean isRobolectric() {
		// Computed once from Build.FINGERPRINT and cached, so later changes to the fingerprint are
		// not seen.
		if (robolectricFlag != null) {
			return robolectricFlag;
		} else {
			robolectricFlag = "robolectric".equals(Build.FINGERPRINT);
			return robolectricFlag;
		}
	}

	/**
	 * Checks run in order and return at the first match; if none matches, the PRODUCT comparison
	 * at the end decides.
	 */
	public static boolean isEmulator() {
		boolean result = Build.FINGERPRINT.startsWith("google/sdk_gphone_")
				&& Build.FINGERPRINT.endsWith(":user/release-keys")
				&& Build.MANUFACTURER.equals("Google") && Build.PRODUCT.startsWith("sdk_gphone_")
				&& Build.BRAND.equals("google") && Build.MODEL.startsWith("sdk_gphone_");
		if (result)
			return true;
		result |= Build.FINGERPRINT.startsWith("generic");
		if (result)
			return true;
		result |= Build.MODEL.contains("google_sdk");
		if (result)
			return true;
		result |= Build.MODEL.contains("Emulator");
		if (result)
			return true;
		result |= Build.MODEL.contains("Android SDK built for x86");
		if (result)
			return true;
		result |= Build.MANUFACTURER.contains("Genymotion");
		if (result)
			return true;
		result |= Build.FINGERPRINT.contains("sdk_google_atv");
		if (result)
			return true;
		result |= Build.FINGERPRINT.contains("sdk_gphone_arm64");
		if (result)
			return true;
		result |= Build.FINGERPRINT.contains("sdk_gphone_x86_arm");
		if (result)
			return true;
		result |= Build.FINGERPRINT.contains("sdk_gphone64_arm64/emulator64");
		if (result)
			return true;
		result |= Build.FINGERPRINT.contains("sdk_gphone64_x86_64/emulator64");
		if (result)
			return true;
		result |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
		if (result)
			return true;
		return "google_sdk".equals(Build.PRODUCT);
	}

	/**
	 * isJUnitRunning caches its first result, so the fresh probe matters only on the first
	 * detection call.
	 */
	public static synchronized boolean isTestEnvironment() {
		return isJUnitRunning(new ClassProbe());
	}

	/**
	 * Composes the views, expected back to front as listVisibleWindows returns them, into one PNG.
	 * The canvas is as wide as the widest view and as tall as the tallest: a 1080x2200 activity
	 * plus a 900x600 dialog gives 1080x2200. Returns null for an empty list or a zero size.
	 */
	public static Screenshot captureScreenshot(ArrayList views) {
		int img_W = 0;
		int img_H = 0;
		if (views.size() == 0) {
			Logger.warn("CaptureScreenshot failed : views is null or empty!");
			return null;
		}

		//determine required size depending on content of views
		for (int i = 0; i < views.size(); i++) {
			if (((View) views.get(i)).getWidth() > img_W) {
				img_W = ((View) views.get(i)).getWidth();
			}
			if (((View) views.get(i)).getHeight() > img_H) {
				img_H = ((View) views.get(i)).getHeight();
			}
		}
		if (img_W == 0 || img_H == 0) {
			Logger.warn("captureScreenshot failed : could not get view's height and width!");
			return null;
		}
		Bitmap screenMap = null;
		Canvas canvas = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			int[] xy = new int[2];
			for (int i = 0; i < views.size(); i++) {
				View view = (View) views.get(i);
				// The window's layout params supply the dim flag and amount used below and the
				// type that is logged.
				WindowManager.LayoutParams lp = findWindowParams(view);
				Context context = view.getContext();
				if (context == null) {
					Logger.debug("getActivityFromView view is null!");
				} else {
					// The context is unwrapped to its innermost base only for the log line.
					while (context instanceof ContextWrapper) {
						context = ((ContextWrapper) context).getBaseContext();
					}
				}
				Logger.debug("drawing view type : %s, alpha :%s, view %s, context : %s", lp.type,
						lp.alpha, view, context);
				// view.draw renders the view into a bitmap of its own size; surface contents are
				// added separately below.
				Bitmap mBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvasVisible = new Canvas(mBitmap);
				view.draw(canvasVisible);
				// copy the content of surface views, which view.draw does not render
				ArrayList svs = new ArrayList();
				collectSurfaceViews(view, svs);
				int surfWidth, surfHeight;
				PixelCopySync pixelCopySync = new PixelCopySync();
				// Each surface is copied into its own bitmap, then drawn onto the view bitmap at
				// its left and top, which are offsets within its direct parent.
				for (int j = 0; j < svs.size(); j++) {
					SurfaceView sv = (SurfaceView) svs.get(j);
					surfWidth = sv.getWidth();
					surfHeight = sv.getHeight();

					Bitmap sCapture = Bitmap.createBitmap(surfWidth, surfHeight, Bitmap.Config.ARGB_8888);
					pixelCopySync.copyPixels(sv, sCapture);
					Canvas canvasSurface = new Canvas(mBitmap);
					canvasSurface.drawBitmap(sCapture, sv.getLeft(), sv.getTop(), null);
				}
				view.getLocationOnScreen(xy);
				// The output bitmap is created lazily, on the first view.
				if (screenMap == null) {
					screenMap = Bitmap.createBitmap(img_W, img_H, Bitmap.Config.ARGB_8888);
					canvas = new Canvas(screenMap);
				}
				boolean dimmedBackground = false;
				// Dimming paints black at alpha round(255 * dimAmount), so 0.6 gives 153, over
				// everything drawn so far; earlier windows therefore appear darkened behind this
				// one.
				if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
					dimmedBackground = true;
					Logger.debug("Dimmed Background detected! Drawing!! Amount %s", lp.dimAmount);
					canvas.drawARGB(Math.round(255 * lp.dimAmount), 0, 0, 0);
				}
				Logger.debug("screen w: %s, h: %s", screenMap.getWidth(), screenMap.getHeight());
				Logger.debug("drawing view - img w %s view w %s, img h %s view %s",
						mBitmap.getWidth(), view.getWidth(), mBitmap.getHeight(), view.getHeight());
				Logger.debug("view elevation : %s", view.getElevation());
				// Each view bitmap is placed at the view's on-screen position.
				canvas.drawBitmap(mBitmap, (float) xy[0], (float) xy[1], null);
				// outline windows that do not cover the whole screen (e.g. a popup window)
				if (!dimmedBackground) {
					// Windows smaller than the canvas in either dimension get a 1-pixel black
					// outline at alpha 36, inset by the view's padding; dimmed windows are
					// skipped.
					if (mBitmap.getWidth() != screenMap.getWidth() || mBitmap.getHeight() != screenMap.getHeight()) {
						Logger.debug("drawing borders!");
						Paint paint = new Paint();
						paint.setColor(Color.BLACK);
						paint.setStrokeWidth(1);
						paint.setStyle(Paint.Style.STROKE);
						paint.setAlpha(36);
						canvas.drawRect(xy[0] + view.getPaddingLeft(), xy[1] + view.getPaddingTop(),
								xy[0] + mBitmap.getWidth() - view.getPaddingRight(), xy[1] + mBitmap.getHeight() - view.getPaddingBottom(), paint);
					}
				}
			}
			byteArrayOutputStream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument does not change the output.
			screenMap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
			return new Screenshot(img_W, img_H, byteArrayOutputStream.toByteArray());
		} catch (Exception e) {
			Logger.debug("Exception capturing screenshot! %s", e);
			if (byteArrayOutputStream != null) {
				return new Screenshot(img_W, img_H, byteArrayOutputStream.toByteArray());
			} else {
				return null;
			}
		}
	}

	/**
	 * Maps the old ISO 639 codes that Locale can report to their current forms: iw to he, ji to
	 * yi, in to id; other codes and null pass through.
	 */
	public static String normalizeLanguageCode(String lang) {
		if (lang == null) {
			return null;
		}
		switch (lang) {
			case "iw":
				return "he";
			case "ji":
				return "yi";
			case "in":
				return "id";
			default:
				return lang;
		}
	}

	/**
	 * Computes HMAC-SHA256 over the UTF-8 bytes of data, keyed by the UTF-8 bytes of privateKey,
	 * as 64 lowercase hex digits. An encoding, key or algorithm error gives an empty string.
	 */
	public static String hmacSha256Hex(String data, String privateKey) {
		String result = null;
		try {
			// get a hmac_sha256 key from the raw key bytes
			SecretKeySpec signingKey = new SecretKeySpec(privateKey.getBytes("UTF-8"), "HmacSHA256");

			// get a hmac_sha256 Mac instance and initialize with the signing key
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(signingKey);

			// compute the hmac on input data bytes
			byte[] rawHmac = mac.doFinal(data.getBytes("UTF-8"));

			// Convert bytes to hexadecimal format
			String hexBytes = "";
			@SuppressWarnings("resource")
			Formatter formatter = new Formatter();
			for (byte b : rawHmac) {
				// The %02x conversion treats a negative byte as unsigned, so -1 prints as ff and
				// each byte always gives two digits.
				formatter.format("%02x", b);
			}
			hexBytes = formatter.toString();

			result = hexBytes;
		} catch (UnsupportedEncodingException e) {
		} catch (InvalidKeyException e) {
		} catch (NoSuchAlgorithmException e) {
		}

		if (result == null) {
			result = "";
		}

		return result;
	}

	public static Locale primaryLocale(Resources r) {
		// Takes the first entry of the configuration's locale list, the highest-priority locale.
		return r.getConfiguration().getLocales().get(0);
	}

	/**
	 * Depth-first; appends to the caller's list and returns nothing.
	 */
	public static void collectSurfaceViews(View view, ArrayList surfaceViews) {
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); i++) {
				collectSurfaceViews(vg.getChildAt(i), surfaceViews);
			}
		} else {
			if (view instanceof SurfaceView) {
				surfaceViews.add((SurfaceView) view);
			}
		}
	}

	/**
	 * Cached after the first call. A JUnit run under Robolectric counts as not Espresso; otherwise
	 * any one of the listed test classes being present makes the result true.
	 */
	public static synchronized boolean isEspressoTest(ClassProbe probe) {
		if (espressoDetected != null) {
			return espressoDetected.get();
		}
		if(isJUnitRunning(probe)){
			espressoDetected = new AtomicBoolean(false);
			return false;
		}
		if (probe.isClassPresent("androidx.test.espresso.Espresso.onView") || probe.isClassPresent("androidx.test.espresso.Espresso")
			|| probe.isClassPresent("android.support.test.runner.AndroidJUnitRunner")
			|| probe.isClassPresent("android.support.test.uiautomator.UiObject")
			|| probe.isClassPresent("androidx.test.internal.runner.junit4.AndroidJUnit4ClassRunner")){

			espressoDetected = new AtomicBoolean(true);
			return true;
		}
		espressoDetected = new AtomicBoolean(false);
		return false;
	}

	/**
	 * Compares simple names only, so the package is ignored. Walks superclasses until Object,
	 * whose superclass is null; a class extending AppCompatActivity with the name "Activity"
	 * matches further up.
	 */
	public static boolean hasSuperclassNamed(Class<?> cls, String name) {
		if (cls.getSimpleName().equals(name)) {
			return true;
		}
		if (cls.getSuperclass() != null) {
			if (cls.getSuperclass().getSimpleName().equals(name)) {
				return true;
			} else {
				return hasSuperclassNamed(cls.getSuperclass(), name);

			}
		}
		return false;
	}

	public static Locale toLocale(String lang) {
		if (lang == null) {
			return null;
		}
		// Underscores become hyphens, so "pt_BR" parses as the tag pt-BR.
		return Locale.forLanguageTag(lang.replaceAll("_", "-"));
	}

	/**
	 * True only when org.junit.Test is present and the fingerprint is null or "robolectric". The
	 * first probe's answer is cached for all later calls.
	 */
	public static synchronized boolean isJUnitRunning(ClassProbe probe) {
		if (junitDetected != null) {
			return junitDetected.get();
		}
		boolean isDebug = probe.isClassPresent("org.junit.Test");
		boolean robolectricTest = Build.FINGERPRINT == null;
		boolean detected = isDebug && (robolectricTest || isRobolectric());
		junitDetected = new AtomicBoolean(detected);
		return detected;
	}

	/**
	 * Matches the view's root against mViews from newest to oldest and returns the params at the
	 * same index; null when nothing matches or reflection fails.
	 */
	public static WindowManager.LayoutParams findWindowParams(View view) {
		View rootView = view.getRootView();
		WindowManager.LayoutParams layoutParams = null;
		try {
			Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
			Method getInstanceMethod = windowManagerGlobalClass.getMethod("getInstance");
			final Reference windowManagerGlobalInstance = new WeakReference<>(getInstanceMethod.invoke(null, null));
			Field mViewsField = windowManagerGlobalClass.getDeclaredField("mViews");
			mViewsField.setAccessible(true);
			Field mParamsField = windowManagerGlobalClass.getDeclaredField("mParams");
			mParamsField.setAccessible(true);
			for (int i = ((ArrayList) mViewsField.get(windowManagerGlobalInstance.get())).size() - 1; i >= 0; i--) {
				View root = (View) ((ArrayList) mViewsField.get(windowManagerGlobalInstance.get())).get(i);
				if (root.equals(rootView)) {
					layoutParams = (WindowManager.LayoutParams) (
							(ArrayList) mParamsField.get(windowManagerGlobalInstance.get())).get(i);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layoutParams;
	}

	/**
	 * Drops the last segment until a class named segment.R loads; for "com.example.app.debug",
	 * com.example.app.debug.R is tried, then com.example.app.R. Returns null when no prefix has
	 * one.
	 */
	public static String findResourcePackage(String pkgName) {
		String ret = null;
		if (pkgName == null) {
			return null;
		}
		boolean notfound = true;
		String cls_name;
		while (notfound) {
			try {
				cls_name = pkgName + ".R";
				Class cls = Class.forName(cls_name);
				ret = pkgName;
				notfound = false;
			} catch (ClassNotFoundException e) {
				if (pkgName.length() > 0) {
					int lastDot = pkgName.lastIndexOf(".");
					if (lastDot != -1) {
						pkgName = pkgName.substring(0, lastDot);
					} else {
						notfound = false;
						Logger.warn("Could not determine package name for android resource class! Please check proguard settings regarding to the Sydalio documentation.");
					}
				}
			}
		}

		return ret;
	}


	/**
	 * Any reflection failure is logged and turned into a null result.
	 */
	public static Activity getCurrentActivity() {
		Activity ret = null;
		try {

			ret = findActivityViaReflection();
		} catch (Exception ex) {
			Logger.debug("Error in getCurrentActivity %s", ex);
		}
		return ret;
	}

	/**
	 * Reads ActivityThread's private mActivities map and returns the activity of the last
	 * non-paused record in map iteration order. Returns null when every record is paused or the
	 * map is empty; reflection errors propagate to the caller.
	 */
	public static Activity findActivityViaReflection()
		throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
		InvocationTargetException, NoSuchFieldException {
		Class activityThreadClass = Class.forName("android.app.ActivityThread");
		Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(
				null);
		Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
		activitiesField.setAccessible(true);

		Map activities = (Map) activitiesField.get(activityThread);

		Activity activity = null;
		for (Object activityRecord : activities.values()) {
			Class activityRecordClass = activityRecord.getClass();
			Field activityField = activityRecordClass.getDeclaredField("activity");
			activityField.setAccessible(true);
			Activity acti = (Activity) activityField.get(activityRecord);
			Field pausedField = activityRecordClass.getDeclaredField("paused");
			pausedField.setAccessible(true);
			if (!pausedField.getBoolean(activityRecord)) {
				activity = acti;
			}
		}


		return activity;
	}

	/**
	 * Rebuilds a tag from language, script and region only, so "sr-latn-rs" becomes "sr-Latn-RS"
	 * and variants or extensions are dropped.
	 */
	public static String formatLanguageTag(String language) {
		Locale loc = Locale.forLanguageTag(language);
		String appLang = loc.getLanguage(); // 639-1
		String script = loc.getScript();    // 15924 optional Cyrillic, Latin
		String region = loc.getCountry();   // 3166-1 optional, a.k.a Country

		if (script.length() > 0) {
			appLang = String.format("%s-%s", appLang, script);
		}
		if (region.length() > 0) {
			appLang = String.format("%s-%s", appLang, region);
		}

		return appLang;
	}

	// returns array with: lang (small), full language (conv) and region (upper)
	public static String[] splitLanguageTag(String language) {
		if (language == null) {
			return null;
		}
		String region = null;
		// Trace: "zh_hant_tw" gives "zh", then "HANT" title-cased to "Hant", then "TW", returning
		// {zh, zh-Hant-TW, TW}; "iw-il" returns {he, he-IL, IL}.
		String[] splits = language.split("-|_");
		String lang = splits[0].toLowerCase();
		lang = normalizeLanguageCode(lang);
		if (splits.length > 1) {
			region = splits[1].toUpperCase();
			// A second part longer than two letters is treated as a script and title-cased; a
			// third part, if any, is uppercased and returned as the region.
			if (region.length() > 2) {
				region = region.substring(0, 1).toUpperCase() + region.substring(1).toLowerCase();
			}
			language = lang + "-" + region;
			if (splits.length > 2) {
				region = splits[2].toUpperCase();
				language = language + "-" + region;
			}
		} else {
			language = lang;
		}

		return new String[]{lang, language, region};
	}

	/**
	 * True only when the language exactly equals a trimmed, non-empty entry of the store's allow
	 * strings; null or empty input, or a missing list, gives false.
	 */
	public static boolean isExcludedLanguage(String language) {

		if (language == null || language.isEmpty() || translationStore.getAllowStrings() == null) {
			return false;
		}

		boolean contains = false;

		for (String lang : translationStore.getAllowStrings()) {
			String available_lang = lang.trim();
			if (available_lang.length() > 0 && language.contentEquals(available_lang)) {
				contains = true;
			}
		}

		return contains;
	}

	public final SharedPreferences getPreferences() {
		return settingsStore.getPreferences();
	}

	public final void applyStoredLanguage() {
		String lang = settingsStore.getLanguage();
		// The stored tag is normalized by splitLanguageTag before parsing, so "iw_il" becomes the
		// locale he-IL.
		storedLocale = (lang != null) ? toLocale(splitLanguageTag(lang)[1]) : null;

		// Applied only when it differs from the JVM default; if equal, currentLocale stays unset
		// and checkLocaleChange fills it from the resources.
		if (storedLocale != null && !storedLocale.equals(Locale.getDefault())) {
			Logger.debug("Sydalio stored language preference found, setting locale to %s from %s.", storedLocale, Locale.getDefault());
			this.setDeviceLocale(storedLocale);
			updateCurrentLanguage(storedLocale);
		}
	}

	/**
	 * Does nothing but log unless the wrapper holds a context. The default locale is set first
	 * so contexts created below inherit it.
	 */
	public final void setDeviceLocale(Locale locale) {

		Resources actRes = null;

		if (this.contextWrapper != null && this.contextWrapper.isReady()) {

			Locale.setDefault(locale);

			// update the locale for the base application context
			{
				// A copy of the application context's configuration with only the locale replaced.
				Configuration config = new Configuration(contextWrapper.getContext().getResources().getConfiguration());
				config.setLocale(locale);

				Context appContext = this.contextWrapper.getContext().createConfigurationContext(config);
				// The wrapper now holds the new application context; if an activity is found
				// below, its context replaces this one, so the activity-based context wins.
				this.contextWrapper.init(appContext);
			}

			// Reaches the current activity through reflection; null leaves the application context
			// in place.
			Activity act = getCurrentActivity();

			// update the locale for the current activity
			{
				if (act != null) {
					Context actContext = act.getBaseContext();
					actRes = actContext.getResources();

					Configuration config = new Configuration(actRes.getConfiguration());
					config.setLocale(locale);

					Context newContext = act.createConfigurationContext(config);

					this.contextWrapper.init(newContext);
				}
			}


			Logger.debug("setDeviceLocale :  defLocale " + Locale.getDefault() +
					" activity locale " + (actRes != null ? primaryLocale(actRes) : " failed to access ") +
					" appCxt locale " + primaryLocale(contextWrapper.getContext().getResources()));
		} else {
			Logger.error("Error 184 - Could not find a Context: Set device locale failed.");
		}
	}

	/**
	 * Trace: zh-Hant-HK gives long zh-Hant-HK, zh-Hant-TW gives zh-Hant, sr-Latn-RS gives sr-Latn,
	 * and en-US stays en-US; the short code is the mapped language, such as zh, sr or en.
	 */
	public final void updateCurrentLanguage(Locale locale) {
		currentLanguageTag = locale.toString();
		currentLocale = locale;
		String short_lang = normalizeLanguageCode(locale.getLanguage());
		String long_lang = short_lang;
		String script = locale.getScript();
		// The long tag is language, then script if present, then country if present, matching the
		// key format of languageMap.
		if (script.isEmpty()) {
			if (!locale.getCountry().isEmpty()) {
				long_lang = String.format("%s-%s", long_lang, locale.getCountry());
			}
		} else {
			long_lang = String.format("%s-%s", long_lang, script);
			if (!locale.getCountry().isEmpty()) {
				long_lang = String.format("%s-%s", long_lang, locale.getCountry());
			}
		}

		longLanguage = long_lang;
		// The full tag is mapped first; the result is then re-parsed, so a mapping to pt-BR yields
		// region BR below.
		String lm_result = (String) languageMap.get(long_lang);
		if (lm_result != null && !lm_result.isEmpty()) {
			longLanguage = lm_result;
		}

		Locale mapped_lang = Locale.forLanguageTag(longLanguage);

		script = mapped_lang.getScript();
		String region = mapped_lang.getCountry();
		String mapped_short_lang = normalizeLanguageCode(mapped_lang.getLanguage());
		// Serbian Latin keeps only the script, Hong Kong traditional Chinese keeps script and
		// region, other Chinese scripts drop the region, and every other language keeps only its
		// region.
		if (mapped_short_lang.equals("sr") && script.equals("Latn")) {
			longLanguage = mapped_short_lang + "-" + script;
		} else if (mapped_short_lang.equals("zh") && region.equals("HK") && script.equals("Hant")) {
			longLanguage = String.format("%s-%s-%s", mapped_short_lang, script, region);
		} else {
			if (script.equals("Hant") || script.equals("Hans")) {
				longLanguage = String.format("%s-%s", mapped_short_lang, script);
			} else {
				if (region.isEmpty()) {
					longLanguage = mapped_short_lang;
				} else {
					longLanguage = String.format("%s-%s", mapped_short_lang, region);
				}
			}
		}

		shortLanguage = mapped_short_lang;
		// The short code is mapped separately through its bare-language key.
		lm_result = (String) languageMap.get(mapped_short_lang);
		if (lm_result != null && !lm_result.isEmpty()) {
			shortLanguage = lm_result;
		}

		Logger.debug("updateCurrentLanguage called with locale: %s ; short: %s ; long:%s",
				currentLanguageTag, shortLanguage, longLanguage);
		Logger.debug("updateCurrentLanguage locale toString %s", locale.toString());
		Logger.debug("updateCurrentLanguage locale toLanguageTag %s", locale.toLanguageTag());
	}

	public final HashMap getLanguageMap() {
		return languageMap;
	}

	/**
	 * Locales are compared by toString, so equal language and country count as unchanged even when
	 * they are different objects.
	 */
	public final void checkLocaleChange(Resources r) {
		// the stored language preference is already in effect
		if (currentLocale != null && storedLocale != null
			&& currentLocale.toString().equals(storedLocale.toString())) {
			return;
		}

		Locale loc = primaryLocale(r);
		// On the first call currentLocale is null, so the resources' locale is always adopted.
		if (currentLocale == null || !currentLocale.toString().equals(loc.toString())) {
			Logger.debug("language has changed from %s to %s", currentLocale, loc.toString());
			currentLocale = loc;
			updateCurrentLanguage(loc);
		}

	}

	public final String getShortLanguage() {
		return shortLanguage;
	}

	public final String getLongLanguage() {
		return longLanguage;
	}

	/**
	 * Name of the folder that holds the app's translation databases.
	 */
	public final String getDatabaseName() {
		return "sydalio";
	}

	public final String getAppKey() {
		return settingsStore.getBranchId();
	}
}
