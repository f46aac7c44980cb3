/*
 * Backs a RecyclerView of book transfer entries with an in-memory list of WifiTransferEntity rows.
 * addEntity, changeEntity and deleteBook edit that list, and each fires the matching RecyclerView
 * notify call when it actually changes something, so only the touched row is redrawn.
 * onBindViewHolder hands the entity at a position to VH.setContent, which fills the row's
 * TextProgressBar. Because VH is a non-static inner class, it reaches the adapter's TransferView
 * and calls showTransferBtn once a bar reads 100. getList returns the adapter's own list, so edits
 * made through it are not announced to the RecyclerView.
 */
package com.ixlara.lite.other.wifitransfer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.WifiTransferEntity;
import com.ixlara.lite.other.wifitransfer.view.TransferView;
import com.ixlara.lite.widget.TextProgressBar;

import java.util.ArrayList;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.VH> {
    private ArrayList<WifiTransferEntity> list = new ArrayList<>();
    /**
     * Receives showTransferBtn calls from every holder; it is set once by the constructor.
     */
    TransferView wifiView;

    public WifiAdapter(TransferView wiview) {
        this.wifiView = wiview;
    }

    public void addEntity(WifiTransferEntity entity) {
        list.add(entity);
        // The new entity is always last, so its index is size minus one; for example, adding to a
        // list of 3 announces an insert at index 3.
        notifyItemInserted(list.size() - 1);
    }

    public void changeEntity(int success, int progress, int position) {
        // Positions at or past the end are ignored with no notification; for example, position 5
        // on a 5-item list does nothing.
        if (list.size() > position) {
            list.get(position).setProgress(progress);
            list.get(position).setSuccess(success);
            notifyItemChanged(position);
        }
    }

    public void deleteBook(String bookName) {
        // Matches on the entity's book path, not its name, and removes only the first match; if
        // nothing matches, the list and view stay unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBookPath().equals(bookName)) {
                list.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public ArrayList<WifiTransferEntity> getList() {
        return list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain all four ids that the holder's binder requires, or binding fails
        // for the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_wifi_transfer, parent, false);
        VH viewHolder = new VH(parent.getContext(), view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setContent(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends SwipeViewHolder {
        @Bind(R.id.progressbar)
        TextProgressBar progressbar;

        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_progress)
        TextView txtProgress;
        private Context context;

        public VH(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        private void setProgressbar(WifiTransferEntity entity, TextProgressBar progressbar) {
            progressbar.setLeftText(entity.getBookName());
            progressbar.setRightText(DeviceUtils.Bytes2KB(entity.getBookSize()));
            // A success code of 0 shows the value as primary progress; any other code moves it to
            // secondary progress and zeroes the primary.
            if (entity.getSuccess() == 0) {
                progressbar.setProgress(entity.getProgress());
                progressbar.setSecondaryProgress(0);
            } else {
                progressbar.setProgress(0);
                progressbar.setSecondaryProgress(entity.getProgress());
            }
            // Reads back the bar's progress after the update, so with the bar reporting the value
            // just set, only a code-0 entity at 100 reaches showTransferBtn. For example, code 1
            // with progress 100 sets secondary to 100 and leaves primary at 0, so no call is made.
            if (progressbar.getProgress() == 100) {
                wifiView.showTransferBtn();
            }
        }

        private void setOtherUi(WifiTransferEntity entity) {
            setTextColor(entity.getProgress());
            txtName.setText(entity.getBookName());
            txtProgress.setText(entity.getProgress() + "%");
            if (entity.getSuccess() == 0) {
                progressBar.setProgress(entity.getProgress());
                progressBar.setSecondaryProgress(0);
            } else {
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(entity.getProgress());
            }
            if (progressbar.getProgress() == 100) {
                wifiView.showTransferBtn();
            }
        }

        private void setTextColor(int progress) {
            int color;
            if (progress == 100) {

                if (IMReadApplication.isDarkTheme) {
                    color = context.getResources().getColor(R.color.base_white_dark);
                } else {
                    color = context.getResources().getColor(R.color.base_white);
                }
            } else {
                if (IMReadApplication.isDarkTheme) {
                    color = context.getResources().getColor(R.color.font_color_dark);
                } else {
                    color = context.getResources().getColor(R.color.font_color);
                }
            }
            txtName.setTextColor(color);
            txtProgress.setTextColor(color);
        }

        public void setContent(WifiTransferEntity entity) {
            // A null entity leaves the row showing whatever it was last bound to.
            if (entity != null) {
                Logger.e("%s,%s", entity.getBookName(), entity.getProgress());
                setProgressbar(entity, progressbar);

            }
        }
    }
}
