/*
 * Shows the replies to one community post, newest first, lets the user type and send a new reply,
 * and shows a confirmation dialog whose terms-of-use phrase can be tapped. The post entity and
 * user uuid come from the arguments set by newInstance. setLocalization does most of the setup: it
 * applies the texts, lays out the reply input, attaches the paging scroll listener and the
 * adapter, and asks the presenter for the first page. The presenter then drives the screen through
 * setReplies, deleteReply, showConfirmationDialog and the loading callbacks. Replies are kept
 * unique by uuid both when pages merge and after a deletion.
 */
package com.brilatix.modules.zalrivio.comments.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentZalriVioCommentsBinding
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.entities.weltelin.ZalriVioReplyEntity
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.zalrivio.comments.adapter.ZalriVioCommentsAdapter
import com.brilatix.modules.zalrivio.comments.contract.ZalriVioCommentsContract
import com.brilatix.modules.zalrivio.comments.di.ZalriVioCommentsComponent
import com.brilatix.modules.zalrivio.comments.di.DaggerZalriVioCommentsComponent
import com.brilatix.modules.zalrivio.comments.presenter.ZalriVioCommentsPresenter
import com.brilatix.utils.extensions.disableCopyPasteInRelease

class ZalriVioCommentsFragment : BaseFragment<ZalriVioCommentsPresenter, ZalriVioCommentsContract.View, FragmentZalriVioCommentsBinding>(), ZalriVioCommentsContract.View {

    override val viewForBind: ZalriVioCommentsContract.View get() = this
    /**
     * The fragment reads only some of these keys itself. The whole map is passed to the adapter,
     * which is where the delete text can be used.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
                "community_forum_comments",
                "community_forum_post_a_reply",
                "Send",
                "community_forum_Community_forum_delete",
                "Accessibility_back_button")

    /**
     * Stays null until setLocalization assigns it.
     */
    private var localization: Map<String, String>? = null
    /**
     * Built on first access, so it captures userUuid, localization and the avatar flag as they are
     * at that moment. Avatars show unless the "hide_avatar" preference is true, and a missing
     * preference counts as false.
     */
    private val adapter: ZalriVioCommentsAdapter by lazy { ZalriVioCommentsAdapter(ProfileClickHandler(this), DeleteReplyHandler(this), userUuid, localization, fontsProvider, !sharedPreferences.getBoolean("hide_avatar", false)) }
    /**
     * Assigned in setLocalization. setReplies calls it when a page comes back empty, which ends
     * further paging.
     */
    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZalriVioCommentsBinding
        get() = FragmentZalriVioCommentsBinding::inflate

