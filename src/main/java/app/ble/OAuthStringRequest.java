/*
 * Volley string request that sends the header map supplied at construction and, when one is given,
 * the parameter map. Replies go to an OAuthResponseHandler and failures go to an
 * OAuthErrorListener.
 */
package app.ble;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class OAuthStringRequest extends StringRequest {

    public final Map headers;
    public final Map params;

    public OAuthStringRequest(int method,
                              String url,
                              OAuthResponseHandler listener,
                              OAuthErrorListener errorListener,
                              HashMap parameters,
                              HashMap headerParams) {

        super(method, url, listener, errorListener);
        this.headers = headerParams;
        this.params = parameters;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the stored map itself, so later changes to the caller's map show in the request.
        return headers;
    }

    @Override
    public final Map<String, String> getParams()
            throws AuthFailureError {

        // Null parameters fall back to the inherited getParams.
        if (params != null) return params;
        else return super.getParams();

    }
}
