package com.evrivo.developmentkit;

import android.content.Context;
import android.media.ToneGenerator;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Toast;

import com.google.gson.internal.TamperListeners;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import app.ble.AuthCallbackTask;
import app.ble.CmacUtil;
import app.ble.DeviceUtils;
import app.ble.ElapsedTimer;
import app.ble.DeviceUtils2;
import app.ble.KeyVault;
import app.ble.PrefsStore;
import app.ble.SecureChannel;
import app.ble.VcardDatabase;
import app.ble.VcardNoOpRunnable;

public final class NFCService extends HostApduService
{
    public static long lastToastTime = 0L;
    public static int commandStep = 0;

    static
    {
        new X500Principal( "CN=Android Debug,O=Android,C=US" );
    }

    public boolean hasSelectedCredential = false;
    public ArcBlue arcBlue;
    public ArrayList<Vcard> vcards;
    public ElapsedTimer timer;
    public SecureChannel session;
    public VcardDatabase credentialStore;
    public boolean awaitingAck = false;
    public boolean pendingRetry = false;
    public boolean pendingVisitorCheck = false;
    public boolean expectingNextCommand = false;
    public int selectedIndex = 0;
    public final Handler handler = new Handler();
    public final ReenableRunnable reenableRunnable = new ReenableRunnable();

    public final void notifyStatus( int result )
    {
        if ( result == 0 )
        {
            ToneGenerator toneGenerator = new ToneGenerator( 4, 50 );
            toneGenerator.startTone( 93, 200 );
            Vibrator vibrator = ( Vibrator ) getSystemService( Context.VIBRATOR_SERVICE );
            if ( vibrator != null )
                if ( vibrator.hasVibrator() )
                    vibrator.vibrate( 1000 );
        }
        else if ( result == 0xAE )
        {
            ToneGenerator toneGenerator = new ToneGenerator( 4, 50 );
            toneGenerator.startTone( 93, 750 );
            DeviceUtils2.vibrate( this );
            Toast.makeText( this, getResources().getString( R.string.toast_invalid_key ), Toast.LENGTH_SHORT ).show();
        }
    }

    public final void checkRooted()
    {
        boolean rooted = false;
        final String buildTags = Build.TAGS;
        if ( buildTags != null && buildTags.contains( "test-keys" )
                || new File( "/system/app/Superuser.apk" ).exists()
                || new File( "/sbin/su" ).exists()
                || new File( "/system/bin/su" ).exists()
                || new File( "/system/xbin/su" ).exists()
                || new File( "/data/local/xbin/su" ).exists()
                || new File( "/data/local/bin/su" ).exists()
                || new File( "/system/sd/xbin/su" ).exists()
                || new File( "/system/bin/failsafe/su" ).exists()
                || new File( "/data/local/su" ).exists() )
        {
            rooted = true;
        }
        else
        {
            Process p = null;
            BufferedReader bufferedReader = null;
            try
            {
                p = Runtime.getRuntime().exec( new String[]{ "/system/xbin/which", "su" } );
                bufferedReader = new BufferedReader( new InputStreamReader( p.getInputStream() ) );
                if ( bufferedReader.readLine() != null )
                    rooted = true;
            }
            catch ( final Throwable ignored )
            {
            }
            finally
            {
                if ( p != null )
                    p.destroy();
                if ( bufferedReader != null )
                    try
                    {
                        bufferedReader.close();
                    }
                    catch ( final IOException ignored )
                    {
                    }
            }
        }
        if ( rooted )
        {
            TamperListeners.notifyTamper( 56, this );
            TaptapService.stopInstance();
            android.os.Process.killProcess( android.os.Process.myPid() );
        }
    }

    @Override
    public void onCreate()
    {
        session = new SecureChannel( this );
        if ( arcBlue == null )
        {
            arcBlue = ArcBlue.getInstance( this );
        }
        timer = new ElapsedTimer();
        timer.startTime = System.currentTimeMillis();
    }

