/*
 * Shows a form for emailing the author of a forum post, where the post entity travels in the
 * fragment arguments set by newInstance and is read back on each access. Localized texts come in
 * through setLocalization, which fills every label and keeps the map so later updates (button
 * label, sent dialog) can read from it. Each edit to the message field runs validateMessage, which
 * toggles the warning versus hint lines and routes the enabled state and label of the send button
 * through updateSendButton. When the presenter reports success, onEmailHasBeenSent shows a dialog
 * that cannot be dismissed and locks the button into its sent state.
 */
package com.brilatix.modules.communityforumemail.view

import app.ui.clicks.FragmentClickListener
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.TextWatcherAdapter
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentWelteLinEmailBinding
import com.brilatix.entities.weltelin.ZalriVioEntity
import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.di.WelteLinEmailComponent
import com.brilatix.modules.communityforumemail.di.DaggerWelteLinEmailComponent
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter
import com.brilatix.utils.extensions.disableCopyPasteInRelease

import kotlin.Lazy

@Suppress("TooManyFunctions")
class WelteLinEmailFragment :
    BaseToolbarFragment<WelteLinEmailPresenter, WelteLinEmailContract.View, FragmentWelteLinEmailBinding>(),
    WelteLinEmailContract.View {

    override val toolbarId: Int = R.id.toolbar

    /**
     * Null until setLocalization runs, so any earlier button update changes only the enabled
     * state, and the sent dialog would have null texts.
     */
    internal var localizationTexts: Map<String, String>? = null

    /**
     * Runs full validation on every edit; validateMessage has already set the same enabled state
     * through updateSendButton before this assignment repeats it.
     */
    private val textChangeWatcher = object : TextWatcherAdapter {
        override fun afterTextChanged(s: Editable) {
            binding.send.isEnabled = validateMessage()
        }
    }

    override val viewForBind: WelteLinEmailContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelteLinEmailBinding
        get() = FragmentWelteLinEmailBinding::inflate

    /**
     * Every key this class later reads from localizationTexts appears in this list.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            LOCK_TITLE_SEND_EMAIL,
            LOCK_TITLE_MESSAGE_HINT,
            LOCK_TITLE_RECIPIENT,
            LOCK_ANONYMOUS_POST_NAME,
            LOCK_TITLE_MESSAGE_TO,
            LOCK_TITLE_MESSAGE_BODY,
            LOCK_TITLE_RESPONSES_WILL_BE_SENT,
            LOCK_TITLE_SUBJECT_LINE,
            LOCK_TITLE_WARNING_MESSAGE,
            LOCK_CREATE_POST_ARE_YOU_SURE,
            LOCK_CREATE_POST_REPOST_CONFIRMATION_MESSAGE,
            LOCK_CREATE_POST_REPOST_BUTTON_MAKE_POST,
            LOCK_BUTTON_GO_BACK,
            LOCK_CREATE_POST_EMAIL_HAS_BEEN_SENT,
            LOCK_CREATE_POST_CONFIRM_EMAIL_HAS_BEEN_SENT,
            LOCK_CREATE_POST_GO_BACK_TO_POST,
            LOCK_CREATE_POST_RE,
            LOKI_ACCESSIBILITY_BACK_BUTTON
        )

    override fun injectDependencies() {
        component.value.inject(this)
    }

    /**
     * Built on first injectDependencies call; the activity must be attached and its application
     * must be HqoApplication, otherwise the cast throws.
     */
    private val component: Lazy<WelteLinEmailComponent> = lazy {
        val hqoAppComponent = (activity?.application as HqoApplication).component
        DaggerWelteLinEmailComponent.factory()
            .create(hqoAppComponent, this)
    }

    /**
     * The dialog can only be left through its button, which triggers a back press; the send button
     * then shows the sent label and stays disabled.
     */
    override fun onEmailHasBeenSent() {
        AlertDialog.Builder(requireContext())
            .setTitle(localizationTexts?.get(LOCK_CREATE_POST_EMAIL_HAS_BEEN_SENT))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localizationTexts?.get(LOCK_CREATE_POST_CONFIRM_EMAIL_HAS_BEEN_SENT))
            .setPositiveButton(localizationTexts?.get(LOCK_CREATE_POST_GO_BACK_TO_POST)) { _, _ ->
                requireActivity().onBackPressed()
            }
            .setCancelable(false)
            .show()
        updateSendButton(isEmailSent = true)
    }

    override fun applyColors() {
        // do nothing
    }

    override fun applyFonts() {
        binding.apply {
            fontsProvider.bodyBoldFont.applyToViews(title)
            // Title uses the bold body font; all other labels, fields and the send button share
            // the regular body font.
            fontsProvider.bodyFont.applyToViews(recipientTitle, recipient, subjectTitle, subject, messageTitle,
                messageField, messageWarning, responsesWillBeSent, send
            )
        }
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    /**
     * Stores the map first so updateSendButton and onEmailHasBeenSent can reuse it after this
     * call.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts
        binding.apply {
            title.text = texts[LOCK_TITLE_SEND_EMAIL]
            recipientTitle.text = texts[LOCK_TITLE_RECIPIENT]
            // Only an explicit true hides the name; with no post entity both names fall back to
            // empty strings in the formatted resource.
            recipient.text = if (getPostEntity()?.senderInfo?.isNameHidden == true) {
                texts[LOCK_ANONYMOUS_POST_NAME]
            } else {
                getString(
                    R.string.community_post_name,
                    getPostEntity()?.senderInfo?.firstName ?: "",
                    getPostEntity()?.senderInfo?.lastName ?: ""
                )
            }
            subjectTitle.text = texts[LOCK_TITLE_SUBJECT_LINE]
            // A template, so a missing key or subject prints as null; for example "Re:" and
            // "Parking" give "Re: Parking".
            subject.text = "${texts[LOCK_CREATE_POST_RE]} ${getPostEntity()?.subject}"
            messageTitle.text = texts[LOCK_TITLE_MESSAGE_BODY]
            messageField.hint = texts[LOCK_TITLE_MESSAGE_TO]
            messageWarning.text = texts[LOCK_TITLE_WARNING_MESSAGE]
            responsesWillBeSent.text = texts[LOCK_TITLE_RESPONSES_WILL_BE_SENT]
            send.text = texts[LOCK_TITLE_MESSAGE_HINT]
            toolbar.setNavigationContentDescription(texts[LOKI_ACCESSIBILITY_BACK_BUTTON])
        }
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    /**
     * The button is enabled only when a message is entered and no email was sent yet.
     */
    private fun updateSendButton(isMessageEntered: Boolean = false, isEmailSent: Boolean = false) {
        binding.send.apply {
            isEnabled = isMessageEntered && !isEmailSent
            localizationTexts?.let {
                // Uses the enabled value just assigned above; for example entered=true and
                // sent=false enable the button and pick the send-email label, while entered=false
                // picks the enter-message hint.
                val localizationKey = when {
                    isEmailSent -> LOCK_CREATE_POST_EMAIL_HAS_BEEN_SENT
                    isEnabled -> LOCK_TITLE_SEND_EMAIL
                    else -> LOCK_TITLE_MESSAGE_HINT
                }
                text = it[localizationKey]
            }
        }
    }

    internal fun validateMessage(): Boolean {
        // Whitespace-only text counts as blank, so "   " is invalid and shows the warning instead
        // of the responses line.
        val isMessageValid = !binding.messageField.text.toString().isBlank()
        binding.messageWarning.setVisible(!isMessageValid)
        binding.responsesWillBeSent.setVisible(isMessageValid)
        updateSendButton(isMessageValid)
        return isMessageValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher reads binding, so it is attached only after super.onViewCreated has
        // finished.
        binding.messageField.addTextChangedListener(textChangeWatcher)
        // Validates, asks for confirmation, then sends through the presenter.
        binding.send.setOnClickListener(FragmentClickListener(this, 9))
        disableCopyPasteInRelease(binding.messageField)
    }

    /**
     * Reads the arguments again on every access rather than caching the entity.
     */
    internal val postEntity: ZalriVioEntity?
        get() = getPostEntity()

    private fun getPostEntity(): ZalriVioEntity? {
        // Returns null when there are no arguments or the key is absent; the key matches the one
        // newInstance writes.
        return arguments?.getSerializableExtra(ZalriVioEntity::class.java, BUNDLE_ARGUMENT_COMMUNITY_FORUM)
    }

    companion object {
        private const val BUNDLE_ARGUMENT_COMMUNITY_FORUM = "community_post_entity"

        private const val LOCK_TITLE_SEND_EMAIL = "community_forum_send_email"
        private const val LOCK_TITLE_MESSAGE_HINT = "community_forum_enter_message_body"
        private const val LOCK_TITLE_RECIPIENT = "community_forum_recipient"
        private const val LOCK_ANONYMOUS_POST_NAME = "community_forum_Anonymous"
        private const val LOCK_TITLE_MESSAGE_TO = "community_forum_tap_to_message"
        private const val LOCK_TITLE_MESSAGE_BODY = "community_forum_message_body"
        private const val LOCK_TITLE_RESPONSES_WILL_BE_SENT = "community_forum_responses_will_be"
        private const val LOCK_TITLE_SUBJECT_LINE = "community_forum_subject_line"
        private const val LOCK_TITLE_WARNING_MESSAGE = "Valid_input"
        private const val LOCK_CREATE_POST_ARE_YOU_SURE = "community_forum_are_you_sure"
        private const val LOCK_CREATE_POST_REPOST_CONFIRMATION_MESSAGE = "community_forum_you_are_able_email_once"
        private const val LOCK_CREATE_POST_REPOST_BUTTON_MAKE_POST = "community_forum_yes_send"
        private const val LOCK_BUTTON_GO_BACK = "constants_Go_Back"
        private const val LOCK_CREATE_POST_EMAIL_HAS_BEEN_SENT = "community_forum_email_sent"
        private const val LOCK_CREATE_POST_CONFIRM_EMAIL_HAS_BEEN_SENT = "community_forum_your_email_sent"
        private const val LOCK_CREATE_POST_GO_BACK_TO_POST = "community_forum_back_to_forum"
        private const val LOCK_CREATE_POST_RE = "community_forum_Community_forum_re_subject"
        private const val LOKI_ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"

        /**
         * Stores the post under the argument key, so the entity goes into a Bundle and must be
         * Serializable for getPostEntity to read it back.
         */
        fun newInstance(postEntity: ZalriVioEntity): WelteLinEmailFragment =
            WelteLinEmailFragment().apply {
                arguments = bundleOf(BUNDLE_ARGUMENT_COMMUNITY_FORUM to postEntity)
            }
    }
}
