/*
 * Shows the weekly recipes of the current user's kindergarten in a list with an image header. The
 * base activity hooks set the layout, add the header, create the adapter and start the request.
 * RecipeCallback later fills recipeAdapter and toggles the overlay through this activity.
 * WeekRecipeAdapter reads weekColors and weekNames from it.
 */
package com.caldevik.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.bean.User;
import com.caldevik.bean.WeekRecipes;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WeeklyCookBookActivity extends BaseActivity {
    @Bind(R.id.list_view)
    ListView listView;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, WeeklyCookBookActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Indexed by each day entry's integer week field; eight slots make both 0 and 7 valid, and
     * only index 2 has a different color.
     */
    final int[] weekColors = {0xff99c75a, 0xff99c75a, 0xff4fc1e9, 0xff99c75a, 0xff99c75a, 0xff99c75a, 0xff99c75a, 0xff99c75a};
    final String[] weekNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六","星期日"};
    /**
     * Handed to the adapter at creation; nothing here adds to it, so rows arrive through the
     * callback's setData.
     */
    private List<WeekRecipes> recipeList = new ArrayList<>();
    WeekRecipeAdapter recipeAdapter;

    private void loadRecipes(){
        User user = UserIdStore.getCurrentUser(getApplicationContext());
        if(user == null){
            ToastUtils.show(getApplicationContext(), "登录信息有误，请重新登录");
            return;
        }
        // Stays empty when the user type matches no case, and the request is still sent with it.
        String kindergartenId = "";
        switch (user.getUserType()) {
            case User.TYPE_PARENT:
                // AppStore.getCurrentRole() selects the entry in the list matching the user's
                // type: student for a parent, class for a teacher, kindergarten for a principal.
                kindergartenId = user.getStudentList().get(AppStore.getCurrentRole()).getKindergartenId();
                break;
            case User.TYPE_TEACHER:
                kindergartenId = user.getClassesList().get(AppStore.getCurrentRole()).getKindergartenId();
                break;
            case User.TYPE_PRINCIPAL:
                kindergartenId = user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId();
                break;
        }
        Call<MobileMsg> call = apiService.getWeekRecipesList(kindergartenId);
        call.enqueue(new RecipeCallback(this));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_weekly_cookbook);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        View headerView = View.inflate(this, R.layout.item_cookbook_header, null);
        ImageView headerImage = (ImageView) headerView.findViewById(R.id.iv_header);
        // Page image type 5 supplies the header picture; with no stored image or an empty path the
        // header image is left unset.
        MobilePageImg img = PageImgStore.findByType(this, 5);
        if (img != null && !TextUtils.isEmpty(img.getImgPath())) {
            ImageLoader.displayImage(this, img.getImgPath(), headerImage);
        }
        listView.addHeaderView(headerView);//在设置ListAdapter之前将头部添加到ListView中。
    }

    @Override
    protected void initData() {
        recipeAdapter = new WeekRecipeAdapter(this,this,R.layout.layout_weekrecipe_item,recipeList);
        listView.setAdapter(recipeAdapter);
        loadRecipes();
    }
}
