/*
 * Wraps the app's network calls: a file download over HttpURLConnection, GET requests with query
 * strings built from a map, a form POST, and SOAP calls through ksoap2. Failures are logged or
 * swallowed and turned into a null result rather than thrown, except in callSoap, whose exceptions
 * callWebService catches. State is shared through the InfoFile_ cookie: getWithParams stores it
 * when methodName is Login, and callSoap sends it on .asmx endpoints, so those SOAP calls carry
 * whatever session the last Login GET saved.
 */
package com.eldato.util;

import android.util.Log;

import com.eldato.activity.ActivityApp;
import com.eldato.data.DataTest;
import com.eldato.data.InfoFile_;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * HTTP 工具类
 */
public class HttpUtil {

	/**
	 * Streams the response body to path in 1 KB chunks and returns that file; returns null for an
	 * empty url, any IOException, or a file that ends up empty.
	 */
	public static File downloadFile(String url, String path) {
		if (StringUtils.isEmpty(url)) {
			return null;
		}

		File file = null;
		HttpURLConnection conn = null;

		try {
			URL imgURL = new URL(url);
			conn = (HttpURLConnection) imgURL.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setDoInput(true);
			conn.connect();
			
			file = new File(path);
			// An existing file is not an error here, because the output stream below overwrites
			// it.
			file.createNewFile();
			InputStream inStream = conn.getInputStream();
			try {
				FileOutputStream outStream = new FileOutputStream(file);
				try {
					int len;
					byte[] bytes = new byte[1024];
					while ((len = inStream.read(bytes)) > 0) {
						outStream.write(bytes, 0, len);
					}
				} finally {
					outStream.close();
				}
			} finally {
				inStream.close();
			}
			
			// A zero-length result, such as an empty body, counts as failure.
			if (file.length() <= 0) {
				file = null;
			}
		} catch (IOException e) {
			Log.e("HttpUtil (down) --> ", e.toString());
			file = null;
		} finally {
			// Runs after both streams are closed, on success and on failure alike.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return file;
	}
	
	/**
	 * get请求：拼接参数和URL
	 */
	public static String getWithParams(String serverUrl, String methodName, Map<String, Object> params) {
		// Result stays null unless the server answers 200; any exception, including a malformed
		// URI, also gives null.
		String result = null;

		// 拼接参数
		StringBuffer urlStr = new StringBuffer(serverUrl).append(methodName).append("?");
		// Values are appended through toString without encoding, so they must already be valid in
		// a URI or new URI throws and null is returned.
		for (Entry<String, Object> entry : params.entrySet()) {
			//集合的每个元素都以(key=value)的形式附在URL后
			urlStr.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		// Drops the trailing separator, e.g. serverUrl S, methodName Login and {u=a, p=b} build
		// "SLogin?u=a&p=b&" and end as "SLogin?u=a&p=b"; with an empty map the '?' is dropped
		// instead.
		urlStr.deleteCharAt(urlStr.length() - 1);

		try {
			HttpParams httpParams = new BasicHttpParams();
			// Both the connection and the socket read wait at most 5 seconds.
			int timeoutConnection = 5000;
			HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
			int timeoutSocket = 5000;
			HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpResponse response = httpClient.execute(new HttpGet(new URI(urlStr.toString())));
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity(), "utf-8");
				if ("Login".equals(methodName)) {
					InfoFile_ infoFile = new InfoFile_(ActivityApp.getInstance());
					Header header = response.getFirstHeader("set-cookie");
					if (header != null) {
						// Keeps only the name=value part before the first ';', e.g. "sid=abc;
						// path=/" is stored as "sid=abc" for callSoap to send back.
						String str = header.getValue().split(";")[0];
						infoFile.infoCookie().put(str);
					}
				}
			}
		} catch (Exception e) {
			result = null;
		}
		return result;	
	}
	
