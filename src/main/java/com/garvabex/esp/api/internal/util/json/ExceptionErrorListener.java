package com.garvabex.esp.api.internal.util.json;

/**
 * Throws IllegalArgumentException at the end of a parse that had errors, with what was
 * collected.
 */
public class ExceptionErrorListener extends BufferErrorListener
{
    @Override
    public void end()
    {
        if (buffer.length() > 0)
        {
            throw new IllegalArgumentException(buffer.toString());
        }
    }
}
