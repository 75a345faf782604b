/*
 * Drives the questionnaire screen through Robolectric. papers() takes the screen from an empty
 * form to the list of papers the chosen card may answer, and each test starts from that state. One
 * test answers and submits a paper and reads back what the Backend helper stored; the other tries
 * to send or submit before anything is answered.
 */
package com.eldato.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.QuestionnaireActivity_;

/** Questionnaire: patient, card and type, the papers the card may answer, answering, submitting. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	@Before
	public void setUp() throws Exception {
		AreaE.start();
	}

	/** Opens the screen, picks the user's own card and 门诊, and asks which papers it may answer. */
	private static QuestionnaireActivity_ papers() {
		QuestionnaireActivity_ q = Screens.open(QuestionnaireActivity_.class, new Intent());
		assertEquals("孙一凡", ((TextView) q.findViewById(R.id.thirdTab)).getText().toString());
		// Pressing previous before a card is chosen only raises the card toast. This proves the
		// screen checks for a card before it asks for any papers.
		q.findViewById(R.id.previousButton).performClick();
		assertEquals("请选择就诊卡", Screens.toast());
		q.findViewById(R.id.firstTab).performClick();
		// Settling lets the card list reach the popup before the test picks the row for
		// Backend.CARD.
		Backend.settle(300);
		Screens.pick(Screens.popup().findViewById(R.id.drop_down_list), Backend.CARD);
		q.findViewById(R.id.categoryText).performClick();
		Screens.pick(Screens.popup().findViewById(R.id.drop_down_list), "门诊");
		// With card and 门诊 chosen, the same button now sends the papers query. The longer settle
		// of 3500 lets the answer arrive before the tests read questionList.
		q.findViewById(R.id.previousButton).performClick();
		Backend.settle(3500);
		return q;
	}

	@Test
	public void answeredPaperIsSubmittedAndStored() throws Exception {
		QuestionnaireActivity_ q = papers();
		ListView list = q.findViewById(R.id.questionList);
		assertEquals(View.VISIBLE, q.findViewById(R.id.nextButton).getVisibility());
		int outpatient = Screens.find(list, "门诊服务满意度调查");
		assertTrue(outpatient >= 0);
		Screens.tapRow(list, outpatient);

		ViewAnimator flipper = q.findViewById(R.id.flipper);
		// Tapping a paper flips the animator from the papers list, child 0, to that paper's
		// questions, child 1.
		assertEquals(1, flipper.getDisplayedChild());
		ListView questions = q.findViewById(R.id.answerList);
		assertEquals(3, Screens.rows(questions));
		for (int i = 0; i < 3; i++) {
			RadioGroup options = Screens.row(questions, i).findViewById(R.id.rg_answer);
			// Rows 0 and 1 check their first option and row 2 checks its second. That choice is
			// why the stored map below reads 51=1, 52=1 and 53=2.
			options.check(((RadioButton) options.getChildAt(i == 2 ? 1 : 0)).getId());
		}
		q.findViewById(R.id.submitButton).performClick();
		// Submit only returns to the papers list, and nothing is sent yet. Sending happens on the
		// next button, which is followed by the success toast and the screen closing.
		assertEquals(0, flipper.getDisplayedChild());

		q.findViewById(R.id.nextButton).performClick();
		Backend.settle(300);
		assertEquals("评价提交成功，谢谢您的参与！", Screens.toast());
		assertTrue(q.isFinishing());
		// Stored answers are keyed first by "hospital:card" and then by paper id.
		Map<?, ?> answered = (Map<?, ?>) Backend.store("answered");
		// paper 5's answers as chosen: question 51 and 52 the first option, 53 the second
		assertEquals("{51=1, 52=1, 53=2}", String.valueOf(((Map<?, ?>) answered.get(Backend.HOSPITAL + ":" + Backend.CARD)).get(5)));
	}

	@Test
	public void nothingIsSubmittedBeforeAPaperIsAnswered() throws Exception {
		QuestionnaireActivity_ q = papers();
		// Sending with no paper answered only raises a toast and leaves the screen open.
		q.findViewById(R.id.nextButton).performClick();
		assertEquals("请至少完成一张试卷", Screens.toast());

		ListView list = q.findViewById(R.id.questionList);
		Screens.tapRow(list, 0);
		// Row 0's paper is opened but no option is checked, so submit refuses it and the animator
		// stays on the questions.
		q.findViewById(R.id.submitButton).performClick();
		assertEquals("请选择至少一个答案", Screens.toast());
		assertEquals(1, ((ViewAnimator) q.findViewById(R.id.flipper)).getDisplayedChild());
		assertTrue(!q.isFinishing());
	}
}
