/*
 * A queueable task that, when run, tells its ReaderTaskHandler that data arrived from the reader
 * it was built with.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

public final class ReaderDataTask extends ReaderTaskHandler.ReaderTask
{
    public final ReaderTaskHandler handler;

    public ReaderDataTask(final ReaderTaskHandler handler, final BleReader reader)
    {
        handler.super(reader);
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        handler.onReaderDataReceived(reader);
    }
}
