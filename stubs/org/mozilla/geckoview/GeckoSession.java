// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
// A session holds its settings and delegates. A load of an http(s) URI fetches it over the network off
// the main thread and follows its redirects; each location is reported to the delegates on the main
// thread in the engine's order: load request (a deny stops the load), page start, location change,
// page stop. Other URIs (data:) are reported at once. No page content is run or shown.
package org.mozilla.geckoview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class GeckoSession {

    private final GeckoSessionSettings settings;
    private GeckoRuntime runtime;
    private boolean open;
    private ProgressDelegate progressDelegate;
    private ContentDelegate contentDelegate;
    private NavigationDelegate navigationDelegate;
    private PromptDelegate promptDelegate;
    private PermissionDelegate permissionDelegate;

    public GeckoSession(GeckoSessionSettings settings) {
        this.settings = settings;
    }

    public void open(GeckoRuntime runtime) {
        this.runtime = runtime;
        open = true;
    }

    public void close() {
        open = false;
        runtime = null;
    }

    public void stop() {
    }

    public void loadUri(String uri) {
        load(new Loader().uri(uri));
    }

    public void load(Loader loader) {
        if (!open) {
            return;
        }
        visit(loader.uri);
    }

    /** One location: asks the navigation delegate, then fetches it and goes on to its redirect, if any. */
    private void visit(final String uri) {
        GeckoResult<AllowOrDeny> decision = navigationDelegate == null ? null
                : navigationDelegate.onLoadRequest(this, new NavigationDelegate.LoadRequest(uri));
        (decision != null ? decision : GeckoResult.allow()).accept(answer -> {
            if (answer == AllowOrDeny.DENY || !open) {
                return;
            }
            if (progressDelegate != null) {
                progressDelegate.onPageStart(this, uri);
            }
            if (!uri.startsWith("http:") && !uri.startsWith("https:")) {
                arrived(uri, true, null);
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                boolean success = false;
                String next = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                    connection.setInstanceFollowRedirects(false);
                    int status = connection.getResponseCode();
                    String location = connection.getHeaderField("Location");
                    next = status / 100 == 3 && location != null ? new URL(new URL(uri), location).toString() : null;
                    success = status < 400;
                    try (InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        if (body != null) {
                            body.readAllBytes();
                        }
                    }
                } catch (IOException e) {
                    success = false;
                }
                final boolean ok = success;
                final String redirect = next;
                main.post(() -> arrived(uri, ok, redirect));
            }, "gecko-load").start();
        }, null);
    }

    private void arrived(String uri, boolean success, String redirect) {
        if (!open) {
            return;
        }
        if (navigationDelegate != null) {
            navigationDelegate.onLocationChange(this, uri,
                    Collections.<PermissionDelegate.ContentPermission>emptyList());
        }
        if (progressDelegate != null) {
            progressDelegate.onPageStop(this, success);
        }
        if (redirect != null) {
            visit(redirect);
        }
    }

    public ProgressDelegate getProgressDelegate() {
        return progressDelegate;
    }

    public void setProgressDelegate(ProgressDelegate delegate) {
        progressDelegate = delegate;
    }

    public ContentDelegate getContentDelegate() {
        return contentDelegate;
    }

    public void setContentDelegate(ContentDelegate delegate) {
        contentDelegate = delegate;
    }

    public NavigationDelegate getNavigationDelegate() {
        return navigationDelegate;
    }

    public void setNavigationDelegate(NavigationDelegate delegate) {
        navigationDelegate = delegate;
    }

    public PromptDelegate getPromptDelegate() {
        return promptDelegate;
    }

    public void setPromptDelegate(PromptDelegate delegate) {
        promptDelegate = delegate;
    }

    public PermissionDelegate getPermissionDelegate() {
        return permissionDelegate;
    }

    public void setPermissionDelegate(PermissionDelegate delegate) {
        permissionDelegate = delegate;
    }

    /** What to load: a URI, or data given inline (as a data: URI). */
    public static class Loader {

        private String uri;

        public Loader uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Loader data(String data, String mimeType) {
            this.uri = "data:" + mimeType + "," + Uri.encode(data);
            return this;
        }
    }

    public interface ProgressDelegate {
        default void onPageStart(GeckoSession session, String url) {
        }

        default void onPageStop(GeckoSession session, boolean success) {
        }
    }

    public interface ContentDelegate {
        default void onTitleChange(GeckoSession session, String title) {
        }
    }

    public interface NavigationDelegate {

        default GeckoResult<String> onLoadError(GeckoSession session, String uri, WebRequestError error) {
            return null;
        }

        default GeckoResult<AllowOrDeny> onLoadRequest(GeckoSession session, LoadRequest request) {
            return null;
        }

        default void onLocationChange(GeckoSession session, String url,
                                      List<PermissionDelegate.ContentPermission> perms) {
        }

        class LoadRequest {

            public final String uri;

            public LoadRequest(String uri) {
                this.uri = uri;
            }
        }
    }

    public interface PromptDelegate {

        default GeckoResult<PromptResponse> onChoicePrompt(GeckoSession session, ChoicePrompt prompt) {
            return null;
        }

        default GeckoResult<PromptResponse> onFilePrompt(GeckoSession session, FilePrompt prompt) {
            return null;
        }

        /** The answer to a prompt: the prompt it answers and the chosen value, or none when dismissed. */
        class PromptResponse {

            private final BasePrompt prompt;
            private final Object value;

            PromptResponse(BasePrompt prompt, Object value) {
                this.prompt = prompt;
                this.value = value;
                prompt.complete = true;
            }
        }

        interface PromptInstanceDelegate {
            default void onPromptDismiss(BasePrompt prompt) {
            }
        }

        class BasePrompt {

            public final String title;
            private PromptInstanceDelegate delegate;
            private boolean complete;

            protected BasePrompt(String title) {
                this.title = title;
            }

            public PromptResponse dismiss() {
                return new PromptResponse(this, null);
            }

            /** True once the prompt was confirmed or dismissed. */
            public boolean isComplete() {
                return complete;
            }

            public void setDelegate(PromptInstanceDelegate delegate) {
                this.delegate = delegate;
            }
        }

        class ChoicePrompt extends BasePrompt {

            public static class Type {
                public static final int MENU = 1;
                public static final int SINGLE = 2;
                public static final int MULTIPLE = 3;
            }

            public final String message;
            public final int type;
            public final Choice[] choices;

            public ChoicePrompt(String title, String message, int type, Choice[] choices) {
                super(title);
                this.message = message;
                this.type = type;
                this.choices = choices;
            }

            public PromptResponse confirm(String selectedId) {
                return new PromptResponse(this, new String[] {selectedId});
            }

            public PromptResponse confirm(String[] selectedIds) {
                return new PromptResponse(this, selectedIds);
            }

            public static class Choice {

                public final String id;
                public final String label;
                public final boolean selected;
                public final boolean disabled;
                public final boolean separator;
                public final Choice[] items;

                public Choice(String id, String label, boolean selected, boolean disabled,
                              boolean separator, Choice[] items) {
                    this.id = id;
                    this.label = label;
                    this.selected = selected;
                    this.disabled = disabled;
                    this.separator = separator;
                    this.items = items;
                }
            }
        }

        class FilePrompt extends BasePrompt {

            public static class Type {
                public static final int SINGLE = 1;
                public static final int MULTIPLE = 2;
            }

            public final int type;
            public final String[] mimeTypes;

            public FilePrompt(String title, int type, String[] mimeTypes) {
                super(title);
                this.type = type;
                this.mimeTypes = mimeTypes;
            }

            public PromptResponse confirm(Context context, Uri uri) {
                return new PromptResponse(this, new Uri[] {uri});
            }

            public PromptResponse confirm(Context context, Uri[] uris) {
                return new PromptResponse(this, uris);
            }
        }
    }

    public interface PermissionDelegate {

        default void onAndroidPermissionsRequest(GeckoSession session, String[] permissions,
                                                 Callback callback) {
            callback.reject();
        }

        default GeckoResult<Integer> onContentPermissionRequest(GeckoSession session, ContentPermission perm) {
            return null;
        }

        default void onMediaPermissionRequest(GeckoSession session, String uri, MediaSource[] video,
                                              MediaSource[] audio, MediaCallback callback) {
            callback.reject();
        }

        interface Callback {
            void grant();

            void reject();
        }

        interface MediaCallback {
            void grant(MediaSource video, MediaSource audio);

            void reject();
        }

        class ContentPermission {

            public static final int VALUE_ALLOW = 1;
            public static final int VALUE_DENY = 2;
            public static final int VALUE_PROMPT = 3;

            public final String uri;
            public final int permission;

            public ContentPermission(String uri, int permission) {
                this.uri = uri;
                this.permission = permission;
            }
        }

        class MediaSource {

            public final String id;
            public final String name;

            public MediaSource(String id, String name) {
                this.id = id;
                this.name = name;
            }
        }
    }
}
