package com.garvabex.esp.api.internal.util.json;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garvabex.esp.api.EspException;

/**
 * Writes a value as JSON: a bean from its getters, leaving out null values.
 */
public class JSONWriter
{
    private static final ObjectMapper GETTERS = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.NONE);

    private static final ObjectMapper GETTERS_AND_FIELDS = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    public String write(Object object)
    {
        return write(object, true);
    }

    /**
     * @param object the value
     * @param onlyGetSet false to write a bean's public fields too
     * @return its JSON
     */
    public String write(Object object, boolean onlyGetSet)
    {
        try
        {
            return (onlyGetSet ? GETTERS : GETTERS_AND_FIELDS).writeValueAsString(object);
        }
        catch (JsonProcessingException e)
        {
            throw new EspException(e);
        }
    }
}
