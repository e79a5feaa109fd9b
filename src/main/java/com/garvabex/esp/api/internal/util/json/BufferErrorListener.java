package com.garvabex.esp.api.internal.util.json;

/**
 * Collects each error's message and location in a buffer; the buffer is emptied when a parse
 * starts.
 */
public class BufferErrorListener implements JSONErrorListener
{
    /** One line per error: its message and character offset */
    protected StringBuilder buffer = new StringBuilder();

    @Override
    public void start(String input)
    {
        buffer.setLength(0);
    }

    @Override
    public void error(String message, int location)
    {
        buffer.append(message).append(" at character ").append(location).append('\n');
    }

    @Override
    public void end()
    {
    }
}
