package com.eldato.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

/**
 * Performs the injection and view binding declared by EvaluateFragment's annotations. onCreate
 * fills pref and dataHelper before the superclass runs, and onCreateView inflates the fragment
 * layout if the superclass returns no view. onViewCreated binds commentButton from commonButton
 * and listView from list, then calls onViewsReady to arm the first load.
 */
public final class EvaluateFragmentBinding extends EvaluateFragment {

    private View rootView_;

    private void initInjected(Bundle savedInstanceState) {
        pref = new InfoFile_(getActivity());
        dataHelper = DataHelper_.getInstance_(getActivity());
    }

    private void bindViews() {
        {
            View view = findViewById(R.id.commonButton);

            commentButton = (Button) view;

        }
        {
            View view = findViewById(R.id.list);

            listView = (PullDownListView) view;

        }
        ((DataHelper_) dataHelper).afterSetContentView_();
        onViewsReady();
    }

    /**
     * Searches only this fragment's root and returns null until onCreateView has stored it.
     */
    public View findViewById(int id) {
        return (rootView_ == null)?null:rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjected(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_evaluate, container, false);
        }
        return rootView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

}
