/*
 * Stand-in for the app's PHP backend (not available here): a failed call. BackendServer answers it
 * with HTTP 200 and the envelope {"code":<code>,"msg":<msg>,"data":null}.
 */
package backend;

public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
