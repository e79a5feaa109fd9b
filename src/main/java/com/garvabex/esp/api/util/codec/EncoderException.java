package com.garvabex.esp.api.util.codec;

/**
 * 标记{@link Encoder}或{@link BinaryEncoder}执行异常 
 * 
 */
public class EncoderException extends Exception {

    /** 序列化版本号。*/
    private static final long serialVersionUID = 639276068312354225L;

    /**
     * 构造一个新的{@code EncoderException}指定一个详细的消息。
     * 
     * @param pMessage   异常的详细的描述。
     */
    public EncoderException(final String pMessage) {
        // Only a message can be given; no cause constructor exists, so underlying exceptions are
        // not chained.
        super(pMessage);
    }

}
