/*
 * Shows the user's profile screen: name, company, email, avatar, default building and default
 * payment method, plus rows whose clicks go to the presenter. The presenter pushes data in through
 * the contract's set methods. setLocalization stores the text map that later dialogs, toasts and
 * payment labels read, so those labels stay null or empty until it has run. Changing the picture
 * goes dialog, then requestPermission, then openCamera or openGallery, then an activity result
 * launcher, then presenter.uploadProfilePicture, with the pending camera URI and the permission
 * callback kept in fields between the launch and its result. Shared preferences and a feature flag
 * decide, when the view is created, which rows and whether the avatar are shown and how the
 * constraints are rewired around them.
 */
package com.brilatix.modules.profile.v1.view

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setViewClassForAccessibility
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.databinding.FragmentProfileV1Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.di.DaggerProfileV1Component
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import com.brilatix.utils.FilesUtils

class ProfileV1Fragment : BaseToolbarFragment<ProfileV1Presenter, ProfileV1Contract.View, FragmentProfileV1Binding>(), ProfileV1Contract.View {

/**
 * Built lazily on first use because it needs the attached activity's application, cast to
 * HqoApplication, for its parent component; it also receives this fragment.
 */
private val injector by lazy { DaggerProfileV1Component.factory().create((activity?.application as HqoApplication).component, this) }

/**
 * Null until setLocalization runs; readers use safe calls, so dialog items fall back to empty
 * strings and other labels to null.
 */
internal var localizationTexts: Map<String, String>? = null

private lateinit var getContentActivityResultLauncher: ActivityResultLauncher<String>

private lateinit var takePictureActivityResultLauncher: ActivityResultLauncher<Uri>

private lateinit var permissionsActivityResultLauncher: ActivityResultLauncher<String>

/**
 * Holds the URI handed to the camera, because the TakePicture result only reports success and not
 * where the image was written.
 */
internal var pendingImageUri: Uri? = null
/**
 * Set by requestPermission and read by the permission launcher's result. Only the latest request
 * is kept, so a second request before the first answer replaces both the callback and the toast
 * text.
 */
internal var permissionCallback: (() -> Unit)? = null
internal var permissionName: String? = null

override val viewForBind: ProfileV1Contract.View get() = this

override val toolbarId: Int = R.id.toolbar

override fun injectDependencies() = injector.inject(this)

override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileV1Binding
        get() = FragmentProfileV1Binding::inflate

/**
 * Tints the collapsing title in both states, the name text and the settings rows with the same
 * default text color.
 */
override fun applyColors() {
colorsProvider.defaultTextColor.let {
binding.collapsing?.setExpandedTitleColor(it)
binding.collapsing?.setCollapsedTitleTextColor(it)
it.setColorToViews(binding.name)
binding.myBuildings.setColor(it)
binding.payment.setColor(it)
binding.phone.setColor(it)
binding.welteLin.setColor(it)
binding.updatePassword.setColor(it)
binding.logout.setColor(it)}}

/**
 * Each font is optional: a missing body regular, body bold or title font leaves those views with
 * the typeface from their layout.
 */
override fun applyFonts() {
fontsProvider.bodyRegularFont?.let {
with(binding) {
it.applyToViews(company, email, changePicture)
myBuildings.setFontDescription(it)
payment.setFontDescription(it)
phone.setFontDescription(it)
welteLin.setFontDescription(it)
updatePassword.setFontDescription(it)
logout.setFontDescription(it)}}
fontsProvider.bodyBoldFont?.let {
with(binding) {
it.applyToViews(name, primaryBuildingTitle, personalInfoTitle, featurePreferencesTitle)
myBuildings.setFontTitle(it)
payment.setFontTitle(it)
phone.setFontTitle(it)
welteLin.setFontTitle(it)
updatePassword.setFontTitle(it)
logout.setFontTitle(it)
collapsing?.setCollapsedTitleTypeface(it)}}
fontsProvider.titleFont?.let { binding.collapsing?.setExpandedTitleTypeface(it)}}

@Suppress("UNCHECKED_CAST")
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
with(binding) {
// The avatar is shown unless the hide_avatar preference is true; the text block is then
// re-anchored so it does not point at a hidden picture.
val avatarEnabled = !sharedPreferences.getBoolean(
"hide_avatar", false)
val userInfoTextContainerLayoutParams = userInfoTextContainer?.layoutParams as? ConstraintLayout.LayoutParams

picture.setVisible(avatarEnabled)
changePicture.setVisible(avatarEnabled)
userInfoTextContainerLayoutParams?.apply {
// With the avatar on, the text starts at the picture's end; with it hidden, the text starts at the
// parent's start. Each branch unsets the other constraint so the two never conflict.
if (avatarEnabled) {
startToStart = ConstraintLayout.LayoutParams.UNSET
startToEnd = picture.id}
else {
startToStart = ConstraintLayout.LayoutParams.PARENT_ID
startToEnd = ConstraintLayout.LayoutParams.UNSET}}
// Assigning the params back is what makes the view lay out again with the changed constraints.
userInfoTextContainer?.layoutParams = userInfoTextContainerLayoutParams

// Users signed in through SSO get no password row, so logout is anchored below the welteLin row
// with a larger top margin instead of below updatePassword with none.
val defaultPasswordEnabled = !sharedPreferences.getBoolean("is_user_authorized_via_sso", false)
val logoutLayoutParams = logout?.layoutParams as? ConstraintLayout.LayoutParams
updatePassword.setVisible(defaultPasswordEnabled)
logoutLayoutParams?.apply {
if (defaultPasswordEnabled) {
topToBottom = updatePassword.id
topMargin = resources.getDimensionPixelSize(R.dimen.default_none_margin)}
else {
topToBottom = welteLin.id
topMargin = resources.getDimensionPixelSize(R.dimen.margin_top_logout)}}
logout?.layoutParams = logoutLayoutParams

// Lets the user pick a new picture from the camera or the gallery
changePicture.setOnClickListener {
AlertDialog.Builder(requireContext())
.setTitle(localizationTexts?.get(TEXT_CHOOSE_IMAGE))
.setItems(arrayOf(localizationTexts?.get(TEXT_CAMERA_PICK_IMAGE).orEmpty(),
localizationTexts?.get(TEXT_GALLERY_PICK_IMAGE).orEmpty())) { _, which ->
if (which == 0) {
requestPermission(Manifest.permission.CAMERA,
localizationTexts?.get(TEXT_PHOTO_PERMISSION)) { openCamera() }}
else {
requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
localizationTexts?.get(TEXT_GALLERY_PERMISSION)) { openGallery() }}}
.show()}
myBuildings.setOnClickListener { presenter.handleMyBuildingsClick() }
payment.setOnClickListener { presenter.handlePaymentsClick() }
phone.setOnClickListener { presenter.handlePhoneClick() }
welteLin.setOnClickListener { presenter.handleWelteLinClick() }
updatePassword.setOnClickListener { presenter.handleUpdatePasswordClick() }
logout.setOnClickListener { presenter.handleLogoutClick() }
// The payment row and its section title are hidden only when the flag client exists and returns
// true for hide-payment-screen; a null client or a false value leaves them shown.
if (this@ProfileV1Fragment.darklyListener.getLaunchDarkly(
this@ProfileV1Fragment as BaseFragment<BasePresenter, BaseView, ViewBinding>)
?.boolVariation("hide-payment-screen", false) == true) {
personalInfoTitle.setVisible(false)
payment.setVisible(false)}
changePicture.setViewClassForAccessibility(Button::class)}}

