// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
// Builds the attachment picker; the stand-in has no picker screen to show.
package zendesk.belvedere;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public final class BelvedereUi {

    private BelvedereUi() {
    }

    public static ImageStreamBuilder imageStream(Context context) {
        return new ImageStreamBuilder();
    }

    public static final class ImageStreamBuilder {

        private boolean cameraIntent;
        private String documentContentType;
        private boolean allowMultiple;
        private final List<MediaResult> selectedItems = new ArrayList<>();
        private int[] touchableItems = new int[0];
        private boolean fullScreenOnly;

        public ImageStreamBuilder withCameraIntent() {
            cameraIntent = true;
            return this;
        }

        public ImageStreamBuilder withDocumentIntent(String contentType, boolean allowMultiple) {
            this.documentContentType = contentType;
            this.allowMultiple = allowMultiple;
            return this;
        }

        public ImageStreamBuilder withSelectedItems(List<MediaResult> items) {
            selectedItems.clear();
            selectedItems.addAll(items);
            return this;
        }

        public ImageStreamBuilder withTouchableItems(int... ids) {
            touchableItems = ids.clone();
            return this;
        }

        public ImageStreamBuilder withFullScreenOnly(boolean fullScreenOnly) {
            this.fullScreenOnly = fullScreenOnly;
            return this;
        }

        public void showPopup(AppCompatActivity activity) {
        }
    }
}
