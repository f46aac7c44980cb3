/*
 * Keeps the two tab labels of NoticeOrMsgActivity in step with the pager. When a page is selected,
 * the label of that page is drawn in the checked color and the other label in the unchecked color,
 * using the dark or light palette from the application theme flag.
 */
package com.ixlara.lite.comments;

import android.support.v4.view.ViewPager;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

public class NoticeOrMsgActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * Activity whose notice and msg labels are recolored; both must already be bound.
     */
    final NoticeOrMsgActivity activity;

    public NoticeOrMsgActivity$MyOnPageChangeListener(NoticeOrMsgActivity noticeorsmsgactivity)
    {
        activity = noticeorsmsgactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    /**
     * Page 0 highlights notice and page 1 highlights msg; any other index leaves both colors as
     * they are.
     */
    @Override
    public void onPageSelected(int i)
    {
        switch (i)
        {
        case 0:
            if(IMReadApplication.isDarkTheme)
            {
                activity.notice.setTextColor(activity.getResources().getColor(R.color.dark_color_check));
                activity.msg.setTextColor(activity.getResources().getColor(R.color.dark_color_un_check));
            } else
            {
                activity.notice.setTextColor(activity.getResources().getColor(R.color.base_white));
                activity.msg.setTextColor(activity.getResources().getColor(R.color.base_white_half));
            }
            break;
        case 1:
            if(IMReadApplication.isDarkTheme)
            {
                activity.notice.setTextColor(activity.getResources().getColor(R.color.dark_color_un_check));
                activity.msg.setTextColor(activity.getResources().getColor(R.color.dark_color_check));
            } else
            {
                activity.notice.setTextColor(activity.getResources().getColor(R.color.base_white_half));
                activity.msg.setTextColor(activity.getResources().getColor(R.color.base_white));
            }
            break;
        default:
            break;
        }
    }
}
