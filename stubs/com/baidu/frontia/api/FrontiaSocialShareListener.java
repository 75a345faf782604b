package com.baidu.frontia.api;

/**
 * Stand-in for the Baidu Frontia SDK's share listener: the outcome of a share.
 */
public interface FrontiaSocialShareListener {

	void onSuccess();

	void onFailure(int errCode, String errMsg);

	void onCancel();
}
