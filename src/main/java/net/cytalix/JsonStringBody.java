/*
 * Carries JSON as ready-made text tagged with the JSON-string body type; toString shows that text
 * in quotes.
 */
package net.cytalix;

public class JsonStringBody implements ApiBody {

    public String json;

    public JsonStringBody(String json) {
        this.json = json;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON_STRING;
    }

    @Override
    public String toString() {
        return "ApiBodyJsonString{" +
                "json='" + json + '\'' +
                '}';
    }
}
