/*
 * Converts between XML text and Java objects through JAXB-based marshaller classes. A new
 * unmarshaller is created on each xmlToObject call. objectToXml uses a single static marshaller
 * shared by all calls and callers.
 */
package com.garvabex.esp.api.internal.util;

import com.garvabex.esp.api.EspException;
import com.garvabex.esp.api.internal.mapping.EspUnmarshaller;
import com.garvabex.esp.api.internal.mapping.JaxbXmlEspMarshaller;
import com.garvabex.esp.api.internal.mapping.JaxbXmlEspUnmarshaller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XML工具类
 * 
 */
public class XmlUtils {

    /** 日志对象 */
    protected static final Logger logger = LoggerFactory.getLogger(XmlUtils.class);
    
    /** esp的marshaller的实例 */
    private static JaxbXmlEspMarshaller jaxbXmlEspMarshaller = new JaxbXmlEspMarshaller();

    /**
     * xml转为对象
     * 
     * @param clazz 类
     * @param xmlStr xml串
     * @return 对象
     * @throws EspException 处理异常
     */
    public static Object xmlToObject(Class clazz, String xmlStr) throws EspException {
        EspUnmarshaller unmarshaller = new JaxbXmlEspUnmarshaller();
        return unmarshaller.unmarshaller(xmlStr, clazz);
    }

    /**
     * object转xml
     * 
     * @param <T> 泛型对象
     * @param object 对象
     * @return xml字符串
     */
    public static <T> String objectToXml(T object) {
        // The initial 1024-byte buffer grows as needed for larger documents.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        try {
            jaxbXmlEspMarshaller.marshaller(object, bos);
            // The marshalled bytes are read back as UTF-8 text.
            return bos.toString("UTF-8");
        } catch (Throwable e) {
            // Every failure, including Errors, is rethrown as EspException. EspException must be
            // unchecked, since this method declares no throws clause.
            throw new EspException(e);
        } finally {
            // Closing happens on both the success and failure paths. An IOException from close is
            // logged and not rethrown, so it cannot replace the result or the exception above.
            try {
                bos.close();
            } catch (IOException ee) {
                logger.error("object转xml异常", ee);
            }
        }
    }
}
