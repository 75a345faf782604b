/*
 * Fills the announcement fragment's fields in lifecycle order. onCreate creates the preference and
 * data helpers before the base onCreate runs. onCreateView inflates the fragment layout when the
 * base class returns no view. onViewCreated then looks up the views by id, attaches the item click
 * listener and calls onAfterViews. bindViews depends on rootView from onCreateView, and the
 * fragment's own code reads the fields bound here.
 */
package com.eldato.activity;

import com.eldato.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.view.PullDownListView;

public final class AnnouncementFragmentBinder extends HospitalAnnouncementFragment {
  private View rootView;

  private void initServices(Bundle savedInstanceState) {
    infoFile = new InfoFile_(getActivity());
    dataHelper = DataHelper_.getInstance_(getActivity());
  }

  private void bindViews() {
    listView = (PullDownListView) findViewSafe(R.id.listView);
    arrowImage = (ImageView) findViewSafe(R.id.arrowImage);
    titleView = (TextView) findViewSafe(R.id.titleView);
    flipper = (ViewAnimator) findViewSafe(R.id.flipper);
    dateView = (TextView) findViewSafe(R.id.dateView);
    moreButton = (Button) findViewSafe(R.id.moreButton);
    toggleLayout = (LinearLayout) findViewSafe(R.id.toggleLayout);
    contentWebView = (WebView) findViewSafe(R.id.contentWebView);
    
    // The list is looked up again as an AdapterView so that row taps reach showAnnouncement
    // through AnnouncementItemClickListener; if the view is absent, no listener is set.
    AdapterView<?> adapterView = (AdapterView<?>)findViewSafe(R.id.listView);
    if (adapterView!= null) {
      adapterView.setOnItemClickListener(new AnnouncementItemClickListener(this));
    }
    ((DataHelper_) dataHelper).afterSetContentView_();
    // Called last so onAfterViews runs with every field already bound.
    onAfterViews();
  }

  public View findViewSafe(int id) {
    // Yields null until onCreateView has stored rootView, and also for ids the layout does not
    // contain.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The helpers are assigned before the base onCreate, so they are in place for anything that
    // runs from it.
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_hospital_announcement, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews();
  }
}
