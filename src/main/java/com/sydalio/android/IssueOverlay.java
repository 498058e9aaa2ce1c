package com.sydalio.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

/**
 * Overlay where the user enters a title and description for an issue on the current screen; the
 * container is non-null only while it is shown.
 */
public class IssueOverlay extends BaseOverlay {


    public IssueOverlay(OverlayManager overlayManager) {
        super(overlayManager);
    }

    @Override
    public boolean show() {

        // A second call while shown is refused so the layout is never added twice.
        if (this.container != null) {
            Logger.debug("Create Issue Overlay is already active! Can't add!");
            return false;
        }

        this.container = this.host.addDraftMenuOverlay(R.layout.sydalio_issue_creation_overlay);

        // The manager may fail to add the layout; show() then returns false and container stays null so
        // a later show() can try again.
        if (this.container == null) {
            Logger.debug("Issue Creation Overlay couldn't be added.");
            return false;
        }

        final EditText title = this.container.findViewById(R.id.sydalio_edit_text_title);
        final EditText description = this.container.findViewById(R.id.sydalio_edit_text_description);

        final Button cancel = this.container.findViewById(R.id.sydalio_button_cancel_issue);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                // Cancel dismisses through the manager's screenshot overlay rather than hide(), so
                // this overlay's view is not cleared here.
                IssueOverlay.this.host.dismissScreenshotOverlay();
            }
        });

        final Button confirm = this.container.findViewById(R.id.sydalio_button_confirm_issue);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                final String issueTitle = title.getText().toString();
                final String issueDescription = description.getText().toString();
                // Empty fields are passed on as empty strings; getText() on an EditText is not
                // null.
                IssueOverlay.this.host.getScreenTagProvider().onRequestIssueTag(issueTitle,issueDescription);
                IssueOverlay.this.host.dismissScreenshotOverlay();
            }
        });

        return true;
    }

    @Override
    public void hide() {
        Logger.debug("Removing Issue Overlay");
        // The reference is cleared only when the manager reports removal, so a failed removal
        // leaves the overlay counted as active.
        if (host.removeDraftMenuOverlay(this.container)) {
            this.container = null;
        }
    }
}
