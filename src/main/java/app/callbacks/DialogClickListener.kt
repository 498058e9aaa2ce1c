/*
 * Handles a dialog click in one of two ways chosen by flag, and dismisses the dialog first in
 * both. One way passes email, the reply body and entityFlag to the comments screen's presenter to
 * update acceptances. The other opens an email app addressed to email, with the subject and body
 * taken from a map of strings. The constructor only stores the five values, so which screen and
 * entity type are expected depends entirely on the caller's flag.
 */
package app.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import com.brilatix.modules.email.view.EmailFragment

class DialogClickListener : DialogInterface.OnClickListener {

    // 0 handles the community forum reply dialog, any other value the email dialog
    val flag: Int
    val fragment: BaseFragment<*, *, *>
    val email: String?
    val entity: Any
    val entityFlag: String

    constructor(
        fragment: BaseFragment<*, *, *>,
        email: String?,
        entity: Any,
        entityFlag: String,
        flag: Int
    ) {
        this.fragment = fragment
        this.email = email
        this.entity = entity
        this.entityFlag = entityFlag
        this.flag = flag
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (flag) {
            // Here fragment must be a ZalriVioCommentsFragment and entity a
            // WelteLinCreatePostReplyBodyEntity.
            0 -> {
                (fragment as ZalriVioCommentsFragment).apply {
                    // A mismatched entity throws ClassCastException here, before the dialog is
                    // dismissed.
                    val data = this@DialogClickListener.entity as WelteLinCreatePostReplyBodyEntity
                    dialog.dismiss()
                    presenter.updateWelteLinAcceptances(
                        this@DialogClickListener.email,
                        data,
                        this@DialogClickListener.entityFlag
                    )
                }
            }
            else -> (fragment as EmailFragment).apply {
                // The subject comes from the map under the key auth_Company_Email_Not_Found, and
                // the whole map goes to buildNotRegisteredMessage with entityFlag; the unchecked
                // cast does not check the key or value types.
                @Suppress("UNCHECKED_CAST")
                val clickParams = this@DialogClickListener.entity as Map<String, String>
                dialog.dismiss()
                // ACTION_SENDTO with a mailto: URI limits matching activities to email handlers,
                // and EXTRA_EMAIL takes a one-element array that holds null when email is null.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(this@DialogClickListener.email))
                    putExtra(Intent.EXTRA_SUBJECT, clickParams["auth_Company_Email_Not_Found"])
                    putExtra(
                        Intent.EXTRA_TEXT,
                        buildNotRegisteredMessage(
                            this@DialogClickListener.entityFlag,
                            clickParams
                        )
                    )
                }
                // Starting the activity only when resolveActivity finds a handler avoids
                // ActivityNotFoundException when no email app exists; in that case the click just
                // closes the dialog.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }
}
