/*
 * Replaces a view's accessibility delegate so assistive services report it as the given class and
 * offer the extra actions.
 */
package com.brilatix.core.utils.extensions

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.reflect.KClass

fun View.setViewClassForAccessibility(
    viewClass: KClass<*>,
    vararg events: AccessibilityNodeInfoCompat.AccessibilityActionCompat
) {
    // Any delegate already set on this view is replaced.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Calling super first fills in the default node info; the class name and actions
                // are then layered on top of it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = viewClass.java.name
                if (events.isNotEmpty()) {
                    for (event in events) {
                        info.addAction(event)
                    }
                }

            }
        }
    )
}