override fun onResume() {
super.onResume()
presenter.onResume()}

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)

// Registered in onCreate so the launchers exist before any click can launch them. A cancelled pick
// returns null and uploads nothing; the boolean tells the presenter whether the image came from
// the camera.
getContentActivityResultLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
uri?.let {
presenter.uploadProfilePicture(it, false)
}
}
// On success the camera has written the image to pendingImageUri, which is passed on with the
// camera flag set to true.
takePictureActivityResultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
if (success) {
pendingImageUri?.let { presenter.uploadProfilePicture(it, true) }
}
}
// A denial shows the localized text stored in permissionName as a toast instead of running the
// callback.
permissionsActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
if (isGranted) {
permissionCallback?.invoke()
} else {
Toast.makeText(requireContext(), permissionName, Toast.LENGTH_SHORT).show()
}
}}

override fun handleBackButtonClick(isMenuHomeButton: Boolean): Boolean {
// Back is consumed while the activity progress indicator is shown, so the screen stays open during
// a request.
if (isActivityProgressShown()) return true
return super.handleBackButtonClick(isMenuHomeButton)}

override fun setLocalization(texts: Map<String, String>) {
localizationTexts = texts
with(binding) {
collapsing?.title = texts["profile_my_profile"]
changePicture?.text = texts["profile_change_picture"]
primaryBuildingTitle?.text = texts["profile_primary_building"]
myBuildings?.setTitle(texts["profile_primary_building"])
payment?.setTitle(texts["nav_left_Payment"])
welteLin?.setTitle(texts["community_forum_community_forum"])
updatePassword?.setTitle(texts["password_Change_Password"])
personalInfoTitle?.text = texts["profile_Profile_personal_info"]
featurePreferencesTitle?.text = texts["profile_Profile_feature_preferences"]
logout?.setTitle(texts["profile_Profile_sign_out"])}
binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])}

/**
 * Keys asked of the localization source. Every key read by setLocalization or through the
 * companion constants appears here, so a new label needs its key added in both places.
 */
