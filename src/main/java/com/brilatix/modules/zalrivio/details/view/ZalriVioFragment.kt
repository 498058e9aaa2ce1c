/*
 * Shows one forum post that arrives in the fragment arguments, and lets the viewer open its
 * comments, message the sender, or delete their own post. onViewCreated sets up the toolbar and
 * asks the presenter to load data for the post's uuid. The contract callbacks setLocalization and
 * setPost then fill the screen, and setPost reads the post from the arguments rather than from
 * loaded data. The localization map stored by setLocalization is read by setPost and by both
 * dialogs, so any text looked up before it arrives comes out null. Deleting goes through a
 * confirmation dialog to presenter.deletePost, and showSuccessfulDeleteDialog then navigates back.
 */
package com.brilatix.modules.zalrivio.details.view

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.formatUITime
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentZalriVioBinding
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.zalrivio.details.contract.ZalriVioContract
import com.brilatix.modules.zalrivio.details.di.DaggerZalriVioComponent
import com.brilatix.modules.zalrivio.details.presenter.ZalriVioPresenter
import java.text.SimpleDateFormat
import java.util.Locale

class ZalriVioFragment : BaseFragment<ZalriVioPresenter, ZalriVioContract.View, FragmentZalriVioBinding>(),
    ZalriVioContract.View {

    companion object {
        private const val POST_ENTITY_BUNDLE_KEY = "community_post_entity"

        /**
         * The entity is stored under POST_ENTITY_BUNDLE_KEY and read back by getPostEntity, and
         * the title goes under the literal key "title", which onViewCreated reads for the action
         * bar.
         */
        fun newInstance(entity: ZalriVioEntity, title: String): ZalriVioFragment {
            return ZalriVioFragment().apply {
                arguments = bundleOf(POST_ENTITY_BUNDLE_KEY to entity,
                    "title" to title)
            }
        }
    }

    /**
     * Built on first use in injectDependencies; the non-null cast throws if the fragment has no
     * activity or the application is not an HqoApplication.
     */
    private val component by lazy {
        DaggerZalriVioComponent.factory()
            .create((activity?.application as HqoApplication).component, this)
    }

    /**
     * Stays null until setLocalization runs, and every lookup uses a safe call, so a missing map
     * yields null texts instead of a crash.
     */
    private var localization: Map<String, String>? = null

    override fun injectDependencies() {
        component.inject(this)
    }

    override val viewForBind: ZalriVioContract.View get() {
        return this
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalriVioBinding get() {
        return FragmentZalriVioBinding::inflate
    }

    override fun applyColors() {
        // Only text views get the default color; names, time, comments and buttons keep their
        // layout colors.
        setColorToViews(colorsProvider.defaultTextColor, binding.title, binding.date, binding.details, binding.description)
    }

    override fun applyFonts() {
        with(binding) {
            applyToViews(fontsProvider.headerFont, title)
            applyToViews(fontsProvider.bodyFont, senderName, date, time, details, description, comments, actionButton, postIsLive, deletePost)
            fontsProvider.applyToCollapsingToolbar(collapsing)
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the system bar style is restored after returning from another
        // screen.
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.let {
            it.enableBackButton(binding.toolbar)
        }

        setDefaultHomeIcon()
        binding.toolbar.setNavigationOnClickListener { onToolbarCloseButtonPressed(it) }
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = arguments?.getString("title")
        }

        // Passes null if the arguments hold no entity, and the presenter decides what that means.
        presenter.loadData(getPostEntity()?.uuid)

        // Push the toolbar below the status bar
        val params = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Adding to the margin keeps any top margin set in the layout, and assigning layoutParams
        // back makes the change take effect.
        params.topMargin += requireContext().getStatusBarHeight()
        binding.toolbar.layoutParams = params

        // The entity is read at click time, not captured when the listener is set.
        binding.actionButton?.setOnClickListener { presenter.handleEmailClick(getPostEntity()) }
        binding.deletePost?.setOnClickListener { onDeletePostButtonPressed(it) }
    }

    /**
     * Returns null when there are no arguments or the key is absent, which makes setPost skip
     * filling the views.
     */
    internal fun getPostEntity(): ZalriVioEntity? = arguments?.getSerializableExtra(
        ZalriVioEntity::class.java, POST_ENTITY_BUNDLE_KEY)

    private fun setDefaultHomeIcon() {
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
            ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null))
    }

    private fun onToolbarCloseButtonPressed(view: View) {
        // Closes through the activity's back handling, which is the same path the success dialog
        // uses.
        requireActivity().onBackPressed()
    }

    override fun getLocalizationKeys(): List<String> {
        // Each key is read later from the localization map by setLocalization, setPost or one of
        // the dialogs.
        return listOf(
            "community_forum_posted_me",
            "community_forum_Anonymous",
            "community_forum_comment_posted",
            "community_forum_comments_posted",
            "auth_Are_you_sure",
            "community_forum_yes_delete",
            "community_forum_will_delete",
            "constants_Go_Back",
            "community_forum_post_deleted",
            "community_forum_back_to_forum",
            "community_forum_deleted",
            "Accessibility_back_button"
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun setPost(userInfoEntity: UserInfoEntity?) {
        // Compares nullable uuids, so if both the sender uuid and the user uuid are null, null
        // equals null and the post is treated as the viewer's own.
        val isMyPost = getPostEntity()?.senderInfo?.uuid == userInfoEntity?.uuid
        getPostEntity()?.let { post ->
            binding.container?.visibility = View.VISIBLE

            binding.title?.text = post.subject
            binding.description?.text = post.body

            // If parsing returns null, the date and time views keep their layout text. The output
            // shows the weekday, month name, two-digit day and year in the device locale.
            post.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let { date ->
                binding.date?.text = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault()).format(date)
                binding.time?.text = date.formatUITime()
            }

            // Own posts show the "posted by me" text. Otherwise the sender's first and last names
            // are shown unless isNameHidden is true; a null flag still counts as visible, and
            // missing names become empty strings.
            binding.senderName?.text = if (isMyPost) {
                localization?.get("community_forum_posted_me")
            } else {
                if (post.senderInfo?.isNameHidden != true) {
                    requireContext().getString(R.string.community_post_name,
                        post.senderInfo?.firstName ?: "",
                        post.senderInfo?.lastName ?: "")
                } else {
                    localization?.get("community_forum_Anonymous")
                }
            }

            // Only exactly one reply uses the singular text. For example, 0 or 3 replies use the
            // plural text with {count} replaced by "0" or "3", and a null count also shows "0".
            binding.comments?.text = if (post.replyCount == 1) {
                localization?.get("community_forum_comment_posted")
            } else {
                localization?.get("community_forum_comments_posted")
                    ?.replace("{count}", (post.replyCount ?: 0).toString())
            }

            binding.comments?.setOnClickListener { presenter.handleCommentsClick(getPostEntity()) }

            // Elvis binds tighter than &&, so this means: not already emailed, sender contactable
            // (null counts as false), and not the viewer's own post.
            val isSendMessageEnabled = post.emailedAt.isNullOrBlank() && (post.senderInfo?.isContactable ?: false  && !isMyPost)

            binding.actionButton?.setVisible(isSendMessageEnabled)
            binding.deleteLayout?.setVisible(isMyPost)
            // OR keeps the existing paint flags and only adds the underline, so calling setPost
            // again changes nothing.
            binding.deletePost?.paintFlags = binding.deletePost.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun onDeletePostButtonPressed(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("auth_Are_you_sure"))
            .setMessage(localization?.get("community_forum_will_delete"))
            .setPositiveButton(localization?.get("community_forum_yes_delete")) { dialog, _ ->
                dialog?.cancel()
                // If the entity or its uuid is missing, the dialog still closes but no delete
                // request is sent.
                getPostEntity()?.uuid?.let { presenter.deletePost(it) }
            }
            .setNegativeButton(localization?.get("constants_Go_Back")) { dialog, _ ->
                dialog?.cancel()
            }
            .show()
    }

    override fun showSuccessfulDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("community_forum_deleted"))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localization?.get("community_forum_post_deleted"))
            .setPositiveButton(localization?.get("community_forum_back_to_forum")) { dialog, _ ->
                dialog?.dismiss()
                // The dialog cannot be cancelled, so this button is the only way out, and it
                // leaves the screen after a successful delete.
                activity?.onBackPressed()
            }
            .setCancelable(false)
            .show()
    }
}
