/*
 * Fragment that shows search results from the activity's shared SearchVM. On view creation it
 * takes the VM from SearchResultActivity, starts its first search, wires it into the layout and
 * installs a ResultAdapter; the bindSearch binding adapter then pushes each non-null result list
 * into that adapter. The VM is unsubscribed when the view is destroyed.
 */
package com.v6.ui.news.search;

import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.data.response.NewsItem;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageSearchResultBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public class ResultListFragment extends BaseFragment<BaseTitleActivity> {
  private SearchVM searchVM;
  V6PageSearchResultBinding v6PageSearchResultBinding;
  private SearchResultActivity searchResultActivity;


  @Override
  public void onShow() {
    Metric.init().viewPage("p_news_search")
            .commit();
  }

  public static ResultListFragment newInstance() {
    return new ResultListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    v6PageSearchResultBinding = V6PageSearchResultBinding.inflate(inflater);
    return v6PageSearchResultBinding.getRoot();
  }

  @Override
  public void onHidden() {

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getBaseActivity is cast, so this fragment only works hosted by SearchResultActivity, which
    // creates the VM before adding it.
    searchResultActivity = (SearchResultActivity) getBaseActivity();
    searchResultActivity.getTitleVM().backBtnVisible.set(true);
    searchVM = searchResultActivity.getSearchVM();
    // subscribe runs the first-page search, whose results reach the list through the binding set
    // on the next line.
    searchVM.subscribe();
    v6PageSearchResultBinding.setVm(searchVM);
    v6PageSearchResultBinding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Must be installed before bindSearch receives a list, since bindSearch casts getIAdapter to
    // ResultAdapter.
    v6PageSearchResultBinding.recylerView.setIAdapter(new ResultAdapter(getActivity()));
    V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(getContext());
    // Skip counts of 2 before and after are passed to V6DividerItemDecoration; the thickness is
    // converted from a dimension resource to whole pixels.
    itemDecoration.setSkipAfter(2);
    itemDecoration.setSkipBefore(2);
    itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
    itemDecoration.setThickness(getResources().getDimensionPixelSize(R.dimen.divider_0_5dp));
    v6PageSearchResultBinding.recylerView.addItemDecoration(itemDecoration);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the subscribe call in onViewCreated.
    searchVM.unSubscribe();
  }

  @BindingAdapter("bindSearch")
  public static void bindSearch(IRecyclerView iRecyclerView, List<NewsItem> list) {
    if (list != null) {
      ((ResultAdapter) iRecyclerView.getIAdapter()).setData(list);
    }
  }

  @Override
  public String getTitle() {
    return "Search Result";
  }
}
