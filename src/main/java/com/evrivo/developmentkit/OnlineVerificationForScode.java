package com.evrivo.developmentkit;

import android.content.Context;
import android.util.Base64;

import com.google.gson.internal.e_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.ble.DeviceUtils;
import app.ble.DiffieHellmanExchange;
import app.ble.ErrorNotifier;
import app.ble.KeyVault;
import app.ble.PrefsStore;

public class OnlineVerificationForScode
{
    public final Context context;
    public final String uuid;
    public final String securityCode;
    public final byte[] aesKey = new byte[16];
    public DiffieHellmanExchange keyPair;
    public int state;

    public OnlineVerificationForScode( final Context context, final String param_data, String association_id, String param_data2 )
    {
        this.context = context;
        uuid = param_data;
        securityCode = param_data2;
        state = 0;
    }

    public final void sendRequest( final int step_num, final String api_config )
    {
        JSONObject step_one = null;
        String uuid = this.uuid;

        if ( step_num != 1 )
        {
            if ( step_num == 2 )
            {
                JSONObject step_two = null;
                try
                {
                    step_two = new JSONObject();
                    step_two.put( "SecurityCode", api_config );
                }
                catch ( JSONException e )
                {
                }
                String data = step_two.toString();
                String hash = DeviceUtils.toHex( KeyVault.sha256( data.getBytes() ) );
                String iv = DeviceUtils.randomHex( 16 );
                byte[] res = KeyVault.encryptCbc( aesKey, "/ISO10126Padding", data.getBytes(),  DeviceUtils.hexToBytes( iv ) );
                String encrypted = Base64.encodeToString( res, 0 );
                try
                {
                    step_one = new JSONObject();
                    step_one.put( "UUID", uuid );
                    step_one.put( "Data", encrypted );
                    step_one.put( "IV", iv );
                    step_one.put( "DataHash", hash );
                }
                catch ( JSONException e )
                {
                }
                OnlineWorkerForScode.sendScodeRegister( step_one.toString() );
                return;
            }
        }
        else
        {
            this.keyPair = new DiffieHellmanExchange();
            byte[] rawPublicKey = this.keyPair.generatePublicValue();
            String publicKey = DeviceUtils.toHex( rawPublicKey );
            Context context = this.context;
            try
            {
                step_one = new JSONObject();
                step_one.put( "UUID", uuid );
                step_one.put( "PublicKey", publicKey );
                step_one.put( "RandomValue", PrefsStore.readToken( context ) );
            }
            catch ( JSONException e )
            {
            }

            OnlineWorkerForScode.sendScodeVerify( step_one.toString() );
            return;
        }
    }

    public void onServerResponseReceived( final String responseBody )
    {
        String error_string = "";
        if ( this.state != 1 )
        {
            if ( this.state == 3 )
            {
                this.state = 4;
                String encryptedData = e_2.f( responseBody );
                String iv = e_2.g( responseBody );
                byte[] dynamicCardData = KeyVault.decryptCbc( this.aesKey, "/ISO10126Padding", Base64.decode( encryptedData, 0 ), DeviceUtils.hexToBytes( iv ) );
                if ( !Arrays.equals( KeyVault.sha256( dynamicCardData ), DeviceUtils.hexToBytes( e_2.j( responseBody ) ) ) )
                {
                    ErrorNotifier.postCodeEvent( 0xB, this.context );
                }
                else
                {
                    try
                    {
                        error_string = new String( dynamicCardData, "US-ASCII" );
                    }
                    catch ( UnsupportedEncodingException e )
                    {
                        e.printStackTrace();
                    }
                    ErrorNotifier.postCodeEvent( e_2.k( error_string ), this.context );
                }
            }
        }
        else
        {
            this.state = 2;
            String serverPublicKey = e_2.i( responseBody );
            byte[] sharedSecret = this.keyPair.computeSharedSecret( DeviceUtils.hexToBytes( serverPublicKey ) );
            byte[] shared_secret = KeyVault.sha256( sharedSecret );
            if ( shared_secret != null )
            {
                System.arraycopy( shared_secret, 0, this.aesKey, 0, 16 );
            }
            String encryptedData = e_2.f( responseBody );
            String iv = e_2.g( responseBody );
            byte[] dynamicCardData = KeyVault.decryptCbc( this.aesKey, "/ISO10126Padding", Base64.decode( encryptedData, 0 ), DeviceUtils.hexToBytes( iv ) );
            if ( !Arrays.equals( KeyVault.sha256( dynamicCardData ), DeviceUtils.hexToBytes( e_2.j( responseBody ) ) ) )
            {
                sendRequest( 2, String.valueOf( 0xA ) );
                this.state = 3;
            }
            else
            {
                try
                {
                    error_string = new String( dynamicCardData, "US-ASCII" );
                }
                catch ( UnsupportedEncodingException e )
                {
                    e.printStackTrace();
                }
                int errorCode = e_2.k( error_string );
                if ( errorCode != 0 )
                {
                    ErrorNotifier.postCodeEvent( errorCode, this.context );
                }
                else
                {
                    sendRequest( 2, this.securityCode );
                    this.state = 3;
                }
            }
        }
    }
}
