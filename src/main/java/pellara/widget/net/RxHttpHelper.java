package pellara.widget.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpHelper {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RxHttpHelper() {
    }

    /**
     * A request body carrying the given JSON text; null is sent as an empty body.
     */
    public static RequestBody newJsonBody(String json) {
        return RequestBody.create(JSON, json == null ? "" : json);
    }
}
