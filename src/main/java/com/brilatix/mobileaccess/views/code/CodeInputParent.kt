/*
 * Callbacks a CodeEditText uses to hand key, click and focus events to its container.
 */
package com.brilatix.mobileaccess.views.code

import android.view.View

interface CodeInputParent {
    fun onDeletePressed(view: CodeEditText)
    fun onKeyPressed(view: CodeEditText)
    fun setFocus()
    fun focusChange(view: View?)
}
