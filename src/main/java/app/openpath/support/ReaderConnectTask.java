/*
 * A queueable task that, when run, asks its ReaderTaskHandler to connect the reader it was built
 * with.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

public final class ReaderConnectTask extends ReaderTaskHandler.ReaderTask
{
    public final ReaderTaskHandler handler;

    public ReaderConnectTask(final ReaderTaskHandler handler, final BleReader reader)
    {
        handler.super(reader);
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        handler.connectReader(reader);
    }
}
