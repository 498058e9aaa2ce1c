// Stand-in for the Zendesk Support SDK (com.zendesk:support, core, messaging, belvedere), which no
// registry serves. Zendesk is a remote help-desk service; this is a plain stand-in that lets the
// app's calls run and keeps what they hand it.
// Shows an agent's avatar: a loaded image, a drawable, or a letter.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class AvatarView extends FrameLayout {

    private final ImageView imageView;
    private final TextView letterView;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        letterView = new TextView(context);
        letterView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(letterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showImage(Picasso picasso, String url) {
        letterView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        picasso.load(url).into(imageView);
    }

    public void showDrawable(int drawableRes) {
        letterView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(drawableRes);
    }

    public void showLetter(String letter, Object id) {
        imageView.setVisibility(View.GONE);
        letterView.setVisibility(View.VISIBLE);
        letterView.setText(letter);
    }

    public void showDefault(int drawableRes, Object id) {
        showDrawable(drawableRes);
    }
}
