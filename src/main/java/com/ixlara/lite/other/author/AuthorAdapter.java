package com.ixlara.lite.other.author;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.swipemenu.SwipeAdapter;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作者的书籍列表
 */
public class AuthorAdapter extends SwipeAdapter<AuthorAdapter.ViewHolder> {

    private ArrayList<ContentEntity> mList = new ArrayList<>();
    private AuthorListView mBaseView;

    public AuthorAdapter(List<ContentEntity> list, AuthorListView baseView) {
        this.mList.addAll(list);
        this.mBaseView = baseView;
    }

    public void addData(List<ContentEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData(String contentId) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getContent_id().equals(contentId)) {
                mList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getSwipeItemCount() {
        return mList.size();
    }

    @Override
    public boolean setSwipe() {
        return true;
    }

    @Override
    public void onSwipeBindViewHolder(AuthorAdapter.ViewHolder holder, int position) {
        holder.setContent(mBaseView, mList.get(position));
    }

    @Override
    public AuthorAdapter.ViewHolder onSwipeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_neares_read_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends SwipeViewHolder {
        ImageView imgBookCover;
        TextView bookName;
        TextView intro;
        TextView author;
        TextView btDelete;
        LinearLayout ltSingleImgBook;

        public ViewHolder(View view) {
            super(view);
            imgBookCover = (ImageView) view.findViewById(R.id.img_book_cover);
            bookName = (TextView) view.findViewById(R.id.book_name);
            intro = (TextView) view.findViewById(R.id.intro);
            author = (TextView) view.findViewById(R.id.time);
            btDelete = (TextView) view.findViewById(R.id.btDelete);
            ltSingleImgBook = (LinearLayout) view.findViewById(R.id.lt_single_img_book);
        }

        public void setContent(final AuthorListView baseView, final ContentEntity entity) {
            bookName.setText(entity.getName());
            intro.setText(entity.getBrief());
            author.setText(entity.getAuthor());
            HttpFactory.getInstance().loadImg(entity.getImage_url(), imgBookCover);
            ltSingleImgBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseView.onStyleItemClick(0, 0, 0, entity, imgBookCover);
                }
            });
            btDelete.setOnClickListener(new DeleteItemClickListener(this, baseView, entity));
        }
    }
}
