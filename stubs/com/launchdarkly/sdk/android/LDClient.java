// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk),
// which no registry serves; the common classes (LDContext, LDValue) come from the served
// launchdarkly-java-sdk-common. The real client streams flag values from LaunchDarkly's service.
// This one has no service: it holds the flag values handed to setFlags, evaluates variations
// against them and calls the app's flag listeners when values change.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public class LDClient implements Closeable {

    private static LDClient instance;

    private final LDConfig config;
    private final Map<String, LDValue> flags = new HashMap<>();
    private final List<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<FeatureFlagChangeListener>> flagListeners = new HashMap<>();
    private LDContext context;

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /**
     * Starts the single client, or returns the running one. There is no service to wait for, so
     * startWaitSeconds is not used.
     */
    public static synchronized LDClient init(Application application, LDConfig config,
                                             LDContext context, int startWaitSeconds) {
        if (instance == null) {
            instance = new LDClient(config, context);
        }
        return instance;
    }

    public static synchronized LDClient get() throws LaunchDarklyException {
        if (instance == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return instance;
    }

    /** Switches to another evaluation context; the held flag values stay as they are. */
    public Future<Void> identify(LDContext context) {
        synchronized (this) {
            this.context = context;
        }
        return CompletableFuture.completedFuture(null);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        final LDValue value;
        synchronized (this) {
            value = flags.get(flagKey);
        }
        return value != null && value.getType() == LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public synchronized Map<String, LDValue> allFlags() {
        return Collections.unmodifiableMap(new HashMap<>(flags));
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public synchronized void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> listeners = flagListeners.get(flagKey);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            flagListeners.put(flagKey, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Replaces the held flag values, as a new payload from the service would, and tells the
     * listeners which keys changed (added, removed or given another value).
     */
    public void setFlags(Map<String, LDValue> newFlags) {
        final List<String> changed = new ArrayList<>();
        final List<FeatureFlagChangeListener> toCall = new ArrayList<>();
        final List<String> toCallKeys = new ArrayList<>();
        synchronized (this) {
            final Set<String> keys = new HashSet<>(flags.keySet());
            keys.addAll(newFlags.keySet());
            for (String key : keys) {
                final LDValue before = flags.get(key);
                final LDValue after = newFlags.get(key);
                if (before == null ? after != null : !before.equals(after)) {
                    changed.add(key);
                    final List<FeatureFlagChangeListener> listeners = flagListeners.get(key);
                    if (listeners != null) {
                        for (FeatureFlagChangeListener listener : listeners) {
                            toCall.add(listener);
                            toCallKeys.add(key);
                        }
                    }
                }
            }
            flags.clear();
            flags.putAll(newFlags);
        }
        for (int i = 0; i < toCall.size(); i++) {
            toCall.get(i).onFeatureFlagChange(toCallKeys.get(i));
        }
        if (!changed.isEmpty()) {
            for (LDAllFlagsListener listener : allFlagsListeners) {
                listener.onChange(changed);
            }
        }
    }

    @Override
    public void close() {
        synchronized (LDClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
