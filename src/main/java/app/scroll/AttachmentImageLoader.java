/*
 * Loads an image from a URL into an ImageView through Picasso as a Runnable. While the load runs,
 * the placeholder shows. The image is resized to the view's measured size, center-cropped and
 * given rounded corners with the stored radius.
 */
package app.scroll;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import zendesk.commonui.PicassoTransformations;

public final class AttachmentImageLoader implements Runnable {

    public final Picasso picasso;
    public final String url;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    public AttachmentImageLoader(final int cornerRadius, final Drawable placeholder, final ImageView imageView,
                          final Picasso picasso, final String url) {
        this.picasso = picasso;
        this.url = url;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        // The size is read when run is called, not at construction, so the task has to run after
        // the view has been measured; before that, both values are 0.
        picasso
                .load(url)
                .placeholder(placeholder)
                .resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                .transform(PicassoTransformations.getRoundedTransformation(cornerRadius))
                .centerCrop()
                .into(imageView);
    }
}
