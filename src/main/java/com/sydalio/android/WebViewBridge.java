/*
 * Lets JavaScript in a WebView use Sydalio localization. attachToWebView registers a bridge
 * instance as SydalioNative and the shared JsLogger as ALLog, reloads any loaded page, and tags
 * the WebView so it is attached once. Script calls to the string getters parse their argument
 * strings with parseArgs and delegate to the notifier of ALInternal. updateGroups starts
 * Sydalio.update and reports back through WebViewCallback and UpdateGroupsRunnable, which call
 * SydalioUpdateGroupsFinished in the page on the WebView's UI thread.
 */
package com.sydalio.android;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @features
 * - bridge to allow Js in WebViews to use Sydalio Localization
 */

public class WebViewBridge {

	/**
	 * Values of the R.id.SYDALIO_LOCALIZE tag: attachToWebView skips a WebView tagged with either
	 * one, and sets INIT_DONE after attaching.
	 */
	public final static int SYDALIO_LOCALIZE_IGNORE = 0;
	public final static int SYDALIO_LOCALIZE_INIT_DONE = 1;

	public WebView webView;
	
	public WebViewBridge(WebView webView) {
		this.webView = webView;
	}

	/**
	 * A null separator yields an empty map. "json" in any case reads a JSON object into key/string
	 * pairs. Otherwise args is split with StringTokenizer, which treats every separator character
	 * as a delimiter and drops empty tokens, so "a, b,,c" with "," gives
	 * {"0":"a","1":"b","2":"c"}.
	 */
	public Map<String, String> parseArgs(String args, String argsSeparator) {

		Map<String, String> argsMap = new HashMap<String, String>();

		if (argsSeparator != null) {
			if (argsSeparator.equalsIgnoreCase("json")) {

				try {
					JSONObject json = new JSONObject(args);

					Iterator<?> keys = json.keys();

					while (keys.hasNext()) {
						String key = keys.next().toString();
						argsMap.put(key, json.getString(key));
					}
				} catch (JSONException e) {
					// On a parse error the map keeps only the pairs read before the failure.
					Logger.error("Error 174 - Could not parse JSON args %s. %s", args, e.getLocalizedMessage(), e);
				}

			} else {

				int index = 0;
				StringTokenizer tokenizer = new StringTokenizer(args, argsSeparator);

				while (tokenizer.hasMoreTokens()) {
					argsMap.put(Integer.toString(index), tokenizer.nextToken().trim());
					index++;
				}
			}
		}

		return argsMap;
	}

	/**
	 * Quotes value as a JSON string and also escapes % and the U+2028/U+2029 separators, since the
	 * literal is embedded in a javascript: URL and must be read as one JavaScript string literal.
	 */
	private static String jsStringLiteral(String value) {
		return JSONObject.quote(value)
				.replace("%", "\\u0025")
				.replace("\u2028", "\\u2028")
				.replace("\u2029", "\\u2029");
	}

	public final static JsLogger jsLogger = new JsLogger();

	/**
	 * Logging calls exposed to page scripts as ALLog; each forwards the text to Logger at the
	 * matching level with a "JS: " prefix. The assertion method is named Assert because assert is
	 * a Java keyword.
	 */
	public static class JsLogger {
		/**
		 * method for debug output in js.
		 */
		@JavascriptInterface
		public void verbose(String log) {
			Logger.verbose("JS: %s", log);
		}

		/**
		 * method for debug output in js.
		 */
		@JavascriptInterface
		public void debug(String log) {
			Logger.debug("JS: %s", log);
		}

		/**
		 * method for debug output in js.
		 */
		@JavascriptInterface
		public void info(String log) {
			Logger.info("JS: %s", log);
		}

		/**
		 * method for debug output in js.
		 */
		@JavascriptInterface
		public void warn(String log) {
			Logger.warn("JS: %s", log);
		}

		/**
		 * method for debug output in js.
		 */
		@JavascriptInterface
		public void error(String log) {
			Logger.error("Error 176 - JS: %s", log);
		}

		/**
		 * method for debug output in js.
		 */
		@JavascriptInterface
		public void Assert(String log) {
			Logger.assertion("JS: %s", new Object[]{log});
		}
	}

	@JavascriptInterface
	public String getPluralRuleForQuantity(int quantity) {
		Sydalio.PluralRule rule = Sydalio.getPluralRuleForQuantity(quantity);
		return PluralRules.getRuleNames().get(rule);
	}

	/**
	 * JavaScript interface
	 */
	@JavascriptInterface
	public String getString(String name, String defaultValue) {
		final ALInternal instance = ALInternal.getInstance();
		return instance.notifier.getString(webView.getContext(), name, defaultValue, new Object[]{});
	}

	/**
	 * JavaScript interface
	 */
	@JavascriptInterface
	public String getStringWithArguments(String name, String args, String argsSeparator, String defaultValue) {
		final ALInternal instance = ALInternal.getInstance();
		return instance.notifier.getString(webView.getContext(), name, defaultValue, new Object[]{-1, parseArgs(args,argsSeparator)});
	}

