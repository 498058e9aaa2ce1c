/*
 * Runs the create-post screen for the forum: the user picks a category from a wrapping chip list,
 * types a topic and a subject, and submits them as a WelteLinCreatePostBodyEntity to the
 * presenter. The presenter drives the screen through the contract's View methods, supplying
 * categories, loading state, localized texts and the confirmation and success dialogs. The
 * localization map saved in setLocalization is shared state: checkRequirements and both dialogs
 * read their texts from it, so anything shown before it arrives gets null text. Terms-of-use links
 * in the disclaimer and the confirmation dialog open a separate terms fragment on top of this one.
 */
package com.brilatix.modules.zalrivio.create.view

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToDialog
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.enableBackButton
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setDefaultHomeIcon
import com.brilatix.databinding.FragmentWelteLinCreatePostBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.modules.zalrivio.create.adapter.CommunityCreatePostCategoryAdapter
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.zalrivio.create.di.WelteLinCreatePostComponent
import com.brilatix.modules.zalrivio.create.di.DaggerWelteLinCreatePostComponent
import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter
import com.brilatix.utils.extensions.disableCopyPasteInRelease

class WelteLinCreatePostFragment : BaseFragment<
    WelteLinCreatePostPresenter,
    WelteLinCreatePostContract.View,
    FragmentWelteLinCreatePostBinding>(), WelteLinCreatePostContract.View {

    /**
     * Built on first access from injectDependencies, so it needs an attached activity whose
     * application is an HqoApplication; the fragment itself is handed to the factory as the view.
     */
    private val componentLazy: Lazy<WelteLinCreatePostComponent> = lazy {
        DaggerWelteLinCreatePostComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinCreatePostBinding
        get() = FragmentWelteLinCreatePostBinding::inflate
    override val viewForBind: WelteLinCreatePostContract.View
        get() = this
    /**
     * Every key here is read back from the localization map somewhere in this class, so a key
     * dropped from this list makes its text null.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "community_forum_create_post",
            "community_forum_terms_of_use",
            "community_forum_post_to_forum",
            "community_forum_fill_in_required_fields",
            "community_forum_your_post_will_be_viewable",
            "community_forum_posted",
            "auth_Are_you_sure",
            "community_forum_your_post_is_live",
            "community_forum_yes_post",
            "constants_Go_Back",
            "community_forum_back_to_forum",
            "community_forum_Community_forum_create_post_tos",
            "Accessibility_back_button"
        )

    /**
     * The adapter's callback re-runs checkRequirements on each selection change, so the button
     * state follows the category as well as the topic text; being lazy, primaryColor and
     * fontsProvider are read on first use in onViewCreated.
     */
    internal val categoryAdapter by lazy {
        CommunityCreatePostCategoryAdapter({ checkRequirements() }, primaryColor, fontsProvider)
    }
    /**
     * Stays null until the presenter calls setLocalization.
     */
    private var localization: Map<String, String>? = null

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun setCategories(categories: List<WelteLinCategoryEntity>) {
        categoryAdapter.submitList(categories)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        (activity as? AppCompatActivity)?.supportActionBar?.title = texts["community_forum_create_post"]

        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])

        val termsOfUseString = this.localization?.get("community_forum_terms_of_use")
        // String?.plus always yields a String, so a missing prefix key shows up as the text
        // "null", and the null check below in practice depends only on termsOfUseString.
        val todString = this.localization?.get("community_forum_Community_forum_create_post_tos") + termsOfUseString

        with(binding.createPostDisclaimer) {
            if(termsOfUseString != null && todString != null) {
                // Only the first occurrence of the terms text inside the combined sentence becomes
                // a link; LinkMovementMethod is what makes that span receive taps.
                text = createClickableSpan(R.color.article_view_date_address_button, termsOfUseString, todString)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun applyColors() {
        setColorToViews(colorsProvider.defaultTextColor, binding.createPostCategoryTitle, binding.createPostTopicTitle, binding.createPostSubjectTitle)
    }

    override fun applyFonts() {
        applyToViews(
            fontsProvider.bodyFont,
            binding.createPostCategoryTitle, binding.createPostTopicTitle, binding.createPostTopicInput,
            binding.createPostSubjectTitle, binding.createPostSubjectInput, binding.createPostDisclaimer,
            binding.createPostButton
        )
        fontsProvider.applyToCollapsingToolbar(binding.collapsing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.enableBackButton(binding.toolbar)
        (requireActivity() as? AppCompatActivity)?.setDefaultHomeIcon(ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null), ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null))
        // The toolbar's navigation icon behaves like the system back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        with(binding.createPostCategoryList) {
            // FLEX_START packs the category chips from the start edge and wraps them onto new
            // lines as needed.
            val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            layoutManager = flexboxLayoutManager
            adapter = categoryAdapter
        }
        // Only the topic is watched because only the topic is required; edits to the subject never
        // change the button state.
        binding.createPostTopicInput?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    checkRequirements()
                }
            })
        }
        // The disabled and enabled states get different rounded backgrounds, so toggling isEnabled
        // in checkRequirements also swaps the button's colour between the inactive grey and
        // primaryColor.
        binding.createPostButton?.background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled),
                requireContext().getCornerDrawable(R.dimen.default_corners_radius, ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive))
            )
            addState(intArrayOf(android.R.attr.state_enabled),
                requireContext().getCornerDrawable(R.dimen.default_corners_radius, primaryColor)
            )
        }
        binding.createPostButton?.setOnClickListener {
            val category = categoryAdapter.getSelectedCategory()?.name
            // The topic field is sent as subject and the subject field as body; both are trimmed
            // first.
            val topic = binding.createPostTopicInput.text?.trim().toString()
            val subject = binding.createPostSubjectInput.text?.trim().toString()
            presenter.handleCreatePostClick(WelteLinCreatePostBodyEntity(categoryName = category, subject = topic, body = subject))
        }

        disableCopyPasteInRelease(binding.createPostTopicInput, binding.createPostSubjectInput)
    }

    /**
     * Enables posting only when a category is selected and the trimmed topic is non-empty; for
     * example a topic of "   " trims to "", so the button stays disabled, reads the fill-in prompt
     * and the disclaimer is hidden.
     */
    private fun checkRequirements() {
        if (categoryAdapter.getSelectedCategory() != null
            && !binding.createPostTopicInput?.text?.trim().isNullOrEmpty()
        ) {
            binding.createPostButton?.text = localization?.get("community_forum_post_to_forum")
            binding.createPostButton?.isEnabled = true
            binding.createPostDisclaimer?.visibility = View.VISIBLE
        } else {
            binding.createPostButton?.text = localization?.get("community_forum_fill_in_required_fields")
            binding.createPostButton?.isEnabled = false
            binding.createPostDisclaimer?.visibility = View.GONE
        }
    }

    /**
     * The user cannot dismiss this dialog by tapping outside; confirming calls
     * updateWelteLinAcceptances only when userUuid is non-null and otherwise does nothing, while
     * Go Back simply closes the dialog.
     */
    override fun showConfirmationDialog(userUuid: String?, item: WelteLinCreatePostBodyEntity) {
        val termsOfUseString = localization?.get("community_forum_terms_of_use")
        val warningString = localization?.get("community_forum_your_post_will_be_viewable")
        // The terms text is appended to the warning so that createClickableSpan can find it and
        // turn it into a link.
        val fullDescription = warningString + localization?.get("community_forum_terms_of_use")
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("auth_Are_you_sure"))
            .setIcon(R.drawable.ic_send)
            .setMessage(createClickableSpan(R.color.view_all, termsOfUseString, fullDescription))
            .setPositiveButton(localization?.get("community_forum_yes_post")) { _, _ ->
                userUuid?.let { id ->
                    presenter.updateWelteLinAcceptances(id, item)
                }
            }
            .setNegativeButton(localization?.get("constants_Go_Back")) { _, _ -> }
            .setCancelable(false)
            .create()
            .also { dialog ->
                fontsProvider.bodyFont.applyToDialog(dialog)
                dialog.show()
                // The message TextView exists only after show(), so the movement method that makes
                // the terms link tappable has to be set afterwards.
                dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
            }
    }

    /**
     * Non-cancelable, so the only way out is the button, which leaves the screen through the
     * activity's back handling.
     */
    override fun showSuccessDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("community_forum_posted"))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localization?.get("community_forum_your_post_is_live"))
            .setPositiveButton(localization?.get("community_forum_back_to_forum")) { _, _ -> activity?.onBackPressed() }
            .setCancelable(false)
            .create()
            .also { dialog ->
                fontsProvider.bodyFont.applyToDialog(dialog)
                dialog.show()
            }
    }

    /**
     * Wraps spannableContent and attaches a clickable span over the first match of substring; for
     * content "Read Terms" and substring "Terms", indexOf gives 5 and the span covers 5 to 10.
     * Tapping it opens the terms screen, and the link is coloured with the resource id passed as
     * linkColor.
     */
    private fun createClickableSpan(linkColor: Int, substring: String?, spannableContent: String?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(spannableContent)
        val clickableSpan = object : ClickableSpanListener() {
            override fun onClick(widget: View) {
                showTermsOfUse()
            }
            override fun getColorId(): Int = linkColor
        }
        substring?.let { ssb.setSpan(clickableSpan, ssb.indexOf(substring), ssb.indexOf(substring) + substring.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        return ssb
    }

    private fun showTermsOfUse() {
        // The terms fragment is added over this one rather than replacing it, and is put on the
        // back stack under its tag, so pressing back returns here with the inputs intact.
        val termsOfUseFragment = WelteLinCreatePostTermsOfUseFragment.getInstance()
        val spaceFragmentManager = activity?.supportFragmentManager
        spaceFragmentManager?.let { manager ->
            manager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_left,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                .add(R.id.fragments_container, termsOfUseFragment, WelteLinCreatePostTermsOfUseFragment.getInstanceTag())
                .addToBackStack(WelteLinCreatePostTermsOfUseFragment.getInstanceTag())
                .commit()
            // Forces the commit to run at once instead of waiting for the next main-thread pass.
            manager.executePendingTransactions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, including a return from the terms screen.
        setDarkSystemBar(true)
    }

    companion object {
        /**
         * Takes no arguments; all data reaches the fragment through the presenter.
         */
        fun newInstance(): WelteLinCreatePostFragment = WelteLinCreatePostFragment()
    }
}
