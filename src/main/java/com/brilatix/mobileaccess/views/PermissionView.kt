/*
 * Shows a description text above a vertical list of permissions fed by a PermissionsAdapter. The
 * adapter does not exist until setPermissionsAdapter builds it and attaches it with a linear
 * layout manager, so that call must come before setPermissionsList. The color and font setters
 * only touch the description.
 */
package com.brilatix.mobileaccess.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.mobileaccess.databinding.ViewPermissionBinding
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.brilatix.mobileaccess.modules.dallanex.card.adapter.PermissionsAdapter

class PermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPermissionBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var adapter: PermissionsAdapter

    /**
     * Inflating with attachToParent already added the root, so removing all children and adding it
     * back leaves the root as the only child.
     */
    init {
        this.removeAllViews()
        this.addView(binding.root)
    }

    fun setColor(color: Int?) {
        color.setColorToViews(binding.permissionsScreenDescription)
    }

    fun setFont(font: Typeface?) {
        font.applyToViews(binding.permissionsScreenDescription)
    }

    /**
     * The context passed here, not the view's own context, goes to both the adapter and the layout
     * manager.
     */
    fun setPermissionsAdapter(
        fontsProvider: FontsProvider,
        context: Context,
        localizedStrings: Map<String, String>?,
        fragment: Fragment
    ) {
        adapter = PermissionsAdapter(fontsProvider, localizedStrings, context, fragment)
        binding.permissionsList.layoutManager = LinearLayoutManager(context)
        binding.permissionsList.adapter = adapter
    }

    fun setPermissionsDescription(description: String?) {
        binding.permissionsScreenDescription.text = description
    }

    /**
     * A null list is ignored, so the list keeps its previous contents.
     */
    fun setPermissionsList(list: List<PermissionEntity>?) {
        list?.let { adapter.submitList(it) }
    }
}
