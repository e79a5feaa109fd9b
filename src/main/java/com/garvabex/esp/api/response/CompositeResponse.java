package com.garvabex.esp.api.response;

/**
 * 
 * ESP服务统一响应对象
 * 
 */
public interface CompositeResponse<T> {
    /**
     * 返回错误应答对象
     * 
     * @return 错误应答对象
     */
    ErrorResponse getErrorResponse();

    /**
     * 返回成功应答对象
     * 
     * @return 成功应答对象
     */
    T getSuccessResponse();

    /**
     * 返回值是否是成功应答
     * 
     * @return 是否成功请求
     */
    boolean isSuccessful();
}
