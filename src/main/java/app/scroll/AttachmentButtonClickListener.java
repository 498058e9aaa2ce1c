/*
 * Toggles the attachment picker from one button. When the image stream popup is hidden, a click
 * builds a BelvedereUi image stream over the injected activity and shows it. When the popup is
 * already showing, the same click dismisses it. The media holder supplies the items that start out
 * selected.
 */
package app.scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import javax.inject.Inject;

import zendesk.belvedere.BelvedereUi;
import zendesk.belvedere.ImageStream;
import zendesk.classic.messaging.BelvedereMediaHolder;
import zendesk.classic.messaging.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AttachmentButtonClickListener implements View.OnClickListener {

    @NonNull
    public final AppCompatActivity activity;
    @NonNull
    public final ImageStream imageStream;
    @NonNull
    public final BelvedereMediaHolder mediaHolder;

    @Inject
    public AttachmentButtonClickListener(final @NonNull AppCompatActivity activity,
                                  final @NonNull ImageStream imageStream,
                                  final @NonNull BelvedereMediaHolder mediaHolder) {
        this.activity = activity;
        this.imageStream = imageStream;
        this.mediaHolder = mediaHolder;
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        // The visibility check makes a second click close the open popup instead of building
        // another one.
        if (!imageStream.isAttachmentsPopupVisible()) {
            // Offers the camera and documents of any MIME type, pre-selects the media already held
            // so reopening keeps earlier choices marked, lists the attachments indicator and send
            // button as touchable items, and forces full screen.
            BelvedereUi
                    .imageStream(activity)
                    .withCameraIntent()
                    .withDocumentIntent("*/*", true)
                    .withSelectedItems(mediaHolder.getSelectedMedia())
                    .withTouchableItems(
                            R.id.input_box_attachments_indicator,
                            R.id.input_box_send_btn
                    )
                    .withFullScreenOnly(true)
                    .showPopup(activity);
        } else {
            imageStream.dismiss();
        }
    }


}
