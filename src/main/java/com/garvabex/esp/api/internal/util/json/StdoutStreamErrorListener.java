/*
 * Subclasses BufferErrorListener and replaces end() with an empty body.
 */
package com.garvabex.esp.api.internal.util.json;

public class StdoutStreamErrorListener extends BufferErrorListener
{

    public StdoutStreamErrorListener()
    {
        super();
    }


    @Override
    public void end()
    {

    }
}
