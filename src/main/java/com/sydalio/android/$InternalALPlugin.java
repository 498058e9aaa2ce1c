/*
 * Static entry points that app code calls in place of standard Android text, hint, title, dialog,
 * menu, preference and navigation calls, each taking an explicit target object plus either a
 * string resource id or literal text. The id-based paths fetch the ALInternal singleton through
 * getInstance() and resolve text through its notifier, using the target's own context where one is
 * at hand, while literal-text overloads forward to the widget unchanged. TextView text and hints
 * resolved by id get their resource entry name stored in view tags, and setActionBar reads the
 * text tag on a toolbar's first child to skip titles already localized that way. Preference
 * helpers inflate before they localize, and reset clears the shared singleton reference.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceFragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.localization.LanguageManager;

/**
 * Exposes functions for plugin creators that use the Sydalio Android SDK.
 */
public final class $InternalALPlugin {
    /**
     * Source of the SDK level checked in setText(Object, CharSequence, boolean); as a public
     * mutable static it can be replaced with another SdkVersion to change which branch that check
     * takes.
     */
    public static SdkVersion buildVersionProvider = new AndroidSdkVersion();
    /**
     * Stored in a static field on ALInternal rather than on the singleton object, so reset(),
     * which only nulls ALInternal.instance, leaves it in place.
     */
    public static void setScreenshotInterface(SydalioScreenshotInterface instance) {
        ALInternal.screenshotInterface = instance;
    }

    /**
     * The returned wrapper routes inflation through ViewPump and, while it is being constructed,
     * initializes ALInternal with the unwrapped base context.
     */
    public static ALContextWrapper wrap(Context base) {
        return new ALContextWrapper(base);
    }



    //PREFERENCES **************************************************************
    public static void addPreferencesFromResource(PreferenceFragment inst, int preferencesResId) {
        ALInternal internal = ALInternal.getInstance();
        // Inflation must come first: localization walks getPreferenceScreen(), which only holds
        // the new preferences after this call. The same resource id and the fragment's activity
        // are then passed on.
        inst.addPreferencesFromResource(preferencesResId);
        internal.localizePreferencesWithContext(preferencesResId, inst.getActivity(), inst.getPreferenceScreen());
    }
    /**
     * Same inflate-then-localize order as the platform PreferenceFragment overload, here for the
     * AndroidX fragment.
     */
    public static void addPreferencesFromResource(PreferenceFragmentCompat inst, int preferencesResId) {
        ALInternal internal = ALInternal.getInstance();
        inst.addPreferencesFromResource(preferencesResId);
        internal.localizePreferencesWithContext(preferencesResId, inst.getActivity(), inst.getPreferenceScreen());
    }

    public static void setPreferencesFromResource(PreferenceFragmentCompat inst, int preferencesResId, String key) {
        ALInternal internal = ALInternal.getInstance();
        // setPreferencesFromResource replaces the whole screen, rooted at the preference matching
        // key when key is non-null, so the localizer receives that replaced screen.
        inst.setPreferencesFromResource(preferencesResId, key);
        internal.localizePreferencesWithContext(preferencesResId, inst.getActivity(), inst.getPreferenceScreen());
    }

    public static void onCreateView(String name, Context context, AttributeSet attrs) {
        // Only the context is used; it is handed to initWithContext, and the view name and
        // attributes play no part.
        ALInternal.getInstance().initWithContext(context);
    }

    public static void localizePreferences (int strid, Object targetView) {
        // Localizes without an explicit context; the next overload passes targetActivity as the
        // context, with its arguments in a different order.
        ALInternal.getInstance().localizePreferences(strid, targetView);
    }

    public static void localizePreferences (Object targetView, int strid, Object targetActivity) {
        ALInternal.getInstance().localizePreferencesWithContext(strid, targetActivity, targetView);
    }

