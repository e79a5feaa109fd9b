/*
 * Checks that MessageFormat.getFormat matches names ignoring case and falls back to xml for
 * unknown or empty names, while isValidFormat accepts null and known names but not unknown ones.
 */
package com.garvabex.esp.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageFormatTest {

    @Test
    public void namesAreCaseInsensitiveAndFallBackToXml() {
        assertEquals(MessageFormat.json, MessageFormat.getFormat("JSON"));
        assertEquals(MessageFormat.xml, MessageFormat.getFormat("yaml"));
        assertEquals(MessageFormat.xml, MessageFormat.getFormat(""));
        assertTrue(MessageFormat.isValidFormat("Stream"));
        assertTrue(MessageFormat.isValidFormat(null));
        assertFalse(MessageFormat.isValidFormat("yaml"));
    }
}
