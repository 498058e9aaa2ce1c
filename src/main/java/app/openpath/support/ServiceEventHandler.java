/*
 * A debouncer callback tied to a foreground service. Kind 0 reacts to a reload message by
 * rescheduling a runnable on the service's main handler. Any other kind reacts to a save message
 * by writing the service's pending configs to its credential store in one batch. Messages with
 * other text do nothing in either mode.
 */
package app.openpath.support;

import android.os.Handler;
import android.util.SparseArray;

import com.norvevik.mobileaccesscore.Debouncer;
import com.norvevik.mobileaccesscore.OpenpathForegroundService;
import com.norvevik.mobileaccesscore.OpenpathLogging;

import java.util.HashMap;

import org.json.JSONObject;

public final class ServiceEventHandler implements Debouncer.Callback2<String> {
    public final int kind;
    public final OpenpathForegroundService service;

    public ServiceEventHandler(OpenpathForegroundService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onFired(String message) {
        switch (this.kind) {
            case 0:
                {
                    OpenpathForegroundService service = this.service;
                    if (message.equals("reloadTokensAndAcuConfigs")) {
                        // restart the pending reload so bursts of requests collapse into one
                        Handler handler = service.mainHandler;
                        Runnable reloadTokensRunnable = service.bleCallback;
                        handler.removeCallbacks(reloadTokensRunnable);
                        // Removing before posting means only the last message in a burst counts.
                        // For example, messages at 0 ms and 300 ms lead to a single run at 800 ms.
                        service.mainHandler.postDelayed(reloadTokensRunnable, 500L);
                    }
                    return;
                }
            default:
                {
                    OpenpathForegroundService service = this.service;
                    // Without a credential store nothing is saved and the pending configs stay as
                    // they are.
                    if (message.equals("saveBatchUserAccessTokens") && service.credentialStore != null) {
                        synchronized (service) {
                            // Holding the service lock and cloning gives the loop a fixed snapshot
                            // of pendingConfigs to read.
                            SparseArray<JSONObject> tokens = service.pendingConfigs.clone();
                            HashMap<String, String> tokensMap = new HashMap<>();
                            int i = 0;
                            try {
                                for (; i < tokens.size(); i++) {
                                    JSONObject token = tokens.get(tokens.keyAt(i));
                                    // Entries are keyed by each config's acuOpal value, so when
                                    // two configs share that value, or both lack the field, only
                                    // the later one is saved.
                                    tokensMap.put(token.optString("acuOpal"), token.toString());
                                }
                                service.credentialStore.saveConfigAsync(service.userId, tokensMap);
                            } catch (Exception e) {
                                OpenpathLogging.e("error saving batch tokensMap", e);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
