/*
 * Shows local book files in a RecyclerView where the user checks rows by tapping, and reports
 * check changes to the owning LocalFileView. The adapter keeps its own list of entities. VH binds
 * each entity and attaches click listeners that route back into doOnClick. Entities whose isExit
 * is 1 show a label instead of a checkbox, and doOnClick ignores taps on them.
 */
package com.ixlara.lite.other.sdcard.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.other.sdcard.local.LocalFileView;
import com.ixlara.lite.util.DateFormatUtil;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SDCardAdapter extends RecyclerView.Adapter<SDCardAdapter.VH> {
    /**
     * Tint for every row's checkbox, built once from base_dark_blue for both selector states and
     * applied in VH.setContent.
     */
    ColorStateList colorStateList;
    /**
     * The constructor and refreshData copy entries into this list, so later changes to the
     * caller's list do not change what is shown. The entity objects themselves are shared, not
     * copied.
     */
    private ArrayList<AiLocalEntity> arrayList = new ArrayList<>();
    private LocalFileView sdCardView;
    /**
     * Only setAllCheck writes this; single-row toggles in doOnClick leave it unchanged.
     */
    private boolean allCheck = false;

    public SDCardAdapter(Context context, List<AiLocalEntity> arrayList, LocalFileView sdCardView) {
        this.arrayList.addAll(arrayList);
        this.sdCardView = sdCardView;
        int color = context.getResources().getColor(R.color.base_dark_blue);
        colorStateList = BookMenuUtils.getSelector(color, color);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sd_card_item, parent, false);

        return new VH(this, parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setContent(arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces every entry and redraws all rows.
     */
    public void refreshData(List<AiLocalEntity> list) {
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and animates only that insertion; with 4 rows, for example, the new row
     * goes in at index 4.
     */
    public void addEntity(AiLocalEntity aiLocalEntity) {
        arrayList.add(aiLocalEntity);
        notifyItemInserted(arrayList.size() - 1);
    }

    /**
     * Toggles the check state of an entity whose isExit is not 1. Unchecking scans the whole list
     * and calls itemCancelCheck only when no entry is left checked. Checking always calls
     * itemCheck, even when other rows were already checked. Only the row at position is redrawn.
     */
    public void doOnClick(AiLocalEntity aiLocalEntity, int position) {
        if (aiLocalEntity.getIsExit() != 1) {

            if (aiLocalEntity.getIsCheck() == 1) {
                aiLocalEntity.setIsCheck(0);
                boolean hasChecked = false;

                for (AiLocalEntity check : arrayList) {
                    if (check.getIsCheck() == 1) {
                        hasChecked = true;
                        break;
                    }
                }

                if (!hasChecked) {
                    sdCardView.itemCancelCheck();
                }
            } else {
                aiLocalEntity.setIsCheck(1);
                sdCardView.itemCheck();
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Checks or unchecks every entry whose isExit is 0 and leaves the others as they were. It then
     * notifies the view once and redraws all rows.
     */
    public void setAllCheck(boolean allCheck) {
        for (AiLocalEntity entity : arrayList) {
            if (entity.getIsExit() == 0) {
                if (allCheck) {
                    entity.setIsCheck(1);
                } else {
                    entity.setIsCheck(0);
                }
            }

        }
        this.allCheck = allCheck;
        if (this.allCheck) {
            sdCardView.itemCheck();
        } else {
            sdCardView.itemCancelCheck();
        }
        notifyDataSetChanged();
    }

    public boolean isAllCheck() {
        return allCheck;
    }

    /**
     * Puts a new entity at an existing index; a position at or past the end is ignored.
     */
    public void changeEntity(AiLocalEntity aiLocalEntity, int position) {
        if (arrayList.size() > position) {
            arrayList.remove(position);
            arrayList.add(position, aiLocalEntity);
            notifyItemChanged(position);
        }

    }

    /**
     * Returns the live backing list, not a copy; SDCardPresenterImpl.saveToShelf sorts it in
     * place.
     */
    public ArrayList<AiLocalEntity> getList() {
        return arrayList;
    }

    /**
     * Row holder. ButterKnife binds its views in the constructor, and adapter gives the click
     * listeners a route back to doOnClick.
     */
    public static class VH extends SwipeViewHolder {
        @Bind(R.id.img_book_cover)
        ImageView imgBookCover;
        @Bind(R.id.book_name)
        TextView bookName;
        @Bind(R.id.book_size)
        TextView bookSize;
        @Bind(R.id.book_time)
        TextView bookTime;
        @Bind(R.id.btn_checkBox)
        AppCompatCheckBox btnCheckBox;
        @Bind(R.id.txt_already_check)
        TextView txtAlreadyCheck;
        @Bind(R.id.lt_content)
        RelativeLayout ltContent;
        final SDCardAdapter adapter;
        private Context context;
        public VH(SDCardAdapter adapter, Context context, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Runs on every bind, so the listeners are replaced each time and always carry the current
         * entity and position.
         */
        public void setContent(AiLocalEntity aiLocalEntity, int position) {
            btnCheckBox.setSupportButtonTintList(adapter.colorStateList);
            // Only the exact extension "txt" gets the text icon; every other extension gets the
            // epub icon. The dark variants follow the app's theme flag.
            if (aiLocalEntity.getExtension().equals("txt")) {
                int imgId = IMReadApplication.isDarkTheme ? R.mipmap.ic_txt_logo_dark : R.mipmap.ic_txt_logo;
                imgBookCover.setImageResource(imgId);
            } else {
                int imgId = IMReadApplication.isDarkTheme ? R.mipmap.ic_epub_logo_dark : R.mipmap.ic_epub_logo;
                imgBookCover.setImageResource(imgId);
            }
            bookName.setText(aiLocalEntity.getName());
            bookSize.setText(DeviceUtils.Bytes2KB(aiLocalEntity.getFileSize()));
            // First formats lastModified through DateFormatUtil with a yyyyMMddHHmmss pattern. If
            // that throws ParseException, the value is read as epoch milliseconds and shown as
            // yyyy.MM.dd.
            try {
                bookTime.setText(DateFormatUtil.setTime(aiLocalEntity.getLastModified(), new SimpleDateFormat("yyyyMMddHHmmss")));
            } catch (ParseException e) {
                e.printStackTrace();
                Date d = new Date(aiLocalEntity.getLastModified());
                SimpleDateFormat dformat = new SimpleDateFormat("yyyy.MM.dd");
                bookTime.setText(dformat.format(d));
            }

            // Rows with isExit 1 show the label and hide the checkbox, so they offer no check
            // control. All other rows show the checkbox, set from isCheck.
            if (aiLocalEntity.getIsExit() == 1) {
                txtAlreadyCheck.setVisibility(View.VISIBLE);
                btnCheckBox.setVisibility(View.GONE);
            } else {
                txtAlreadyCheck.setVisibility(View.GONE);
                btnCheckBox.setVisibility(View.VISIBLE);

                if (aiLocalEntity.getIsCheck() == 1) {
                    btnCheckBox.setChecked(true);
                } else {
                    btnCheckBox.setChecked(false);
                }
            }
            btnCheckBox.setOnClickListener(new CheckBoxClickListener(this, aiLocalEntity, position));
            ltContent.setOnClickListener(new ContentClickListener(this, aiLocalEntity, position));
        }
    }
}
