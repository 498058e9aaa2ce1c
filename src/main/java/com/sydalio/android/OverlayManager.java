/*
 * Keeps a single current overlay on screen for the draft and screenshot flow, along with the state
 * those overlays read: the screen-tag list, the branch list and branch key, the draft-mode flag
 * and the LanguageManager. Each show method builds an overlay around this manager and calls its
 * show(). Only when show() returns true does it hide the previous overlay and store the new one in
 * the overlay field. The dismiss methods for the issue and branch overlays clear that field and
 * then fall back to the screen-tags overlay. Apart from the overlay field, addDraftMenuOverlay and
 * removeDraftMenuOverlay add and remove a plain inflated view as a system overlay window.
 */
package com.sydalio.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.localization.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager {

    /**
     * Starts empty and is replaced as a whole when the provider callback delivers a non-null list;
     * getScreenTags returns this same list object.
     */
    public List<String> screenTags = new ArrayList<>();
    @NonNull
    public final Context context;
    @NonNull
    public final LanguageManager settings;
    @NonNull
    public final ScreenTagProvider screenTagProvider;
    /**
     * Null or empty, or a null branchKey, turns branching off; isBranchingEnabled is the single
     * check used by the branch methods.
     */
    @Nullable
    public final List<Branch> branches;
    @Nullable
    public final String branchKey;
    /**
     * Only when true does addDraftMenuOverlay add a window.
     */
    public final boolean draftMode;
    @Nullable
    public BaseOverlay overlay = null;

    public OverlayManager(@NonNull Context context, @NonNull LanguageManager settings, boolean draftMode, @Nullable String branchKey, @Nullable List<Branch> branches, @NonNull ScreenTagProvider screenTagProvider) {
        this.context = context;
        this.settings = settings;
        this.screenTagProvider = screenTagProvider;
        this.draftMode = draftMode;
        this.branches = branches;
        this.branchKey = branchKey;

        // Loading starts during construction, so the list stays empty until the callback runs; a
        // null result keeps the current list.
        screenTagProvider.loadScreenTags(new ScreenshotCallback<List<String>>() {
            @Override
            public void execute(List<String> result) {
                Logger.debug("loadScreentags result %s, size %s", result, result != null ? result.size() : null);
                if (result == null) {
                    Logger.debug("Screen Tag List returned null!");
                } else {
                    // Replaces the reference rather than filling the old list, so a list fetched
                    // earlier through getScreenTags does not see the new tags.
                    screenTags = result;
                }
            }
        });
    }

    public static int getPermissionRequestCode() {
        return 2002;
    }

    /**
     * Only a current CaptureScreenshotOverlay is swapped for the screen-tags overlay; with any
     * other overlay, or none, nothing happens.
     */
    public void refreshOverlay() {
        if (overlay instanceof CaptureScreenshotOverlay) {
            showScreenTagsOverlay();
        }
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the overlay but keeps the reference, so after this hasActiveOverlay depends on the
     * overlay's own isActive().
     */
    public void dismissOverlay() {
        BaseOverlay current = this.overlay;
        if (current != null) {
            current.hide();
        }
    }

    public void showScreenshotOverlay() {
        // An IssueOverlay already in the field stops the call. Any other overlay is hidden before
        // the new one is built, and the field changes only if the new overlay's show() succeeds.
        if (this.overlay != null) {
            if (overlay instanceof IssueOverlay) {
                Logger.debug("CaptureScreenshotOverlay already active");
                return;
            }
            this.overlay.hide();
        }
        IssueOverlay issueOverlay = new IssueOverlay(this);
        if (issueOverlay.show()) {
            if (this.overlay != null) {
                this.overlay.hide();
            }
            this.overlay = issueOverlay;
        }
    }

    public void showCaptureScreenshotOverlay() {
        // Here the current overlay stays visible until the new capture overlay has shown, and only
        // then is it hidden.
        if (this.overlay != null && overlay instanceof CaptureScreenshotOverlay) {
            Logger.debug("CaptureScreenshotOverlay already active");
            return;
        }
        CaptureScreenshotOverlay captureOverlay = new CaptureScreenshotOverlay(this);
        if (captureOverlay.show()) {
            if (this.overlay != null) {
                this.overlay.hide();
            }
            this.overlay = captureOverlay;
        }
    }

    public void showBranchMenu() {

        // Without branches and a branch key there is nothing to list, so the menu is never built.
        if (!isBranchingEnabled()) {
            Logger.debug("branching not enabled.");
            return;
        }
        if (this.overlay != null) {
            if (overlay instanceof BranchMenuOverlay) {
                Logger.debug("BranchMenuOverlay already active");
                return;
            }
            this.overlay.hide();
        }
        BranchMenuOverlay branchMenuOverlay = new BranchMenuOverlay(this);
        if (branchMenuOverlay.show()) {
            if (this.overlay != null) {
                this.overlay.hide();
            }
            this.overlay = branchMenuOverlay;
        }
    }

    public void dismissScreenshotOverlay() {
        // Acts only when the issue overlay is current; it then returns to the screen-tags overlay,
        // whose result is ignored.
        if (this.overlay instanceof IssueOverlay) {
            this.overlay.hide();
            this.overlay = null;
            showScreenTagsOverlay();
        }
    }

    @Nullable
    public ViewGroup addDraftMenuOverlay(int layoutId) {

        // Returns null in three cases: not in draft mode, no overlay permission, or the window
        // could not be added.
        if (!draftMode) {
            Logger.debug("Overlay will only be added in draftmode!");
            return null;
        }

        // Without the draw-over-other-apps permission no window is added. If an Activity is
        // current, the system screen for granting it is opened, but null is still returned, so the
        // caller has to try again once the user has granted it.
        if (!Settings.canDrawOverlays(context)) {
            Logger.error("Could not create draft menu overlay. You need to manually activate the settings permission: 'ACTION_MANAGE_OVERLAY_PERMISSION'.");
            Activity currentActivity = settings.getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            }
            return null;
        } else {
            // Inflated without a parent because the WindowManager becomes the view's parent when
            // it is added below.
            ViewGroup layout = (ViewGroup) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);

            WindowManager manager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            // A full-width, content-height application overlay window. FLAG_NOT_TOUCH_MODAL passes
            // touches outside the window to the windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH
            // still reports them as ACTION_OUTSIDE.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
            );

            // Pins the window to the top edge of the screen, centred horizontally.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            try {
                // A missing WindowManager is turned into an exception so that it takes the same
                // failure path as a failed addView.
                if (manager == null) {
                    throw new Exception();
                }
                manager.addView(layout, params);
            } catch (Exception e) {
                Logger.debug("Error adding overlay : %s", e);
                // Null tells the caller it failed. On success the caller must keep the returned
                // view to hand to removeDraftMenuOverlay.
                layout = null;
                Logger.error("Could not create draft menu overlay. You might need to add the permission: '" + Manifest.permission.SYSTEM_ALERT_WINDOW + "' to your manifest.");
            }
            return layout;
        }
    }

    /**
     * Expects the view that addDraftMenuOverlay returned. It returns false for null, or when
     * removeView throws, for example on a view that is not attached.
     */
    public boolean removeDraftMenuOverlay(ViewGroup overlay) {
        if (overlay == null) {
            Logger.debug("Overlay is not active! Can't remove!");
            return false;
        }

        try {
            WindowManager manager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            if (manager == null) {
                throw new Exception();
            }
            manager.removeView(overlay);
        } catch (Exception e) {
            Logger.debug("Error removing overlay : %s", e);
            return false;
        }

        Logger.debug("Removed Overlay!");
        return true;
    }

    public void dismissBranchMenu() {
        // Acts only when the branch menu is current; it then clears the field and returns to the
        // screen-tags overlay.
        if (this.overlay instanceof BranchMenuOverlay) {
            this.overlay.hide();
            this.overlay = null;
            showScreenTagsOverlay();
        }
    }

    public boolean showScreenTagsOverlay() {
        // Returns false without building anything if a DraftMenuOverlay is already current, and
        // also when the new overlay's show() fails.
        if (this.overlay != null && this.overlay instanceof DraftMenuOverlay) return false;
        DraftMenuOverlay draftMenuOverlay = new DraftMenuOverlay(this);
        boolean result = draftMenuOverlay.show();
        if (result) {
            if (this.overlay != null) {
                this.overlay.hide();
            }
            this.overlay = draftMenuOverlay;
        }
        return result;
    }

    /**
     * Scans the branches in order and returns the first one whose name equals branchName exactly.
     * It returns null when nothing matches or branching is off.
     */
    public Branch findBranch(String branchName) {
        if (isBranchingEnabled()) {
            for (Branch b : branches) {
                if (b.branchName.equals(branchName))
                    return b;
            }
        }
        return null;
    }

    @NonNull
    public ScreenTagProvider getScreenTagProvider() {
        return screenTagProvider;
    }

    public List<Branch> getBranches() {
        // Builds a new list each call, so callers may change it without affecting branches; it is
        // empty when branching is off.
        List result = new ArrayList<Branch>();
        if (isBranchingEnabled()) {
            assert branches != null;
            result.addAll(branches);
        }
        return result;
    }

    @Nullable
    public BaseOverlay getOverlay() {
        return overlay;
    }

    public LanguageManager getSettings() {
        return settings;
    }

    public List<String> getScreenTags() {
        return screenTags;
    }

    public boolean hasActiveOverlay() {
        // Needs both a stored overlay and that overlay reporting itself active.
        return overlay != null && overlay.isActive();
    }

    public boolean isBranchingEnabled() {
        return branches != null && !(branches.isEmpty()) && branchKey != null;
    }
}
