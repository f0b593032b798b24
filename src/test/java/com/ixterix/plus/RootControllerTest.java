/*
 * Checks that /root/v1/test answers 200 with a fixed text, and that a v0 path under /root is not
 * mapped.
 */
package com.ixterix.plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class RootControllerTest extends ApiTestBase {

    @Test
    void testAnswersItsString() {
        ResponseEntity<String> response = rest.getForEntity("/root/v1/test", String.class);
        assertEquals(200, response.getStatusCodeValue());
        // Only the start of the body is compared.
        assertTrue(response.getBody().startsWith("HFv4M+Yv5kLg"));
    }

    @Test
    void versionBelowTheControllersIsNotMapped() {
        assertEquals(404, rest.getForEntity("/root/v0/test", String.class).getStatusCodeValue());
    }
}
