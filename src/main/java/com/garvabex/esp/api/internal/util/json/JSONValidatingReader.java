package com.garvabex.esp.api.internal.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Reads JSON text and tells the listener of the parse: start, an error with its character
 * offset, end. Text that is not JSON reads as null, unless the listener throws.
 */
public class JSONValidatingReader extends JSONReader
{
    private final JSONErrorListener listener;

    public JSONValidatingReader(JSONErrorListener listener)
    {
        this.listener = listener;
    }

    @Override
    public Object read(String string)
    {
        listener.start(string);
        Object result = null;
        try
        {
            result = parse(string);
        }
        catch (JsonProcessingException e)
        {
            listener.error(e.getOriginalMessage(), e.getLocation() == null ? -1 : (int) e.getLocation().getCharOffset());
        }
        listener.end();
        return result;
    }
}
