/*
 * Binds each StudentNote in the growth diary list to a row view and wires that row's listeners.
 * bindView fills in the author, time, text and counters, and sets the like and recommend controls
 * from the note's flags. It also rebuilds the comment rows from scratch and shows the photo grid
 * only when the note has photos. The listeners it creates keep references back to this adapter and
 * its activity, and the callbacks they start later edit the adapter's data and the row's views.
 */
package com.caldevik.ui.growthdiary;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNoteDiscuss;
import com.caldevik.bean.User;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长日记列表
 */
class StudentNoteAdapter extends BaseListAdapter<StudentNote>{
    /**
     * Its user decides which controls are shown, and the listeners use its apiService and fields.
     */
    final GrowthDiaryActivity activity;
    /**
     * Indexed by the note's isRecommend value parsed as an integer: "0" selects the first label,
     * "1" the second, "2" the third.
     */
    String[] statusLabels = {"正在审核","审核通过","审核未通过"};


    public StudentNoteAdapter(GrowthDiaryActivity activity, int layoutResId, List<StudentNote> items) {
        // The activity is also used as the context.
        this(activity,activity,layoutResId,items);
    }

    public StudentNoteAdapter(GrowthDiaryActivity act,Context context, int layoutResId, List<StudentNote> items) {
        super(context, layoutResId, items);
        this.activity=act;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolder holder) {
        final StudentNote note = data.get(position);
        ImageView portrait=(ImageView) holder.findView(R.id.iv_person_portrait);
        ImageView recommendIcon=(ImageView) holder.findView(R.id.iv_recommend);
        ImageView deleteImg=(ImageView) holder.findView(R.id.iv_delete);
        ImageView good=(ImageView) holder.findView(R.id.iv_good);
        TextView name=(TextView) holder.findView(R.id.tv_person_title);
        TextView time=(TextView) holder.findView(R.id.tv_person_time);
        TextView tvContent=(TextView) holder.findView(R.id.tv_content);
        TextView tvCommentPerson=(TextView) holder.findView(R.id.tv_comment_person);
        TextView goodDesc=(TextView) holder.findView(R.id.tv_good_desc);
        TextView recommend=(TextView) holder.findView(R.id.tv_recommend);
        // The label is reset first because row views are reused, and a previous note may have left
        // a status text here.
        recommend.setText("推荐到班级");
        LinearLayout llComments=(LinearLayout) holder.findView(R.id.ll_comonts);
        LinearLayout ll_recommend=(LinearLayout) holder.findView(R.id.ll_recommend);
        LinearLayout ll_good=(LinearLayout) holder.findView(R.id.ll_good);
        LinearLayout ll_comment=(LinearLayout) holder.findView(R.id.ll_comment);

        // Both checks depend only on the activity's user, so every row gets the same result.
        if(!activity.user.getUserType().equals(User.TYPE_PARENT)){
            recommendIcon.setVisibility(View.GONE);//用户类型不为3时隐藏推荐图标
        }

        if(!activity.user.getUserType().equals(User.TYPE_PARENT)){
            ll_recommend.setVisibility(View.GONE);//用户类型不为3时隐藏推荐
        }

        ImageLoader.displayImage(activity,note.getGuardianLogo(),portrait);
        name.setText(note.getCreateEmployeeName());

        time.setText(DateFormatter.format(note.getCreateTime().getTime()));
        tvContent.setText(note.getContent());
        tvCommentPerson.setText(note.getDiscussTotal()+"");
        goodDesc.setText(note.getSupportTotal()+"");

        // Counters of zero or less are hidden. For example, a discussTotal of 0 hides the comment
        // count, and a total of 2 shows "2".
        if(note.getDiscussTotal()<=0){
            tvCommentPerson.setVisibility(View.GONE);
        }else{
            tvCommentPerson.setVisibility(View.VISIBLE);
        }
        if(note.getSupportTotal()<=0){
            goodDesc.setVisibility(View.GONE);
        }else{
            goodDesc.setVisibility(View.VISIBLE);
        }


        // An isSupprt value of "1" means this note is already liked, so the icon is active and
        // disabled. Null, empty or any other value shows the grey, enabled icon.
        if(!TextUtils.isEmpty(note.getIsSupprt())){
            if(note.getIsSupprt().equals("1")){
                good.setImageResource(R.drawable.icon_like);
                good.setEnabled(false);
            }else{
                good.setImageResource(R.drawable.ico_like_gray);
                good.setEnabled(true);
            }
        }else{
            good.setImageResource(R.drawable.ico_like_gray);
            good.setEnabled(true);
        }
        //设置推荐状态
        if(!TextUtils.isEmpty(note.getIsRecommend())){
            // Any non-empty recommend state disables the row, so a note that has already been
            // submitted cannot be recommended again.
            ll_recommend.setEnabled(false);
            try{
                // A non-numeric value is caught, which leaves the default text set above while the
                // row stays disabled.
                recommend.setText(statusLabels[Integer.parseInt(note.getIsRecommend())]);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }else{
            ll_recommend.setEnabled(true);
        }

        // Old comment views from a reused row are cleared before this note's comments are added.
        llComments.removeAllViews();
        int i=0;
        for(StudentNoteDiscuss discuss :note.getStudentNoteDiscussList()){
            TextView tv= (TextView) View.inflate(context,R.layout.item_comment,null);
            // A missing nickname becomes empty, so the colored span covers just the colon. For
            // example, nickname "ab" with content "hi" gives "ab:hi", with the first 3 characters
            // colored.
            if(TextUtils.isEmpty(discuss.getNickName())){discuss.setNickName("");}
            SpannableString spannableString = new SpannableString(discuss.getNickName()+":"+discuss.getContent());
            spannableString.setSpan(new ForegroundColorSpan(-16756881), 0, discuss.getNickName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
            // DiscussClickListener requires this exact four-item layout before it handles a tap.
            final ArrayList tags=new ArrayList();
            tags.add(note);
            tags.add(discuss);
            tags.add(llComments);
            tags.add(i);
            tv.setTag(tags);
            tv.setOnClickListener(new DiscussClickListener(this));
            llComments.addView(tv);
            i++;
        }

        GridView photoGrid= (GridView) holder.findView(R.id.gv_photo_grid);
        if(note.getStudentNotePhotoList()!=null && !note.getStudentNotePhotoList().isEmpty()){
            // The column count follows the photo count up to 3: one photo gives 1 column, two give
            // 2, and five give 3.
            if(note.getStudentNotePhotoList().size()<3){
                photoGrid.setNumColumns(note.getStudentNotePhotoList().size());
            }else{
                photoGrid.setNumColumns(3);
            }
            photoGrid.setVisibility(View.VISIBLE);
            NotePhotoAdapter adapter=new NotePhotoAdapter(activity,R.layout.item_classzone_photo,note.getStudentNotePhotoList());
            photoGrid.setAdapter(adapter);
            photoGrid.setOnItemClickListener(new PhotoItemClickListener(this,note));
        }else{
            photoGrid.setVisibility(View.GONE);
        }

        // One listener instance serves the five action views of this row and captures this
        // position and these views for the callbacks.
        NoteActionClickListener actionListener =new NoteActionClickListener(this,note,position ,ll_recommend,recommend,good,goodDesc);
        recommendIcon.setOnClickListener(actionListener);
        deleteImg.setOnClickListener(actionListener);
        ll_recommend.setOnClickListener(actionListener);//推荐
        ll_good.setOnClickListener(actionListener);//点赞
        ll_comment.setOnClickListener(actionListener);//评论
        // A tap anywhere else on the row opens the detail screen; the views with their own
        // listeners above handle their own taps.
        convertView.setOnClickListener(new NoteOpenDetailListener(this,note));//详情
        return convertView;
    }



}
