/*
 * Wraps a server reply made of a state code, a message and content, and bulid turns a generic map
 * into a Result<Object>.
 */
package com.eldato.data.entity;

import java.util.Map;

/**
 * 服务器返回结果
 */
public class Result<T> {
	
	public static int SUCCESS = 1;
	
	public static int FAIL = 0;
	
	private int stateCode;
	
	private String message;
	
	private T content;

	public T getContent() {
		return content;
	}
	
	public String getMessage() {
		return message;
	}
	
	/**
	 * 1 为成功 其它为失败
	 */
	public int getStateCode() {
		return stateCode;
	}
	
	/**
	 * 创建结果对象
	 */
	public static Result<Object> bulid(Map<String, Object> map) {
		
		// A null map yields null rather than an empty result, so callers must check before reading
		// fields.
		Result<Object> result = null;
		
		if (map != null) {
			
			result = new Result<Object>();
			
			Object stateObj = map.get("stateCode");
			Object messageObj = map.get("message");
			
			// The state code must arrive as a Double, which is the type JSON parsers commonly give
			// untyped numbers; any other type throws ClassCastException. The double is truncated
			// to int, so both 1.0 and 1.9 give 1, which is SUCCESS. When the key is absent the
			// code stays 0, which equals FAIL.
			if (stateObj != null) {
				result.stateCode = (int)(double) ((Double) stateObj);
			}
			
			// A non-String message value throws ClassCastException here.
			if (messageObj != null) {
				result.message = (String)messageObj;
			}
			
			// Content is stored as the raw object with no cast, so its shape is whatever the map
			// held.
			result.content = map.get("content");
			
		}
		
		return result;
	}
	
	public void setContent(T content) {
		this.content = content;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}
	
}
