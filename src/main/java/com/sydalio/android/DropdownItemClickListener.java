/*
 * Handles a pick in the custom dropdown list. It removes the list from the overlay, selects the
 * same position on the spinner and writes the item into the screen-name field.
 */
package com.sydalio.android;

import android.view.View;
import android.widget.AdapterView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener
{
    public final SpinnerTouchListener touchListener;
    public DropdownItemClickListener(SpinnerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        touchListener.overlay.container.removeView(touchListener.dropdownList);
        // setSelection notifies the spinner's own listener only when the position changes, so the
        // text is also set below to cover a repeated pick.
        touchListener.spinner.setSelection(position);

        String selectedItem = parent.getItemAtPosition(position).toString();
        touchListener.screenNameEdit.setText(selectedItem);
    }
}
