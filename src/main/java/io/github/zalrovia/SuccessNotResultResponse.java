/*
 * A response that carries only a status code and message, both handed to BaseResponse; toString
 * includes the parent's fields.
 */
package io.github.zalrovia;

import lombok.ToString;

@ToString(callSuper = true)
public class SuccessNotResultResponse extends BaseResponse{

    public SuccessNotResultResponse(int code, String message) {
        super(code, message);
    }

    public SuccessNotResultResponse(IResponseEnum responseEnum) {
        super(responseEnum);
    }
}
