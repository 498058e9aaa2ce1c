/*
 * Turns an integer request result into text for the user: a short status title, a longer message,
 * a help link and a fix hint, each chosen by the same code rules. Codes 200–299 mean success and
 * -1 means offline. A fixed set of 4xx codes and 1567 each get their own text, the rest of
 * 1000–2999 counts as a device error, and everything else gets generic text. The message, link and
 * hint methods return null on success and take an optional flag that splits code 474 into two
 * cases. A separate helper deep-merges one JSON object into another.
 */
package app.openpath.support;

import androidx.annotation.Nullable;

import com.norvevik.mobileaccesscore.OpenpathLogging;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// maps request result codes to status messages, help links and fix hints
public final class ErrorMessageUtil {

    /**
     * The checks run top to bottom. So 1567 gets "Access Denied" from the explicit list before the
     * 1000–2999 range is tested; 1500 gives "Device Error", and 3000 or 404 gives the generic
     * fallback.
     */
    public static String getStatusMessage(int intCode) {
        if (intCode >= 200 && intCode < 300) {
            return "Success";
        } else if (intCode == -1) {
            return "System Offline";
        } else if (intCode == 474 || intCode == 494 || intCode == 1567
                || intCode == 476 || intCode == 477) {
            return "Access Denied";
        } else if (intCode == 479 || intCode == 480) {
            return "Remote Unlock Denied";
        } else if (intCode == 487) {
            return "Missing Configuration";
        } else if (intCode == 490 || intCode == 491 || intCode == 492) {
            return "Access Denied";
        } else if (intCode == 486) {
            return "Access Denied";
        } else if (intCode >= 1000 && intCode < 3000) {
            return "Device Error";
        } else {
            return "Oops! Error Occurred";
        }
    }

    @Nullable
    public static String getRequestErrorMessage(@Nullable final String vendor, final int intCode, @Nullable final Boolean removeSettingsOnLogout) {
        // The vendor argument is only logged here and does not affect the returned text.
        OpenpathLogging.d("getRequestErrorMessage is triggered [intCode] = " + intCode + " [requestType] = " + vendor);
        // Success has no error message, so the result is null rather than text.
        if (intCode >= 200 && intCode < 300) return null;
        if (intCode == -1)
            return "System is offline or device\u2019s Bluetooth/Internet is unavailable.";
        switch (intCode) {
            case 474:
                // A null flag counts as false, so 474 reads as setup still in progress; only an
                // explicit true picks the account-in-use text.
                if (removeSettingsOnLogout != null && removeSettingsOnLogout) {
                    return "Account already in use on another device.";
                }
                return "App setup in progress.";
            case 476:
                return "This entry is disabled by the facility manager.";
            case 477:
                return "Unlocking not allowed using this method.";
            case 1567:
                return "Try again or notify your facility manager.";
            case 479:
            case 480:
                return "Your device may be too far from the entry.";
            case 486:
                return "Anti-passback restriction in effect.";
            case 487:
                return "This feature is disabled on this entry.";
            case 490:
                return "This entry has an access schedule restriction.";
            case 491:
                return "Lockdown is in effect.";
            case 492:
                return "This method is not allowed at this time.";
            case 494:
                return "Occupancy threshold for this space exceeded.";
            // 1567 has its own case above, so only the other codes from 1000 to 2999 get the
            // lock-failure text.
            default:
                return intCode >= 1000 && intCode < 3000
                        ? "Failed connecting to or unlocking the Schlage lock."
                        : "Try again or notify support.";
        }
    }