	/**
	 * Builds the query the same way as getWithParams, but uses a client with no timeouts set here
	 * and no status check, so whatever body comes back is returned.
	 */
	public static String getContent2(String url, Map<String, Object> params) {
		String result = null;
		try {
			StringBuffer ss = new StringBuffer(url +"?");
			for (Entry<String, Object> entry : params.entrySet()) {
				ss.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
			}
			ss.deleteCharAt(ss.length() - 1);
			HttpGet get = new HttpGet(new URI(ss.toString()));
			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(get);
				
            BufferedReader reader = 
            		new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String line = null;
            // The query buffer is reused to collect the body lines.
            ss.delete(0, ss.length());
            String mLineSeparator = System.getProperty("line.separator");
            try {
                while ((line = reader.readLine()) != null) {
                    ss.append(line + mLineSeparator);
                }
            } finally {
                reader.close();
            }
            // trim removes the separator appended after the last line.
            result = ss.toString().trim();
		} catch (Exception e) {
			result = null;
		}
        return result;
	}
	
	public static String callSoap(boolean isAsmx, SoapSerializationEnvelope envelope,
			String serverUrl, String serverNs, String methodName) throws IOException, XmlPullParserException {

		// 60 second timeout; the SOAP action is serverNs + methodName, and IO or XML errors
		// propagate to the caller.
		HttpTransportSE ht = new HttpTransportSE(serverUrl, 60000);
		ht.debug = true;
		if (isAsmx) {
			// ASMX endpoints get .NET-style serialization plus a Cookie header holding the value
			// that the Login GET stored.
			envelope.dotNet = true;
			InfoFile_ infoFile = new InfoFile_(ActivityApp.getInstance());
			List<HeaderProperty> headerList = new ArrayList<HeaderProperty>();
			HeaderProperty headerProperty = new HeaderProperty("Cookie", infoFile.infoCookie().get());
			headerList.add(headerProperty);
			ht.call(serverNs + methodName, envelope, headerList);
		} else {
			ht.call(serverNs + methodName, envelope);
		}
		// The envelope's response object is turned into a string with toString.
		return envelope.getResponse().toString();
	}

	public static String callWebService(String serverUrl, String methodName, Map<String, Object> params) {
		// A methodName equal to an entry here is answered by DataTest.getStr without any network
		// call.
		String[] normalInterfaces = { " " };

		String result = null;
		if (StringUtils.isEmpty(methodName)) return result;

		if (Arrays.asList(normalInterfaces).contains(methodName)) {
			result = DataTest.getStr(methodName);
		} else {
			// The ".asmx" check picks both the namespace and whether callSoap sends the stored
			// cookie.
			boolean isAsmx = serverUrl.contains(".asmx");
			try {
				String serverNs = isAsmx ? "http://tempuri.org/" : "http://ws.eldato.com/";
				SoapObject request = new SoapObject(serverNs, methodName); // 命名空间 + 方法名
				//添加接口参数
				if (params != null) {
					for (Entry<String, Object> entry : params.entrySet()) {
						request.addProperty(entry.getKey(), entry.getValue());
					}
				}
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.bodyOut = request;
				envelope.setOutputSoapObject(request);

				result = callSoap(isAsmx, envelope, serverUrl, serverNs, methodName);
				// An empty response is reported as null, the same as a failure.
				if (!StringUtils.isNotEmpty(result)) result = null;
			} catch (Exception e) {
				result = null;
				Log.e("HttpUtil (doWS) --> ", e.toString());
			}
		}

		return result;
	}

	/**
	 * POST提交表单数据
	 */
	public static String postForm(String url, Map<String, Object> params) {
		// Returns the UTF-8 body on a 200 response and null otherwise; values must be Strings,
		// because any other type fails the cast and is caught as an error.
		String result = null;
		if (StringUtils.isEmpty(url)) {
			return result;
		}

		try {
			List<NameValuePair> nameValueParams = new ArrayList<NameValuePair>();
			if (params != null) {
				for (Entry<String, Object> entry : params.entrySet()) {
					nameValueParams.add(new BasicNameValuePair(entry.getKey(), (String) entry.getValue()));
				}
			}      
			HttpEntity postParams = new UrlEncodedFormEntity(nameValueParams, "utf-8");
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(postParams);

			HttpParams httpParams = new BasicHttpParams();
			// Connect and read each wait at most 10 seconds.
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			HttpConnectionParams.setSoTimeout(httpParams, 10000);
			DefaultHttpClient client = new DefaultHttpClient(httpParams);
			HttpResponse response = client.execute(httpPost);

			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity(), "utf-8");
			} 
		} catch (Exception e) {
			Log.e("HttpUtil (doPost) --> ", e.toString());
			result = null;
		}
		return result;
	}

}
