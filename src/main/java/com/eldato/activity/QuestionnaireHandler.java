/*
 * Turns server replies into updates on the questionnaire activity, choosing the action by message
 * id. It loads the family list, shows the card picker, builds the question list with its checked
 * grid, and reports the result of submitting. It also drives the rights polling. A batch-number
 * reply schedules refreshTask. Each rights reply then either shows the questionnaire list and
 * locks the selections, reschedules the task with a longer delay, or stops it. Most branches
 * dismiss loadingDialog first, and a null obj means the request failed.
 */
package com.eldato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldato.adapter.ExamQuestionAdapter;
import com.eldato.adapter.QuestionnaireAdapter;
import com.eldato.data.entity.CureCard;
import com.eldato.data.entity.Family;
import com.eldato.data.entity.QuestionContent;
import com.eldato.data.entity.QuestionTitle;
import com.eldato.data.entity.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理服务端返回消息
 */
class QuestionnaireHandler extends Handler {
    final QuestionnaireActivity activity;

    QuestionnaireHandler(QuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // On success obj holds a Result; each case treats null as a failed request.
        Object object = msg.obj;
        switch (msg.what) {
            // Family list reply. A null reply, or any state code other than 4800, clears
            // navigable.
            case 2131100095: // 收到就诊人列表查询结果
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                if (object == null) {
                    activity.navigable = false;
                    activity.showLongToast();
                } else {
                    Result rs = (Result) object;
                    // 查询就诊人列表成功，启动后续流程
                    if (rs.getStateCode() == 4800) {
                        // familyNames is rebuilt in the same order as families, so one picker
                        // position indexes both lists.
                        activity.families = (List<Family>) rs.getContent();
                        activity.familyNames = new ArrayList<String>();
                        for (Family family : activity.families) {
                            activity.familyNames.add(family.getFamilyName());
                        }
                        // navigable means first load: show the first family and clear the flag so
                        // later replies go on to submitAnswers. The tab text is left as it is when
                        // the list is empty.
                        if (activity.navigable) {
                            if (!activity.familyNames.isEmpty()) {
                                activity.thirdTab.setText(activity.familyNames.get(0));
                            }
                            activity.navigable = false;
                        } else {
                            activity.submitAnswers();
                        }
                    } else {
                        activity.navigable = false;
                    }
                }
                break;
            case 2131100099: // 收到就诊卡列表查询结果
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                // rs is declared here and reused by the later cases, because all switch cases
                // share one scope.
                Result rs = (Result) object;
                if (rs == null) {
                    activity.showLongToast();
                } else {
                    int stateCode = rs.getStateCode();
                    // Code 800 fills answerLabels with card numbers, which CardNumberPicker
                    // indexes by position. Code 801 and any other code only show a message.
                    if (stateCode == 800) { // 查询成功
                        List<CureCard> cureCards = (List<CureCard>) rs.getContent();
                        activity.answerLabels = new ArrayList<String>();
                        for (CureCard card : cureCards) {
                            activity.answerLabels.add(card.getCardNumber());
                        }
                        // The picker is given this handler so that its selection can reach the
                        // activity through it.
                        new CardNumberPicker(this, activity.activity, activity.answerLabels, activity.firstTab);
                    } else if (stateCode == 801) {
                        activity.showLongToast("该就诊人没有绑定就诊卡");
                    } else {
                        activity.showLongToast("发生未知错误，状态码：" + rs.getStateCode());
                    }
                }
                break;
            case 2131100146: // 收到问卷题目
                // questionLoaded is cleared on every reply, whether it succeeded or not.
                activity.questionLoaded = false;
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                rs = (Result) object;
                if (rs == null) {
                    activity.showShortToast();
                } else {
                    int stateCode = rs.getStateCode();
                    if (stateCode == 10500) { // 查询题目成功
                        activity.answersByKey = new HashMap<String, AnswerItem>();
                        // These keys find the saved grid and answers in answerMap. For example,
                        // questionnaire 7 gives 7item and 7content.
                        activity.patientId = activity.selectedQuestionId + "item";
                        activity.userId = activity.selectedQuestionId + "content";

                        List<QuestionContent> contents = (List<QuestionContent>) rs.getContent();

                        // A grid saved by the answer button is reused, so earlier picks show
                        // checked again.
                        if (activity.answerMap.get(activity.patientId) != null) {
                            activity.answerGrid = (List<List<Boolean>>) activity.answerMap.get(activity.patientId);
                            activity.answersByKey = (Map<String, AnswerItem>) activity.answerMap.get(activity.userId);
                        } else {
                            // Otherwise there is one row per question and one false per option.
                            // For example, questions with 3 and 2 options give
                            // [[false,false,false],[false,false]].
                            activity.answerGrid = new ArrayList<List<Boolean>>();
                            for (int i = 0; i < contents.size(); ++i) {
                                List<Boolean> checked = new ArrayList<Boolean>();
                                for (int j = 0; j < contents.get(i).getOptions().size(); ++j) {
                                    checked.add(false);
                                }
                                activity.answerGrid.add(checked);
                            }
                        }

                        // The adapter shares answerGrid, so the changes
                        // QuestionOptionCheckListener makes to it appear after
                        // notifyDataSetChanged.
                        activity.questionAdapter = new QuestionnaireAdapter(activity.activity, contents, activity.answerGrid);
                        activity.answerList.setAdapter(activity.questionAdapter);
                        activity.goNext();
                    }
                }
                break;
            case 2131100147: // 提交评价
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                rs = (Result) object;
                if (rs == null) {
                    activity.showShortToast();
                } else {
                    // Code 10600 closes the screen; any other code shows the server's message.
                    if (rs.getStateCode() == 10600) { // 提交评价成功
                        activity.showShortToast("评价提交成功，谢谢您的参与！");
                        activity.finish();
                    } else {
                        activity.showShortToast(rs.getMessage());
                    }
                }
                break;
            case 2131100144: // 收到批处理编号，延时查询结果
                rs = (Result) object;
                // Code 10900 carries the batch number. It is stored in familyIndex for the poller,
                // and the attempt count is reset before the first 3 s delay.
                if (rs != null && rs.getStateCode() == 10900) {
                    activity.familyIndex = (Integer) rs.getContent();
                    activity.questionGroupIndex = 0;
                    // loadingDialog stays open while polling and is dismissed when polling ends.
                    activity.callbackHandler.postDelayed(activity.refreshTask, 3000);
                } else {
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    activity.showLongToast();
                }
                break;
            case 2131100145: // 问卷权限查询结果
                if (object == null) { // 网络故障
                    // A null reply and code 10802 both retry. The poller raises questionGroupIndex
                    // before each query, so the waits are 3, 4, 5, 6 and 7 s. The reply to the
                    // fifth query, at index 5, stops polling.
                    if (activity.questionGroupIndex < 5) {
                        activity.callbackHandler.postDelayed(activity.refreshTask, (3 + activity.questionGroupIndex) * 1000);
                    } else {
                        // removeCallbacks drops any run still in the queue, so no late query fires
                        // after the failure is shown.
                        activity.callbackHandler.removeCallbacks(activity.refreshTask);
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }
                        activity.showShortToast();
                    }
                } else {
                    rs = (Result) object;
                    // Code 10800 ends polling and shows the questionnaires.
                    if (rs.getStateCode() == 10800) {
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }
                        activity.callbackHandler.removeCallbacks(activity.refreshTask);
                        // 将试卷列表更新到页面
                        List<QuestionTitle> examTitles = (List<QuestionTitle>) rs.getContent();
                        activity.questionList.setAdapter(new ExamQuestionAdapter(activity.activity, examTitles));
                        // 有效选项不允许重选
                        activity.thirdTab.setClickable(false);
                        activity.firstTab.setClickable(false);
                        activity.secondTab.setClickable(false);
                        activity.previousButton.setEnabled(false);
                        // nextButton is made visible here, once questionnaires exist.
                        activity.nextButton.setVisibility(View.VISIBLE);
                    } else if (rs.getStateCode() == 10802) { // 批处理未完成
                        if (activity.questionGroupIndex < 5) {
                            activity.callbackHandler.postDelayed(activity.refreshTask, (3 + activity.questionGroupIndex) * 1000);
                        } else {
                            activity.callbackHandler.removeCallbacks(activity.refreshTask);
                            if (activity.loadingDialog != null) {
                                activity.loadingDialog.dismiss();
                            }
                            activity.showShortToast(rs.getMessage());
                        }
                    } else {
                        // Any other code ends polling at once and shows the server's message.
                        activity.callbackHandler.removeCallbacks(activity.refreshTask);
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }
                        activity.showShortToast(rs.getMessage());
                    }
                }

                break;
            default:
                break;
        }
    }
}