    /**
     * Built from the application's component on first use, which is injectDependencies.
     */
    private val component: ZalriVioCommentsComponent by lazy {
        DaggerZalriVioCommentsComponent.factory().create((activity?.application as HqoApplication).component, this)
    }
    /**
     * Read from the arguments on every access, using the keys that newInstance writes.
     */
    internal val userUuid: String?
        get() = arguments?.getString("user_uuid")
    internal val postEntity: ZalriVioEntity?
        get() = arguments?.getSerializableExtra(ZalriVioEntity::class.java, "community_post_entity")

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)
        )

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Sends the current input text together with the post uuid. If the post has no uuid, the
        // tap does nothing.
        binding.createReplyAction?.setOnClickListener {
            postEntity?.uuid?.let { postUuid ->
                presenter.handleCreateReplyClick(WelteLinCreatePostReplyBodyEntity(binding.createReplyInput.text.toString()), postUuid)
            }
        }
        disableCopyPasteInRelease(binding.createReplyInput)
    }

    override fun applyColors() {
        // Empty
    }

    override fun applyFonts() {
        binding.apply {
            fontsProvider.bodyFont.applyToViews(createReplyInput, createReplyAction, tapBelow, noReplies)
            fontsProvider.applyToCollapsingToolbar(collapsing)
        }
    }

    /**
     * Merges the incoming page into the shown list. Example: shown a(10:00), b(9:00) and incoming
     * b, c(11:00) give a,b,b,c. distinctBy keeps the first b, which is the one already shown, and
     * sorting gives c,a,b. A null list submits nothing, and visibility then follows the current
     * list.
     */
    override fun setReplies(list: List<ZalriVioReplyEntity>?) {
        val items = adapter.currentList.toMutableList()
        if (list != null) {
            if (list.isEmpty()) onScrollListener.stopLoadingOnEmptyResult()
            items.addAll(list)
            val repliesUniqueByUuid = items.distinctBy { it.uuid }.toMutableList()
            // With zero or one item the order can't change, so the date parsing is skipped.
            if (repliesUniqueByUuid.size > 1) {
                // createdAt is parsed as a UTC timestamp with milliseconds, and sorting descending
                // puts the newest reply first.
                repliesUniqueByUuid.sortByDescending { it.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
            }
            adapter.submitList(repliesUniqueByUuid)
        }

        // Because items was built before deduplication, it is non-empty exactly when the submitted
        // list is.
        binding.welteLinRepliesList?.setVisible(items.isNotEmpty())
        binding.noContentLayout?.setVisible(items.isEmpty())
    }

    /**
     * Removes every reply whose uuid equals replyUuid, so a null uuid removes the replies whose
     * uuid is null. The rest is deduplicated and re-sorted the same way as in setReplies.
     */
    override fun deleteReply(replyUuid: String?) {
        val replies = adapter.currentList.toMutableList()
        replies.removeIf { it.uuid == replyUuid }

        val repliesUniqueByUuid = replies.distinctBy { it.uuid }.toMutableList()

        if (repliesUniqueByUuid.size > 1) {
            repliesUniqueByUuid.sortByDescending { it.createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        }

        adapter.submitList(repliesUniqueByUuid)

        binding.noContentLayout?.setVisible(replies.isEmpty())
    }

    /**
     * Storing texts comes before the adapter is first read below, so the lazy adapter is created
     * with these texts.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        (activity as? AppCompatActivity)?.supportActionBar?.title = texts["community_forum_comments"]
        binding.createReplyAction?.text = texts["Send"]
        binding.createReplyInput?.hint = texts["community_forum_post_a_reply"]
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        // Requests the first page with no page number. Later pages come from onLoadMore.
        postEntity?.uuid?.let { uuid -> presenter.loadData(uuid) }
        // Each getIfOrElse pairs a value for the avatar layout with one for the no-avatar layout.
        // With avatars, the input starts at the avatar's end with no vertical margin. Without
        // them, it starts at the parent and gets the avatar margins. NO_ID clears whichever
        // constraint is unused, so both never apply at once.
        val showAvatars = !sharedPreferences.getBoolean("hide_avatar", false)
        binding.welteLinCreateReplyAvatar.setVisible(showAvatars)
        val params = binding.createReplyInput.layoutParams as? ConstraintLayout.LayoutParams
        params?.apply {
            startToEnd = showAvatars.getIfOrElse(binding.welteLinCreateReplyAvatar.id, View.NO_ID)
            startToStart = showAvatars.getIfOrElse(View.NO_ID, ConstraintLayout.LayoutParams.PARENT_ID)
            topMargin = showAvatars.getIfOrElse(resources.getDimensionPixelSize(R.dimen.default_none_margin), resources.getDimensionPixelSize(R.dimen.community_post_create_reply_avatar_margin))
            bottomMargin = showAvatars.getIfOrElse(resources.getDimensionPixelSize(R.dimen.default_none_margin), resources.getDimensionPixelSize(R.dimen.community_post_create_reply_avatar_margin))
            marginStart = showAvatars.getIfOrElse(resources.getDimensionPixelSize(R.dimen.default_half_margin), resources.getDimensionPixelSize(R.dimen.default_margin))
        }
        // Setting the params again makes the view pick up the changed constraints.
        binding.createReplyInput.layoutParams = params
        if (showAvatars) {
            // Uses the post sender's avatar, formatted into the image URL, with a progress
            // placeholder while it loads. With no URL, the generic avatar placeholder is shown.
            postEntity?.senderInfo?.avatarUrl?.let { avatarUrl ->
                binding.welteLinCreateReplyAvatar.loadImage("https://images.example/%s".format(avatarUrl), placeholderSrc = R.drawable.loading_image_progress_medium)
            } ?: binding.welteLinCreateReplyAvatar?.setImageResource(R.drawable.ic_user_avatar_placeholder)
        }
        // The paging listener needs the layout manager, so both are created here. onLoadMore asks
        // the presenter for the page number the listener passes in.
        binding.welteLinRepliesList.layoutManager = LinearLayoutManager(requireContext()).also { layoutManager ->
            onScrollListener = object : RecyclerOnScrollListenerAdapter(layoutManager) {
                override fun onLoadMore(currentPage: Int) {
                    postEntity?.uuid?.let { uuid -> presenter.loadData(uuid, currentPage) }
                }
            }
            binding.welteLinRepliesList.addOnScrollListener(onScrollListener)
        }
        binding.welteLinRepliesList.adapter = adapter
    }

    /**
     * The terms-of-use string is placed inside the message, and a ClickableSpan covers its first
     * occurrence there. Tapping it calls the presenter with null. Yes forwards the same user,
     * reply body and post uuid to updateWelteLinAcceptances. setCancelable(false) leaves the two
     * buttons as the only way to close the dialog.
     */
    override fun showConfirmationDialog(userUuid: String?, item: WelteLinCreatePostReplyBodyEntity, postUuid: String) {
        val acceptsString = requireContext().getString(R.string.community_forum_terms_of_use)
        val acceptanceText = requireContext().getString(R.string.dialog_create_post_acceptances_description, acceptsString)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setMessage(SpannableStringBuilder(acceptanceText).also {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.handleTermsOfUseClick(null)
                    }
                }
                val startIndex = it.indexOf(acceptsString)
                it.setSpan(clickableSpan, startIndex, startIndex + acceptsString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            .setPositiveButton(R.string.community_forum_yes_post) { _, _ -> presenter.updateWelteLinAcceptances(userUuid, item, postUuid) }
            .setNegativeButton(R.string.constants_Go_Back) { dialog, _ -> dialog.dismiss() }
            .setIcon(R.drawable.ic_send)
            .setCancelable(false)
            .create()
        // The dialog's fonts are set before it is shown.
        fontsProvider.bodyFont.applyToDialog(dialog)

        dialog.show()
        // The message TextView is looked up after show(). LinkMovementMethod is what lets the
        // ClickableSpan receive taps.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Loading state is shown through the base fragment's activity progress indicator.
     */
    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the system bar style comes back after returning to this
        // screen.
        setDarkSystemBar(true)
    }

    companion object {

        /**
         * Stores the post entity and user uuid under the keys that the postEntity and userUuid
         * getters read back.
         */
        fun newInstance(postEntity: ZalriVioEntity, userUuid: String): ZalriVioCommentsFragment {
            val fragment = ZalriVioCommentsFragment()
            val bundle = bundleOf(
                    "community_post_entity" to postEntity,
                    "user_uuid" to userUuid
            )

            fragment.arguments = bundle

            return fragment
        }
    }
}
