/*
 * Runs the deferred option callback, reading the adapter's listener at run time rather than when
 * the task was posted.
 */
package app.scroll;

public final class OptionPostRunnable implements Runnable {

    public final OptionClickListener clickListener;

    public OptionPostRunnable(final OptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.adapter.listener.onOptionSelected(clickListener.option);
    }
}
