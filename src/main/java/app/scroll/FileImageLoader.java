/*
 * Loads a local image File into an ImageView through Picasso as a Runnable. While the load runs,
 * the placeholder shows. The image is resized to the view's measured size, center-cropped and
 * given rounded corners with the stored radius.
 */
package app.scroll;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import zendesk.commonui.PicassoTransformations;

public final class FileImageLoader implements Runnable {

    public final Picasso picasso;
    public final File file;
    public final Drawable placeholder;
    public final ImageView imageView;
    public final int cornerRadius;

    /**
     * The placeholder must be a GradientDrawable here but is kept only as a Drawable.
     */
    public FileImageLoader(final int cornerRadius, final GradientDrawable placeholder, final ImageView imageView,
                    final Picasso picasso, final File file) {
        this.picasso = picasso;
        this.file = file;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        // The measured size is read at run time, so the task needs to run after layout; before
        // measuring, both values are 0.
        picasso
                .load(file)
                .placeholder(placeholder)
                .resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                .transform(PicassoTransformations.getRoundedTransformation(cornerRadius))
                .centerCrop()
                .into(imageView);
    }
}
