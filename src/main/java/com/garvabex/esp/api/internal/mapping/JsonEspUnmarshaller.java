/*
 * Turns JSON text into an instance of a requested class. Boxed scalar targets are parsed directly
 * from the text. Any other target is parsed by a validating JSON reader, and a top-level object is
 * passed to Converters together with an anonymous Reader backed by the parsed map. That Reader
 * calls fromJson again for nested objects and for the object elements of arrays, so recursion
 * depth follows the JSON nesting.
 */
package com.garvabex.esp.api.internal.mapping;

import com.garvabex.esp.api.EspException;
import com.garvabex.esp.api.internal.util.json.ExceptionErrorListener;
import com.garvabex.esp.api.internal.util.json.JSONReader;
import com.garvabex.esp.api.internal.util.json.JSONValidatingReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON报文反序列化，使用Map对象构造java对象
 * 
 */
public class JsonEspUnmarshaller implements EspUnmarshaller {
    @Override
    public <T> T unmarshaller(String content, Class<T> clazz) {
        // Scalar targets bypass JSON parsing, so the content must be the bare value, e.g. "123"
        // for Integer. Parse errors such as NumberFormatException propagate to the caller, and
        // Boolean.parseBoolean yields false for anything other than "true" in any case.
        if (String.class.isAssignableFrom(clazz)) {
            return (T) content;
        } else if (Integer.class.isAssignableFrom(clazz)) {
            return (T) new Integer(Integer.parseInt(content));
        } else if (Long.class.isAssignableFrom(clazz)) {
            return (T) new Long(Long.parseLong(content));
        } else if (Float.class.isAssignableFrom(clazz)) {
            return (T) new Float(Float.parseFloat(content));
        } else if (Boolean.class.isAssignableFrom(clazz)) {
            return (T) new Boolean(Boolean.parseBoolean(content));
        } else if (Double.class.isAssignableFrom(clazz)) {
            return (T) new Double(Double.parseDouble(content));
        }
        JSONReader reader = new JSONValidatingReader(new ExceptionErrorListener());
        Object rootObj = reader.read(content);
        // A top-level array or scalar does not parse to a Map, so it falls through to null.
        if (rootObj instanceof Map) {
            return fromJson((Map<?, ?>) rootObj, clazz);
        }
        return null;
    }

    /**
     * 读结果
     * 
     * @param <T> 转换类型
     * @param json json字符串
     * @param clazz 类
     * @return java对象
     * @throws EspException 处理异常
     */
    public <T> T fromJson(final Map<?, ?> json, Class<T> clazz) throws EspException {
        // Converters decides which fields to read and calls back into this Reader, with names used
        // directly as keys of the current map.
        return Converters.convert(clazz, new Reader() {
            @Override
            public boolean hasReturnField(Object name) {
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                return json.get(name);
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object getObject(Object name, Class<?> type) throws EspException {
                // A missing key, or a value that is not a JSON object, yields null rather than an
                // error.
                Object tmp = json.get(name);
                if (tmp instanceof Map<?, ?>) {
                    return fromJson((Map<?, ?>) tmp, type);
                }
                return null;
            }

            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) throws EspException {
                List<Object> listObjs = null;
                // 得到ListObject对象
                Object itemTmp = json.get(listName);
                // The result is null, not an empty list, when the key is missing or its value is
                // not an array.
                if (itemTmp instanceof List) {
                    listObjs = new ArrayList<Object>();
                    // List对象
                    for (Object subTmp : (List<?>) itemTmp) {
                        // Object elements are built as subType, and any that convert to null are
                        // dropped, so the list can be shorter than the array.
                        if (subTmp instanceof Map<?, ?>) {
                            Object subObj = fromJson((Map<?, ?>) subTmp, subType);
                            if (subObj != null) {
                                listObjs.add(subObj);
                            }
                        } else if (subTmp instanceof List) { // 嵌套的列表跳过
                            continue;
                        } else {
                            // Strings, numbers and other scalars are added as read, without
                            // conversion to subType.
                            listObjs.add(subTmp);
                        }
                    }
                }
                return listObjs;
            }
        });
    }
}
