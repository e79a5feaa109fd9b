package com.garvabex.esp.api.internal.util.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads JSON text into Map (keys in order), List, String, Number, Boolean or null.
 */
public class JSONReader
{
    private static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

    /**
     * @param string JSON text
     * @return the value it holds
     * @throws IllegalArgumentException when the text is not JSON
     */
    public Object read(String string)
    {
        try
        {
            return parse(string);
        }
        catch (JsonProcessingException e)
        {
            throw new IllegalArgumentException(e.getOriginalMessage(), e);
        }
    }

    protected Object parse(String string) throws JsonProcessingException
    {
        return MAPPER.readValue(string, Object.class);
    }
}
