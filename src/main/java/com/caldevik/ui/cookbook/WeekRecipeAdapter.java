/*
 * Renders one list row per WeekRecipes day entry. Each nested meal with non-empty content becomes
 * an inflated title/content pair in the row's container. The day's week field, parsed as an
 * integer, indexes the activity's weekColors and weekNames arrays to style and label the row
 * header.
 */
package com.caldevik.ui.cookbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.WeekRecipes;

import java.util.List;

class WeekRecipeAdapter extends BaseListAdapter<WeekRecipes> {
    final WeeklyCookBookActivity activity;
    public WeekRecipeAdapter(WeeklyCookBookActivity activity,Context context, int itemLayoutId, List<WeekRecipes> datas) {
        super(context, itemLayoutId, datas);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        TextView tvTitle = holder.findView(R.id.tv_weekday_name);
        final LinearLayout rlContent = holder.findView(R.id.rl_recipe_item_content);
        View weekHeader = holder.findView(R.id.rl_weekrecipe_item);
        // Rows are recycled, so the container is emptied first; otherwise meals from an earlier
        // position would remain above the new ones.
        rlContent.removeAllViews();
        for(WeekRecipes meal :this.data.get(position).getWeekRecipesList()){
            if(!TextUtils.isEmpty(meal.getContent())){
                // A null meal name becomes an empty string, so the title shows only the separator
                // rather than "null".
                if(meal.getDayTimeName()==null)meal.setDayTimeName("");
                View item = View.inflate(activity, R.layout.item_recipe_kind, null);
                TextView title = (TextView) item.findViewById(R.id.tv_item_title);
                title.setText(meal.getDayTimeName() + "：");
                TextView recipe = (TextView) item.findViewById(R.id.tv_item_content);
                recipe.setText(meal.getContent());
                rlContent.addView(item);
            }
        }
        try {
            // The week string is the array index; both arrays hold eight entries, so "0" through
            // "7" are accepted, e.g. "2" picks the third color. A non-numeric week is only logged,
            // and the header keeps whatever styling the recycled view already had.
            weekHeader.setBackgroundColor(activity.weekColors[Integer.parseInt(this.data.get(position).getWeek())]);
            tvTitle.setTextColor(activity.weekColors[Integer.parseInt(data.get(position).getWeek())]);
            tvTitle.setText(activity.weekNames[Integer.parseInt(this.data.get(position).getWeek())]);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return convertView;
    }

}
