/*
 * Gives typed access to the views of the fragment_profile_v2 layout, so callers never look them up
 * by id. Both inflate overloads inflate the layout and pass its top view to bind, and bind can
 * also be called on a view that is already inflated. bind runs 30 child lookups in a fixed order,
 * stops at the first one that fails, and otherwise hands every result to the constructor. So a
 * binding exists only when each referenced view was found, and its fields can then be read without
 * null checks. The root ConstraintLayout is stored twice, as root and as newProfileFragment.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;
import com.brilatix.views.NewProfileItemView;

public final class FragmentProfileV2Binding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; it is the same object as
   * newProfileFragment.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view whose id is community_forum_view_group, not from an id that matches this
   * field's name.
   */
  @NonNull
  public final Group welteLinViewGroup;

  @NonNull
  public final NewProfileItemView newProfileAboutAppButton;

  @NonNull
  public final TextView newProfileAccountSectionTitle;

  /**
   * Filled from the view with id new_profile_community_forum_button.
   */
  @NonNull
  public final NewProfileItemView newProfileWelteLinButton;

  @NonNull
  public final ConstraintLayout newProfileContainer;

  /**
   * Not found by id: bind sets it to rootView cast to ConstraintLayout, so it is always the same
   * reference as root.
   */
  @NonNull
  public final ConstraintLayout newProfileFragment;

  @NonNull
  public final NewProfileItemView newProfileLanguageButton;

  @NonNull
  public final NewProfileItemView newProfileLocalLoggerButton;

  @NonNull
  public final ConstraintLayout newProfileLocalLoggerContainer;

  @NonNull
  public final TextView newProfileLocalLoggerTitle;

  /**
   * Typed as SwitchCompat, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat newProfileLocalLoggerToggle;

  @NonNull
  public final TextView newProfileLogOutButton;

  @NonNull
  public final TextView newProfileModuleSettingsTitle;

  @NonNull
  public final NewProfileItemView newProfileNotificationSettingsButton;

  @NonNull
  public final NewProfileItemView newProfilePaymentButton;

  @NonNull
  public final TextView newProfilePersonalInfoTitle;

  @NonNull
  public final NewProfileItemView newProfilePrimaryBuildingButton;

  @NonNull
  public final NewProfileItemView newProfilePrivacySecurityButton;

  @NonNull
  public final NestedScrollView newProfileScrollContainer;

  @NonNull
  public final TextView newProfileSelectedFarmTitle;

  @NonNull
  public final TextView newProfileSelectedFarmValue;

  @NonNull
  public final TextView newProfileSettingsSectionTitle;

  @NonNull
  public final TextView newProfileShareButton;

  @NonNull
  public final ConstraintLayout newProfileShareContainer;

  @NonNull
  public final TextView newProfileShareDescription;

  @NonNull
  public final ImageView newProfileShareIcon;

  @NonNull
  public final TextView newProfileShareTitle;

  @NonNull
  public final TextView newProfileUserEmail;

  @NonNull
  public final TextView newProfileUserInitials;

  @NonNull
  public final TextView newProfileUserName;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references, as
   * welteLinViewGroup does.
   */
  @NonNull
  public final Group paymentViewGroup;

  /**
   * Only assigns its arguments and checks nothing. The non-null guarantee on the fields comes from
   * bind, which calls this only after every lookup has returned a view. Argument order must match
   * the parameter list exactly, because most parameters share a type and a swap would still
   * compile.
   */
  public FragmentProfileV2Binding(@NonNull ConstraintLayout root,
      @NonNull Group welteLinViewGroup, @NonNull NewProfileItemView newProfileAboutAppButton,
      @NonNull TextView newProfileAccountSectionTitle,
      @NonNull NewProfileItemView newProfileWelteLinButton,
      @NonNull ConstraintLayout newProfileContainer, @NonNull ConstraintLayout newProfileFragment,
      @NonNull NewProfileItemView newProfileLanguageButton,
      @NonNull NewProfileItemView newProfileLocalLoggerButton,
      @NonNull ConstraintLayout newProfileLocalLoggerContainer,
      @NonNull TextView newProfileLocalLoggerTitle,
      @NonNull SwitchCompat newProfileLocalLoggerToggle, @NonNull TextView newProfileLogOutButton,
      @NonNull TextView newProfileModuleSettingsTitle,
      @NonNull NewProfileItemView newProfileNotificationSettingsButton,
      @NonNull NewProfileItemView newProfilePaymentButton,
      @NonNull TextView newProfilePersonalInfoTitle,
      @NonNull NewProfileItemView newProfilePrimaryBuildingButton,
      @NonNull NewProfileItemView newProfilePrivacySecurityButton,
      @NonNull NestedScrollView newProfileScrollContainer,
      @NonNull TextView newProfileSelectedFarmTitle, @NonNull TextView newProfileSelectedFarmValue,
      @NonNull TextView newProfileSettingsSectionTitle, @NonNull TextView newProfileShareButton,
      @NonNull ConstraintLayout newProfileShareContainer,
      @NonNull TextView newProfileShareDescription, @NonNull ImageView newProfileShareIcon,
      @NonNull TextView newProfileShareTitle, @NonNull TextView newProfileUserEmail,
      @NonNull TextView newProfileUserInitials, @NonNull TextView newProfileUserName,
      @NonNull Group paymentViewGroup) {
    this.root = root;
    this.welteLinViewGroup = welteLinViewGroup;
    this.newProfileAboutAppButton = newProfileAboutAppButton;
    this.newProfileAccountSectionTitle = newProfileAccountSectionTitle;
    this.newProfileWelteLinButton = newProfileWelteLinButton;
    this.newProfileContainer = newProfileContainer;
    this.newProfileFragment = newProfileFragment;
    this.newProfileLanguageButton = newProfileLanguageButton;
    this.newProfileLocalLoggerButton = newProfileLocalLoggerButton;
    this.newProfileLocalLoggerContainer = newProfileLocalLoggerContainer;
    this.newProfileLocalLoggerTitle = newProfileLocalLoggerTitle;
    this.newProfileLocalLoggerToggle = newProfileLocalLoggerToggle;
    this.newProfileLogOutButton = newProfileLogOutButton;
    this.newProfileModuleSettingsTitle = newProfileModuleSettingsTitle;
    this.newProfileNotificationSettingsButton = newProfileNotificationSettingsButton;
    this.newProfilePaymentButton = newProfilePaymentButton;
    this.newProfilePersonalInfoTitle = newProfilePersonalInfoTitle;
    this.newProfilePrimaryBuildingButton = newProfilePrimaryBuildingButton;
    this.newProfilePrivacySecurityButton = newProfilePrivacySecurityButton;
    this.newProfileScrollContainer = newProfileScrollContainer;
    this.newProfileSelectedFarmTitle = newProfileSelectedFarmTitle;
    this.newProfileSelectedFarmValue = newProfileSelectedFarmValue;
    this.newProfileSettingsSectionTitle = newProfileSettingsSectionTitle;
    this.newProfileShareButton = newProfileShareButton;
    this.newProfileShareContainer = newProfileShareContainer;
    this.newProfileShareDescription = newProfileShareDescription;
    this.newProfileShareIcon = newProfileShareIcon;
    this.newProfileShareTitle = newProfileShareTitle;
    this.newProfileUserEmail = newProfileUserEmail;
    this.newProfileUserInitials = newProfileUserInitials;
    this.newProfileUserName = newProfileUserName;
    this.paymentViewGroup = paymentViewGroup;
  }

  /**
   * Returns the same object that was passed as root, with no lookup and no copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflater has no container to build LayoutParams from and the root's
   * own layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it. Passing false means the
    // call returns the inflated view itself rather than parent, and the view is then added by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_profile_v2, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a null parent throws at this
    // point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first, then searches the descendants of rootView for it. A null result
   * breaks out of the labelled block with id still holding the id that failed. The only normal
   * exit is the return at the end of the block, so reaching the code after it always means a view
   * was missing.
   */
  @NonNull
  public static FragmentProfileV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label lets any of the lookups jump to the shared error code below without nested ifs or
    // a flag.
    missingId: {
      // The id searched here differs from the name of the variable it fills.
      id = R.id.community_forum_view_group;
      Group welteLinViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (welteLinViewGroup == null) {
        break missingId;
      }

      id = R.id.new_profile_about_app_button;
      NewProfileItemView newProfileAboutAppButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileAboutAppButton == null) {
        break missingId;
      }

      id = R.id.new_profile_account_section_title;
      TextView newProfileAccountSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileAccountSectionTitle == null) {
        break missingId;
      }

      // Fills newProfileWelteLinButton from the community forum button id.
      id = R.id.new_profile_community_forum_button;
      NewProfileItemView newProfileWelteLinButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileWelteLinButton == null) {
        break missingId;
      }

      id = R.id.new_profile_container;
      ConstraintLayout newProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileContainer == null) {
        break missingId;
      }

      // The cast runs after the first five lookups. So a root that is not a ConstraintLayout fails
      // here with a ClassCastException, and only if those five views were found.
      ConstraintLayout newProfileFragment = (ConstraintLayout) rootView;

      id = R.id.new_profile_language_button;
      NewProfileItemView newProfileLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLanguageButton == null) {
        break missingId;
      }

      id = R.id.new_profile_local_logger_button;
      NewProfileItemView newProfileLocalLoggerButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerButton == null) {
        break missingId;
      }

      id = R.id.new_profile_local_logger_container;
      ConstraintLayout newProfileLocalLoggerContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerContainer == null) {
        break missingId;
      }

      id = R.id.new_profile_local_logger_title;
      TextView newProfileLocalLoggerTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id of another class fails with a ClassCastException here rather than
      // returning null.
      id = R.id.new_profile_local_logger_toggle;
      SwitchCompat newProfileLocalLoggerToggle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLocalLoggerToggle == null) {
        break missingId;
      }

      id = R.id.new_profile_log_out_button;
      TextView newProfileLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileLogOutButton == null) {
        break missingId;
      }

      id = R.id.new_profile_module_settings_title;
      TextView newProfileModuleSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileModuleSettingsTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_notification_settings_button;
      NewProfileItemView newProfileNotificationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileNotificationSettingsButton == null) {
        break missingId;
      }

      id = R.id.new_profile_payment_button;
      NewProfileItemView newProfilePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePaymentButton == null) {
        break missingId;
      }

      id = R.id.new_profile_personal_info_title;
      TextView newProfilePersonalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePersonalInfoTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_primary_building_button;
      NewProfileItemView newProfilePrimaryBuildingButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePrimaryBuildingButton == null) {
        break missingId;
      }

      id = R.id.new_profile_privacy_security_button;
      NewProfileItemView newProfilePrivacySecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfilePrivacySecurityButton == null) {
        break missingId;
      }

      id = R.id.new_profile_scroll_container;
      NestedScrollView newProfileScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileScrollContainer == null) {
        break missingId;
      }

      id = R.id.new_profile_selected_farm_title;
      TextView newProfileSelectedFarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSelectedFarmTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_selected_farm_value;
      TextView newProfileSelectedFarmValue = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSelectedFarmValue == null) {
        break missingId;
      }

      id = R.id.new_profile_settings_section_title;
      TextView newProfileSettingsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileSettingsSectionTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_share_button;
      TextView newProfileShareButton = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareButton == null) {
        break missingId;
      }

      id = R.id.new_profile_share_container;
      ConstraintLayout newProfileShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareContainer == null) {
        break missingId;
      }

      id = R.id.new_profile_share_description;
      TextView newProfileShareDescription = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareDescription == null) {
        break missingId;
      }

      id = R.id.new_profile_share_icon;
      ImageView newProfileShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareIcon == null) {
        break missingId;
      }

      id = R.id.new_profile_share_title;
      TextView newProfileShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (newProfileShareTitle == null) {
        break missingId;
      }

      id = R.id.new_profile_user_email;
      TextView newProfileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (newProfileUserEmail == null) {
        break missingId;
      }

      id = R.id.new_profile_user_initials;
      TextView newProfileUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (newProfileUserInitials == null) {
        break missingId;
      }

      id = R.id.new_profile_user_name;
      TextView newProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (newProfileUserName == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 30 ids were found.
      id = R.id.payment_view_group;
      Group paymentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentViewGroup == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument, so root and newProfileFragment get
      // the same object.
      return new FragmentProfileV2Binding((ConstraintLayout) rootView, welteLinViewGroup,
          newProfileAboutAppButton, newProfileAccountSectionTitle, newProfileWelteLinButton,
          newProfileContainer, newProfileFragment, newProfileLanguageButton,
          newProfileLocalLoggerButton, newProfileLocalLoggerContainer, newProfileLocalLoggerTitle,
          newProfileLocalLoggerToggle, newProfileLogOutButton, newProfileModuleSettingsTitle,
          newProfileNotificationSettingsButton, newProfilePaymentButton,
          newProfilePersonalInfoTitle, newProfilePrimaryBuildingButton,
          newProfilePrivacySecurityButton, newProfileScrollContainer, newProfileSelectedFarmTitle,
          newProfileSelectedFarmValue, newProfileSettingsSectionTitle, newProfileShareButton,
          newProfileShareContainer, newProfileShareDescription, newProfileShareIcon,
          newProfileShareTitle, newProfileUserEmail, newProfileUserInitials, newProfileUserName,
          paymentViewGroup);
    }
    // Converts the failed id to its full resource name in the package:type/entry form. For
    // example, a missing container would give a name ending in id/new_profile_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
