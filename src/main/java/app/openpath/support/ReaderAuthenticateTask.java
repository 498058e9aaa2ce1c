/*
 * A queueable task that, when run, asks its ReaderTaskHandler to authenticate the reader it was
 * built with.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

public final class ReaderAuthenticateTask extends ReaderTaskHandler.ReaderTask
{
    public final ReaderTaskHandler handler;

    public ReaderAuthenticateTask(final ReaderTaskHandler handler, final BleReader reader)
    {
        handler.super(reader);
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        handler.authenticateReader(reader);
    }
}