    //LANGUAGE APIS ************************************************************
    public static String[] getStringArray(String key) {
        // Looks the array up by resource key name rather than numeric id, with null in place of an
        // instance to take a context from.
        return ALInternal.getInstance().notifier.getStringArray(null, key);
    }

    public static String[] getStringArrayCompose(int strid, Object inst, int temp) {
        return ALInternal.getInstance().notifier.getStringArray(inst, strid);
    }

    public static String[] getStringArray(Object inst, int strid) {
        return ALInternal.getInstance().notifier.getStringArray(inst, strid);
    }

    public static String getStringCompose(int strid, Object[] params, Object inst, int temp) {
        // Resolves by id with null for both the instance and the default text; params are
        // forwarded as format arguments.
        return ALInternal.getInstance().notifier.getString(null, strid, null, params);
    }

    public static String getStringNoDefaultValue(Object inst, int strid) {
        // Lookup by id alone, with no default text and no format arguments.
        return ALInternal.getInstance().notifier.getStringById(inst, strid);
    }

    public static String getStringNoDefaultValue(Object inst, int strid, Object... params) {
        // Null default text with format arguments; compare setText(Object, int), which supplies
        // the view's current text as the default.
        return ALInternal.getInstance().notifier.getString(inst, strid, null, params);
    }
    public static String getStringTypedArray(TypedArray ta, int ind) {
        // Reads entry ind of an already obtained TypedArray through the notifier instead of
        // calling TypedArray.getString directly.
        return ALInternal.getInstance().notifier.getStringFromTypedArray(ta, ind);
    }

    public static String getStringCompose(int strid, Object inst, int temp) {
        return ALInternal.getInstance().notifier.getStringById(null, strid);
    }

    public static String getQuantityStringNoDefaultValue(Object inst, int strid, int amount) {
        // The (String) cast gives the null default a static type for overload resolution, and new
        // Object[0] stands for no format arguments.
        return ALInternal.getInstance().notifier.getQuantityString(inst, strid, (String) null, amount, new Object[0]);
    }

    public static String getQuantityStringNoDefaultValue(Object inst, int strid, int amount, Object... params) {
        return ALInternal.getInstance().notifier.getQuantityString(inst, strid, (String) null, amount, params);
    }

    public static String getQuantityString(int strid, String defValue, int amount, Object... params) {
        // Plural lookup with a caller-supplied default; amount is passed as the quantity and
        // params as format arguments.
        return ALInternal.getInstance().notifier.getQuantityString(null, strid, defValue, amount, params);
    }

    public static String getQuantityString(int strid, String defValue, int amount) {
        return ALInternal.getInstance().notifier.getQuantityString(null, strid, defValue, amount, new Object[0]);
    }

    public static String getQuantityString(String strid, String defValue, int amount, Object... params) {
        // These String overloads identify the plural by key name instead of numeric id.
        return ALInternal.getInstance().notifier.getQuantityString(null, strid, defValue, amount, params);
    }

    public static String getQuantityString(String strid, String defValue, int amount) {
        return ALInternal.getInstance().notifier.getQuantityString(null, strid, defValue, amount, new Object[0]);
    }

    public static void setActivityTitle(Object inst, int strid) {
        // Int overloads pass the resource id and CharSequence overloads pass literal text; the
        // singleton receives the untyped target in both cases.
        ALInternal.getInstance().setActivityTitle(inst, strid);
    }

    public static void setActivityTitle(Object inst, CharSequence strid) {
        ALInternal.getInstance().setActivityTitle(inst, strid);
    }

    public static void setActionBarTitle(Object inst, int strid) {
        ALInternal.getInstance().setActionBarTitle(inst, strid);
    }

    public static void setActionBarTitle(Object inst, CharSequence strid) {
        ALInternal.getInstance().setActionBarTitle(inst, strid);
    }

    public static void setActionBarSubTitle(Object inst, int strid) {
        ALInternal.getInstance().setActionBarSubtitle(inst, strid);
    }

