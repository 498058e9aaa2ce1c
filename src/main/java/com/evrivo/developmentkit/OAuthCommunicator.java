package com.evrivo.developmentkit;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ble.OAuthErrorListener;
import app.ble.OAuthResponseHandler;
import app.ble.OAuthStringRequest;

public class OAuthCommunicator
{
    public final String baseUrl;
    public final String clientId;
    public final String clientSecret;
    public final String redirectUrl;
    public final Context context;
    public ArcBlue arcBlue;
    private RequestQueue sharedRequestQueue;

    public OAuthCommunicator( final Context context, final String baseUrl, final String clientId, final String clientSecret, final String redirectUrl )
    {
        this.context = context;
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUrl = redirectUrl;
    }

    public final void sendRequest( final String param_data, final int request_type, final HashMap<String, String> param_map, final HashMap<String, String> data_map, int request_id )
    {
        RequestQueue requestQueue;
        synchronized ( this )
        {
            if ( sharedRequestQueue == null )
            {
                sharedRequestQueue = Volley.newRequestQueue( context );
            }
            requestQueue = sharedRequestQueue;
        }
        OAuthResponseHandler responseListener = new OAuthResponseHandler( this, request_id );
        OAuthErrorListener errorListener = new OAuthErrorListener( this );
        OAuthStringRequest stringRequest = new OAuthStringRequest( request_type, param_data, responseListener, errorListener, param_map, data_map );
        final int timeout = (int) TimeUnit.SECONDS.toMillis( 2000 );
        stringRequest.setRetryPolicy( new DefaultRetryPolicy( timeout, 0, 1.0f ) );
        requestQueue.add( stringRequest );
    }
}
