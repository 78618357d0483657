/*
 * Caches the child views of one row by resource id, so repeated lookups after the row is recycled
 * skip findViewById.
 */
package com.caldevik.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 *
 * @ClassName: ViewHolder
 * @Description: 使用viewholder进行优化
 * 简单的优化
 */
public class ViewHolder {
    private SparseArray<View> views;
    private View root;
    final BaseListAdapter adapter;

    public ViewHolder(BaseListAdapter adapter, View root) {
        this.adapter = adapter;
        this.views = new SparseArray<>();
        this.root = root;
    }

    public <T extends View> T findView(int resId) {
        View v = views.get(resId);
        if (v == null) {
            v = root.findViewById(resId);
            views.put(resId, v);
        }
        // Unchecked cast: the caller's target type decides, and a mismatch fails with
        // ClassCastException where the result is assigned.
        return (T) v;
    }
}
