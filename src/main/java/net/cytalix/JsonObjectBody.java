/*
 * Carries any object tagged as a JSON body; the no-argument constructor leaves it null, and
 * toString embeds the object's own text.
 */
package net.cytalix;

public class JsonObjectBody implements ApiBody {
    public Object object;

    public JsonObjectBody() {
    }

    public JsonObjectBody(Object object) {
        this.object = object;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String toString() {
        return "ApiBodyJsonObject{" +
                "object=" + object +
                '}';
    }
}