override fun getLocalizationKeys(): List<String> = listOf("profile_my_profile", "profile_change_picture", "profile_primary_building",
"nav_left_Payment", "community_forum_community_forum", "password_Change_Password", "add_card_screen_default",
"profile_Profile_personal_info", "profile_Profile_feature_preferences", "profile_Profile_sign_out",
"profile_Profile_photo_permission", "profile_Profile_gallery_permision", "profile_Profile_card_ending",
"profile_Profile_add_card", "profile_camera", "profile_gallery", "profile_choose_image",
"Accessibility_back_button")

override fun setProfileImage(url: String?) {
// A null URL leaves the current image. Otherwise the value is inserted into PICTURE_URL_FORMAT and
// loaded with the default corner radius.
url?.let {
binding.picture.loadImage(String.format(PICTURE_URL_FORMAT, it),
resources.getDimension(R.dimen.default_corners_radius).toInt())}}

override fun setMeInfo(entity: ThemeEntity) {
// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a hex
// value without the leading #.
entity.primaryColor?.let { ViewCompat.setBackgroundTintList(binding.picture,
ColorStateList.valueOf(Color.parseColor(it)))}}

override fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentCardEntity?) {
// Branch order matters. A card brand containing CARD_BRAND_VERIFY_APPLE_PAY shows the method name,
// and any other card shows the ending text plus the last four digits: ending text "Ending in" and
// digits 1234 give "Ending in 1234". No card shows the add-card text with the flag false.
when {
defaultPaymentMethod?.cardBrand?.contains(CARD_BRAND_VERIFY_APPLE_PAY) == true -> {binding.payment.setDefaultValue(
defaultPaymentMethod.paymentMethodName, true, localizationTexts?.get(TEXT_ADD_DEFAULT_SCREEN))}
defaultPaymentMethod != null -> {binding.payment.setDefaultValue(
"${localizationTexts?.get(TEXT_PROFILE_CARD_ENDING)} ${defaultPaymentMethod.cardLastFour}",
true, localizationTexts?.get(TEXT_ADD_DEFAULT_SCREEN))}
else -> {
binding.payment?.setDefaultValue(localizationTexts?.get(TEXT_PROFILE_ADD_CARD), false)}}}

override fun setDefaultBuilding(defaultBuilding: BuildingEntity) {
// Uses the display name unless it is null or empty; displayName "" with name "Tower A" shows
// "Tower A".
binding.myBuildings.setDefaultValue(defaultBuilding.displayName?.takeIf { it.isNotEmpty() } ?: defaultBuilding.name, false)}

override fun setUserInfo(info: UserInfoEntity, companyEntity: CompanyEntity?) {
with(binding) {
// NAME_FORMAT joins the first and last name with one space.
name.text = String.format(NAME_FORMAT, info.firstName, info.lastName)
company.text = companyEntity?.name
email.text = info.email}
setProfileImage(info.avatarUrl)}

override fun showLoading() = showActivityProgress(true)

override fun hideLoading() = showActivityProgress(false)

/**
 * Without a context, nothing is stored or launched. The callback and toast text are stored before
 * the check so the launcher's result handler can use them; an already granted permission runs the
 * callback at once, with no system prompt.
 */
internal fun requestPermission(permission: String, name: String?, onGranted: () -> Unit) {
context?.let {
permissionCallback = onGranted
permissionName = name
if (ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED) {
permissionCallback?.invoke()}
else {
permissionsActivityResultLauncher.launch(permission)}}}

internal fun openCamera() {
// Clears the VM policy before the new image URI is handed to the camera app
StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
val uri = FilesUtils.getNewImageUri(requireContext())
pendingImageUri = uri
takePictureActivityResultLauncher.launch(uri)}

internal fun openGallery() {
// The MIME filter limits the picker to images; the chosen URI comes back through
// getContentActivityResultLauncher.
getContentActivityResultLauncher.launch("image/*")}

/**
 * Holds the image URL and name formats, the card brand substring matched in
 * setDefaultPaymentMethod, and the localization keys read outside setLocalization, each of which
 * is also listed in getLocalizationKeys.
 */
companion object {
private const val PICTURE_URL_FORMAT = "https://images.example/%s"
private const val TEXT_PROFILE_CARD_ENDING = "profile_Profile_card_ending"
private const val NAME_FORMAT = "%s %s"
private const val TEXT_PROFILE_ADD_CARD = "profile_Profile_add_card"
private const val TEXT_CAMERA_PICK_IMAGE = "profile_camera"
private const val TEXT_GALLERY_PICK_IMAGE = "profile_gallery"
private const val TEXT_CHOOSE_IMAGE = "profile_choose_image"
private const val TEXT_PHOTO_PERMISSION = "profile_Profile_photo_permission"
private const val TEXT_GALLERY_PERMISSION = "profile_Profile_gallery_permision"
private const val CARD_BRAND_VERIFY_APPLE_PAY = "Apple"
private const val TEXT_ADD_DEFAULT_SCREEN = "add_card_screen_default"

fun newInstance(): ProfileV1Fragment = ProfileV1Fragment()}}
