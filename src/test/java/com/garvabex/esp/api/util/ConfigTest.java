/*
 * Each test checks that a real key of the settings file is present, then sets TEST_ keys and reads
 * them back with references resolved and spaces trimmed.
 */
package com.garvabex.esp.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * ConnectConfig and PropertiesUtils: the settings file, ${KEY} substitution, trimming and updates.
 */
public class ConfigTest {

    @Test
    public void connectConfigSubstitutesAndTrims() {
        assertNotNull(ConnectConfig.getValue("ESP_SERVER_URL"));
        ConnectConfig.updateProperties("TEST_HOST", "localhost");
        ConnectConfig.updateProperties("TEST_PORT", "8080");
        ConnectConfig.updateProperties("TEST_URL", "  http://${TEST_HOST}:${TEST_PORT}/${TEST_HOST}  ");
        // A reference to a key that is not set is left in the value as written.
        ConnectConfig.updateProperties("TEST_UNSET", "${NOT_SET}/x");
        assertEquals("http://localhost:8080/localhost", ConnectConfig.getValue("TEST_URL"));
        assertEquals("${NOT_SET}/x", ConnectConfig.getValue("TEST_UNSET"));
    }

    @Test
    public void propertiesUtilsSubstitutesAndTrims() {
        assertNotNull(PropertiesUtils.getValue("ESP_SERVER_URL"));
        PropertiesUtils.updateProperties("TEST_NAME", "esp");
        // " ${TEST_NAME}-${TEST_NAME} " resolves both references and drops the outer spaces,
        // giving "esp-esp".
        PropertiesUtils.updateProperties("TEST_TITLE", " ${TEST_NAME}-${TEST_NAME} ");
        assertEquals("esp-esp", PropertiesUtils.getValue("TEST_TITLE"));
    }
}
