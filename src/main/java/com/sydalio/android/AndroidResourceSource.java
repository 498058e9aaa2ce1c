/*
 * Supplies strings, plurals, string arrays, package names and resource ids from Android resources.
 * It caches one application Context and its Resources the first time a caller hands over a Context
 * or Fragment. The resolve methods turn a loose object argument into a Context or Resources and
 * call init on the way, so later calls can use the cached values. Once Resources are cached, they
 * win over whatever object a caller passes. When no Resources can be found, string lookups fall
 * back to a TypedArray or to a reflective getString or getStringArray call on the argument.
 * contextResolved records that some lookup received a non-null argument, and isInitialized reports
 * it.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Locale;

public class AndroidResourceSource implements SydalioResources {

    /**
     * Holds the application context set by the first init call that gets a non-null context; init
     * never replaces it once it is set.
     */
    @Nullable
    public Context context = null;
    /**
     * Holds the Resources of the cached context; isEnabled reports whether it is set, and
     * resolveResources returns it ahead of any argument.
     */
    public Resources resources = null;
    public final ContextListener listener;
    public final SdkVersion versionProvider;

    /**
     * Set to true by the resolve and fallback paths as soon as they receive a non-null object,
     * even if the lookup then fails.
     */
    public boolean contextResolved = false;

    public AndroidResourceSource(ContextListener listener) {
        this.listener = listener;
        this.versionProvider = new AndroidSdkVersion();
    }

    public AndroidResourceSource(ContextListener listener, SdkVersion versionProvider) {
        this.listener = listener;
        this.versionProvider = versionProvider;
    }

    @SuppressLint("NewApi")
    @Override
    @Nullable
    public String getAppLanguage() {
        if (resources == null) {
            return null;
        }
        // Locale lists exist from API 24 (N); older versions read the single configuration locale,
        // and newer ones use the first, primary locale of the list.
        Locale locale = versionProvider.getSdkInt() >= Build.VERSION_CODES.N
            ? resources.getConfiguration().getLocales().get(0)
            : resources.getConfiguration().locale;
        return locale == null ? null : locale.getLanguage();
    }

    @Nullable
    public final String getStringFallback(@Nullable Object resources, int id, Object... args) {
        if (resources == null) {
            return null;
        }

        contextResolved = true;

        // There is a special case for TypedArray objects where we do not have a reflection
        // fallback and directly return whatever we have.
        if (resources instanceof TypedArray) {
            // The TypedArray treats id as an attribute index, and args are ignored on this path.
            return ((TypedArray) resources).getString(id);
        } else {
            Logger.warn("Warning 22 - getString fallback via reflection. Please contact Sydalio support.");
            String result = null;
            try {
                // The overload is chosen by args: with a non-empty args the getString(int,
                // Object[]) method is looked up and the array is passed as its second parameter.
                // Without args the one-int overload is used. Any reflection or cast failure leaves
                // result null.
                Method method = resources.getClass().getMethod("getString",
                    (args != null && args.length != 0) ? new Class[]{int.class, Object[].class} : new Class[]{int.class});
                result = (String) ((args != null && args.length != 0)
                    ? method.invoke(resources, id, args)
                    : method.invoke(resources, id));
            } catch (Exception ignored) {
            }
            return result;
        }
    }

    @Override
    @Nullable
    public String getQuantityString(@Nullable Object resources, int id) {
        // Returns the resource entry name for id, such as "title" for a string resource named
        // title, and not a plural text.
        final Resources started = resolveResources(resources);
        if (started == null) {
            Logger.info("getResourceEntryName no resources found.");
            return null;
        }
        return started.getResourceEntryName(id);
    }

    @Override
    @Nullable
    public String getEntryName(int id) {
        // With a null argument only the cached Resources can answer, so this returns null before
        // init has run.
        return getQuantityString(null, id);
    }

    @SuppressLint("NewApi")
    @Nullable
    public final Context resolveContext(Object as) {
        // The cached context always wins; with no cache and a null argument this returns null.
        if (context != null) {
            return context;
        } else if (as == null) {
            return context;
        }

        contextResolved = true;

        // A plain Context is returned as is and is not cached, unlike in resolveResources.
        if (as instanceof Context) {
            return (Context) as;
        } else {
            @Nullable Context resolved = null;
            // The platform Fragment.getContext exists only from API 23 (M), so on older versions a
            // platform Fragment ends in the null branch.
            if (as instanceof Fragment && versionProvider.getSdkInt() >= Build.VERSION_CODES.M) {
                resolved = ((Fragment) as).getContext();
            } else if (as instanceof androidx.fragment.app.Fragment) {
                resolved = ((androidx.fragment.app.Fragment) as).getContext();
            } else {
                return null;
            }
            // init ignores a null context, which happens when a fragment is not attached.
            init(resolved);
            return resolved;
        }
    }

    @SuppressLint("NewApi")
    @Nullable
    public final Resources resolveResources(Object as) {
        if (resources != null) {
            return resources;
        } else if (as == null) {
            return resources;
        }

        contextResolved = true;

        // A bare Resources argument is returned but not cached, so isEnabled stays false after
        // this path.
        if (as instanceof Resources) {
            return (Resources) as;
        } else if (as instanceof Context) {
            Context resolved = (Context) as;
            // init caches the application context and its Resources, but this call returns the
            // given context's own Resources, which may differ.
            init(resolved);
            return resolved.getResources();
        } else if (as instanceof Fragment && versionProvider.getSdkInt() >= Build.VERSION_CODES.M) {
            Fragment resolved = (Fragment) as;
            init(resolved.getContext());
            return resolved.getResources();
        } else if (as instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment resolved = (androidx.fragment.app.Fragment) as;
            init(resolved.getContext());
            return resolved.getResources();
        } else {
            return null;
        }
    }

    @Override
    public void init(@Nullable Context context) {
        if (context == null) {
            Logger.info("The given context was null.");
            return;
        }

        if (this.context == null) {
            // An Application is kept directly, while any other context is swapped for its
            // application context so a shorter-lived context is not kept.
            this.context = (context instanceof Application) ? context : context.getApplicationContext();
            Logger.info("Context set.");
            // The listener hears only about the first context, because later calls skip this
            // block.
            if(this.listener != null)
                listener.onContextSet(this.context);
        }

        // Filled from the cached context, not the argument, so it matches the first context even
        // on later calls.
        if(this.resources == null) {
            this.resources = this.context.getResources();
            Logger.info("Resources set.");
        }
    }

    @Override
    public boolean isInitialized() {
        return this.contextResolved;
    }

    @Override
    @Nullable
    public String getPackageName(@Nullable Context as) {
        // A cached context takes priority; the argument is used, and cached through init, only
        // when nothing is cached yet.
        Context started = context;
        if (started == null) {
            if (as == null) {
                return null;
            }
            init(as);
            started = as;
        }
        return started.getPackageName();
    }

    @Override
    public boolean isEnabled() {
        return resources != null;
    }

    @Override
    @Nullable
    public String getEntryNameFromContext(@Nullable Context as, int id) {
        if (as != null) {
            init(as);
        }
        // After init, the lookup through resolveResources returns the cached Resources rather than
        // the argument's own.
        return getEntryNameFromResources(as != null ? as.getResources() : null, id);
    }

    @Override
    @Nullable
    public String [] getStrings(@Nullable Object as, int id) {
        Resources resources = resolveResources(as);
        if (resources != null) {
            return resources.getStringArray(id);
        }
        if (as != null) {
            contextResolved = true;
            try {
                // When no Resources resolve, any object exposing getStringArray(int) is tried
                // through reflection; Integer.TYPE is the primitive int class.
                Method method = as.getClass().getMethod("getStringArray", Integer.TYPE);
                String[] arr = (String[]) method.invoke(as, id);
                if (arr != null) return arr;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    @Override
    @Nullable
    public String getEntryNameFromResources(@Nullable Resources as, int id) {
        return getQuantityString(as, id);
    }

    @Override
    @Nullable
    public String getPackageNameFor(@Nullable Object as) {
        return getPackageName(resolveContext(as));
    }

    @Override
    @Nullable
    public String getResourceString(@Nullable Object as, int id) {
        Resources resources = resolveResources(as);
        // When no Resources resolve, the TypedArray or reflective path is tried instead.
        return resources == null ? getStringFallback(as, id) : resources.getString(id);
    }

    @Override
    @Nullable
    public String getQuantityStringForObject(Object as, int id, int number, Object... args) {
        String quantity = null;

        Resources resources = resolveResources(as);
        if (resources == null) {
            return null;
        }

        // Without args the no-format overload is used, so a literal '%' in the text is not treated
        // as a format specifier.
        if (args == null || args.length <= 0) {
            quantity = resources.getQuantityString(id, number);
            return quantity;
        }

        return resources.getQuantityString(id, number, args);
    }

    @Override
    @Nullable
    public String getStringWithArgs(@Nullable Object as, int id, Object... arguments) {
        String value = null;
        Resources resources = resolveResources(as);

        if (resources == null) {
            return getStringFallback(as, id, arguments);
        }

        if (arguments == null || arguments.length <= 0) {
            value = resources.getString(id);
            return value;
        }

        return resources.getString(id, arguments);
    }

    @Override
    public String getPluralString(Object as, String key, int id, int n, Object... args) {
        try {
            @Nullable
            String formatString = null;
            // A positive id is used directly; otherwise the key is looked up as a plurals resource
            // in the package of the resolved context. Any exception along the way yields null.
            int identifier = id > 0 ? id
                : getResourceId(key, "plurals", getPackageNameFor(as));
            if (identifier > 0) {
                formatString = getQuantityStringForObject(as, identifier, n, args);
            }
            if (formatString != null) {
                return formatString;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    @Nullable
    public String getStringByName(@Nullable Object as, String key, int id, Object... args) {
        try {
            @Nullable
            String formatString = null;
            int identifier = id > 0 ? id
                : getResourceId(key, "string", getPackageNameFor(as));
            if (identifier > 0) {
                formatString = getStringWithArgs(as, identifier, args);
            }
            if (formatString != null) {
                return formatString;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public String [] getStrings(@Nullable Object as, String key, int id) {
        try {
            int identifier = id > 0 ? id
                : getResourceId(key, "array", getPackageNameFor(as));
            if (identifier > 0) {
                return getStrings(as, identifier);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public int getResourceId(String key, String type, String packageName) {
        // Resource ids can only be looked up through the cached Resources; without them the result
        // is -1.
        if (resources == null) {
            return -1;
        }

        int resourceId = resources.getIdentifier(key, type, packageName);
        if (resourceId == -1) {
            return resourceId;
        }

        // A numeric key that equals the found identifier is not treated as a resource name.
        try {
            if (Integer.parseInt(key) == resourceId) {
                return -1;
            }
        } catch (NumberFormatException ignore) {
        }

        return resourceId;
    }

    @Override
    public boolean isReady() {
        // isReady reports a cached context, while isEnabled reports cached Resources; init
        // normally sets both together.
        return context != null;
    }

    @Override
    @Nullable
    public Context getContext() {
        return context;
    }
}
