/*
 * Groups main-thread scheduling with activity helpers for fragments and the support toolbar.
 * runOnMainThread runs its work inline on the main looper and otherwise goes through
 * scheduleOnMainThread. The toolbar helpers act only through supportActionBar, so they do nothing
 * while it is null. enableBackButton installs the toolbar before it sets the flags.
 */
package com.brilatix.core.utils.extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brilatix.core.R

fun scheduleOnMainThread(runnable: Runnable) {
    // A new Handler is made for each call, and the runnable always runs later, even when posted
    // from the main thread.
    Handler(Looper.getMainLooper()).post(runnable)
}

fun scheduleOnMainThread(runnable: Runnable, delay: Long) {
    Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
}

fun Activity.getDefaultToolbarHeight(): Int {
    val typedValue = TypedValue()
    // resolveAttribute returns false when the theme lacks actionBarSize, and the function then
    // returns 0.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        // The dimension is converted using the display density; for example, 56dp at density 2.0
        // gives 112 px.
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else 0
}

fun AppCompatActivity.removeFragmentsFromStack(includeCurrent: Boolean = false) {
    val backStackCount = supportFragmentManager.backStackEntryCount
    for (i in 0 until backStackCount) {
        // Popping with a null name and the inclusive flag clears every entry in a single call.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun AppCompatActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    sharedElements: Map<View, String> = emptyMap(),
    addToBackStack: Boolean = false
) {
    // commitAllowingStateLoss lets this run after state is saved, but the change may then be lost
    // on restore.
    supportFragmentManager
        .beginTransaction()
        .setReorderingAllowed(true)
        .apply {
            if (sharedElements.isNotEmpty()) {
                sharedElements.forEach { (view, transitionName) ->
                    this.addSharedElement(view, transitionName)
                }
            }
            replace(containerId, fragment)
            if (addToBackStack) {
                // The back stack entry is named after the fragment's simple class name.
                addToBackStack(fragment::class.simpleName)
            }
        }
        .commitAllowingStateLoss()
}

fun runOnMainThread(runnable: Runnable) {
    // Comparing loopers lets main-thread callers run synchronously instead of waiting for the next
    // message.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
        runnable.run()
    } else {
        scheduleOnMainThread(runnable)
    }
}

fun AppCompatActivity.disableBackButton() {
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
}

// Enables the back button on the designated toolbar
fun AppCompatActivity.enableBackButton(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
}

fun AppCompatActivity.setDefaultHomeIcon(
    vararg drawable: Drawable? = arrayOf(
        ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null),
        ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_back, null)
    )
) {
    // LayerDrawable stacks the layers in array order, so by default the back arrow is drawn over
    // the background.
    supportActionBar?.setHomeAsUpIndicator(LayerDrawable(drawable))
}
