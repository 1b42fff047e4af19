/*
 * Holds an immutable integer code and message, given directly or read from an IResponseEnum.
 * Lombok generates the getters and toString.
 */
package io.github.zalrovia;

import lombok.Getter;
import lombok.ToString;

/**
 * The code and message of a response.
 */
@Getter
@ToString
public class BaseResponse {

    private final int code;

    private final String message;

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseResponse(IResponseEnum responseEnum) {
        this(responseEnum.getCode(), responseEnum.getMessage());
    }
}