    @Override
    public void onDeactivated( final int reason )
    {
        if ( reason == HostApduService.DEACTIVATION_LINK_LOSS && awaitingAck )
        {
            notifyStatus( 0 );
            Vcard vcard = vcards.get( selectedIndex );
            Handler handler1 = new Handler( getMainLooper() );
            handler1.postDelayed( new VcardNoOpRunnable( vcard, 0 ), 1 );
            ArcBlue.defaultEnabled = false;
            handler.postDelayed( reenableRunnable, 5000 );
            awaitingAck = false;
            String scode = vcards.get( selectedIndex ).getNameASCII();
            Handler handler2 = new Handler( getMainLooper() );
            handler2.postDelayed( new AuthCallbackTask( scode, -99 ), 1 );
        }
        else if ( reason == HostApduService.DEACTIVATION_LINK_LOSS && pendingRetry && commandStep == 4 )
        {
            notifyStatus( 0xAE );
            ArcBlue.defaultEnabled = false;
            handler.postDelayed( reenableRunnable, 5000 );
            pendingRetry = false;
        }
        pendingVisitorCheck = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        SecureChannel channel = session;
        DeviceUtils.randomizeChars( channel.deviceName );
        DeviceUtils.wipe( channel.cipherKey );
        DeviceUtils.wipe( channel.encKey );
        DeviceUtils.wipe( channel.macKey );
        DeviceUtils.wipe( channel.mac );
        DeviceUtils.wipe( channel.expectedMac );
        DeviceUtils.wipe( channel.nonce );
        channel.context = null;
    }

