/*
 * Pulls the text of the first element out of a single-element XML string.
 */
package com.eldato.util;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtil {
	
	private static XmlPullParserFactory parserFactory;
	
	/**
	 * 提取 XML 数据对应元素文本作为字符；非 XML 文本原样返回
	 */
	public static String extractText(String xml) {
		String data = xml;
		try {
			// Empty input, or input that does not both start with '<' and end with '>', is
			// returned as is.
			if (!StringUtils.isNotEmpty(data) || !data.startsWith("<") || !data.endsWith(">")) {
				return data;
			}
			XmlPullParser parser = getParserFactory().newPullParser();
			parser.setInput(new StringReader(data));
			// next moves to the first start tag and nextText reads its text, e.g. "<r>42</r>"
			// gives "42"; any parse error yields null.
			parser.next();
			data = parser.nextText();
		} catch (Exception e) {
			data = null;
		}
		return data;
	}
	
	private static XmlPullParserFactory getParserFactory() throws XmlPullParserException {
		if (parserFactory == null) {
			synchronized (XmlUtil.class) {
				parserFactory = XmlPullParserFactory.newInstance();
			}
		}
		return parserFactory;
	}
		
}
