/*
 * Gives the data-binding framework a mapper for this module that resolves no bindings of its own.
 * View, layout-tag and BR-id lookups all come back empty, and collectDependencies hands the
 * framework the base-adapters mapper so those lookups can be answered there.
 */
package com.telvovel.trioangle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    final SparseIntArray layoutIds = new SparseIntArray(0);
  }

  // The module has no data-binding layouts (the id table above is empty): no view, layout or id
  // maps to a binding here.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero is returned for every tag, so no layout id is ever matched from a tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the only dependency, and it is created anew on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