    /**
     * Function that merges two JSONObjects. The input JSONObject will merge into the dest
     * JSONObject.
     * For example:
     * JSONObject A = { alpha: { beta: 0, omega: 1 } }
     * JSONObject B = { alpha: { beta: 2, gamma: 3 }, eta: 4 }
     *
     * A.merge(B) // assume this function exists would produce
     * A = { alpha: { beta: 2, omega: 1, gamma: 3 }, eta: 4 }
     *
     * Here beta would be overwritten
     * omega and gamma would be added
     * eta would be added
     * @param from input object
     * @param to destination object
     */
    public static void mergeJson(final JSONObject from, final JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object fromValue = from.get(key);
            // Recursion happens only when both sides hold a JSONObject under the key. A scalar in
            // from replaces a nested object in to, and a nested object in from replaces a scalar
            // or fills a missing key in to.
            if (to.has(key) && to.get(key) instanceof JSONObject) {
                if (fromValue instanceof JSONObject) {
                    // getJSONObject returns the nested object already in to, so the recursive call
                    // writes into it in place. Recursion goes as deep as the nesting in from.
                    mergeJson((JSONObject) fromValue, to.getJSONObject(key));
                } else {
                    to.put(key, fromValue);
                }
            } else {
                to.put(key, fromValue);
            }
        }
    }

    @Nullable
    public static String getErrorHelpUrl(final int intCode, @Nullable final Boolean removeSettingsOnLogout) {
        // No help link for success; -1 is handled inside the switch here rather than by an early
        // return.
        if (intCode >= 200 && intCode < 300) return null;
        switch (intCode) {
            case -1:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#1timeout";
            case 474:
                // Uses the same null-as-false rule as getRequestErrorMessage, so each of the two
                // 474 texts has its own link.
                if (removeSettingsOnLogout != null && removeSettingsOnLogout) {
                    return "https://support.accessvendor.example/en_us/mobile-app-error-codes#474b";
                }
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#474a";
            case 476:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#476";
            case 477:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#477";
            case 1567 :
                return "https://support.accessvendor.example/mobile-app-error-codes#1567";
            case 479:
            case 480:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#479";
            case 486:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#486";
            case 487:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#487";
            case 490:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#490";
            case 491:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#491";
            case 492:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#492";
            case 494:
                return "https://support.accessvendor.example/en_us/mobile-app-error-codes#494";
            default:
                // The same 1000–2999 range rule as the message method picks between the
                // device-error link and the general link.
                return intCode >= 1000 && intCode < 3000
                        ? "https://support.accessvendor.example/mobile-app-error-codes#1000-2000"
                        : "https://support.accessvendor.example/en_us/mobile-app-error-codes#other";
        }
    }

    @Nullable
    public static String getErrorFixHint(@Nullable final String vendor, final int intCode, @Nullable final Boolean removeSettingsOnLogout) {
        if (intCode >= 200 && intCode < 300) return null;
        // -1 and 487 share this same hint text.
        if (intCode == -1) return "View article on how to fix.";
        switch (intCode) {
            case 474:
                if (removeSettingsOnLogout != null && removeSettingsOnLogout) {
                    return "Log out of the app and log back in.";
                }
                return "Please wait a few minutes for setup to complete.";
            case 476:
                return "Ask your facility manager to change the configuration.";
            case 477:
                // Only this case looks at vendor. The value "override" drops the suggestion to
                // unlock from the app, and any other vendor, including null, keeps it; calling
                // equals on the literal means a null vendor needs no check.
                if ("override".equals(vendor)) {
                    return "Restart Bluetooth, then try Wave to Unlock.";
                }
                return "Restart Bluetooth, then try Wave to Unlock or unlocking from the app.";
            case 1567:
                return "Refresh your entries list and try again. Tap \u201cAsk for Help\u201d if this still doesn't work.";
            case 479:
            case 480:
                return "If by the door: Restart Bluetooth, then try Wave to Unlock or unlocking from the app. If remote: Request permission to unlock the door remotely.";
            case 486:
                return "Leave this zone before reentering or ask your facility manager to reset your settings.";
            case 487:
                return "View article on how to fix.";
            case 490:
                return "Request changes to the entry schedule.";
            case 491:
                return "Revert lockdown plan or request override permissions.";
            case 492:
                return "Request changes to your access schedule.";
            case 494:
                return "Please wait until a few people leave, so that you can enter.";
            default:
                // As in the other methods, codes from 1000 to 2999 that have no case of their own
                // get the Bluetooth-restart hint.
                return intCode >= 1000 && intCode < 3000
                        ? "Restart Bluetooth. If error persists, tap \u201cAsk for Help.\u201d"
                        : "Tap \u201cAsk for Help\u201d if this still doesn't work.";
        }
    }
}
