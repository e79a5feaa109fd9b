package com.garvabex.esp.api.util.codec;

/**
 * 标记{@link Decoder}异常， 或{@link BinaryDecoder}。
 * 
 */
public class DecoderException extends Exception {

    /** 序列化版本号。*/
    private static final long serialVersionUID = -8524444543640582985L;

    /**
     * 构造一个新的{@code DecoderException}指定一个详细的消息。
     * 
     * @param pMessage   异常的详细的描述。
     */
    public DecoderException(final String pMessage) {
        // Only a message can be given; no cause constructor exists, so underlying exceptions are
        // not chained.
        super(pMessage);
    }

}
