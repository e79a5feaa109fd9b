package com.garvabex.esp.api.internal.util.json;

/**
 * Callbacks for one parse: start with the buffer, error per problem with its position, end once
 * the buffer is read.
 */
public interface JSONErrorListener
{
    /**
     * 
     * Noting parser start
     * 
     * @param buffer String reading for parsing
     */
    void start (String buffer);
    
    /**
     * 
     * Noting occurrence of an error
     * 
     * @param message Error message
     * @param location Location of the error in the buffer that is being parsed
     */
    void error (String message, int location);
    
    /**
     * 
     * Noting that parsing is done. This is called when the whole buffer is read.
     * 
     */
    void end ();
}
