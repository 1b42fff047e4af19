/*
 * Checks the toString format of SuccessNotResultResponse and checks that its enum constructor
 * copies the enum's code and message.
 */
package io.github.zalrovia;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SuccessNotResultResponseTest {

    enum Status implements IResponseEnum {
        CREATED;

        public int getCode() {
            return 201;
        }

        public String getMessage() {
            return "created";
        }
    }

    @Test
    void printsCodeAndMessage() {
        // The expected text comes from the Lombok-generated toString of both classes, with the
        // parent's fields nested under super, so changing either annotation breaks this assertion.
        assertEquals("SuccessNotResultResponse(super=BaseResponse(code=200, message=ok))",
                new SuccessNotResultResponse(200, "ok").toString());
    }

    @Test
    void takesCodeAndMessageFromEnum() {
        SuccessNotResultResponse response = new SuccessNotResultResponse(Status.CREATED);
        assertEquals(201, response.getCode());
        assertEquals("created", response.getMessage());
    }
}
