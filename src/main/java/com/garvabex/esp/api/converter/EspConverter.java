package com.garvabex.esp.api.converter;

/**
 * 转换接口，将XmlResultObject转换成请求Class类型对象
 * 
 * @param <S> 源类型
 * @param <T> 目标类型
 */
public interface EspConverter<S, T> extends Converter<S, T> {

    /**
     * 将T类型转换成S类型
     * 
     * @param target 目标对象
     * @return 源对象
     */
    public abstract S unconvert(T target);

    /**
     * 获取源类型
     * 
     * @return 源类型Class
     */
    public abstract Class<S> getSourceClass();

    /**
     * 获取目标类型
     * 
     * @return 目标类型Class
     */
    public abstract Class<T> getTargetClass();
}
