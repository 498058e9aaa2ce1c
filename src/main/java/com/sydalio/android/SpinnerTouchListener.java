/*
 * On every touch event, it re-adds dropdownList to the overlay container just below the spinner,
 * bound to the spinner's adapter. DropdownItemClickListener removes the list again once an item is
 * picked.
 */
package com.sydalio.android;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

/**
 * Replaces the spinner popup with a ListView added directly to the overlay root. This is used only
 * when show selects the touch path.
 */
public class SpinnerTouchListener implements View.OnTouchListener
{
    public final CaptureScreenshotOverlay overlay;
    public final ListView dropdownList;
    public final Spinner spinner;
    public final EditText screenNameEdit;

    public SpinnerTouchListener(CaptureScreenshotOverlay overlay, Spinner spinner, ListView dropdownList, EditText screenNameEdit) {
        this.overlay = overlay;
        this.spinner = spinner;
        this.dropdownList = dropdownList;
        this.screenNameEdit = screenNameEdit;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        ListAdapter adapter = (ListAdapter)spinner.getAdapter();

        // Removing first keeps the list from being added twice, since addView rejects a view that
        // already has a parent.
        overlay.container.removeView(dropdownList);
        dropdownList.setAdapter(adapter);
        dropdownList.setOnItemClickListener(new DropdownItemClickListener(this));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Places the list 8 pixels below the spinner's top edge.
        dropdownList.setY(spinner.getY() + 8);
        dropdownList.setLayoutParams(params);

        overlay.container.addView(dropdownList);
        // Consuming the event keeps the spinner from opening its own popup.
        return true;
    }
}