    @Override
    public byte[] processCommandApdu( byte[] commandApdu, Bundle extras )
    {
        final boolean isSecureDevice = DeviceUtils.isLockSecured( this );
        if ( isSecureDevice && !arcBlue.isActive() && !arcBlue.isAuthenticated() && ArcBlue.defaultEnabled && arcBlue.quirksProvider.quirks.adfSpoofed )
        {
            if ( getSharedPreferences( PrefsStore.prefsName, 0 ).getBoolean( PrefsStore.keyNfcEnabled, true ) )
            {
                try
                {
                    boolean requestsZegH = false;
                    if ( commandApdu.length >= 2 )
                    {
                        // SELECT by AID
                        if ( commandApdu[0] == 0x00 && commandApdu[1] == (byte)0xA4 )
                        {
                            commandStep = 1;
                            byte[] cla_ins_p1_p2_lc = DeviceUtils.copyRange( 0, 5, commandApdu );
                            byte[] zegh_data = DeviceUtils.copyRange( 5, 16, commandApdu );
                            if ( DeviceUtils.toHex( cla_ins_p1_p2_lc ).equalsIgnoreCase( "00A4040010" )
                                    && DeviceUtils.toHex( zegh_data ).equalsIgnoreCase( "F051BC535469644D6F62696C652D4944" ) )
                            {
                                requestsZegH = true;
                            }
                        }
                    }
                    if ( requestsZegH )
                    {
                        byte[] hex = DeviceUtils.hexToBytes( PrefsStore.readToken( this ) );
                        byte[] selectResponse = new byte[9];
                        System.arraycopy( hex, 0, selectResponse, 0, 7 );
                        selectResponse[7] = (byte) 0x90;
                        selectResponse[8] = 0x00;
                        return selectResponse;
                    }
                    else if ( expectingNextCommand )
                    {
                        commandStep = 4;
                        expectingNextCommand = false;
                        if ( session.verifyMac( commandApdu ) )
                        {
                            // Derive both session keys from the two nonces in either order
                            byte[] keyInput = new byte[32];
                            byte[] readerNonce = session.mac;
                            System.arraycopy( readerNonce, 0, keyInput, 0, 16 );
                            System.arraycopy( session.expectedMac, 0, keyInput, 16, 16 );
                            session.encKey = CmacUtil.cmac( session.cipherKey, keyInput );
                            System.arraycopy( readerNonce, 0, keyInput, 16, 16 );
                            System.arraycopy( session.expectedMac, 0, keyInput, 0, 16 );
                            session.macKey = CmacUtil.cmac( session.cipherKey, keyInput );
                            byte[] plain = new byte[32];
                            byte[] out_data = new byte[33];
                            System.arraycopy( session.nonce = DeviceUtils.randomKey(), 0, plain, 0, 16 );
                            System.arraycopy( session.mac, 0, plain, 16, 16 );
                            final byte[] encryptedResponse = KeyVault.encryptCbc( session.cipherKey, "/NoPadding", plain, session.iv );
                            out_data[0] = (byte) 0x0;
                            System.arraycopy( encryptedResponse, 0, out_data, 1, 32 );
                            return out_data;
                        }
                        if ( pendingVisitorCheck )
                        {
                            pendingRetry = true;
                        }
                        return new byte[]{ (byte) 0xAE };
                    }
                    else if ( commandApdu[0] == (byte)0x6C )
                    {
                        commandStep = 2;
                        if ( commandApdu.length == 4 )
                        {
                            if ( commandApdu[3] != 1 || !DeviceUtils.isDeviceLocked( this ) )
                            {
                                credentialStore = arcBlue.getCardStore();
                                vcards = credentialStore.getCardsBySite( DeviceUtils.toHex( DeviceUtils.copyRange( 1, 2, commandApdu ) ) );
                                boolean visitorCardsPresent = false;
                                for ( Vcard v : vcards )
                                {
                                    if ( v.isVisitor() )
                                    {
                                        visitorCardsPresent = true;
                                        break;
                                    }
                                }
                                if ( visitorCardsPresent )
                                {
                                    boolean shouldRemoveVisitors = false;
                                    if ( getSharedPreferences( PrefsStore.prefsName, 0 ).getBoolean( PrefsStore.keyFlagS, false ) )
                                    {
                                        shouldRemoveVisitors = true;
                                    }
                                    else if ( !DeviceUtils.isJobPending( 380, this ) )
                                    {
                                        String timestamp_1 = DeviceUtils.utcTimestamp();
                                        String timestamp_2 = getSharedPreferences( PrefsStore.prefsName, 0 ).getString( PrefsStore.keyRegion, "1970-01-01T00:00:00.0000000Z" );
                                        String isoExpiry = timestamp_2.substring( 0, 23 ) + "+0000";
                                        final long diffMs = DeviceUtils.timeDiffMillis( isoExpiry, timestamp_1 );
                                        if ( diffMs > TimeUnit.HOURS.toMillis(1) )
                                        {
                                            shouldRemoveVisitors = true;
                                        }
                                    }
                                    if ( shouldRemoveVisitors )
                                    {
                                        for ( Iterator<Vcard> it = vcards.iterator(); it.hasNext(); )
                                            if ( it.next().isVisitor() )
                                            {
                                                it.remove();
                                            }
                                    }
                                    else
                                    {
                                        for ( Iterator<Vcard> it = vcards.iterator(); it.hasNext(); )
                                        {
                                            Vcard next = it.next();
                                            if ( next.isVisitor() && next.getState() == 0 )
                                            {
                                                it.remove();
                                            }
                                        }
                                    }
                                }
                                byte[] response = new byte[2];
                                response[0] = 0x0;
                                response[1] = (byte) vcards.size();
                                return response;
                            }
                            return ( new byte[]{ (byte) 0x6C } );
                        }
                        return new byte[]{ (byte) 0x7E };
                    }
                    else if ( commandApdu[0] == (byte)0xA0 )
                    {
                        commandStep = 3;
                        if ( commandApdu.length != 4 )
                        {
                            return new byte[]{ (byte) 0x7E };
                        }
                        else
                        {
                            if ( commandApdu[3] == vcards.size() )
                            {
                                pendingVisitorCheck = true;
                            }
                            expectingNextCommand = true;
                            final String requestedSite = DeviceUtils.toHex( DeviceUtils.copyRange( 1, 2, commandApdu ) ).toUpperCase();
                            if ( requestedSite.equals( Vcard.SITE_CODE ) )
                            {
                                hasSelectedCredential = true;
                                vcards = credentialStore.getCardsBySite( Vcard.SITE_CODE );
                                final int index = ( ( commandApdu[1] & 0xFF ) << 8 ) | ( commandApdu[2] & 0xFF );
                                selectedIndex = 0;
                                session.deviceName = vcards.get( 0 ).getPrimaryData();
                                session.index = index;
                            }
                            else
                            {
                                if ( vcards.size() < 1 )
                                {
                                    return new byte[]{ (byte) 0xC };
                                }
                                final int index_1 = ( ( commandApdu[1] & 0xFF ) << 8 ) | ( commandApdu[2] & 0xFF );
                                selectedIndex = commandApdu[3] - 1;
                                session.deviceName = vcards.get( selectedIndex ).getPrimaryData();
                                session.index = index_1;
                            }
                            checkRooted();
                            session.sendSequence = 0;
                            byte[] zegh = DeviceUtils.hexToBytes(PrefsStore.readToken(session.context));
                            byte[] sessionMaterial = new byte[1 + zegh.length];
                            sessionMaterial[0] = (byte) 0x1;
                            System.arraycopy(zegh, 0, sessionMaterial, 1, 7);
                            byte[] session_data = CmacUtil.cmac(DeviceUtils.hexToBytes( session.deviceName ), sessionMaterial);
                            session.cipherKey = session_data;
                            byte[] cardResponse = new byte[17];
                            final byte[] challengeNonce = session.expectedMac = DeviceUtils.randomKey();
                            byte[] challengeBlock = KeyVault.encryptEcb(session.cipherKey, challengeNonce);
                            cardResponse[0] = (byte) 0xFF;
                            System.arraycopy(challengeBlock, 0, cardResponse, 1, 16);
                            return cardResponse;
                        }
                    }
                    if ( commandApdu[0] == (byte)0x6D )
                    {
                        if ( commandApdu.length != 5 )
                        {
                            return new byte[]{ (byte) 0x7E };
                        }
                        else
                        {
                            if ( hasSelectedCredential )
                            {
                                final SecureChannel session = this.session;
                                final ArrayList<Vcard> allCards = credentialStore.getAllCards();
                                String name = "";
                                if ( allCards != null && allCards.size() > 0 )
                                {
                                    for ( final Vcard vcard : allCards )
                                    {
                                        if ( vcard.isCSN() || vcard.isCSNplus() )
                                        {
                                            name = vcard.getDataBytesOnly();
                                            break;
                                        }
                                    }
                                }
                                byte[] response_apdu = session.buildCommand(name, commandApdu);
                                if (!Arrays.equals(response_apdu, new byte[]{0x7E}))
                                {
                                    awaitingAck = true;
                                    return response_apdu;
                                }
                            }
                            byte[] response_apdu = session.buildCommand(vcards.get(selectedIndex).getDataBytesOnly(), commandApdu);
                            if (!Arrays.equals(response_apdu, new byte[]{0x7E})) {
                                awaitingAck = true;
                                return response_apdu;
                            }
                        }
                    }
                }
                catch ( final Exception e )
                {
                    e.printStackTrace();
                }
                return null;
            }
        }
        if ( !isSecureDevice && System.currentTimeMillis() >= 2000L + lastToastTime )
        {
            lastToastTime = System.currentTimeMillis();
            Toast.makeText( this, getResources().getString( R.string.toast_phone_not_secured ), Toast.LENGTH_SHORT ).show();
        }
        byte[] toastResponse = new byte[9];
        toastResponse[7] = 0x69;
        toastResponse[8] = (byte) 0x85;
        return toastResponse;
    }
}
