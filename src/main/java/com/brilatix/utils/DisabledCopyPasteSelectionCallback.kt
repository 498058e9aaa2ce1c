package com.brilatix.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection callback that never starts the text action mode, so no cut, copy, paste or share menu
 * appears over the field it is set on.
 */
class DisabledCopyPasteSelectionCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
