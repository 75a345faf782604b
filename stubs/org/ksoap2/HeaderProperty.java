package org.ksoap2;

/**
 * Stand-in for ksoap2's HeaderProperty: one extra HTTP request header (name and value) that
 * {@link org.ksoap2.transport.HttpTransportSE} sends with a SOAP call.
 */
public class HeaderProperty {

	private final String key;
	private final String value;

	public HeaderProperty(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
