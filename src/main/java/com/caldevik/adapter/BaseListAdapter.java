/*
 * Provides a generic list adapter that keeps its items in one mutable list and recycles row views:
 * getView inflates a row only when none is recycled, stores a ViewHolder in the row's tag, and
 * leaves filling the row to the subclass's bindView. addData and setData change the list in place
 * and tell the list view to redraw.
 */
package com.caldevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @ClassName: BaseListAdapter
 * @Description: adapter的基类，对getView方法进行优化
 * 创建子类的时候需要实现bindView（该方法进行视图绑定和赋值操作即可）
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    public List<T> data;
    protected int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        // A null list becomes an empty one, so getCount never sees null.
        this.data = (dataList == null ? new ArrayList<T>() : dataList);
        this.layoutId = layoutId;
    }

    public abstract View bindView(int position, View convertView, ViewHolder viewHolder);

    /**
     * 添加并刷新数据
     *
     * @param data
     */
    public void addData(List<T> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置并刷新数据，会清理列表中已有的数据
     *
     * @param data
     */
    public void setData(List<T> data) {
        if (data == null) {
            this.data.clear();
            notifyDataSetChanged();
            return;
        }
        // Copies into the existing list instead of keeping the caller's, so later changes to the
        // argument do not affect the adapter.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position >= data.size() ? null : data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, viewHolder);
    }
}
