package toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley's StringRequest (a GET), under the name the optimized build gave it; parseResponse is its
 * parseNetworkResponse.
 */
public class NetworkRequest extends StringRequest {
    public NetworkRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected final Response<String> parseNetworkResponse(NetworkResponse response) {
        return parseResponse(response);
    }

    public Response parseResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
