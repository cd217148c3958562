/*
 * String map of form fields that reports the form-URL body type.
 */
package net.cytalix;

import java.util.HashMap;

public class FormBody extends HashMap<String, String> implements ApiBody {
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM_URL;
    }
}
