/*
 * Request body that names its encoding: form fields, JSON object or JSON string.
 */
package net.cytalix;

public interface ApiBody {
    enum BodyType {
        FORM_URL,
        JSON,
        JSON_STRING
    }

    BodyType getBodyType();
}
