/*
 * Delays showing the draft-mode PIN dialog by five seconds. setup must run before start. start
 * remembers the activity and launches the countdown, and onFinish shows the dialog on whichever
 * activity was passed last.
 */
package com.sydalio.android;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

public class ActivityTimer
{
    public CountDownTimer timer;
    public boolean running;
    public Activity activity;

    public ActivityTimer() { }

    public void stop()
    {
        if(running)
        {
            timer.cancel();
            running = false;
        }
    }

    public void start(@NonNull final Activity activity)
    {
        this.activity = activity;
        // The running flag is set by the first onTick callback, not here, and is cleared by
        // onFinish or stop.
        if(!running)
        {
            timer.start();
        }
    }

    public void setup(@NonNull final DraftModeDialog dialog)
    {
        this.timer = new CountDownTimer(5000, 5000)
        {
            @Override
            public void onFinish()
            {
                running = false;
                dialog.showDialog(activity);
            }

            @Override
            public void onTick(long millisUntilFinished)
            {
                running = true;
            }
        };
    }

    public CountDownTimer getTimer() { return timer; }
    public boolean isRunning() { return running; }
}
