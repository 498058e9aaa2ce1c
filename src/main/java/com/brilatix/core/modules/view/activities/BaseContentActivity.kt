/*
 * Content activity that inflates ActivityBaseBinding in onCreate and routes fragment navigation
 * and the full-screen progress view through that binding.
 */
package com.brilatix.core.modules.view.activities

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import com.brilatix.core.R
import com.brilatix.core.databinding.ActivityBaseBinding
import com.brilatix.core.utils.extensions.getDefaultToolbarHeight

abstract class BaseContentActivity : BaseActivity() {

    lateinit var binding: ActivityBaseBinding

    /**
     * Reads binding, so querying it before onCreate inflates the layout throws.
     */
    override val isActivityProgressShown: Boolean get() = binding.fullScreenProgress.isVisible

    override val isFullScreenActivity: Boolean get() = false
    @get:IdRes
    override val fragmentContainerId: Int get() = R.id.fragments_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so installer checks and window flags apply before the layout
        // is set.
        super.onCreate(savedInstanceState)

        binding = ActivityBaseBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)
    }

    override fun setActivityProgressUnderActionBar() {
        // Using the toolbar height as the top margin keeps the progress view below the action bar.
        binding.fullScreenProgress.setTopMargin(getDefaultToolbarHeight())
    }

    override fun showActivityProgress(show: Boolean, consumer: Any?) =
        binding.fullScreenProgress.changeProgressVisibility(show, consumer)
}
