/*
 * Handles the reload button in the evaluation list's empty view and the comment button; other ids
 * do nothing.
 */
package com.eldato.activity;

import android.content.Intent;
import android.view.View;

import com.eldato.R;
import com.eldato.view.LoadingDialog;

class EvaluateClickListener4 implements View.OnClickListener {
    final EvaluateListFragment2 fragment;

    EvaluateClickListener4(EvaluateListFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.moreButton: {
                // Page 1 makes the handler replace the list instead of appending to it.
                this.fragment.page = 1;
                this.fragment.loadEvaluates();
                this.fragment.loadingDialog = new LoadingDialog(this.fragment.context, "", true);
                break;
            }
            case R.id.submit_comment: {
                // 已登录时直接进入评论页，否则先登录
                if (BaseFragment.app.isLogined2()) {
                    intent = new Intent(this.fragment.context, EvaluateActiivty_.class);
                    intent.putExtra("Evaluate", 2);
                    // Request code 1 tells the fragment's onActivityResult to reload from page 1
                    // when the comment screen returns OK.
                    this.fragment.startActivityForResult(intent, 1);
                } else {
                    // Request code 0 makes onActivityResult open the comment screen once login
                    // returns OK.
                    this.fragment.startActivityForResult(new Intent(this.fragment.context,
                            UserLoginActivity_.class), 0);
                }

                break;
            }
            default: {
                break;
            }
        }
    }
}
