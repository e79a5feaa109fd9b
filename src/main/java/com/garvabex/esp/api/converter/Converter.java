package com.garvabex.esp.api.converter;

/**
 * 转换接口，将XmlResultObject转换成请求Class类型对象
 * 
 * @param <S> 源类型
 * @param <T> 目标类型
 */
public interface Converter<S, T> {

    /**
     * 将S类型转换成T类型
     * 
     * @param source 源对象
     * @return 目标对象
     */
    public abstract T convert(S source);

}
