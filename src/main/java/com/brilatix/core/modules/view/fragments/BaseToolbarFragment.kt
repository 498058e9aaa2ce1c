/*
 * Provides a fragment base that installs the layout's toolbar as the activity's action bar and
 * sends both the toolbar's up button and the system back button through one overridable handler.
 * onViewCreated looks up the toolbar by toolbarId and builds its up indicator from a background
 * layer and a back icon that may be tinted. The back-press callback is added in onStart and
 * removed in onStop, so it exists only while the fragment is started. When handleBackButtonClick
 * returns false, the host activity is finished.
 */
package com.brilatix.core.modules.view.fragments

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewbinding.ViewBinding
import com.brilatix.core.R
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

abstract class BaseToolbarFragment<PresenterType : BasePresenter,
        ViewType : BaseView,
        ViewBindingType : ViewBinding> : BaseFragment<PresenterType, ViewType, ViewBindingType>() {

    @get:IdRes
    abstract val toolbarId: Int

    @get:DrawableRes
    open val backIconResId = R.drawable.ic_toolbar_back

    @get:ColorInt
    open var backIconColorId = 0

    open val subscribeToBackPressedDispatcher: Boolean = true

    open val displayHomeAsUpEnabled: Boolean = true

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Pops the parent fragment manager's back stack and returns true when it has entries; with an
     * empty stack it returns false, and both callers then finish the activity. isMenuHomeButton is
     * true only when called from the toolbar's home item.
     */
    open fun handleBackButtonClick(isMenuHomeButton: Boolean = false): Boolean {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
            return true
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the android.R.id.home click from the action
        // bar.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                if (!handleBackButtonClick(isMenuHomeButton = true)) {
                    requireActivity().finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onStart() {
        super.onStart()
        if (subscribeToBackPressedDispatcher) {
            requireActivity().onBackPressedDispatcher.apply {
                // Bound to this fragment's lifecycle, and the handle is kept so onStop can remove
                // it.
                backPressedCallback = addCallback(this@BaseToolbarFragment) {
                    if (!handleBackButtonClick()) {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onStop() {
        backPressedCallback?.remove()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.run {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The view must contain a toolbar under toolbarId; the flag set just before this
            // applies to the action bar that was in place until now.
            setSupportActionBar(view.findViewById(toolbarId))
            supportActionBar?.let { toolbarBar ->
                toolbarBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
                toolbarBar.setDisplayShowTitleEnabled(false)
                val toolbarIcon = ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)
                val icon = if (backIconColorId != 0) {
                    ResourcesCompat.getDrawable(resources, backIconResId, null)?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            backIconColorId, BlendModeCompat.SRC_ATOP
                        )
                    }
                } else {
                    ResourcesCompat.getDrawable(resources, backIconResId, null)
                }
                // Layers draw in array order, so the back icon is drawn over the bg_toolbar_icon
                // background.
                toolbarBar.setHomeAsUpIndicator(LayerDrawable(arrayOf(toolbarIcon, icon)))
            }
        }
    }
}
