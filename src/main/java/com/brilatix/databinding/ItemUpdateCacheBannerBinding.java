/*
 * Gives typed access to the views of the update-cache banner layout, so callers use fields instead
 * of repeated id lookups. Either inflate overload builds the layout and passes the new root to
 * bind. A caller that already holds an inflated root can call bind directly. bind finds each child
 * by id, casts the root to CardView and builds the holder. A missing child ends bind with a
 * NullPointerException naming that id, so a holder is returned only when every field has a view.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemUpdateCacheBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  /**
   * Refers to the same CardView object as rootView, because bind takes it from the root cast and
   * not from a child lookup.
   */
  @NonNull
  public final CardView updateCacheBannerCard;

  @NonNull
  public final ConstraintLayout updateCacheBannerContainer;

  public ItemUpdateCacheBannerBinding(@NonNull CardView rootView, @NonNull ImageView bannerImage,
      @NonNull TextView bannerText, @NonNull CardView updateCacheBannerCard,
      @NonNull ConstraintLayout updateCacheBannerContainer) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
    this.updateCacheBannerCard = updateCacheBannerCard;
    this.updateCacheBannerContainer = updateCacheBannerContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateCacheBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; attaching, when asked, happens afterwards through addView, so passing true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemUpdateCacheBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_update_cache_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateCacheBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was not found.
    // Checks run in field order and stop at the first gap: if banner_image is found but
    // banner_text is not, the message names banner_text and update_cache_banner_container is never
    // looked up.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root itself; the cast throws ClassCastException
      // if the layout's root is another view type.
      CardView updateCacheBannerCard = (CardView) rootView;

      id = R.id.update_cache_banner_container;
      ConstraintLayout updateCacheBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateCacheBannerContainer == null) {
        break missingId;
      }

      return new ItemUpdateCacheBannerBinding((CardView) rootView, bannerImage, bannerText,
          updateCacheBannerCard, updateCacheBannerContainer);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
