/*
 * Writes an object's XML to a stream as UTF-8 through JAXB, using the object's runtime class. JAXB
 * failures become EspException.
 */
package com.garvabex.esp.api.internal.mapping;

import com.garvabex.esp.api.EspException;

import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * JAXB报文序列化，输出UTF-8
 * 
 */
public class JaxbXmlEspMarshaller {

    /**
     * object转xml，写入输出流
     * 
     * @param object 对象
     * @param out 输出流
     */
    public void marshaller(Object object, OutputStream out) {
        try {
            // A new JAXBContext is built on every call, for the runtime class of this object.
            Marshaller marshaller = JAXBContext.newInstance(object.getClass()).createMarshaller();
            // Sets both the bytes written and the encoding named in the XML declaration.
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            marshaller.marshal(object, out);
        } catch (JAXBException e) {
            throw new EspException(e);
        }
    }
}
