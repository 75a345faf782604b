package org.ksoap2;

/**
 * Stand-in for ksoap2's SoapEnvelope: the SOAP version constant and the outgoing body. Only
 * SOAP 1.1 is written (see {@link org.ksoap2.serialization.SoapSerializationEnvelope}).
 */
public class SoapEnvelope {

	/** SOAP 1.1. */
	public static final int VER11 = 110;

	/** The request object written into the SOAP Body. */
	public Object bodyOut;

	public SoapEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
