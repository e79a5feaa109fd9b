package com.garvabex.esp.api.internal.mapping;

import com.garvabex.esp.api.EspException;

import java.util.List;

/**
 * json 解析器
 * 
 */
public interface Reader {
    /**
     * 是否存在name
     * 
     * @param name 标签名
     * @return true/false
     */
    public boolean hasReturnField(Object name);

    /**
     * @param name 标签名
     * @return object
     */
    public Object getPrimitiveObject(Object name);

    /**
     * 
     * @param name 标签名
     * @param type 类型
     * @return object
     * @throws EspException 处理异常
     */
    public Object getObject(Object name, Class<?> type) throws EspException;

    /**
     * 获取array(list)对象，列表中对象元素按subType构造
     * 
     * @param listName item标签名
     * @param itemName item子标签名
     * @param subType 子标签的type
     * @return List值
     * @throws EspException 处理异常
     */
    public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) throws EspException;
}
