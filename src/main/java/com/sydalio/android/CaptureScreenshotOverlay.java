/*
 * Builds the screenshot-capture overlay: show adds the layout through the host, fills a spinner
 * with the host's screen tags, and wires the Cancel, Select and Capture buttons. Capture takes the
 * typed screen name, or the spinner selection when the field is empty. It hands the name either to
 * a registered screenshot interface or to the host's tag provider, whose result becomes a toast on
 * the main thread. When the API level is R and LanguageManager.isEmulator() is true, the spinner
 * is opened through a custom touch listener instead of its own popup. show and hide both use
 * container as the flag that the overlay is shown.
 */
package com.sydalio.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import app.localization.LanguageManager;

/**
 * overlay for capturing screenshots
 */
public class CaptureScreenshotOverlay extends BaseOverlay
{
    /**
     * The overlay starts with no view. container stays null until show succeeds and becomes
     * null again only after the manager confirms removal.
     */
    public CaptureScreenshotOverlay(OverlayManager manager) { super(manager); }

    @Override
    public boolean show()
    {
        // A non-null container means an earlier show is still in place, so a second call adds
        // nothing and returns false.
        if(container != null)
        {
            Logger.debug("Create Capture Screenshot Overlay is already active! Can't add!");
            return false;
        }

        container = host.addDraftMenuOverlay(R.layout.sydalio_overlay_capture_screenshot);

        // If the host could not add the layout, container stays null and a later show can try
        // again.
        if(container == null) {
            Logger.debug("Issue Capture Screenshot Overlay couldn't be added.");
            return false;
        }

        final EditText screenNameEdit = container.findViewById(R.id.sydalio_screen_name_edit_text);
        // Starting empty means Capture falls back to the spinner selection until the user types a
        // name.
        screenNameEdit.setText("");

        final Spinner spinner = container.findViewById(R.id.sydalio_spinner_screentag_select);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(container.getContext(), R.layout.sydalio_spinner_item);
        for(String tag : host.getScreenTags()) {
            spinnerAdapter.add(tag);
        }

        spinnerAdapter.setDropDownViewResource(R.layout.sydalio_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // The spinner stays hidden until Select is pressed, and that button then swaps itself for
        // the spinner.
        spinner.setVisibility(View.GONE);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                String selectedItem = parent.getItemAtPosition(position).toString();
                // Picking a tag overwrites whatever name was typed, so the field holds the value
                // Capture will use.
                screenNameEdit.setText(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // This is false only on API level R when LanguageManager.isEmulator() is true; every other
        // case opens the spinner with a plain click.
        boolean useClickInsteadOfTouch = Build.VERSION.SDK_INT != Build.VERSION_CODES.R || !LanguageManager.isEmulator();
        if(!useClickInsteadOfTouch) {
            final ListView dropdownList = new ListView(container.getContext());
            dropdownList.setBackgroundColor(container.getResources().getColor(R.color.sydalio_blue, container.getContext().getTheme()));
            // On this path the spinner's touches are taken over by SpinnerTouchListener, which
            // shows dropdownList inside container instead of the spinner's popup.
            spinner.setOnTouchListener(new SpinnerTouchListener(this, spinner, dropdownList, screenNameEdit));
        }

        Button cancelButton = container.findViewById(R.id.sydalio_button_cancel_capture);
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                host.refreshOverlay();
            }
        });

        final Button selectButton = container.findViewById(R.id.sydalio_button_select_screen_name);
        final boolean clickDirectly = useClickInsteadOfTouch;
        selectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                selectButton.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                // The synthetic ACTION_UP in the else branch reaches SpinnerTouchListener.onTouch,
                // which opens the custom list; performClick opens the spinner's own popup instead.
                if(clickDirectly) {
                    spinner.performClick();
                } else {
                    spinner.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0));
                }
            }
        });

        Button captureButton = container.findViewById(R.id.sydalio_button_confirm_capture);
        captureButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Looks the spinner up again from container instead of using the captured local;
                // both refer to the same view.
                Spinner spinner = container.findViewById(R.id.sydalio_spinner_screentag_select);
                String selectedScreenTag = spinner.getSelectedItem() != null ? (String) spinner.getSelectedItem() : null;
                String enteredScreenTag = screenNameEdit.getText().toString();
                final String screenTag;
                // An empty field takes the spinner selection and also writes it back into the
                // field. With no tags in the spinner, the selection and so the tag are null.
                if(enteredScreenTag.equals("")) {
                    screenNameEdit.setText(selectedScreenTag);
                    screenTag = selectedScreenTag;
                } else {
                    screenTag = enteredScreenTag;
                }

                // use custom uploader if set
                SydalioScreenshotInterface screenshotInterface = ALInternal.screenshotInterface;
                // A registered interface replaces the upload entirely: the tag provider is not
                // called and no toast is shown.
                if(screenshotInterface != null) {
                    screenshotInterface.onCaptureScreenshotFromOverlay(screenTag);
                    return;
                }

                host.getScreenTagProvider().onCaptureScreenshot(screenTag, new ScreenshotCallback<Boolean>()
                {
                    @Override
                    public void execute(final Boolean success) {
                        // The success flag picks the message; for example, true with the tag
                        // "Home" gives "Successfully uploaded screenshot for tag: Home!".
                        final String text = success ?
                                "Successfully uploaded screenshot for tag: " + screenTag + "!" :
                                "Failed to upload screenshot!";

                        Logger.debug(text);
                        // Posting to the main looper makes the toast run on the main thread,
                        // whichever thread delivers the callback; the delay of 0 only queues it.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                        {
                            @Override
                            public void run() {
                                host.showToast(text);
                            }
                        }, 0);
                    }
                });
            }
        });

        return true;
    }

    @Override
    public void hide()
    {
        Logger.debug("Removing CaptureScreenshot Overlay");
        // container is cleared only when the manager reports that the view was removed, so a failed
        // removal keeps the overlay marked active.
        if(host.removeDraftMenuOverlay(container)) {
            container = null;
        }
    }
}
