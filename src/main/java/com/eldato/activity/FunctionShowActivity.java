/*
 * Lists help entries in a pull-down list. initViews opens a loading dialog, requests the list,
 * builds a hidden header from a separate layout and inserts it into the list's parent, then
 * attaches a refresh listener. Tapping an entry stores its question and requests that entry's
 * content by id. Replies go to callbackHandler, which onResume installs on the DataHelper.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.entity.UserHelpBook;
import com.eldato.view.ListRefreshListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ItemClick;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_function_show)
public class FunctionShowActivity extends BaseActivity {
    @ViewById
    ImageButton backButton;
    @ViewById
    TextView titleView;
    @ViewById
    PullDownListView listView;
    @Bean
    DataHelper dataHelper;
    LoadingDialog loadingDialog;
    LinearLayout headerLayout;
    private Button actionButton;
    String currentQuestion;
    private ListRefreshListener refreshListener = new FunctionShowHelpListener(this);
    private DialogInterface.OnDismissListener dismissListener = new FunctionShowDismissListener(this);
    private View.OnClickListener clickListener = new FunctionShowClickListener(this);
    Handler callbackHandler = new FunctionShowHandler(this);
    @AfterViews
    void initViews() {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        titleView.setText("\u529f\u80fd\u4ecb\u7ecd");
        // A new dialog is created here, and showHelpContent creates another, so loadingDialog
        // always refers to the most recent one.
        loadingDialog = new LoadingDialog(activity, null, true);
        dataHelper.getHelpList();
        loadingDialog.setOnDismissListener(dismissListener);
        // The header's parent argument is null, so it has no parent until the addView call below.
        headerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_ask_expert_help_header, null);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        headerLayout.setVisibility(View.GONE);
        actionButton = (Button) headerLayout.findViewById(R.id.action_button);
        actionButton.setOnClickListener(clickListener);
        ((ViewGroup) listView.getParent()).addView(headerLayout, 1);
        listView.setOnListViewRLListener(refreshListener);
    }

    @ItemClick
    void showHelpContent(UserHelpBook help) {
        currentQuestion=help.getQustion();
        loadingDialog = new LoadingDialog(activity, null, true);
        dataHelper.getHelpContent(help.getId());
    }
    @Override
    protected void onResume() {
        // initViews sends its first request during onCreate, before this line runs. Its reply
        // reaches callbackHandler only if the DataHelper delivers it after this registration.
        dataHelper.setCallbackHandler(callbackHandler);
        super.onResume();
    }
}
