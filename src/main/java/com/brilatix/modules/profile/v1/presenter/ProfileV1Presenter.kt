/*
 * Presenter for the profile screen: it keeps a nullable view, passes taps on to the router, starts
 * data loaders, and runs logout and avatar upload in coroutines. bindView sets the view and
 * unbindView clears it, and every view call goes through a safe call, so results that arrive after
 * unbinding are dropped. Slow work runs inside launchCoroutine, and view and router updates are
 * sent back through inMain. An avatar upload decodes the picked image, corrects its EXIF rotation,
 * scales it down, encodes it as base64 JPEG, uploads it, and then saves the returned path to the
 * user profile.
 */
package com.brilatix.modules.profile.v1.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.rotateImage
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.FilesUtils
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import app.profile.loaders.PaymentsLoader
import app.profile.loaders.PrimaryBuildingLoader
import app.profile.loaders.ThemeLoader
import app.profile.loaders.UserInfoLoadCoroutine
import okhttp3.MultipartBody
import timber.log.Timber

class ProfileV1Presenter @Inject constructor(
    val context: Context,
    val router: ProfileV1Contract.Router,
    val themeRepository: ThemeRepository,
    val buildingsPublicRepository: BuildingsPublicRepository,
    val authRepository: AuthRepository,
    val userInfoRepository: UserInfoRepository,
    val paymentsRepository: PaymentsRepository,
    val companiesRepository: CompaniesRepository,
    val localizationProvider: LocalizedStringsProvider,
    val macManager: MACInterface,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    ProfileV1Contract.Presenter {

    /**
     * Shared by every handler and loader; null before binding, after unbinding, or when the bound
     * view is not a ProfileV1Contract.View.
     */
    var view: ProfileV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type fails the safe cast and leaves the field null, so later view
        // updates do nothing.
        this.view = view as? ProfileV1Contract.View
    }

    override fun handleWelteLinClick() {
        router.openWelteLin()
    }

    override fun handleLogoutClick() {
        view?.showLoading()
        // Success and failure take the same path: clear the MAC user, then hide loading and open
        // authorization on the main thread.
        launchCoroutine {
            try {
                authRepository.logout()
                Timber.d("logout succeed")
                // collect() drains the flow, so clearing finishes before navigation starts.
                macManager.clearUser().collect()
                inMain {
                    view?.hideLoading()
                    router.openAuthorization()
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "logout error")
                // If clearUser throws here, the exception escapes the catch and navigation is
                // skipped.
                macManager.clearUser().collect()
                inMain {
                    view?.hideLoading()
                    router.openAuthorization()
                }
            }
        }
    }

    override fun handleMyBuildingsClick() {
        router.openMyBuildings()
    }

    override fun handlePaymentsClick() {
        router.openPayments()
    }

    override fun handlePhoneClick() {
        router.openPhone()
    }

    override fun handleUpdatePasswordClick() {
        router.openUpdatePassword()
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys request nothing, and the view gets no localization call.
        keys?.let {
            localizationProvider.getValues(keys) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onResume() {
        // Payments are reloaded on every resume, in addition to the load started in onViewCreated.
        launchCoroutine(block = PaymentsLoader(this))
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        // Each loader gets this presenter and runs in its own coroutine, with no ordering between
        // them.
        launchCoroutine(block = ThemeLoader(this))
        launchCoroutine(block = UserInfoLoadCoroutine(this))
        launchCoroutine(block = PaymentsLoader(this))
        launchCoroutine(block = PrimaryBuildingLoader(this))
        onScreenLoaded(TrackScreensV2.MY_PROFILE)
    }

    override fun onViewDestroyed() {
        // do nothing
    }

    override fun unbindView() {
        view = null
    }

    override fun uploadProfilePicture(uri: Uri, deleteFile: Boolean) {
        view?.showLoading()
        launchCoroutine {
            try {
                // The bitmap is decoded without orientation, so a second stream is opened below
                // just to read the EXIF tag.
                var myBitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

                val inputStream = context.contentResolver.openInputStream(uri)
                // If the stream cannot be opened, rotation is skipped and the bitmap is used as
                // decoded.
                if (inputStream != null) {
                    val exif = ExifInterface(inputStream)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )

                    (when (orientation) {
                        // Only the three plain rotations are corrected; any other value, mirrored
                        // ones included, gives null and keeps the current bitmap.
                        ExifInterface.ORIENTATION_ROTATE_90 -> myBitmap.rotateImage(90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> myBitmap.rotateImage(180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> myBitmap.rotateImage(270f)
                        else -> null
                    })?.let {
                        myBitmap = it
                    }
                }

                val maxImageSize =
                    context.resources.getInteger(R.integer.max_user_avatar_size_px)

                val width = myBitmap.width
                val height = myBitmap.height

                var finalWidth = width
                var finalHeight = height

                // Scale the longer side down to the limit, keeping the aspect ratio
                if (width >= height && width > maxImageSize) {
                    finalWidth = maxImageSize
                    // toInt truncates. With a limit of 1000, a 2000×1000 image gives a ratio of
                    // 2.0 and becomes 1000×500. A square image takes this branch because width >=
                    // height.
                    finalHeight = (finalWidth.toDouble() / (width.toFloat() / height)).toInt()
                } else if (height >= width && height > maxImageSize) {
                    finalHeight = maxImageSize
                    finalWidth = (finalHeight.toDouble() / (height.toFloat() / width)).toInt()
                }
                // Runs even when no scaling is needed, and then returns a bitmap of the same size;
                // filtering is turned off.
                myBitmap = Bitmap.createScaledBitmap(myBitmap, finalWidth, finalHeight, false)

                val byteArrayOutputStream = ByteArrayOutputStream()
                myBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    byteArrayOutputStream
                )
                val byteArray = byteArrayOutputStream.toByteArray()

                // Base64.DEFAULT wraps lines, so the encoded text includes line breaks.
                val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
                // The image goes as a plain form field named base64_image, not as a file part.
                val imageData =
                    MultipartBody.Part.createFormData("base64_image", encoded)

                val profileImageUrl = userInfoRepository.uploadProfileImage(imageData)

                // The path returned by the upload is written to the profile; the view then shows
                // the avatarUrl the server sends back, not the local bitmap.
                val userInfo =
                    userInfoRepository.updateUserProfile(
                        UserUpdateEntity(profileImageUrl.path)
                    )
                inMain {
                    // The source file is deleted only after both calls succeed; after a failure it
                    // is kept.
                    if (deleteFile) {
                        FilesUtils.deleteFileUri(context, uri)
                    }
                    view?.hideLoading()
                    view?.setProfileImage(userInfo.avatarUrl)
                }
            } catch (throwable: Throwable) {
                // Any failure, from decoding to the network, only hides loading, and nothing is
                // shown to the user.
                Timber.e(throwable, "Unable to upload profile picture")
                inMain {
                    view?.hideLoading()
                }
            }
        }
    }

    companion object
}
