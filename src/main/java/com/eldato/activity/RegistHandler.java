/*
 * Applies the server's answers about the available registration, order and queue types to the
 * registration screen. Each of the three message cases expects a Result whose success code carries
 * a RegistType. Its info becomes the title, and its type infos become buttons through
 * addTypeButtons. A null payload or any other code produces a toast, and the loading dialog is
 * dismissed afterwards in every case.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;

import com.eldato.data.entity.RegistType;
import com.eldato.data.entity.Result;

class RegistHandler extends Handler {

	private final RegistActivity activity;
	
	RegistHandler(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		
		switch (msg.what) {
		case 2131100167:
			if (obj != null) {
				Result result = (Result) obj;
				
				if (12900 == result.getStateCode()) {
					RegistType content = (RegistType) result.getContent();
					String info = content.getRegistInfo();
					// Only this case also stores the prompt text in preferences; apply writes it
					// without waiting.
					activity.prefs.edit().regPrompt().put(content.getPrompt()).apply();
					activity.titleView.setText(info);
					activity.addTypeButtons(content.getTypeInfos());
				} else {
					activity.showLongToast("发生未知错误：" + result.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			break;
			
		// Same handling as above, with success code 13300 and without saving a prompt.
		case 2131100168:
			if (obj != null) {
				Result orderTypeResult = (Result) obj;
				
				if (13300 == orderTypeResult.getStateCode()) {
					RegistType content = (RegistType) orderTypeResult.getContent();
						
					String info = content.getRegistInfo();
					activity.titleView.setText(info);
					activity.addTypeButtons(content.getTypeInfos());
				} else {
					activity.showLongToast("发生未知错误" + orderTypeResult.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			break;
			
		// Same again, with success code 14400.
		case 2131100169:
			if (obj != null) {
				Result queueTypeResult = (Result) obj;
				
				if (14400 == queueTypeResult.getStateCode()) {
					RegistType content = (RegistType) queueTypeResult.getContent();
						
					String info = content.getRegistInfo();
					activity.titleView.setText(info);
					activity.addTypeButtons(content.getTypeInfos());
				} else {
					activity.showLongToast("发生未知错误" + queueTypeResult.getStateCode());
				}
			} else {
				activity.showLongToast();
			}
			
			if (activity.loadingDialog != null)
				activity.loadingDialog.dismiss();
			break;
		}
	}
}
