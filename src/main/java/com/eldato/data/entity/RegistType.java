/*
 * Bundles a prompt, registration text and a list of TypeInfo entries describing the available
 * registration types.
 */
package com.eldato.data.entity;

import java.util.List;

public class RegistType {
	
	private String prompt;
	
	private String registInfo;
	
	private List<TypeInfo> typeInfos;

	public String getPrompt() {
		return prompt;
	}

	public String getRegistInfo() {
		return registInfo;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object; it is null
	 * until set.
	 */
	public List<TypeInfo> getTypeInfos() {
		return typeInfos;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setRegistInfo(String registInfo) {
		this.registInfo = registInfo;
	}

	public void setTypeInfos(List<TypeInfo> typeInfos) {
		this.typeInfos = typeInfos;
	}
	
}
