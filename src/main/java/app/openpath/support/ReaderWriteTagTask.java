/*
 * A queueable task that, when run, asks its ReaderTaskHandler to write data to the bound reader,
 * passing the stored index value and the tag string kept in text.
 */
package app.openpath.support;

import com.norvevik.mobileaccesscore.BleReader;

public final class ReaderWriteTagTask extends ReaderTaskHandler.ReaderTask
{
    public final ReaderTaskHandler handler;

    public ReaderWriteTagTask(final ReaderTaskHandler handler,
                              final BleReader reader,
                              final int value,
                              final String tag)
    {
        handler.super(reader, value, tag);
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        handler.writeReaderDataWithTag(reader, value, text);
    }
}
