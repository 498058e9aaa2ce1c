/*
 * Shows a profile of a community post sender, whose entity and a uuid arrive in the fragment
 * arguments set by newInstance. After view creation the fragment asks the presenter for three
 * localized strings, and the avatar, name, company and contact button are filled only when
 * setLocalization receives them. Sender data is read from the arguments again on every access.
 */
package com.brilatix.modules.zalrivio.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentZalriVioProfileBinding
import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity
import com.brilatix.modules.zalrivio.profile.contract.ZalriVioProfileContract
import com.brilatix.modules.zalrivio.profile.di.ZalriVioProfileComponent
import com.brilatix.modules.zalrivio.profile.di.DaggerZalriVioProfileComponent
import com.brilatix.modules.zalrivio.profile.presenter.ZalriVioProfilePresenter

class ZalriVioProfileFragment : BaseFragment<ZalriVioProfilePresenter,
    ZalriVioProfileContract.View,
    FragmentZalriVioProfileBinding>(), ZalriVioProfileContract.View {

    companion object {
        private const val COMMUNITY_POST_SENDER_ENTITY = "community_post_sender_entity"
        private const val SENDER_UUID = "user_uuid"

        /**
         * Number of characters kept from the last name, so Lopez is reduced to L.
         */
        const val SINGLE_LETTER = 1

        /**
         * Both values may be null; the entity is stored as a Serializable and read back by
         * getSenderEntity.
         */
        fun newInstance(
            senderInfoEntity: ZalriVioSenderInfoEntity?,
            userUuid: String?,
        ): ZalriVioProfileFragment {
            return ZalriVioProfileFragment().apply {
                arguments = bundleOf(
                    COMMUNITY_POST_SENDER_ENTITY to senderInfoEntity,
                    SENDER_UUID to userUuid
                )
            }
        }
    }

    /**
     * Null until setLocalization first runs; supplies the anonymous label and the email button
     * text.
     */
    private var localization: Map<String, String>? = null

    override val viewForBind: ZalriVioProfileContract.View
        get() = this
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentZalriVioProfileBinding
        get() = FragmentZalriVioProfileBinding::inflate
    override fun getLocalizationKeys(): List<String> = listOf("community_forum_Anonymous", "community_forum_Email", "Accessibility_back_button")

    /**
     * Built on first use, which must happen while attached to an activity whose application is
     * HqoApplication, or the cast throws; passing this lets the router get the fragment.
     */
    private val component: ZalriVioProfileComponent by lazy {
        DaggerZalriVioProfileComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyFonts() {
        binding.apply {
            fontsProvider.bodyFont.applyToViews(
                    welteLinProfileTitle,
                    welteLinCompanyTitle,
                    createPostButton,
            )
            fontsProvider.applyToCollapsingToolbar(collapsing)
        }
    }

    override fun applyColors() {
    }

    private fun getSenderEntity(): ZalriVioSenderInfoEntity? {
        return arguments?.getSerializableExtra(
            ZalriVioSenderInfoEntity::class.java,
            COMMUNITY_POST_SENDER_ENTITY
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only once.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        // Back navigation closes the whole hosting activity.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)
            )
        // Starts the chain that ends in setLocalization, where the profile content is populated.
        presenter.loadLocalization(getLocalizationKeys())
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.apply {
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
            // The avatar stays shown unless the hide_avatar preference is true; a missing
            // preference counts as false.
            val isAvatarVisible = !sharedPreferences.getBoolean("hide_avatar", false)

            welteLinProfileAvatar?.setVisible(isAvatarVisible)

            // The value pairs swap with isAvatarVisible, and -1 is ConstraintLayout's unset value,
            // so in each case one top anchor is cleared and the other points at the avatar or the
            // parent.
            val titleParams = welteLinProfileTitle.layoutParams as? ConstraintLayout.LayoutParams
            titleParams?.apply {
                topToBottom = isAvatarVisible.getIfOrElse(welteLinProfileAvatar.id, -1)
                topToTop = isAvatarVisible.getIfOrElse(-1, ConstraintSet.PARENT_ID)
            }
            // Reassigning the params makes the layout apply the changed constraints.
            welteLinProfileTitle.layoutParams = titleParams
            if (isAvatarVisible) {
                // True whenever the entity has an avatar URL, even if the avatar view is absent; a
                // null entity or URL gives false and the placeholder icon.
                val isImageLoaded = getSenderEntity()?.avatarUrl?.let { imageUrl ->
                    welteLinProfileAvatar?.apply {
                        loadImage(
                                url = "https://images.example/%s".format(imageUrl),
                                placeholderSrc = R.drawable.loading_image_progress_medium,
                                crop = true
                            )
                    }
                    true
                } ?: false
                if (!isImageLoaded) {
                    welteLinProfileAvatar?.setImageResource(R.drawable.ic_user_avatar_placeholder)
                }
            }
            // Only an explicit false shows the name; a null entity or null flag falls back to the
            // anonymous label. For Ana Lopez, L is formatted into the short last name and passed
            // with Ana into community_post_name.
            welteLinProfileTitle.text = if (getSenderEntity()?.isNameHidden == false) {
                requireContext().getString(
                    R.string.community_post_name,
                    getSenderEntity()?.firstName,
                    requireContext().getString(
                        R.string.community_post_short_lastname,
                        getSenderEntity()?.lastName?.take(SINGLE_LETTER).orEmpty()
                    )
                )
            } else {
                this@ZalriVioProfileFragment.localization?.get("community_forum_Anonymous")
            }
        // Hidden for a null entity, for a sender not marked contactable, and when the sender's
        // uuid equals the uuid given to newInstance.
        createPostButton.setVisible(
                getSenderEntity()?.isContactable == true &&
                    getSenderEntity()?.uuid != arguments?.getString(SENDER_UUID)
            )
            welteLinCompanyTitle.text = getSenderEntity()?.companyName

            // With the label Email and first name Ana, the button reads Email Ana.
            createPostButton.text = this@ZalriVioProfileFragment.localization?.get(
                "community_forum_Email"
            ) + " " + getSenderEntity()?.firstName
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }
}
