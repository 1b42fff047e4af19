package io.github.zalrovia;

/**
 * Pairs a status code with its message; SuccessNotResultResponse accepts either form.
 */
public interface IResponseEnum {

    /**
     * 返回状态码
     * @return
     */
    int getCode();

    /**
     * 返回提示信息
     * @return
     */
    String getMessage();

}
