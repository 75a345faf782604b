package com.eldato.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.eldato.Backend;
import com.eldato.data.entity.Office;
import com.eldato.data.entity.Result;

/**
 * DataHelper's request flow: the service URL copied at setCallbackHandler, the SOAP call, the
 * parse branch picked by the message type, and the reply posted to the handler under that type.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperFlowTest {

	@SuppressWarnings("unchecked")
	@Test
	public void queueOfficesOfAServiceComeBackAsOffices() {
		Backend.start();
		final List<Message> replies = new ArrayList<Message>();
		DataHelper dataHelper = DataHelper_.getInstance_(RuntimeEnvironment.getApplication());
		// The singleton keeps the preferences of the first application of the JVM: write there.
		dataHelper.infoFile.edit().urlCenterWs().put("http://127.0.0.1:" + Backend.PORT + "/CenterWs.asmx")
				.registHospitalId().put(2).apply();
		dataHelper.setCallbackHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(Message.obtain(msg));
			}
		});

		dataHelper.getDoctorQueueOffice(22);
		Backend.settle(100);

		assertEquals(1, replies.size());
		assertEquals(2131100174, replies.get(0).what);
		Result<Object> r = (Result<Object>) replies.get(0).obj;
		assertEquals(14600, r.getStateCode());
		assertFalse(((List<Office>) r.getContent()).isEmpty());
	}
}
