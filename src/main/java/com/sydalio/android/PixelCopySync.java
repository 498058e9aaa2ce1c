/*
 * Turns the asynchronous PixelCopy request for a SurfaceView into a blocking call that returns the
 * copy's result code. copyPixels issues the request with this object as listener, then waits on
 * this object's monitor until onPixelCopyFinished stores the code and notifies, or until 500 ms
 * pass.
 */
package com.sydalio.android;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.N)
public class PixelCopySync implements PixelCopy.OnPixelCopyFinishedListener {
    public int result = -1; // remember result for synchronisation also in case of callback has been fired before calling wait()
    public static Handler handler;

    static {
        // A single background thread, started once at class load and shared by every instance. The
        // callback runs there, not on the calling thread, which is blocked in wait().
        HandlerThread handlerThread = new HandlerThread("ALPixelCopySyncHelper");
        handlerThread.start();
        handler = new android.os.Handler(handlerThread.getLooper());
    }

    public int copyPixels(SurfaceView view, Bitmap bitmap) {
        // The lock is held from the request until wait() releases it, so the callback cannot
        // notify before the caller is waiting.
        synchronized (this) {
            PixelCopy.request(view, bitmap, this, handler);
            return waitForResult();
        }
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        synchronized (this) {
            result = copyResult;
            notify();
        }
    }

    /**
     * Must run while holding this object's monitor, as copyPixels does; wait() throws
     * IllegalMonitorStateException otherwise.
     */
    public final int waitForResult() {
        int waitMs = 500;
        try {
            this.wait(waitMs);
        } catch (InterruptedException e) {
            throw new AssertionError("ALPixelCopySync request didn't complete within " + waitMs + "ms");
        }
        return result;
    }
}
