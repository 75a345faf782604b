/*
 * Binds the doctor list screen to its view hierarchy. onCreate fills the preference file and data
 * helper before the base onCreate runs. onCreateView uses the base class's view or else inflates
 * the doctor layout. onViewCreated looks up the list, attaches the row-click listener and marks
 * the views ready for refreshIfVisible. Every lookup goes through rootView, so findView returns
 * null until onCreateView has run.
 */
package com.eldato.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.eldato.R;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class DoctorFragment extends DoctorListFragment {
    private View rootView;

    public DoctorFragment() {
        super();
    }

    private void initData(Bundle savedInstanceState) {
        this.infoFile = new InfoFile_(this.getActivity());
        this.dataHelper = DataHelper_.getInstance_(this.getActivity());
    }

    private void initViews() {
        this.listView = (PullDownListView) this.findView(R.id.doctor_list);
        // The same id is looked up again as an AdapterView to attach the row-click listener; the
        // null check skips this if the layout has no list.
        AdapterView adapterView = (AdapterView) this.findView(R.id.doctor_list);
        if (adapterView != null) {
            adapterView.setOnItemClickListener(new DoctorItemClickListener(this));
        }

        ((DataHelper_) this.dataHelper).afterSetContentView_();
        this.markViewsReady();
    }

    public View findView(int viewId) {
        View view = null;
        if(this.rootView != null) {
            view = this.rootView.findViewById(viewId);
        }
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.initData(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.doctor, container, false);
        }

        return this.rootView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
    }
}
