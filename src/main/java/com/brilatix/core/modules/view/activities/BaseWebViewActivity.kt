/*
 * Same setup as the content activity but with ActivityBaseWebViewBinding; it keeps BaseActivity's
 * isFullScreenActivity default of false.
 */
package com.brilatix.core.modules.view.activities

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import com.brilatix.core.R
import com.brilatix.core.databinding.ActivityBaseWebViewBinding
import com.brilatix.core.utils.extensions.getDefaultToolbarHeight

abstract class BaseWebViewActivity : BaseActivity() {

    @get:IdRes
    override val fragmentContainerId: Int get() = R.id.fragments_container

    /**
     * Initialized in onCreate; the binding-backed members below fail if used earlier.
     */
    lateinit var binding: ActivityBaseWebViewBinding
    override val isActivityProgressShown: Boolean get() = binding.fullScreenProgress.isVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs first, so verification and window flags come before
        // setContentView.
        super.onCreate(savedInstanceState)

        binding = ActivityBaseWebViewBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)
    }

    override fun setActivityProgressUnderActionBar() {
        binding.fullScreenProgress.setTopMargin(getDefaultToolbarHeight())
    }

    /**
     * consumer is passed to the progress view unchanged, along with show.
     */
    override fun showActivityProgress(show: Boolean, consumer: Any?) =
        binding.fullScreenProgress.changeProgressVisibility(show, consumer)
}