	/**
	 * JavaScript interface
	 */
	@JavascriptInterface
	public String getStringWithArgumentsAndPluralRule(String name, String args, String argsSeparator, String pluralRule, String defaultValue) {

		boolean pluralRuleNameFound = false;
		Sydalio.PluralRule plRule = Sydalio.PluralRule.Other;

		Map<Sydalio.PluralRule, String> rules = PluralRules.getRuleNames();

		// Searches the rule-name map for the entry whose name equals pluralRule; on a match the
		// quantity string is built from -1, that rule and the parsed arguments.
		Iterator it = rules.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pairs = (Map.Entry) it.next();
			if (pluralRule.equals(pairs.getValue())) {
				plRule = (Sydalio.PluralRule) pairs.getKey();
				pluralRuleNameFound = true;
				break;
			}
		}

		if (pluralRuleNameFound) {
			final ALInternal instance = ALInternal.getInstance();
			return instance.notifier.getQuantityString(webView.getContext(), name, defaultValue, -1, new Object[]{-1,plRule,parseArgs(args, argsSeparator)});
		} else {
			Logger.error("Error 175 - Invalid PluralRule: %s.", pluralRule);
		}

		// An unknown rule name falls back to a plain string lookup with only the parsed argument
		// map.
		final ALInternal instance = ALInternal.getInstance();
		return instance.notifier.getString(webView.getContext(), name, defaultValue, new Object[]{parseArgs(args, argsSeparator)});
	}

	/**
	 * JavaScript interface
	 */
	@JavascriptInterface
	public void updateGroups(String groupsStr, String optionsStr, String separator, String callback) {
		// Groups are split on the caller's separator and options always on commas; both are
		// trimmed.
		ArrayList<String> groups = new ArrayList<String>();
		StringTokenizer tokenizer = new StringTokenizer(groupsStr, separator);
		while (tokenizer.hasMoreTokens()) {
			groups.add(tokenizer.nextToken().trim());
		}

		ArrayList<String> options = new ArrayList<String>();
		tokenizer = new StringTokenizer(optionsStr, ",");
		while (tokenizer.hasMoreTokens()) {
			options.add(tokenizer.nextToken().trim());
		}

		Sydalio.update(groups, options, new WebViewCallback(webView, callback));
	}

	/**
	 * JavaScript interface
	 */
	@JavascriptInterface
	public void loadScript() {
		final ALInternal instance = ALInternal.getInstance();
		// JavaScript interface methods run on a WebView background thread, so loadUrl is posted to
		// mainHandler instead of being called here.
		instance.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Logger.debug("JS interface loadScript executing...");
				webView.loadUrl("javascript:" + JsScripts.SCRIPT);
			}
		});
	}
	
	public static void attachToWebView(WebView webView) {

		Logger.verbose("attachToJS called");
		
		// Tag handling: with no tag the bridge attaches, a tag of 0 or 1 returns early, and any
		// other Integer attaches.
		if (webView.getSettings().getJavaScriptEnabled()) {

			Integer localize = SYDALIO_LOCALIZE_IGNORE;
			Object tag = webView.getTag(R.id.SYDALIO_LOCALIZE);
			if (tag != null) {
				localize = (Integer) tag;
				if (localize == SYDALIO_LOCALIZE_IGNORE || localize == SYDALIO_LOCALIZE_INIT_DONE) {
					return;
				}
			}
			
			Logger.debug("attachToWebView attaching now");

			Logger.debug("Found webView with JS enabled, attaching bridge webView class : %s with appTag %s", webView.getClass().getSimpleName(), tag);
			webView.addJavascriptInterface(new WebViewBridge(webView), "SydalioNative");
			webView.addJavascriptInterface(jsLogger, "ALLog");

			Logger.debug("Webview url : %s ; originalUrl : %s", webView.getUrl(), webView.getOriginalUrl());

			// A page already loaded is reloaded so its scripts run with the new interfaces
			// present; interfaces added later are not visible to the current page.
			if (webView.getUrl() != null) {
				webView.reload();
			}

			webView.setTag(R.id.SYDALIO_LOCALIZE, SYDALIO_LOCALIZE_INIT_DONE);
			
		} else {
			Logger.debug("attachToWebView not attaching");
		}
	}

	public class WebViewCallback implements SydalioCallback {
		public WebView webView;
		public String callbackFunctionId;

		public WebViewCallback(WebView webView, String callbackFunction) {
			this.webView = webView;
			this.callbackFunctionId = callbackFunction;
		}

		@Override
		public void onLocalizeFinished(boolean success) {
			// View.post runs the runnable on the WebView's UI thread, where loadUrl must be
			// called.
			this.webView.post(new UpdateGroupsRunnable(this.webView, this.callbackFunctionId, success));
		}

	}

	public class UpdateGroupsRunnable implements Runnable {
		public String callbackFunctionId;
		public WebView webView;
		public boolean success = false;

		public UpdateGroupsRunnable(WebView webView, String callbackFunction, boolean success) {
			this.webView = webView;
			this.callbackFunctionId = callbackFunction;
			this.success = success;
		}

		@Override
		public void run() {
			// String.valueOf turns a null id into "null" before quoting; for id "cb1" and success
			// true this loads javascript:SydalioUpdateGroupsFinished("cb1", true).
			final String js = "javascript:SydalioUpdateGroupsFinished("+jsStringLiteral(String.valueOf(callbackFunctionId))+", "+(success ? "true" : "false")+")";
			webView.loadUrl(js);
		}


	}
	
}