    public static void setActionBarSubTitle(Object inst, CharSequence strid) {
        ALInternal.getInstance().setActionBarSubtitle(inst, strid);
    }

    public static void setText(Object inst, int strid) {
        // Only TextView targets are handled; any other object is logged and left unchanged.
        if (inst instanceof TextView) {
            ALInternal internal = ALInternal.getInstance();
            TextView currTextView = (TextView) inst;
            CharSequence text = currTextView.getText();
            // The view's current text, or an empty string when getText() returns null, is passed
            // as the default value for the lookup, so whatever the view was inflated with is what
            // the notifier gets as its fallback.
            currTextView.setText(internal.notifier.getString(currTextView.getContext(), strid, text != null ? text.toString() : "", new Object[0]));
            // Tags the view with the entry name resolved from the same context and id;
            // setActionBar checks this key on a toolbar's first child to decide whether its title
            // was already localized.
            currTextView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, internal.contextProvider.getEntryNameFromContext(currTextView.getContext(), strid));
        } else {
            Logger.error("Sydalio: SetText error (1). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * Same as setText(Object, int) but applies the BufferType, for example SPANNABLE, to the
     * resolved text.
     */
    public static void setText(Object inst, int strid, TextView.BufferType type) {
        if (inst instanceof TextView) {
            ALInternal internal = ALInternal.getInstance();
            TextView currTextView = (TextView) inst;
            CharSequence text = currTextView.getText();
            currTextView.setText(internal.notifier.getString(currTextView.getContext(), strid, text != null ? text.toString() : "", new Object[0]), type);
            currTextView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, internal.contextProvider.getEntryNameFromContext(currTextView.getContext(), strid));
        } else {
            Logger.error("Sydalio: SetText error (3). Contact support and/or use @NoSydalio for your class");
        }
    }

    public static void setText(Object inst, CharSequence text) {
        // Literal text is forwarded unchanged and no string-id tag is written, so a tag left by an
        // earlier id-based call stays on the view.
        if (inst instanceof TextView) {
            ((TextView) inst).setText(text);
        } else {
            Logger.error("Sydalio: SetText error (2). Contact support and/or use @NoSydalio for your class");
        }
    }

    public static void setText(Object inst, CharSequence text, TextView.BufferType type) {
        if (inst instanceof TextView) {
            ((TextView) inst).setText(text, type);
        } else {
            Logger.error("Sydalio: SetText error (4). Contact support and/or use @NoSydalio for your class");
        }
    }

    /**
     * The lint suppression is needed because the API 17 check runs through buildVersionProvider,
     * which lint does not treat as a version guard; below API 17, or for a
     * non-AutoCompleteTextView target, the call is only logged.
     */
    @SuppressLint("NewApi")
    public static void setText(Object inst, CharSequence text, boolean filter) {
        if (buildVersionProvider.getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN_MR1 && inst instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) inst).setText(text, filter);
        } else {
            Logger.error("Sydalio: AutoCompleteTextView SetText error (4). Contact support and/or use @NoSydalio for your class");
        }
    }

    public static void setText(Object inst, char[] text, int start, int len) {
        // Forwards the character range starting at start with length len straight to
        // TextView.setText, without localization.
        if (inst instanceof TextView) {
            ((TextView) inst).setText(text, start, len);
        } else {
            Logger.error("Sydalio: SetText error (5). Contact support and/or use @NoSydalio for your class");
        }
    }


    public static void setHint(Object inst, int strid) {
        if (inst instanceof View) {
            ALInternal internal = ALInternal.getInstance();
            View currView = ((View) inst);
            Context context = currView.getContext();
            // TextView subclasses are handled directly; any other View falls back to reflective
            // getHint/setHint calls below.
            if (currView instanceof TextView) {
                TextView currTextView = (TextView) currView;
                CharSequence hint = currTextView.getHint();
                // The current hint, or an empty string when it is null, is passed as the default
                // value for the lookup.
                currTextView.setHint(internal.notifier.getString(context, strid, hint != null ? hint.toString() : "", new Object[0]));
            } else {
                try {
                    // views without a TextView base are handled through their own getHint/setHint
                    CharSequence hint = (CharSequence) currView.getClass().getMethod("getHint").invoke(currView);
                    currView.getClass().getMethod("setHint", CharSequence.class)
                            .invoke(currView, internal.notifier.getString(context, strid, hint != null ? hint.toString() : "", new Object[0]));
                } catch (Exception e) {
                    Logger.warn("Error localizing view (hint) : %s", e.toString());
                    e.printStackTrace();
                    // Returning skips the tag below, so the hint key is only written once a hint
                    // has actually been set; a failure in either getHint or setHint ends here.
                    return;
                }
            }
            // Written for both branches under a key separate from the text key, so one TextView
            // can carry entry names for both its text and its hint.
            currView.setTag(R.id.SYDALIO_HINT_STRINGID_KEY, internal.contextProvider.getEntryNameFromContext(context, strid));
        } else {
            Logger.error("Sydalio: SetHint error (2). Contact support and/or use @NoSydalio for your class");
        }
    }


    public static void setHint(Object inst, CharSequence strid) {
        if (inst instanceof View) {
            View currView = ((View) inst);
            // Literal hints are forwarded without any tag, by reflection for views outside
            // TextView; a failing reflective call is logged and otherwise ignored.
            if (currView instanceof TextView) {
                TextView currTextView = (TextView) currView;
                currTextView.setHint(strid);
            } else {
                try {
                    currView.getClass().getMethod("setHint", CharSequence.class).invoke(currView, strid);
                } catch (Exception e) {
                    Logger.error("Sydalio: SetHint error (1). Contact support and/or use @NoSydalio for your class");
                }
            }
        } else {
            Logger.error("Sydalio: SetHint error (1). Contact support and/or use @NoSydalio for your class");
        }
    }

    //DIALOGS ******************************************************************
    //SUPPORT DIALOGS
    public static androidx.appcompat.app.AlertDialog.Builder setTitle(androidx.appcompat.app.AlertDialog.Builder inst, int strid) {
        // The lookup uses the builder's own context, so no activity needs to be passed in.
        return inst.setTitle(ALInternal.getInstance().notifier.getStringById(inst.getContext(), strid));
    }

    public static androidx.appcompat.app.AlertDialog.Builder setTitle(androidx.appcompat.app.AlertDialog.Builder inst, CharSequence strid) {
        return inst.setTitle(strid);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setMessage(androidx.appcompat.app.AlertDialog.Builder inst, int strid) {
        return inst.setMessage(ALInternal.getInstance().notifier.getStringById(inst.getContext(), strid));
    }

    public static androidx.appcompat.app.AlertDialog.Builder setMessage(androidx.appcompat.app.AlertDialog.Builder inst, CharSequence strid) {
        return inst.setMessage(strid);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setPositiveButton(androidx.appcompat.app.AlertDialog.Builder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        androidx.appcompat.app.AlertDialog.Builder builder;
        // Any exception from the lookup or from setPositiveButton is caught and null is returned
        // in place of the builder, so a chained call on the result would then hit a
        // NullPointerException; every int-id button helper below behaves the same way.
        try {
            builder = inst.setPositiveButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }
    public static androidx.appcompat.app.AlertDialog.Builder setPositiveButton(androidx.appcompat.app.AlertDialog.Builder inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        return inst.setPositiveButton(strid, listener);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setNegativeButton(androidx.appcompat.app.AlertDialog.Builder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        androidx.appcompat.app.AlertDialog.Builder builder;
        try {
            builder = inst.setNegativeButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }
    public static androidx.appcompat.app.AlertDialog.Builder setNegativeButton(androidx.appcompat.app.AlertDialog.Builder inst, CharSequence  strid, DialogInterface.OnClickListener listener) {
        return inst.setNegativeButton(strid, listener);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setNeutralButton(androidx.appcompat.app.AlertDialog.Builder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        androidx.appcompat.app.AlertDialog.Builder builder;
        try {
            builder = inst.setNeutralButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }
    public static androidx.appcompat.app.AlertDialog.Builder setNeutralButton(Object inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        // Takes Object and casts it to the AppCompat builder, so any other builder type fails with
        // ClassCastException before setNeutralButton runs.
        return ((androidx.appcompat.app.AlertDialog.Builder) inst).setNeutralButton(strid, listener);
    }

    // MATERIAL
    public static MaterialAlertDialogBuilder setMessage(MaterialAlertDialogBuilder inst, int strid) {
        // The Material builder variants mirror the AppCompat ones above: int ids resolve through
        // the builder's context, and CharSequence overloads forward unchanged.
        return inst.setMessage(ALInternal.getInstance().notifier.getStringById(inst.getContext(), strid));
    }

    public static MaterialAlertDialogBuilder setMessage(MaterialAlertDialogBuilder inst, CharSequence strid) {
        return inst.setMessage(strid);
    }

    public static MaterialAlertDialogBuilder setTitle(MaterialAlertDialogBuilder inst, int strid) {
        return inst.setTitle(ALInternal.getInstance().notifier.getStringById(inst.getContext(), strid));
    }

    public static MaterialAlertDialogBuilder setTitle(MaterialAlertDialogBuilder inst, CharSequence strid) {
        return inst.setTitle(strid);
    }

    public static MaterialAlertDialogBuilder setPositiveButton(MaterialAlertDialogBuilder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        MaterialAlertDialogBuilder builder;
        try {
            builder = inst.setPositiveButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }

    public static MaterialAlertDialogBuilder setPositiveButton(MaterialAlertDialogBuilder inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        return inst.setPositiveButton(strid, listener);
    }

    public static MaterialAlertDialogBuilder setNegativeButton(MaterialAlertDialogBuilder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        MaterialAlertDialogBuilder builder;
        try {
            builder = inst.setNegativeButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }

    public static MaterialAlertDialogBuilder setNegativeButton(MaterialAlertDialogBuilder inst, CharSequence  strid, DialogInterface.OnClickListener listener) {
        return inst.setNegativeButton(strid, listener);
    }

    public static MaterialAlertDialogBuilder setNeutralButton(MaterialAlertDialogBuilder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        MaterialAlertDialogBuilder builder;
        try {
            builder = inst.setNeutralButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }

    public static MaterialAlertDialogBuilder setNeutralButton(MaterialAlertDialogBuilder inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        return inst.setNeutralButton(strid, listener);
    }

    //BASIC DIALOGS
    public static android.app.AlertDialog.Builder setTitle(android.app.AlertDialog.Builder inst, int strid) {
        // The platform android.app.AlertDialog.Builder variants follow the same pattern as the two
        // builder families above.
        return inst.setTitle(ALInternal.getInstance().notifier.getStringById(inst.getContext(), strid));
    }

    public static android.app.AlertDialog.Builder setTitle(android.app.AlertDialog.Builder inst, CharSequence strid) {
        return inst.setTitle(strid);
    }

    public static android.app.AlertDialog.Builder setMessage(android.app.AlertDialog.Builder inst, int strid) {
        return inst.setMessage(ALInternal.getInstance().notifier.getStringById(inst.getContext(), strid));
    }

    public static android.app.AlertDialog.Builder setMessage(android.app.AlertDialog.Builder inst, CharSequence strid) {
        return inst.setMessage(strid);
    }

    public static android.app.AlertDialog.Builder setPositiveButton(android.app.AlertDialog.Builder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        android.app.AlertDialog.Builder builder;
        try {
            builder = inst.setPositiveButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }

    public static android.app.AlertDialog.Builder setPositiveButton(android.app.AlertDialog.Builder inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        return inst.setPositiveButton(strid, listener);
    }

    public static android.app.AlertDialog.Builder setNegativeButton(android.app.AlertDialog.Builder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        android.app.AlertDialog.Builder builder;
        try {
            builder = inst.setNegativeButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }

    public static android.app.AlertDialog.Builder setNegativeButton(android.app.AlertDialog.Builder inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        return inst.setNegativeButton(strid, listener);
    }

    public static android.app.AlertDialog.Builder setNeutralButton(android.app.AlertDialog.Builder inst, int strid, DialogInterface.OnClickListener listener) {
        ALInternal internal = ALInternal.getInstance();
        android.app.AlertDialog.Builder builder;
        try {
            builder = inst.setNeutralButton(internal.notifier.getStringById(inst.getContext(), strid), listener);
        } catch (Exception e) {
            e.printStackTrace();
            builder = null;
        }
        return builder;
    }

    public static android.app.AlertDialog.Builder setNeutralButton(android.app.AlertDialog.Builder inst, CharSequence strid, DialogInterface.OnClickListener listener) {
        return inst.setNeutralButton(strid, listener);
    }

    /**
     * @param inst an activity
     * @return a menu inflater that localizes the inflated menus
     */
    public static MenuInflater getMenuInflater(Activity inst) {
        // Wraps the activity's own inflater; the LocalizedMenuInflater type is what
        // localizeMenu(Object, int, Menu) checks for so that its menus are not localized a second
        // time.
        return new LocalizedMenuInflater(inst, inst.getMenuInflater());
    }

    /**
     * @param inst a popup menu
     * @return a menu inflater that localizes the inflated menus
     */
    public static MenuInflater getMenuInflater(PopupMenu inst) {
        ALInternal internal = ALInternal.getInstance();
        // This uses the current foreground activity, which may be null.
        return new LocalizedMenuInflater(LanguageManager.getCurrentActivity(), inst.getMenuInflater());
    }

    /**
     * @param inst an AppCompat popup menu
     * @return a menu inflater that localizes the inflated menus
     */
    public static MenuInflater getMenuInflater(androidx.appcompat.widget.PopupMenu inst) {
        ALInternal internal = ALInternal.getInstance();
        // As with the platform PopupMenu overload, the context comes from LanguageManager's
        // current activity, not from the popup itself.
        return new LocalizedMenuInflater(LanguageManager.getCurrentActivity(), inst.getMenuInflater());
    }


    /**
     * Resets the Sydalio instance. Not for production use.
     */
    public static void reset() {
        Logger.debug(null);
        Logger.warn("Resetting Sydalio instance. Do not use this in production!");
        // Only the static singleton reference is cleared; the screenshot interface, kept in a
        // separate static field, and buildVersionProvider stay as they are.
        ALInternal.instance = null;
    }

    /**
     * Sets the toolbar as the action bar and localizes its title from the activity or application label.
     *
     * @param activity an AppCompat or native activity
     * @param toolbar  an AppCompat or native toolbar
     */
    public static void setActionBar(Object activity, Object toolbar) {
        ALInternal internal = ALInternal.getInstance();
        // The AppCompat branch needs both an androidx Toolbar and an AppCompatActivity; a mixed
        // pair such as an androidx Toolbar with a plain Activity also fails the native check
        // below, so nothing is done.
        boolean isSupportToolbar = toolbar instanceof Toolbar;
        AndroidResourceSource mapper = internal.contextProvider;
        // -1 marks that no label has been found yet; only a positive id is used, so a 0 from a
        // label-less ActivityInfo also triggers the application-label fallback.
        int labelRes = -1;
        if (isSupportToolbar && activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            Toolbar supportToolbar = (Toolbar) toolbar;
            try {
                compatActivity.setSupportActionBar(supportToolbar);
                View childAt = supportToolbar.getChildAt(0);
                // The label lookup runs only when the first child exists and has no text string-id
                // tag; a child tagged by setText(Object, int) is left as it is.
                if (childAt != null && childAt.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY) == null) {
                    try {
                        // Example: an activity declared without a label yields labelRes 0, so the
                        // next step reads the application's label instead; if that is also 0, no
                        // title is set.
                        labelRes = compatActivity.getPackageManager().getActivityInfo(compatActivity.getComponentName(), 0).labelRes;
                    } catch (Exception e) {
                        // no activity label, fall back to the application label
                    }
                    if (labelRes <= 0) {
                        try {
                            labelRes = compatActivity.getPackageManager().getApplicationInfo(compatActivity.getPackageName(), 0).labelRes;
                        } catch (Exception e) {
                            // no application label
                        }
                    }
                    if (labelRes > 0) {
                        // The title is set through the singleton by id, and the child is tagged
                        // only when it is a TextView, so a later call sees it as already
                        // localized.
                        internal.setActivityTitle(compatActivity, labelRes);
                        if (childAt instanceof TextView) {
                            childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, mapper.getEntryNameFromContext(childAt.getContext(), labelRes));
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including one from setSupportActionBar itself, is only logged, and
                // whatever was applied up to that point stays.
                Logger.error("Sydalio: setSupportActionBar failed. ", e);
            }
        } else if (toolbar instanceof android.widget.Toolbar && activity instanceof Activity) {
            Activity nativeActivity = (Activity) activity;
            android.widget.Toolbar nativeToolbar = (android.widget.Toolbar) toolbar;
            try {
                // The native branch mirrors the AppCompat one using Activity.setActionBar and the
                // platform Toolbar.
                nativeActivity.setActionBar(nativeToolbar);
                View childAt = nativeToolbar.getChildAt(0);
                // Unlike the AppCompat branch, a toolbar with no children (null first child) still
                // gets the label lookup and title; only the tag write needs a TextView child.
                if (childAt == null || childAt.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY) == null) {
                    try {
                        labelRes = nativeActivity.getPackageManager().getActivityInfo(nativeActivity.getComponentName(), 0).labelRes;
                    } catch (Exception e) {
                        // no activity label, fall back to the application label
                    }
                    if (labelRes <= 0) {
                        try {
                            labelRes = nativeActivity.getPackageManager().getApplicationInfo(nativeActivity.getPackageName(), 0).labelRes;
                        } catch (Exception e) {
                            // no application label
                        }
                    }
                    if (labelRes > 0) {
                        internal.setActivityTitle(nativeActivity, labelRes);
                        if (childAt instanceof TextView) {
                            // Here the entry name is resolved from the activity context, whereas
                            // the AppCompat branch uses the child's context.
                            childAt.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, mapper.getEntryNameFromContext(nativeActivity, labelRes));
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("Sydalio: setNativeActionBar failed. ", e);
            }
        }
    }

    public static void localizeMenu(final Object inst, int strid, Menu menu) {
        ALInternal internal = ALInternal.getInstance();
        // menus inflated through ALMenuInflater are already localized
        if (!(inst instanceof LocalizedMenuInflater)) {
            // Passes true, as localizeMenu(int, Menu) does; the bottom navigation helper passes
            // false instead.
            internal.localizeMenu(strid, menu, true);
        }
    }

    public static void localizeMenu(int strid, final Menu menu) {
        ALInternal.getInstance().localizeMenu(strid, menu, true);
    }

    /**
     * Localizes a bottom navigation menu.
     *
     * @param menu     The android Menu objet
     * @param menuresID the resource id of the menu
     */
    public static void localizeBottomNavigationMenu(int menuresID, Menu menu) {
        ALInternal internal = ALInternal.getInstance();
        Logger.info("localize BottomNavigationMenu!");
        // Passes false where the other menu helpers pass true.
        internal.localizeMenu(menuresID, menu, false);
    }

    /**
     * Get all strings localized in the current Language. Includes fallback languages.
     */
    public static HashMap<String, String> localizedStringsForCurrentLanguage() {
        ALInternal internal = ALInternal.getInstance();
        // Returned empty when the database is not ready.
        HashMap<String, String> strings = new HashMap<>();
        if (internal.database.isReady()) {
            // The merge builds fallbacks in order: base language, then the short language, then
            // zh-Hant for zh-Hant-HK, then the long language, each later non-empty value replacing
            // an earlier one. Example: base ok=OK, short ok=Okay, long ok empty gives Okay,
            // because empty values never overwrite.
            HashMap<String, String> currentStrings = internal.database.getLanguageStrings(internal.settings.longLanguage);
            HashMap<String, String> parentStrings = internal.database.getLanguageStrings(internal.settings.shortLanguage);
            StringSource translations = internal.database;
            HashMap<String, String> baseStrings = translations.getLanguageStrings(translations.getBaseLanguage());
            // Copying means the puts below go into a new map rather than into the base-language
            // map returned by the database.
            strings = new HashMap<>(baseStrings);
            if (parentStrings != null) {
                for (Map.Entry<String, String> entry : parentStrings.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null && value.length() > 0) {
                        strings.put(key, value);
                    }
                }
            }
            // Hong Kong Traditional Chinese also falls back to zh-Hant
            if (internal.settings.longLanguage.equals("zh-Hant-HK")) {
                // languageMap can redirect zh-Hant to another language key; without an entry, the
                // plain zh-Hant key is used.
                String hantLanguage = internal.settings.languageMap.containsKey("zh-Hant")
                        ? (String) internal.settings.languageMap.get("zh-Hant") : "zh-Hant";
                for (Map.Entry<String, String> entry : internal.database.getLanguageStrings(hantLanguage).entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null && value.length() > 0) {
                        strings.put(key, value);
                    }
                }
            }
            // Applied last so that the long language's non-empty values override everything merged
            // before it.
            if (currentStrings != null) {
                for (Map.Entry<String, String> entry : currentStrings.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (value != null && value.length() > 0) {
                        strings.put(key, value);
                    }
                }
            }
        }
        return strings;
    }

    /**
     * Registers a destination listener on the navigation controller that localizes destination labels.
     *
     * @param activity an activity
     * @param navController android navigation controller
     */
    public static void setupNavController(AppCompatActivity activity, Object navController) {
        ALInternal internal = ALInternal.getInstance();
        // getClasses lists the public member types of the controller's class and of its
        // superclasses, which lets the nested listener interface be found by reflection instead of
        // through a direct type reference.
        Class[] classes = navController.getClass().getClasses();
        int length = classes.length;
        int i = 0;
        Object listener;
        while (true) {
            if (i >= length) {
                listener = null;
                break;
            }
            Class listenerClass = classes[i];
            // Matched by simple name, ignoring case; the first match in the array is used and the
            // scan stops there.
            if (listenerClass.getSimpleName().equalsIgnoreCase("OnDestinationChangedListener")) {
                Class[] interfaces = {listenerClass};
                // A dynamic proxy implements that interface and sends its calls to
                // NavigationListenerHandler, built with the singleton, its resource source and the
                // activity.
                listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), interfaces,
                        new NavigationListenerHandler(internal, internal.contextProvider, activity));
                break;
            }
            i++;
        }
        try {
            // The first public method named addOnDestinationChangedListener is invoked with the
            // proxy, and the method returns after that single registration.
            for (Method method : navController.getClass().getMethods()) {
                if (method.getName().equals("addOnDestinationChangedListener")) {
                    method.invoke(navController, listener);
                    return;
                }
            }
            return;
        } catch (Exception e) {
            // Reflection failures, such as an invoked method throwing, end up here and are only
            // logged.
            Logger.error("Error 196 - Error while translating NavigationController. Please contact Sydalio support.");
        }
    }

}
