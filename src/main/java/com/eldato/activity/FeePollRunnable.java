/*
 * One poll of the inpatient total fee: raises the attempt counter pageCount, which
 * InHospitalInfoHandler checks against 5, then requests the result for totalFeeCount.
 */
package com.eldato.activity;

class FeePollRunnable implements Runnable {
	final InHospitalInfoActivity activity;

	FeePollRunnable(InHospitalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageCount++;
		activity.dataHelper.getInpatientTotalFeeResult(activity.totalFeeCount);
	}
}
