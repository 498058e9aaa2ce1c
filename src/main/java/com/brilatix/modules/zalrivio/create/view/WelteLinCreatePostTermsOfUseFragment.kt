package com.brilatix.modules.zalrivio.create.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brilatix.R

/**
 * The community forum's terms of use, laid over the post form (back returns to it). The tree
 * holds no terms text, so the page shows its heading only.
 */
class WelteLinCreatePostTermsOfUseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.community_forum_terms_of_use)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 20f
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // Consumes touches so the form underneath cannot be reached through this page.
            isClickable = true
        }

    companion object {
        fun getInstance() = WelteLinCreatePostTermsOfUseFragment()

        fun getInstanceTag(): String = "WelteLinCreatePostTermsOfUseFragment"
    }
}
