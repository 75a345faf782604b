package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope. It writes a {@link SoapObject} as a SOAP 1.1
 * request and reads the reply: the response is the text of the first child of the Body's
 * response element (e.g. the text of {@code <XResult>} inside {@code <XResponse>}). A SOAP Fault
 * is thrown as an IOException.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Set by the callers; the namespace is always written .NET style, as the default one. */
	public boolean dotNet;

	private Object response;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/**
	 * The text of the result element of the last reply, or null when no reply was read or the
	 * response element was empty.
	 */
	public Object getResponse() {
		return response;
	}

	/** The request envelope as UTF-8 bytes. */
	public byte[] createRequestData() throws UnsupportedEncodingException {
		SoapObject body = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder();
		xml.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
				.append(" xmlns:v=\"").append(ENV).append("\">")
				.append("<v:Header /><v:Body>");
		xml.append('<').append(body.name).append(" xmlns=\"").append(escape(body.namespace)).append("\">");
		for (int i = 0; i < body.propertyNames.size(); i++) {
			String name = body.propertyNames.get(i);
			Object value = body.propertyValues.get(i);
			if (value == null) {
				xml.append('<').append(name).append(" i:null=\"true\" />");
			} else {
				String type = value instanceof Integer ? "d:int" : "d:string";
				xml.append('<').append(name).append(" i:type=\"").append(type).append("\">")
						.append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
		xml.append("</").append(body.name).append('>').append("</v:Body></v:Envelope>");
		return xml.toString().getBytes("UTF-8");
	}

	/** Reads a SOAP 1.1 reply; a Fault becomes an IOException carrying its faultstring. */
	public void parseResponse(byte[] reply) throws IOException, XmlPullParserException {
		response = null;
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new ByteArrayInputStream(reply), null);

		if (nextElement(parser) != XmlPullParser.START_TAG || !"Envelope".equals(parser.getName())
				|| !ENV.equals(parser.getNamespace())) {
			throw new XmlPullParserException("not a SOAP 1.1 envelope");
		}
		int event;
		while ((event = nextElement(parser)) == XmlPullParser.START_TAG
				&& !"Body".equals(parser.getName())) {
			skip(parser); // Header
		}
		if (event != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("SOAP envelope without Body");
		}
		if (nextElement(parser) != XmlPullParser.START_TAG) {
			return; // empty Body
		}
		if ("Fault".equals(parser.getName()) && ENV.equals(parser.getNamespace())) {
			String faultString = null;
			while (nextElement(parser) == XmlPullParser.START_TAG) {
				if ("faultstring".equals(parser.getName())) {
					faultString = parser.nextText();
				} else {
					skip(parser);
				}
			}
			throw new IOException("SOAP fault: " + faultString);
		}
		// the response element holds the result element, whose text is the answer
		if (nextElement(parser) == XmlPullParser.START_TAG) {
			response = parser.nextText();
		}
	}

	/** Moves to the next start or end tag, skipping text and other events. */
	private static int nextElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		int event;
		do {
			event = parser.next();
		} while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG
				&& event != XmlPullParser.END_DOCUMENT);
		return event;
	}

	/** Skips the element whose start tag is current, up to and including its end tag. */
	private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document");
			}
		}
	}

	private static String escape(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
