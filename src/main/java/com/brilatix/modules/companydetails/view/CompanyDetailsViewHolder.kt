/*
 * Collects the views of the company details screen into one type, so that the same rendering code
 * can work with either of two generated layout bindings. Each companion factory copies the views
 * its layout has and passes null for the views that layout lacks. Callers must null-check the
 * nullable fields, and whether those fields are null shows which layout built the holder.
 */
package com.brilatix.modules.companydetails.view

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.brilatix.databinding.FragmentCompanyDetailsBinding
import com.brilatix.databinding.FragmentCompanyDetailsV2Binding

/**
 * The six non-null views exist in both layouts. Each of the ten nullable views is filled by only
 * one of the two factories. As a data class, equality compares the view references.
 */
data class CompanyDetailsViewHolder(
    val backdrop: ImageView,
    val title: TextView,
    val description: TextView,
    val mapButton: MaterialButton?,
    val companyLogo: ImageView?,
    val companyUrlButton: AppCompatImageView?,
    val appbar: AppBarLayout,
    val toolbar: Toolbar,
    val topLogo: RelativeLayout?,
    val nestedScrollView: NestedScrollView,
    val actionButton: AppCompatButton?,
    val locationGroup: Group?,
    val locationIcon: ImageView?,
    val addressFirstLine: TextView?,
    val openInMaps: TextView?,
    val toolbarTitle: TextView?,
) {
    companion object {

        /**
         * For the V2 layout, binding.address1Line becomes addressFirstLine. The map button, logo,
         * URL button and top logo are null because this layout has no such views.
         */
        fun fromFragmentCompanyDetailsV2Binding(binding: FragmentCompanyDetailsV2Binding): CompanyDetailsViewHolder {
            return CompanyDetailsViewHolder(
                backdrop = binding.backdrop,
                title = binding.title,
                description = binding.description,
                mapButton = null,
                companyLogo = null,
                companyUrlButton = null,
                appbar = binding.appbar,
                toolbar = binding.toolbar,
                topLogo = null,
                nestedScrollView = binding.nestedScrollView,
                actionButton = binding.actionButton,
                locationGroup = binding.locationGroup,
                locationIcon = binding.locationIcon,
                addressFirstLine = binding.address1Line,
                openInMaps = binding.openInMaps,
                toolbarTitle = binding.toolbarTitle,
            )
        }

        /**
         * For the original layout, the action button, location group, location icon, address line,
         * open-in-maps text and toolbar title are all null. Screens built this way fall back to
         * the map button, logo and URL button instead.
         */
        fun fromFragmentCompanyDetailsBinding(binding: FragmentCompanyDetailsBinding): CompanyDetailsViewHolder {
            return CompanyDetailsViewHolder(
                backdrop = binding.backdrop,
                title = binding.title,
                description = binding.description,
                mapButton = binding.mapButton,
                companyLogo = binding.companyLogo,
                companyUrlButton = binding.companyUrlButton,
                appbar = binding.appbar,
                toolbar = binding.toolbar,
                topLogo = binding.topLogo,
                nestedScrollView = binding.nestedScrollView,
                actionButton = null,
                locationGroup = null,
                locationIcon = null,
                addressFirstLine = null,
                openInMaps = null,
                toolbarTitle = null,
            )
        }
    }
}
