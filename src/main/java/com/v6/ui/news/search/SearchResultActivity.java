/*
 * Screen that hosts search results: toSearchResult packs the keyword, type, region and filter into
 * the launching Intent, and onCreate reads them back to build a SearchVM through its factory
 * before adding the result fragment. The extra key for regions is "region" on both sides, so the
 * keys must stay in step.
 */
package com.v6.ui.news.search;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.v6.BaseTitleActivity;

public class SearchResultActivity extends BaseTitleActivity {
  SearchVM searchVM;

  public SearchVM getSearchVM() {
    return searchVM;
  }

  public static void toSearchResult(Context context, String keyword, String type, String regions, String filter) {
    Intent intent = new Intent(context, SearchResultActivity.class);
    intent.putExtra("keyword", keyword);
    intent.putExtra("type", type);
    intent.putExtra("region", regions);
    intent.putExtra("filter", filter);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    String keyword = intent.getStringExtra("keyword");
    String type = intent.getStringExtra("type");
    String regions = intent.getStringExtra("region");
    String filter = intent.getStringExtra("filter");
    // Without a keyword neither the VM nor the fragment is created, so getSearchVM is non-null
    // whenever the fragment exists.
    if (keyword != null) {
      searchVM =ViewModelProviders.of(this,SearchVM.factory(keyword,type,regions,filter)).get(SearchVM.class);
      setDefaultFragment(ResultListFragment.newInstance());
    }
  }
}
