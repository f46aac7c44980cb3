/*
 * Swipe-list adapter for notices. Each incoming NoticeBean.ContentBean list first goes through
 * screeningList, which restores read status and removes some news-type-1 items using flags kept in
 * PreferenceUtils. The surviving items are then appended to mList. The inner ViewHolder fills each
 * row and attaches item-click and delete listeners that call back into NoticeView. changeList
 * marks all rows read and stores flags for the type-1 rows, and removeData deletes matching rows.
 * The view is told to show its empty page when filtering leaves nothing or when one row is left at
 * removal.
 */
package com.ixlara.lite.comments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.NoticeBean;
import com.ixlara.lite.comments.view.NoticeView;
import com.ixlara.lite.util.DateFormatUtil;
import com.ixlara.lite.util.EmptyType;
import com.ixlara.lite.util.ThemeColors;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NoticeAdapter extends SwipeAdapter<NoticeAdapter.ViewHolder> {

    /**
     * Rows shown by the adapter. screeningList changes the caller's list in place, setting
     * statuses and removing items, before that list's items are copied in here.
     */
    private ArrayList<NoticeBean.ContentBean> mList = new ArrayList<>();
    private boolean mSwipe;
    /**
     * Package-visible so listeners and runnables in this package can call back into the view.
     */
    NoticeView mBaseView;
    Context mContext;

    public NoticeAdapter(ArrayList<NoticeBean.ContentBean> list, boolean swipe, NoticeView baseView, Context context) {
        // screeningList can post EmptyNoticeRunnable. That runnable reads mBaseView and mContext
        // only when it runs, after the assignments below. An empty or fully filtered list shows
        // the empty page about 100 ms later.
        mList.addAll(screeningList(list));
        mBaseView = baseView;
        mSwipe = swipe;
        mContext = context;
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public void onSwipeBindViewHolder(ViewHolder holder, int position) {
        // The position passed here is stored by the delete listener created in setContent.
        holder.setContent(mBaseView, mList.get(position), position);
    }

    @Override
    public ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType always returns 1, so layout_notice_item is the layout inflated. The
        // default branch inflates item_emity.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notice_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emity, parent, false);
                break;
        }

        return new ViewHolder(this, view);
    }

    @Override
    public boolean setSwipe() {
        return mSwipe;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Sets every row to status 2, which setContent paints with the read background. For news type
     * 1 it also stores true under the same hashed key that screeningList's first loop reads, so
     * those items load as read next time.
     */
    final void changeList() {
        for (NoticeBean.ContentBean bean : mList) {
            bean.setStatus(2);
            if (bean.getNews_type() == 1) {
                // This key expression must stay identical to the one in screeningList, or the
                // stored read flags stop matching.
                PreferenceUtils.putBoolean("" + (bean.getId() + bean.getNews_type() + bean.getCreate_time()).hashCode(), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Works on the given list in place and returns that same list. The first loop restores status
     * 2 from the hashed read flags. The second loop removes type-1 items whose unhashed key is set
     * to true.
     */
    private ArrayList<NoticeBean.ContentBean> screeningList(ArrayList<NoticeBean.ContentBean> list) {

        for (NoticeBean.ContentBean bean : list) {
            if (bean.getNews_type() == 1) {
                boolean bl = PreferenceUtils.getBoolean("" + (bean.getId() + bean.getNews_type() + bean.getCreate_time()).hashCode(), false);
                if (bl) {
                    bean.setStatus(2);
                }

            }
        }


        int length = list.size();
        // Removing at i shifts later items left, so i and length both step back to examine the
        // item that moved into slot i. For example, with 3 items where item 0 is removed, i
        // returns to 0 and length becomes 2.
        for (int i = 0; i < length; i++) {
            // This key differs from the read-flag key: it is id plus news type, with no create
            // time and no hashing.
            String key = list.get(i).getId() + list.get(i).getNews_type();
            Logger.i("dev----key==" + key + PreferenceUtils.getBoolean(key, false));
            if (list.get(i).getNews_type() == 1 && PreferenceUtils.getBoolean(key, false)) {
                Logger.i("dev----key-筛选=" + key);
                list.remove(i);
                length--;
                i--;
            }
        }
        // The size is checked after filtering, so an empty input and a fully filtered input both
        // post the empty page. The Handler runs it on a later pass of the calling thread's loop,
        // after this method returns.
        if (list.size() == 0) {
            new Handler().postDelayed(new EmptyNoticeRunnable(this), 100);
        }
        return list;
    }

    /**
     * Only filtered items are appended. A new batch that filters to nothing still posts the empty
     * page, even when mList already holds rows.
     */
    public void addData(ArrayList<NoticeBean.ContentBean> list) {
        mList.addAll(screeningList(list));
        notifyDataSetChanged();
    }

    public void removeData(NoticeBean.ContentBean bean, int position) {
        // The empty page is shown before any matching, whenever exactly one row is present when
        // this is called.
        if (mList.size() == 1) {
            Logger.i("dev-----delete走这里了" + position);
            mBaseView.showEmpty(EmptyType.NO_DATA, mContext.getResources().getString(R.string.no_data_notice), "");
        }
        // mList.size() is read again on every pass, so the loop bound shrinks as rows are removed.
        // Type-1 rows match on content_id and all other rows match on id.
        for (int i = 0; i < mList.size(); i++) {
            if (bean.getNews_type() == 1) {
                if (bean.getContent_id().equals(mList.get(i).getContent_id())) {
                    removeDataPosition(i);
                }
            } else {
                if (bean.getId().equals(mList.get(i).getId())) {
                    removeDataPosition(i);
                }
            }
        }
        Logger.i("dev-----delete-" + position);

    }

    /**
     * Removes one row and notifies only that index, so the list animates that single removal
     * instead of rebinding everything.
     */
    private void removeDataPosition(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends SwipeViewHolder {
        /**
         * The outer adapter, kept for listeners created from this holder.
         */
        final NoticeAdapter adapter;

        public ViewHolder(NoticeAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.subtitle)
        TextView subtitle;
        @Bind(R.id.info)
        TextView info;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.btDelete)
        TextView btDelete;
        @Bind(R.id.smContentView)
        LinearLayout smContentView;
        @Bind(R.id.mater_rel)
        MaterialRippleLayout mater_rel;

        /**
         * Holders are reused across positions, so every view and both click listeners are set
         * again from the bean on each call.
         */
        public void setContent(NoticeView baseView, NoticeBean.ContentBean bean, int position) {
            HttpFactory.getInstance().loadImg(bean.getImage_url(), img);
            title.setText(bean.getName());
            subtitle.setText(bean.getIcon_word());
            try {
                // Create time must parse as yyyy-MM-dd HH:mm:ss. On ParseException the stack trace
                // is printed and the time view keeps the text it already had.
                time.setText(DateFormatUtil.setTime(bean.getCreate_time(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // When content is empty, the info text is left as it was.
            if (!TextUtils.isEmpty(bean.getContent())) {
                info.setText(NumberUtils.filterCharacter(bean.getContent()));
            }
            smContentView.setOnClickListener(new NoticeItemClickListener(this, baseView, bean));
            btDelete.setOnClickListener(new DeleteClickListener(this, baseView, bean, position));

            // The background depends on the global dark-theme flag and the status. Status 1 uses
            // the unread color and status 2 the normal background. Any other status leaves the
            // smContentView background unchanged.
            if (IMReadApplication.isDarkTheme) {
                mater_rel.setBackgroundColor(Color.parseColor(ThemeColors.darkItemBg));
                if (bean.getStatus() == 1) {
                    smContentView.setBackgroundResource(R.color.comments_item_unread_bg_dark);
                } else if (bean.getStatus() == 2) {
                    smContentView.setBackgroundColor(Color.parseColor(ThemeColors.darkBg));
                }
            } else {
                mater_rel.setBackgroundColor(Color.parseColor(ThemeColors.lightItemBg));
                if (bean.getStatus() == 1) {
                    smContentView.setBackgroundResource(R.color.comments_item_unread_bg_light);
                } else if (bean.getStatus() == 2) {
                    smContentView.setBackgroundResource(R.color.base_bg_white);
                }
            }
        }
    }

}
