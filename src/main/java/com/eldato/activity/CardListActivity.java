/*
 * Lists cards for one hospital in a pull-down expandable list. initViews reads the hospital id and
 * mode flags from the launching intent, creates the loading dialog, and calls loadCardList, which
 * sets callbackHandler on the DataHelper before asking for the cards. It then adds a hidden footer
 * next to the list and wires the list listeners. Each listener object and the handler are built
 * with this activity, so they can reach its package-visible fields such as families, footerLayout
 * and loadingDialog. onActivityResult reloads the list when a child screen returns RESULT_OK for
 * request code 1 or 2.
 */
package com.eldato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Family;
import com.eldato.view.ExpandableRefreshListener;
import com.eldato.view.ListDialogItemListener;
import com.eldato.view.LoadingDialog;
import com.eldato.view.PullDownExpandableListView;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EActivity(R.layout.activity_card_list)
public class CardListActivity extends BaseActivity {

    @ViewById
    TextView titleView;

    @ViewById
    ImageButton backButton;

    @ViewById
    Button addButton;

    @ViewById
    PullDownExpandableListView cardListView;

    @Bean
    DataHelper dataHelper;

    LoadingDialog loadingDialog;

    @Pref
    InfoFile_ prefs;

    List<Family> families;

    LinearLayout footerLayout;

    private Button footerButton;

    /**
     * Read from the "hosiptalId" extra in initViews. It stays -1 when that extra is absent, and
     * loadCardList passes that -1 on unchanged.
     */
    private int hospitalId;

    /**
     * Mode flags copied from the launching intent in initViews. They all default to false when the
     * extra is missing.
     */
    boolean isSave = false;

    boolean isReturn = false;

    boolean isRegOrder = false;

    /**
     * Every listener and the handler below take this activity in their constructor. They are
     * created when the activity object is built, before any view exists.
     */
    ExpandableRefreshListener refreshListener = new CardListListener(this);
    private DialogInterface.OnDismissListener dismissListener = new CardListDismissListener(this);
    ExpandableListView.OnChildClickListener childClickListener = new CardListChildClickListener(this);
    private View.OnClickListener clickListener = new CardListClickListener(this);
    ListDialogItemListener footerListener = new AddTypeSelectListener(this);

    Handler callbackHandler = new CardListResultHandler(this);

    /**
     * Sets callbackHandler on the DataHelper just before each request, as the other screens here
     * do with their own handlers. The second argument is always -1 here.
     */
    void loadCardList() {
        dataHelper.setCallbackHandler(callbackHandler);
        dataHelper.getCardListByHidFid(hospitalId, -1);
    }

    @AfterViews
    void initViews() {
        titleView.setText("我的就诊卡");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);

        addButton.setOnClickListener(clickListener);
        // The dismiss listener is attached only to this first dialog instance.
        loadingDialog = new LoadingDialog(activity, null, true);
        loadingDialog.setOnDismissListener(dismissListener);

        hospitalId = getIntent().getIntExtra("hosiptalId", -1);

        isSave = getIntent().getBooleanExtra("isSave", false);

        isReturn = getIntent().getBooleanExtra("isReturn", false);

        isRegOrder = getIntent().getBooleanExtra("regOrOrd", false);

        // A true "regOrOrd" extra makes isSave true even when the "isSave" extra was false or
        // absent.
        if (isRegOrder) {
            isSave = true;
        }
        // The card request is sent before the footer and list listeners below are set up.
        loadCardList();
        // The footer is inflated without a parent and starts as GONE. Its MATCH_PARENT size only
        // matters once something makes it visible.
        footerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_footer, null);
        footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerLayout.setVisibility(View.GONE);
        footerButton = (Button) footerLayout.findViewById(R.id.btn_footerButton);
        // The footer button shares clickListener with the back and add buttons. The footer is then
        // added to the list's parent at child index 1, not as a list footer, so it does not scroll
        // with the rows.
        footerButton.setOnClickListener(clickListener);

        ((ViewGroup) cardListView.getParent()).addView(footerLayout, 1);
        cardListView.setOnChildClickListener(childClickListener);
        // The long-click listener is created inline instead of being held in a field like the
        // others.
        cardListView.setOnItemLongClickListener(new CardListLongClickListener(this));
        cardListView.setOnExpandableListViewRLListener(refreshListener);
    }

    /**
     * Re-registers callbackHandler on every return, because the child screen may have set its own.
     * A reload happens only when the request code is 1 or 2 and the result is RESULT_OK. A
     * cancelled return or any other code leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dataHelper.setCallbackHandler(callbackHandler);
        if ((requestCode == 2 || requestCode == 1) && resultCode == RESULT_OK) {
            loadingDialog = new LoadingDialog(activity, null, true);
            loadCardList();
        }
    }
}
