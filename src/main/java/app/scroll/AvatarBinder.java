/*
 * Chooses how an AvatarView shows an avatar by trying the sources in an AvatarModel in a fixed
 * order, with one injected Picasso per messaging activity scope.
 */
package app.scroll;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.zendesk.util.StringUtils;

import javax.inject.Inject;

import zendesk.classic.messaging.MessagingActivityScope;
import zendesk.classic.messaging.R;
import zendesk.classic.messaging.ui.AvatarView;

@MessagingActivityScope
public final class AvatarBinder {

    @DrawableRes
    public final static int defaultAvatarRes = R.drawable.zui_ic_default_avatar_16;

    public final Picasso picasso;

    @Inject
    public AvatarBinder(final @NonNull Picasso picasso) {
        this.picasso = picasso;
    }

    public void bind(final @NonNull AvatarModel avatarModel, final @NonNull AvatarView avatarView) {

        // The order is image URL, then drawable resource, then initial, then the default icon; a
        // model with both a URL and a drawable shows only the URL.
        if (StringUtils.hasLength(avatarModel.imageUrl)) {
            avatarView.showImage(picasso, avatarModel.imageUrl);
        } else if (avatarModel.drawableRes != null) {
            avatarView.showDrawable(avatarModel.drawableRes);
        } else if (StringUtils.hasLength(avatarModel.initial) && avatarModel.initial.matches("[a-zA-Z]")) {
            avatarView.showLetter(avatarModel.initial, avatarModel.id);
        } else {
            avatarView.showDefault(defaultAvatarRes, avatarModel.id);
        }
    }
}
