/*
 * Switches between the inspection and exam tabs by sliding viewAnimator, setting the title and the
 * filter button's visibility, and loading exams the first time the exam tab is shown.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.eldato.R;

class InspectionTabListener implements RadioGroup.OnCheckedChangeListener {
	final InspectionActivity activity;

	InspectionTabListener(InspectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.inspection_tab:
			// The filter is hidden on the inspection tab. On the exam tab it is shown only when
			// hospitalId is nonzero.
			activity.filterButton.setVisibility(View.INVISIBLE);
			// The slide runs only when the other child is showing, so checking the tab already
			// shown does not slide again.
			if (activity.viewAnimator.getDisplayedChild() == 1) {
				activity.titleView.setText("检验单");
				activity.viewAnimator.setInAnimation(activity.activity, R.anim.i_slide_in_right);
				activity.viewAnimator.setOutAnimation(activity.activity, R.anim.i_slide_out_right);
				activity.viewAnimator.showPrevious();
			}
			break;
		case R.id.exam_tab:
			if (activity.hospitalId != 0) {
				activity.filterButton.setVisibility(View.VISIBLE);
			}

			if (activity.viewAnimator.getDisplayedChild() == 0) {
				activity.titleView.setText("检查单");
				// Left animations with showNext move to child 1, the exam list; right animations
				// with showPrevious move back to child 0.
				activity.viewAnimator.setInAnimation(activity.activity, R.anim.i_slide_in_left);
				activity.viewAnimator.setOutAnimation(activity.activity, R.anim.i_slide_out_left);
				activity.viewAnimator.showNext();
			}

			// examAdapter stays null until the first exam page succeeds, so the first visit
			// triggers a load, and a later visit after a success reuses the list.
			if (activity.examAdapter == null) {
				activity.loadingDialog.show();
				activity.loadExaminations();
			}
			break;
		default:
			break;
		}
	}
}
