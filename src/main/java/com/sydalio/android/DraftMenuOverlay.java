/*
 * Shows the draft-mode menu through the overlay manager and wires its buttons to manager actions:
 * opening the capture screen, the screenshot overlay or the branch menu, or closing this menu.
 * show() and hide() are paired through container. show() fills it from the manager, and hide()
 * clears it only after the manager confirms removal, so a second show() while the menu is up
 * returns false instead of adding a duplicate.
 */
package com.sydalio.android;

import android.view.View;
import android.widget.Button;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

/**
 * Floating draft-mode menu with buttons for the screenshot capture screen, issue creation, the
 * branch menu and exit; container is non-null only while the menu is shown.
 */
public class DraftMenuOverlay extends BaseOverlay {

    public DraftMenuOverlay(OverlayManager overlayManager) {
        super(overlayManager);
    }

    @Override
    public boolean show() {

        // Refuses a second add while the menu is up; hide() must succeed first.
        if (this.container != null) {
            Logger.debug("Overlay is already active! Can't add!");
            return false;
        }
        // The manager returns the inflated container, or null when it could not add it; container
        // then stays null so a later show() can retry.
        this.container = this.host.addDraftMenuOverlay(R.layout.sydalio_overlay_menu);

        if (this.container == null) {
            Logger.debug("Draft Mode menu couldn't be added.");
            return false;
        }

        final Button screen = this.container.findViewById(R.id.sydalio_button_open_capture_screen_menu);
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener reports the click to the Embrace view hook before doing its own
                // work.
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                DraftMenuOverlay.this.host.showCaptureScreenshotOverlay();
            }
        });

        final Button exit = this.container.findViewById(R.id.sydalio_button_exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                // Exit removes only this menu and calls no other manager action.
                DraftMenuOverlay.this.hide();
            }
        });

        final Button capture = this.container.findViewById(R.id.sydalio_button_create_issue);
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                DraftMenuOverlay.this.host.showScreenshotOverlay();
            }
        });

        final Button branch = this.container.findViewById(R.id.sydalio_button_change_branch);
        // When branching is disabled the button is hidden with GONE, so it takes no layout space,
        // but its listener is still attached below.
        if(!host.isBranchingEnabled()){
            branch.setVisibility(View.GONE);
        }
        branch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                host.showBranchMenu();
            }
        });
        return true;
    }

    @Override
    public void hide() {
        Logger.debug("Removing Draft Menu Overlay");
        // container is cleared only when removal succeeds, so the overlay still counts as shown after a
        // failed removal.
        if (host.removeDraftMenuOverlay(this.container)) {
            this.container = null;
        }
    }
}
