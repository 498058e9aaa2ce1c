/*
 * Static helpers that read and write per-user flags in a named private SharedPreferences file.
 * Each per-user key is a fixed prefix followed by the email, so every email gets its own flags,
 * and a null email becomes the literal text "null" in the key. Writes go through apply(), which
 * updates the in-memory values at once and saves to disk in the background. clearUserPrefs removes
 * both per-user keys that the setters here write.
 */
package app.openpath.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvevik.mobileaccesscore.OpenpathLogging;

public final class SharedPrefs
{

	public static void setAllegionEnrolled(final Context context, final String prefsName, final String email)
	{
		// This overload always stores false for the user, whatever the caller's intent; use the
		// four-argument form to set true.
		OpenpathLogging.d("setAllegionIsEnrolledForUser " + email + " false");
		final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putBoolean("allegion-enrolled-" + email, false).apply();
	}

	public static void setAllegionEnrolled(final Context context, final String prefsName, final String email, final boolean enrolled)
	{
		OpenpathLogging.d("setAllegionIsEnrolledForUser " + email + " " + enrolled);
		// Same key as the three-argument overload, with the stored value taken from enrolled.
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean("allegion-enrolled-" + email, enrolled).apply();
	}

	/**
	 * Drops the per-user flags of this email.
	 */
	public static void clearUserPrefs(final Context context, final String prefsName, final String email)
	{
		// Both removals share one editor and one apply(), so they are saved together.
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove("allegion-enrolled-" + email)
				.remove("op-video-scopes-" + email).apply();
	}

	public static String getSdkDeviceToken(final Context context, final String prefsName)
	{
		final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Reads the device token key; none of the setters in this class writes it.
		return sharedPreferences.getString("sdk-device-token", "");
	}

	public static void setHasVideoScopesForUser(final Context context, final String prefsName, final String email, final boolean hasScopes)
	{
		OpenpathLogging.d("setHasVideoScopesForUser " + email + " " + hasScopes);
		final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();

		editor.putBoolean("op-video-scopes-" + email, hasScopes).apply();
	}

	public static boolean getHasVideoScopesForUser(final Context context, final String prefsName, final String email)
	{
		final SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Gives false when the user has no stored flag, including after clearUserPrefs.
		final boolean hasScopes = sharedPreferences.getBoolean("op-video-scopes-" + email, false);
		OpenpathLogging.d("getHasVideoScopesForUser " + email + " " + hasScopes);
		return hasScopes;
	}

}
