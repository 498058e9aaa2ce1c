/*
 * A queueable task that, when run, asks its ReaderTaskHandler to write data to the bound reader at
 * the stored index value.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

public final class ReaderWriteTask extends ReaderTaskHandler.ReaderTask
{
    public final ReaderTaskHandler handler;

    public ReaderWriteTask(final ReaderTaskHandler handler, final BleReader reader, final int value)
    {
        handler.super(reader, value, null);
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        handler.writeReaderData(reader, value);
    }
}
