package app.remote;

/**
 * Plain mutable record of a failed remote call: its error category, URL, status code and response
 * body, all held in public fields.
 */
public class RemoteError {

    public enum ErrorType {
        CONNECTION_ERROR,
        TIMEOUT,
        ERROR_RESPONSE,
        UNPARSABLE
    }

    public ErrorType type;
    public String url;
    public int code;
    public String body;

    public RemoteError() {
    }

    /**
     * Leaves type null, which toString prints as type=null.
     */
    public RemoteError(String url, int code, String body) {
        this.url = url;
        this.code = code;
        this.body = body;
    }

    public RemoteError(ErrorType type, String url, int code, String body) {
        this.type = type;
        this.url = url;
        this.code = code;
        this.body = body;
    }

    @Override
    public String toString() {
        return "RemoteError{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", code=" + code +
                ", body='" + body + '\'' +
                '}';
    }


}
