/*
 * Builds a bean of a given class from a Reader by walking its JavaBean properties. Each property
 * that has a setter, and whose name the reader holds, is read as a simple value, a typed list or a
 * nested object, and then set. Reflection and introspection failures become EspException.
 */
package com.garvabex.esp.api.internal.mapping;

import com.garvabex.esp.api.EspException;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 转换工具：按对象的set方法，从Reader中取值构造java对象
 * 
 */
public class Converters {

    /** 从getPrimitiveObject取值的类型 */
    private static final List<Class<?>> PRIMITIVES = Arrays.<Class<?>>asList(String.class, Integer.class, int.class,
            Long.class, long.class, Double.class, double.class, Float.class, float.class, Boolean.class, boolean.class);

    /**
     * 构造对象
     * 
     * @param <T> 目标类型
     * @param clazz 类
     * @param reader 取值的Reader
     * @return java对象
     * @throws EspException 反射处理异常
     */
    public static <T> T convert(Class<T> clazz, Reader reader) throws EspException {
        try {
            // The target class needs an accessible no-argument constructor.
            T target = clazz.newInstance();
            for (PropertyDescriptor pd : Introspector.getBeanInfo(clazz).getPropertyDescriptors()) {
                Method setter = pd.getWriteMethod();
                String name = pd.getName();
                // Read-only properties such as "class" have no setter and are skipped; properties
                // the reader lacks keep their default values.
                if (setter == null || !reader.hasReturnField(name)) {
                    continue;
                }
                Class<?> type = pd.getPropertyType();
                Object value;
                if (PRIMITIVES.contains(type)) {
                    value = toPrimitive(reader.getPrimitiveObject(name), type);
                } else if (List.class.isAssignableFrom(type)) {
                    // The element class comes from the setter's declared parameter, for example
                    // OrgResponse for a setter taking List<OrgResponse>.
                    ParameterizedType listType = (ParameterizedType) setter.getGenericParameterTypes()[0];
                    value = reader.getListObjects(name, name, (Class<?>) listType.getActualTypeArguments()[0]);
                } else {
                    value = reader.getObject(name, type);
                }
                // Null values are not set, so primitive properties keep 0 or false.
                if (value != null) {
                    setter.invoke(target, value);
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new EspException(e);
        } catch (IntrospectionException e) {
            throw new EspException(e);
        }
    }

    /**
     * 数字或字符串转换成目标类型
     */
    private static Object toPrimitive(Object value, Class<?> type) {
        // Null stays null; for String targets any value, numbers included, goes through
        // String.valueOf.
        if (value == null || type == String.class) {
            return value == null ? null : String.valueOf(value);
        }
        if (type == Boolean.class || type == boolean.class) {
            // Boolean.valueOf is true only for "true" in any case, so "1" becomes false.
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        // Non-numbers are parsed with BigDecimal, so "12.7" works, while text that is not a number
        // throws NumberFormatException.
        Number number = value instanceof Number ? (Number) value : new BigDecimal(String.valueOf(value));
        if (type == Integer.class || type == int.class) {
            // intValue truncates: "12.7" becomes 12.
            return number.intValue();
        }
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Double.class || type == double.class) {
            return number.doubleValue();
        }
        // Only Float and float are left among the listed types.
        return number.floatValue();
    }
}
