/*
 * Fetches a server record over HTTP or HTTPS in the background and reports it on the main thread.
 * doInBackground takes the first URL and calls fetchUrl, which stores the status in responseCode
 * and reads the body only on 200. onPostExecute parses UUID, ServerName and the optional
 * IsSecureCard flag from that body and hands them, with responseCode, to
 * ErrorNotifier.notifyUuidReceived.
 */
package app.ble;

import android.content.Context;
import android.os.AsyncTask;

import com.evrivo.developmentkit.ArcBlue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerInfoFetchTask extends AsyncTask<String, Integer, String> {
	public final Context context;
	public int responseCode;
	public ArcBlue arcBlue;

	public ServerInfoFetchTask(Context context) {
		this.context = context;
	}

	@Override
	public final void onPreExecute() {
	}

	@Override
	public final String doInBackground(String... urls) {
		String json = "";
        // Cancellation, no URL, or an exception thrown before fetchUrl returns leave the empty
        // string, which onPostExecute fails to parse and reports with code 999.
        if(isCancelled() || urls == null || urls.length <=0)
			return(json);

        URL url;
   		String sBleApi = urls[0];
		try {
			url = new URL(sBleApi);
   			json = fetchUrl(url);
  		}
  		catch(Exception e) {
  		}

		return(json);
	}

    @Override
    public final void onCancelled() {
	}

    public final String fetchUrl(URL url) throws IOException {
		HttpURLConnection conn = null;
		InputStream is = null;
		String responseStr = null;
		boolean isHttps = url.getProtocol().toLowerCase().equals("https");
		if(isHttps)
			conn = (HttpsURLConnection)url.openConnection();
		else
			conn = (HttpURLConnection)url.openConnection();
		try {
			// A 15-second connect and 30-second read timeout bound the wait; a timeout is caught
			// below and yields null.
			conn.setReadTimeout(30*1000);
			conn.setConnectTimeout(15*1000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			
			conn.connect();
			responseCode = conn.getResponseCode();
			
			// Any status but 200 returns null, so onPostExecute reports that code, such as 404,
			// with no data.
			if(responseCode != HttpsURLConnection.HTTP_OK)
				return null;

			is = conn.getInputStream();
			if(is!=null)
				responseStr = readStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally { 
			if(is!=null)
				is.close();
			if(conn != null)
				conn.disconnect();
		}
		
		return responseStr;
	}
    
    /**
     * Reads at most 100000 characters as UTF-8 into one buffer, stopping at end of stream or when
     * full, so a longer body is cut at that length.
     */
    public static String readStream(InputStream is) throws IOException { //Allocated buffer, check size is not great than buffer size
		int numRead=0, maxSize = 100000, totalRead=0;
		InputStreamReader  reader = new InputStreamReader(is, "UTF-8");
		char[] buffer = new char[maxSize]; 

	    while(totalRead < maxSize && numRead != -1) {
	    	numRead = reader.read(buffer, totalRead, maxSize-totalRead);
	      	if(numRead != -1) {
	      		totalRead += numRead;
		  		final int percentComplete = (int) ((totalRead * 100) / maxSize);
	      	}
	    }
	    String result = null;
		if(totalRead != -1)
			result = new String(buffer, 0, Math.min(totalRead, maxSize));

  		return(result);
	}
    
    @Override
	public final void onProgressUpdate(Integer... values ) {
		super.onProgressUpdate(values);
	}
    
    @Override
	public final void onPostExecute(String result) {
		super.onPostExecute(null);

		JSONObject jsonObject;
		String data = "";
		String serverName = "";
		boolean isSecure = false;
		
		if (result != null) {
			try {
				jsonObject = new JSONObject(result);
				// A result that is not JSON or lacks UUID or ServerName is reported as a failure, as
				// OAuthErrorListener reports one with no status.
				data = String.valueOf(jsonObject.get("UUID"));
				serverName = String.valueOf(jsonObject.get("ServerName"));
				// IsSecureCard counts as secure only when its text is exactly 1.
				if(jsonObject.has("IsSecureCard"))
					isSecure = String.valueOf(jsonObject.get("IsSecureCard")).equals("1");
			} catch (JSONException e) {
				ErrorNotifier.notifyUuidReceived(context, null, null, 999, false);
				return;
			}				
			
			if(arcBlue == null)
				arcBlue = ArcBlue.instance;
			
			ErrorNotifier.notifyUuidReceived(context, data, serverName, responseCode, isSecure);
		}
		else {
			ErrorNotifier.notifyUuidReceived(context, null, null, responseCode, false);
		}
	}
}
