/*
 * Reads XML text into an instance of the given class through a JAXB context built per call,
 * wrapping failures in EspException.
 */
package com.garvabex.esp.api.internal.mapping;

import com.garvabex.esp.api.EspException;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * JAXB报文反序列化
 * 
 */
public class JaxbXmlEspUnmarshaller implements EspUnmarshaller {

    @Override
    public <T> T unmarshaller(String str, Class<T> clazz) {
        try {
            // Unmarshalling with a declared type returns a JAXBElement, so the class needs no root
            // element annotation; getValue unwraps it.
            return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StreamSource(new StringReader(str)), clazz)
                    .getValue();
        } catch (JAXBException e) {
            throw new EspException(e);
        }
    }
}
