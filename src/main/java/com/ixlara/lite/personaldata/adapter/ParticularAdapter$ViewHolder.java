/*
 * Holder for ParticularAdapter's view-type-1 row: it binds four text views and fills them from one
 * ParticularEntity. It shows the remarks, a signed change amount and a formatted create time. When
 * an invalid time is present, it also shows that time after a prefix string read through the
 * adapter's context.
 */
package com.ixlara.lite.personaldata.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseContentViewHolder;
import com.ixlara.lite.bean.ParticularEntity;
import com.ixlara.lite.util.DateFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ParticularAdapter$ViewHolder extends BaseContentViewHolder {

    @Bind(R.id.book_name)
    TextView bookName;

    @Bind(R.id.create_time)
    TextView createTime;

    @Bind(R.id.change_amount)
    TextView changeAmount;
    @Bind(R.id.invaild_time)
    TextView invaildTime;

    final ParticularAdapter adapter;

    public ParticularAdapter$ViewHolder(ParticularAdapter adapter, Context context, View view) {
        super(context, view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void setContent(ParticularEntity entity) {

        boolean isDark = IMReadApplication.isDarkTheme;

        bookName.setText(entity.getRemarks());

        // Change type 2 gets a minus sign and every other type a plus; for example, an amount of
        // 30 becomes "-30" or "+30".
        if(entity.getChange_type() == 2){
            changeAmount.setText("-" + entity.getChange_amount());
        }else{
            changeAmount.setText("+" + entity.getChange_amount());
        }

        try {
            // The create time is parsed as compact yyyyMMddHHmmss; a ParseException only prints
            // its stack trace.
            createTime.setText(DateFormatUtil.setTime(entity.getCreate_time(), new SimpleDateFormat("yyyyMMddHHmmss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Visibility is set in both branches because a recycled holder may still carry the state
        // from its previous entry.
        if(TextUtils.isEmpty(entity.getInvalid_time())){
            invaildTime.setVisibility(View.GONE);
        }else{
            invaildTime.setVisibility(View.VISIBLE);
            invaildTime.setText(adapter.mContext.getResources().getString(R.string.perticular_effictive_date) + entity.getInvalid_time());
        }
    }

}
