/*
 * Builds the Android views for the content blocks of a page from BlockEntity and ContentEntity
 * data, through one shared factory object returned by getInstance. Each set* method inflates a
 * layout with the matching get* helper, fills its widgets, and attaches a listener that receives
 * this factory, the BookContentView callback, the block position and the entity. Many set* methods
 * return null when the data cannot fill their layout, so callers must check for null before adding
 * the result. Dark or light styling is chosen from IMReadApplication.isDarkTheme when a view is
 * built, so a later theme switch needs the view to be built again. randomCommon and
 * pickRandomContents supply distinct random picks for the intercut and tag blocks.
 */
package com.ixlara.lite.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.widget.banner.ConvenientBanner;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.tag.Tag;
import com.ixlara.corelibrary.widget.tag.TagListView;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.widget.CustomBookView;
import com.ixlara.lite.widget.MixtureTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class BlockViewFactory {
    /**
     * Created on the first getInstance call. Because the field is public, code elsewhere can also
     * read or replace it directly.
     */
    public static BlockViewFactory instance = null;
    /**
     * Six text colours paired by index with TAG_BG_COLORS. setFrameItemView indexes both arrays by
     * tag slot, and it fills at most six slots, so indexes 0 to 5 are all it reads.
     */
    private static final String[] TAG_TEXT_COLORS = new String[]{"#ffa726", "#ff7043", "#43a047",
            "#00acc1", "#1e88e5", "#8e24aa"};
    private static final String[] TAG_BG_COLORS = new String[]{"#fceace", "#fcded4", "#dbeedc", "#d3e9fa",
            "#baddf9", "#ead6ee"};

    /**
     * Private so instances come only from getInstance.
     */
    private BlockViewFactory() {

    }

    /**
     * Creates the instance on the first call without any locking; every later call returns that
     * same object.
     */
    public static BlockViewFactory getInstance() {
        if (null == instance) instance = new BlockViewFactory();
        return instance;
    }

    /**
     * Returns `length` distinct entries chosen at random from contentlist, in random order, or
     * null when the list holds fewer than `length` entries. Example: a list of 5 and length 3 may
     * give indexes {4, 0, 2}, so the result is entries 4, 0 and 2 in that order.
     */
    private static ArrayList<ContentEntity> pickRandomContents(int length, ArrayList<ContentEntity> contentlist) {
        // The range [0, size) covers every valid index, so each returned index can be passed
        // straight to get().
        int[] randoms = randomCommon(0, contentlist.size(), length);
        ArrayList<ContentEntity> entityResult;
        if (randoms == null) {
            entityResult = null;
        } else {
            entityResult = new ArrayList<>();
            for (int index = 0; index < randoms.length; index++) {
                entityResult.add(contentlist.get(randoms[index]));
            }
        }
        return entityResult;
    }

    /**
     * 在[min, max)范围内取n个不重复的随机数，范围不足时返回null*
     */
    public static int[] randomCommon(int min, int max, int n) {
        // Works by rejection sampling: draw a number in range, keep it only if no filled slot
        // already holds it, and repeat until n are kept. Slots start at -1, which cannot equal a
        // draw while min is 0 or more, as every caller here passes. Example with min 0, max 3, n
        // 2: draw 1 and keep it, draw 1 again and reject it, draw 2 and keep it, giving {1, 2}.
        // The number of draws grows as n nears max - min.
        int[] result;
        // Rejects requests for more distinct values than the range holds, and reversed ranges. An
        // n of 0 passes and yields an empty array.
        if (n > (max - min) || max < min) {
            result = null;
        } else {
            result = new int[n];
            for (int i = 0; i < n; i++) {
                result[i] = -1;
            }

            int count = 0;
            while (count < n) {
                // Math.random() lies in [0, 1), so after truncation num lies in [min, max).
                // Example with min 0 and max 5: 0.97 * 5 = 4.85, which truncates to 4.
                int num = (int) (Math.random() * (max - min)) + min;
                boolean flag = true;
                // Scans all n slots, including unfilled ones still at -1, so a repeat is found
                // whichever slot holds it.
                for (int j = 0; j < n; j++) {
                    if (num == result[j]) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    result[count] = num;
                    count++;
                }
            }

        }
        return result;
    }

    /**
     * 推荐*
     */
    public final View getRecommendView(Context context) {
        // Like every get* helper below, this inflates with a null root and attachToRoot false. The
        // view is returned detached, and the caller must add it to a parent and supply layout
        // params.
        return LayoutInflater.from(context).inflate(R.layout.lt_style_recommend, null, false);
    }

    /**
     * 获取 banner view*
     */
    public final View getItemBannerView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_item_banner, null, false);
    }

    /**
     * 获取 isMarginBanner view*
     */
    public final View getMarginBannerView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_margin_banner, null, false);
    }

    /**
     * 获取 标题 view*
     */
    public final View getTitleView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_title_view, null, false);
    }

    /**
     * 获取 搜索标题 view*
     */
    public final View getSearchTitleView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_search_title_view, null, false);
    }

    /**
     * 获取 查看所有分区 view*
     */
    public final View getAllStyleView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_intercut_item_all_style, null, false);
    }

    /**
     * 获取二个分区内容的view*
     */
    public final View getTwoStyleView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_intercut_item_two_style, null, false);
    }

    /**
     * 获取图文书籍view*
     */
    public final View getImgBookView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_single_img_book, null, false);
    }

    /**
     * 获取文字书籍view*
     */
    public final View getTxtBookView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_single_txt_book, null, false);
    }

    /**
     * 获取书单view*
     */
    public final View getTitleBookListView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_title_book_list, null, false);
    }

    /**
     * 获取书单item view*
     */
    public final View getBookListItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_book_list_item, null, false);
    }

    public final View getStyleHalfImgView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_pic_two_bookview, null, false);
    }

    public final View getTagView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_my_tag, null, false);
    }

    public final View getThreesBookView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_three_books, null, false);
    }


    public final View getClassifyView(Context mContext) {
        return LayoutInflater.from(mContext).inflate(R.layout.lt_style_classify, null, false);
    }

    public final View getMarkView(Context mContext) {
        return LayoutInflater.from(mContext).inflate(R.layout.lt_style_mark_view, null, false);
    }

    public final View getGDTBannerView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_gdt_adv_banner, null, false);
    }

    public final View getGDTNatvie1View(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_gdt_adv_native_1, null, false);
    }

    public final View getGDTNatvie2View(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_gdt_adv_native_2, null, false);
    }

    public final View getGDTNatvie3View(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_gdt_adv_native_3, null, false);
    }

    public final View getClassifyItmeView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_classify_item_text, null, false);
    }

    public final View getSearchListView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_search_list_item, null, false);
    }

    public final View getTagItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.lt_style_frame_item_view, null, false);
    }

    /**
     * 推荐*
     */
    public final View setRecommendView(Context context, final BlockEntity entity, final int blockPosition, final BookContentView mCallback) {
        // Returns null unless the block has both an icon word and short recommend words. Otherwise
        // the title shows the icon word and the description shows the recommend words.
        View recommende = null;
        if (!TextUtils.isEmpty(entity.getIcon_word()) && !TextUtils.isEmpty(entity.getShort_recommend_words())) {
            recommende = getRecommendView(context);
            TextView recommend_title = (TextView) recommende.findViewById(R.id.recommend_title);
            MixtureTextView recommend_desc = (MixtureTextView) recommende.findViewById(R.id.recommend_desc);
            recommend_title.setText(entity.getIcon_word());
            recommend_desc.setText(" " + entity.getShort_recommend_words());
            //设置背景颜色
            if (!TextUtils.isEmpty(entity.getIcon_color()) && (entity.getIcon_color().length() == 6 || entity.getIcon_color().length() == 8)) {
                recommend_title.setBackgroundColor(Color.parseColor("#" + entity.getIcon_color()));
            }
            // Reads the global theme flag once, so the description colour is fixed when the view
            // is built.
            if (IMReadApplication.isDarkTheme) {
                recommend_desc.setTextColor(context.getResources().getColor(R.color.font_tip_color_dark));
            } else {
                recommend_desc.setTextColor(context.getResources().getColor(R.color.font_tip_color));
            }
            // The whole recommend view is the click target, not only the title.
            recommende.setOnClickListener(new StyleTitleClickListener2(this, mCallback, blockPosition, entity));
        }
        return recommende;
    }

    /**
     * 设置中部的banner
     */
    public final View setBaseBannerView(Context context, final BlockEntity entity, int position, final BookContentView mCallback) {
        View bannerTempView = null;
        // A null entity or an empty content list gives no banner. The list itself must not be
        // null.
        if (entity == null || entity.getContentlist().size() == 0) {
            return bannerTempView;
        }
        bannerTempView = getItemBannerView(context);
        ConvenientBanner mBanner = (ConvenientBanner) bannerTempView.findViewById(R.id.style_banner);
        ArrayList<String> stringImg = new ArrayList<>();
        for (int i = 0; i < entity.getContentlist().size(); i++) {
            entity.getContentlist().get(i).getType();
            String url = entity.getContentlist().get(i).getImage_url();
            // Items without an image URL are left out of the pages. Page positions therefore match
            // contentlist indexes only when every item has a URL.
            if (!TextUtils.isEmpty(url)) {
                stringImg.add(url);
            }
            // Called for every item in the list, including items that have no image and are not
            // shown.
            AdHelper.statisticalAD("1", entity.getContentlist().get(i));
        }
        // Every item lacked an image, so the inflated view is discarded and null is returned.
        if (stringImg.size() == 0) {
            bannerTempView = null;
        } else if (stringImg.size() == 1) {
            mBanner.setPages(new BannerHolderFactory(this), stringImg).setOnItemClickListener(new BannerFirstItemTapListener(this, mCallback, position, entity));
            mBanner.setCanLoop(true);
            mBanner.setManualPageable(true);
        } else {
            // Two or more images get a two-state page indicator and automatic turning, with 3000
            // passed as the turning interval. A different holder factory and click listener are
            // used than in the single-image case.
            mBanner.setPages(new BannerHolderFactoryCopy(this), stringImg).setPageIndicator(new int[]{R.drawable.icon_banner_normal, R.drawable.icon_banner_selceted})
                    .setOnItemClickListener(new BannerItemClickListener(this, mCallback, position, entity));
            mBanner.setManualPageable(true);
            mBanner.setCanLoop(true);
            mBanner.startTurning(3000);
        }
        return bannerTempView;
    }

    /**
     * 查看所有分区
     */
    public final View setInterCutView(Context context, final BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        View retView = null;
        // Style 1 shows two random pictures, any style above 1 shows one random picture, and style
        // 0 or below returns null.
        int intercutStyle = entity.getIntercut_style();
        ArrayList<ContentEntity> showEntitys = new ArrayList<>();
        ArrayList<ContentEntity> entitys = entity.getContentlist();
        for (int index = 0; index < entitys.size(); index++) {
            // Items of type 1 are excluded from the intercut pictures.
            if (entitys.get(index).getType() != 1) {
                showEntitys.add(entitys.get(index));
            }
        }
        if (intercutStyle == 1) {
            // Two distinct pictures need at least two eligible items. With only one, no view is
            // produced.
            if (showEntitys.size() <= 1) {
                retView = null;
            } else {
                retView = getTwoStyleView(context);
                ImageView mPicOne = (ImageView) retView.findViewById(R.id.style_base_intercut_1);
                ImageView mPicTwo = (ImageView) retView.findViewById(R.id.style_base_intercut_2);
                //随机取二条数据显示
                int[] indexs = randomCommon(0, showEntitys.size(), 2);
                HttpFactory.getInstance().loadImg(showEntitys.get(indexs[0]).getImage_url(), mPicOne);
                HttpFactory.getInstance().loadImg(showEntitys.get(indexs[1]).getImage_url(), mPicTwo);
                mPicOne.setOnClickListener(new StyleIndexedEffectiveListener(this, mCallback, blockPosition, entity, indexs, showEntitys));
                mPicTwo.setOnClickListener(new StyleSecondIndexListener(this, mCallback, blockPosition, entity, indexs, showEntitys));
            }
        } else if (intercutStyle > 1) {
            if (showEntitys.size() <= 0) {
                retView = null;
            } else {
                retView = getAllStyleView(context);
                ImageView mPicAll = (ImageView) retView.findViewById(R.id.style_base_intercut_all);
                // Truncating a value in [0, size) gives a valid index. With 3 items, for example,
                // 0.7 * 3 = 2.1 selects item 2.
                int index = (int) (Math.random() * showEntitys.size());
                HttpFactory.getInstance().loadImg(showEntitys.get(index).getImage_url(), mPicAll);
                mPicAll.setOnClickListener(new StyleListEffectiveClickListener(this, mCallback, blockPosition, entity, index, showEntitys));
            }
        }
        return retView;
    }

    /**
     * 标题
     */
    public final View setTitleView(Context context, BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        View titleView = null;
        // Requires a non-empty content list, since get(0) throws otherwise. A first item of type 2
        // suppresses the title.
        ContentEntity mEntity = entity.getContentlist().get(0);
        if (mEntity.getType() == 2) {
            return titleView;
        }
        titleView = getTitleView(context);
        TextView tvTitleName = (TextView) titleView.findViewById(R.id.base_title_name);
        TextView tvTitleMore = (TextView) titleView.findViewById(R.id.base_title_more);
        tvTitleName.setText(entity.getName());
        // Only the "more" text is clickable; the title name itself has no listener.
        tvTitleMore.setOnClickListener(new StyleTitleClickListener(this, mCallback, blockPosition, entity));
        return titleView;
    }
    public final View setTitleViewNoBtn(Context context, BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        View titleView = null;
        // Same type-2 rule as setTitleView: the first item decides whether any title is shown.
        ContentEntity mEntity = entity.getContentlist().get(0);
        if (mEntity.getType() == 2) {
            return titleView;
        }
        titleView = getTitleView(context);
        TextView tvTitleName = (TextView) titleView.findViewById(R.id.base_title_name);
        TextView tvTitleMore = (TextView) titleView.findViewById(R.id.base_title_more);
        // Full width and 48dp tall, centred, so the name fills the row on its own.
        LinearLayout.LayoutParams mLayout=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dimen_48dp));
        mLayout.gravity=Gravity.CENTER;
        tvTitleName.setLayoutParams(mLayout);
        tvTitleName.setGravity(Gravity.CENTER);
        tvTitleName.setText(entity.getName());
        // Colour stored without '#'. It must be a hex form that Color.parseColor accepts, or the
        // call throws.
        if (!TextUtils.isEmpty(entity.getTitle_color())) {
            tvTitleName.setTextColor(Color.parseColor("#" + entity.getTitle_color()));
        }
        // INVISIBLE rather than GONE, so the button keeps its space in the layout while showing
        // nothing.
        tvTitleMore.setVisibility(View.INVISIBLE);
        titleView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        return titleView;
    }

    /**
     * 带翻页的标题*
     */
    public final View setTextAdvertTitleView(Context context, boolean isBatch, final BlockEntity entity, final int position, final BookContentView mCallback, final ViewGroup parent) {
        // Inflated before the size check, so a short list still costs an inflation that is then
        // discarded.
        View titleView = getSearchTitleView(context);
        MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) titleView.findViewById(R.id.lt_batch);
        TextView btn_batch = (TextView) titleView.findViewById(R.id.btn_batch);
        TextView tvTitleName = (TextView) titleView.findViewById(R.id.base_title_name);
        tvTitleName.setText(entity.getName());
        // Blocks with fewer than 4 items get no title, and null is returned.
        if (entity.getContentlist().size() < 4) {
            tvTitleName.setVisibility(View.GONE);
            titleView = null;
        } else {
            if (!TextUtils.isEmpty(entity.getTitle_color())) {
                tvTitleName.setTextColor(Color.parseColor("#" + entity.getTitle_color()));
            }
            // Without batch mode the batch button's container is hidden. The listener below is
            // attached in both cases.
            if (!isBatch) {
                materialRippleLayout.setVisibility(View.GONE);
            }
            // The listener gets the parent ViewGroup, the batch flag and the context along with
            // the block data.
            btn_batch.setOnClickListener(new FrameItemClickListener(this, parent, isBatch, context, entity, position, mCallback));
        }
        return titleView;
    }

    /**
     * 带边距的banner
     */
    public final View setMarginBannerView(Context context, final BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        // Follows the same steps as setBaseBannerView: it skips items without images, reports
        // every item, returns null when no image remains, and auto-turns only with two or more
        // pages. It differs in the margin layout, its own holder factories and listeners, and in
        // logging each URL.
        View bannerTempView = null;
        if (entity == null || entity.getContentlist().size() == 0) {
            return bannerTempView;
        }
        bannerTempView = getMarginBannerView(context);
        ConvenientBanner mBanner = (ConvenientBanner) bannerTempView.findViewById(R.id.style_banner);
        ArrayList<String> stringImg = new ArrayList<>();
        for (int i = 0; i < entity.getContentlist().size(); i++) {
            entity.getContentlist().get(i).getType();
            String url = entity.getContentlist().get(i).getImage_url();
            if (!TextUtils.isEmpty(url)) {
                // Logs every image URL at error level on each build.
                Logger.e("url:" + url);
                stringImg.add(entity.getContentlist().get(i).getImage_url());
            }
            AdHelper.statisticalAD("1", entity.getContentlist().get(i));
        }
        if (stringImg.size() == 0) {
            bannerTempView = null;
        } else if (stringImg.size() == 1) {
            mBanner.setPages(new StyleBannerHolderFactory(this), stringImg).setOnItemClickListener(new BannerFirstItemListener(this, mCallback, blockPosition, entity));
            mBanner.setCanLoop(true);
            mBanner.setManualPageable(true);
        } else {
            mBanner.setPages(new StyleBannerViewHolderFactory(this), stringImg).setPageIndicator(new int[]{R.drawable.icon_banner_normal, R.drawable.icon_banner_selceted})
                    .setOnItemClickListener(new BannerItemClickListener2(this, mCallback, blockPosition, entity));
            mBanner.setManualPageable(true);
            mBanner.setCanLoop(true);
            mBanner.startTurning(3000);
        }
        return bannerTempView;
    }

    /**
     * 推荐图文*
     */
    public final View setPicBookView(Context context, final BlockEntity entity, final ContentEntity mEntity, final int blockPosition, final int ItemPosition, final BookContentView mCallback) {
        View picBookView = null;
        // A null item yields no view.
        if (mEntity == null)
            return picBookView;
        picBookView = getImgBookView(context);
        ImageView bookIcon = (ImageView) picBookView.findViewById(R.id.book_icon);
        TextView bookName = (TextView) picBookView.findViewById(R.id.book_name);
        TextView author = (TextView) picBookView.findViewById(R.id.author);
        TextView intro = (TextView) picBookView.findViewById(R.id.intro);
        // Type 1 fills icon, name, author and intro. Type 5 shows only the image and hides the
        // text fields. Any other type returns null.
        if (mEntity.getType() == 1) {
            HttpFactory.getInstance().loadImg(mEntity.getImage_url(), bookIcon);
            bookName.setText(mEntity.getName());
            author.setText(mEntity.getAuthor());
            // An empty brief leaves the intro at the layout's text. A non-empty one is passed
            // through NumberUtils.filterCharacter before display.
            if (!TextUtils.isEmpty(mEntity.getBrief())) {
                intro.setText(NumberUtils.filterCharacter(mEntity.getBrief()));
            }
        } else if (mEntity.getType() == 5) {
            HttpFactory.getInstance().loadImg(mEntity.getImage_url(), bookIcon);
            bookName.setVisibility(View.GONE);
            author.setVisibility(View.GONE);
            intro.setVisibility(View.GONE);
        } else {
            return null;
        }

        // The listener also receives the icon ImageView along with the block, item position and
        // item.
        picBookView.setOnClickListener(new StyleImageEffectiveClickListener(this, mCallback, blockPosition, entity, ItemPosition, mEntity, bookIcon));
        return picBookView;
    }

    /**
     * 推荐文字*
     */
    public final View setTxtBookView(Context context, final BlockEntity entity, final ContentEntity mEntity, final int blockPosition, final int ItemPosition, final BookContentView mCallback) {
        // Only type 1 items have a text-only view. A null item or any other type gives null.
        if (mEntity == null || mEntity.getType() != 1) {
            return null;
        }
        View txtBookView = getTxtBookView(context);
        TextView tvBookName = (TextView) txtBookView.findViewById(R.id.book_name);
        TextView tvAuthor = (TextView) txtBookView.findViewById(R.id.author);
        TextView tvStatus = (TextView) txtBookView.findViewById(R.id.status);
        TextView tvDesc = (TextView) txtBookView.findViewById(R.id.desc);
        tvBookName.setText(mEntity.getName());
        if (!TextUtils.isEmpty(mEntity.getTitle_color())) {
            // Colour stored without '#'. It must be a hex form Color.parseColor accepts.
            tvBookName.setTextColor(Color.parseColor("#" + mEntity.getTitle_color()));
        }
        tvAuthor.setText(mEntity.getAuthor());
        // Status 1 selects the main_style_bookview_bookend string and any other value selects
        // main_style_bookview_bookd. The result follows a '/' after the author.
        tvStatus.setText("/" + (mEntity.getStatus() == 1 ? context.getResources().getString(R.string.main_style_bookview_bookend) :
                context.getResources().getString(R.string.main_style_bookview_bookd)));
        // An empty brief hides the description line entirely instead of leaving it blank.
        if (TextUtils.isEmpty(mEntity.getBrief())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setText(NumberUtils.filterCharacter(mEntity.getBrief()));
        }
        txtBookView.setOnClickListener(new StyleContentEffectiveClickListener(this, mCallback, blockPosition, entity, ItemPosition, mEntity));
        return txtBookView;
    }

    /**
     * 书单标题*
     */
    public final View setBooklistTitleView(Context context, final BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        View boklistTitleView = null;
        boklistTitleView = getTitleBookListView(context);
        // Always returns a view. The whole title row is the click target.
        boklistTitleView.setOnClickListener(new StyleTitleEffectiveListener(this, mCallback, blockPosition, entity));
        return boklistTitleView;
    }

    /**
     * 书单内容*
     */
    public final View setBooklistItemView(Context context, final BlockEntity entity, final ContentEntity mEntity, final int blockPosition, final int ItemPosition, final BookContentView mCallback) {
        View bookItemView = null;
        // Expects a non-null mEntity; its fields are read without checks below.
        bookItemView = getBookListItemView(context);
        ImageView imageBook = (ImageView) bookItemView.findViewById(R.id.image_Capture);
        RelativeLayout picBookCount = (RelativeLayout) bookItemView.findViewById(R.id.pic_book_count);
        TextView tvName = (TextView) bookItemView.findViewById(R.id.text_name);
        TextView tvUpdateTime = (TextView) bookItemView.findViewById(R.id.text_time);
        TextView tvAddStore = (TextView) bookItemView.findViewById(R.id.text_add_store);
        TextView tvCount = (TextView) bookItemView.findViewById(R.id.text_count);
        HttpFactory.getInstance().loadImg(mEntity.getImage_url(), imageBook);
        tvName.setText(mEntity.getName());
        try {
            // modify_time is parsed with the pattern yyyyMMddHHmmss and formatted by
            // DateFormatUtil.setTime. The update-time suffix string is then appended.
            tvUpdateTime.setText(DateFormatUtil.setTime(mEntity.getModify_time(), new SimpleDateFormat("yyyyMMddHHmmss"))+ context.getResources().getString(R.string.main_style_updatetime));
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the raw modify_time string is shown with the same suffix, so the
            // row still gets text.
            tvUpdateTime.setText(mEntity.getModify_time()+ context.getResources().getString(R.string.main_style_updatetime));
        }
        tvAddStore.setText(context.getResources().getString(R.string.add_store_count) + mEntity.getCollect_uv());
        // Shows the all_count string, then the count, then the ben string.
        tvCount.setText(context.getResources().getString(R.string.all_count)+mEntity.getCount()+context.getResources().getString(R.string.ben));
        // Only the picture-and-count area is clickable, not the whole item row.
        picBookCount.setOnClickListener(new StyleImageClickListener(this, mCallback, blockPosition, entity, ItemPosition, mEntity, imageBook));
        return bookItemView;
    }


    /**
     * 我的标签*
     */
    public final View setMyTagView(Context context, BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        View mymarkView = getTagView(context);
        mymarkView.setOnClickListener(new StyleTitleEffectiveClickListener(this, mCallback, blockPosition, entity));
        return mymarkView;
    }

    /**
     * 分类*
     */
    public final View setClassifyView(Context context, final BlockEntity entity, int blockPosition, final BookContentView mCallback) {
        // Lays the items out two per row. Each row is a horizontal LinearLayout added to
        // lt_classify, with dividers between items and between rows. Example with 5 items: rows
        // [0|1], [2|3] and [4|], with a horizontal line after the first two rows only.
        View mClassifyView = getClassifyView(context);
        LinearLayout lt_classify = (LinearLayout) mClassifyView.findViewById(R.id.lt_classify);
        ArrayList<ContentEntity> contenlist = entity.getContentlist();
        LinearLayout.LayoutParams tempViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout classiftAddView = new LinearLayout(context);
        // Width 0 with weight 1 for every item, so the items in a row share its width equally. The
        // one params object is reused for every addView call.
        LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        classiftAddView.setLayoutParams(tempViewParam);
        classiftAddView.setOrientation(LinearLayout.HORIZONTAL);
        for (int index = 0; index < contenlist.size(); index++) {
            ContentEntity mEntity = contenlist.get(index);
            View itemView = getClassifyItmeView(context);
            CustomBookView book = (CustomBookView) itemView.findViewById(R.id.lt_book);
            ImageView bookCover = (ImageView) itemView.findViewById(R.id.book_cover);
            TextView book_name = (TextView) itemView.findViewById(R.id.name);
            TextView book_count = (TextView) itemView.findViewById(R.id.count);
            book_name.setText(mEntity.getName());
            book_count.setText(mEntity.getCount() + context.getResources().getString(R.string.main_style_bookcount));
            classiftAddView.addView(itemView, itemLayout);
            // A 1px vertical divider follows every even-indexed (left) item. With an odd item
            // count, the last item still gets a trailing divider.
            if (index % 2 == 0) {
                View line = new View(context);
                line.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                if (IMReadApplication.isDarkTheme) {
                    line.setBackgroundResource(R.color.base_dark_line_divider);
                } else {
                    line.setBackgroundResource(R.color.base_light_line_divider);
                }
                classiftAddView.addView(line);
            }
            // Only the first two items get a cover; items from index 2 on keep the layout's
            // default for the book view. For those two, type 5 or 1 loads the image and any other
            // type hides the book view.
            if (index == 0 || index == 1) {
                book.setVisibility(View.VISIBLE);
                if (mEntity.getType() == 5) {
                    HttpFactory.getInstance().loadImg(mEntity.getImage_url(), bookCover);
                } else if (mEntity.getType() == 1) {
                    HttpFactory.getInstance().loadImg(mEntity.getImage_url(), bookCover);
                } else {
                    book.setVisibility(View.GONE);
                }
            }
            // A row is closed after each odd index, or after the final item when the count is odd.
            // A new LinearLayout then starts the next row.
            if (((index + 1) % 2) == 0 || index == contenlist.size() - 1) {
                lt_classify.addView(classiftAddView);
                // No horizontal divider is added after the last row.
                if (index != contenlist.size() - 1) {
                    View mLineTempView = new View(context);
                    mLineTempView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    if (IMReadApplication.isDarkTheme) {
                        mLineTempView.setBackgroundResource(R.color.base_dark_line_divider);
                    } else {
                        mLineTempView.setBackgroundResource(R.color.base_light_black);
                    }
                    lt_classify.addView(mLineTempView);
                }
                classiftAddView = new LinearLayout(context);
            }
            // The listener gets the item's index in the block's content list.
            itemView.setOnClickListener(new StyleItemClickListener(this, mCallback, blockPosition, entity, index, mEntity));
        }
        return mClassifyView;
    }

    /**
     * 带边框的*
     */
    public final View setFrameItemView(Context context, final BlockEntity entity, final int blockPosition, final BookContentView mCallback) {
        View mFrameItemView = getMarkView(context);
        TagListView tag_view = (TagListView) mFrameItemView.findViewById(R.id.style_mark_view);
        if (IMReadApplication.isDarkTheme) {
            tag_view.setBackgroundResource(R.color.color_primary);
        } else {
            tag_view.setBackgroundResource(R.color.base_white);
        }
        ArrayList<ContentEntity> books = new ArrayList<>();

        // Only type-5 items can appear as bordered tags.
        for (int j=0;j<entity.getContentlist().size();j++){
            if (entity.getContentlist().get(j).getType()==5){
                books.add(entity.getContentlist().get(j));
            }
        }
        // Six tags when there are more than six candidates, otherwise three. Example: 7 type-5
        // items give 6 random tags, and 5 items give 3.
        int size_2 = (books.size() > 6) ? 6 : 3;
        ArrayList<ContentEntity> entitys = pickRandomContents(size_2,books);
        // Fewer than three type-5 items makes pickRandomContents return null, and then no view is
        // produced.
        if (entitys == null){
            return null;
        }
        for (int index = 0; index < size_2; index++) {
            ContentEntity mEntity = entitys.get(index);
            // Reuses a child the tag layout already holds at this slot. A new item view is
            // inflated and appended only when the slot is empty.
            View childItemView = tag_view.getChildAt(index);
            if (childItemView == null) {
                childItemView = getTagItemView(context);
                tag_view.addView(childItemView);
            }
            ImageView mBookMarkBorder = (ImageView) childItemView.findViewById(R.id.bookmark_bg);
            TextView mBookMarkName = (TextView) childItemView.findViewById(R.id.bookmark_content);
            // Colours follow the slot position, not the book, so each slot keeps the same colour
            // pair whichever random book lands in it.
            mBookMarkBorder.setBackgroundColor(Color.parseColor(TAG_TEXT_COLORS[index]));
            mBookMarkName.setBackgroundColor(Color.parseColor(TAG_BG_COLORS[index]));
            mBookMarkName.setTextColor(Color.parseColor(TAG_TEXT_COLORS[index]));
            mBookMarkName.setText(mEntity.getName());
            // The index passed is the slot in the random pick, not the item's position in the
            // block's content list; the item itself is passed as well.
            childItemView.setOnClickListener(new StyleItemClickListener2(this, mCallback, blockPosition, entity, index, mEntity));
        }
        return mFrameItemView;
    }

    /**
     * 搜索标签*
     */
    public final View setSearchTagView(Context context, final BlockEntity entity, final int blockPosition, final BookContentView mCallback) {
        View mFrameItemView = getMarkView(context);
        TagListView tag_view = (TagListView) mFrameItemView.findViewById(R.id.style_mark_view);
        if (IMReadApplication.isDarkTheme) {
            tag_view.setBackgroundResource(R.color.color_primary);
        } else {
            tag_view.setBackgroundResource(R.color.base_white);
        }
        ArrayList<ContentEntity> tags_total = new ArrayList<>();

        for (int j=0;j<entity.getContentlist().size();j++){
            // Only type-3 items are used as search tags.
            if (entity.getContentlist().get(j).getType()==3){
                tags_total.add(entity.getContentlist().get(j));
            }
        }
        // Same sizing rule as setFrameItemView: six tags when there are more than six candidates,
        // otherwise three, and null when fewer than three exist.
        int size_2 = (tags_total.size() > 6) ? 6 : 3;
        ArrayList<ContentEntity> contentlist = pickRandomContents(size_2,tags_total);
        if (contentlist == null) {
            return null;
        } else {
            ArrayList<Tag> Hottags = new ArrayList<>();
            for (int index = 0; index < contentlist.size(); index++) {
                if (contentlist.get(index).getType() == 3) {
                    Tag newTag = new Tag();
                    // The tag id is set from the item's type, which is 3 for every tag here. The
                    // click listener receives the whole block entity.
                    newTag.setId(contentlist.get(index).getType());
                    newTag.setIsChecked(false);
                    newTag.setTitle(contentlist.get(index).getName());
                    Hottags.add(newTag);
                }
            }
            tag_view.setTags(Hottags);
            tag_view.setOnTagClickListener(new StyleTagClickListener(this, mCallback, blockPosition, entity));
            // Replaces the inflated view's layout params with the fixed-height, margined params
            // below.
            mFrameItemView.setLayoutParams(getSearchLayoutParams(context));
            return mFrameItemView;
        }
    }

    public final ViewGroup.LayoutParams getSearchLayoutParams(Context context) {
        // getDimension returns pixels as a float, truncated here to int.
        int height = (int) context.getResources().getDimension(R.dimen.dimen_96dp);
        ViewGroup.MarginLayoutParams layout = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        int margin = (int) context.getResources().getDimension(R.dimen.dimen_8dp);
        // Margins on the left, top and right, with half of that on the bottom, using integer
        // division. Example: a 21px margin gives a 10px bottom margin.
        layout.setMargins(margin, margin, margin, margin / 2);
        return layout;
    }

    /**
     * 搜索列表项*
     */
    public final View setSearchItemView(Context context, final BlockEntity entity, final int blockPosition, final int ItemPosition, final BookContentView mCallback) {
        View searchItme = getSearchListView(context);
        TextView tvIndex = (TextView) searchItme.findViewById(R.id.text_index);
        TextView tvBookName = (TextView) searchItme.findViewById(R.id.search_book_name);
        // The index label is shown only for the first three positions.
        if (ItemPosition == 0 || ItemPosition == 1 || ItemPosition == 2) {
            tvIndex.setVisibility(View.VISIBLE);
        } else {
            tvIndex.setVisibility(View.GONE);
        }
        // ItemPosition must be a valid index into the block's content list, or get throws.
        tvBookName.setText(entity.getContentlist().get(ItemPosition).getName());
        searchItme.setOnClickListener(new StyleContentClickListener(this, mCallback, blockPosition, entity, ItemPosition));
        return searchItme;
    }

    /**
     * 3本图文书籍*
     */
    public final View setThreeBooksView(Context context, final BlockEntity entity, ArrayList<ContentEntity> contentlist, final int blockPosition, final BookContentView mCallback) {
        View threeBooksView = null;
        // Needs at least three items and uses exactly the first three; any extra items are
        // ignored.
        if (contentlist.size() < 3) {
            return threeBooksView;
        }
        threeBooksView = getThreesBookView(context);
        for (int index = 0; index < 3; index++) {
            final ContentEntity mEntity = contentlist.get(index);
            LinearLayout llbg = null;
            ImageView mIvBookIcon = null;
            TextView mTvBookName = null;
            TextView mTvBookauthor = null;
            // Maps positions 0, 1 and 2 to the three fixed sets of widget IDs in the layout.
            switch (index) {
                case 0:
                    llbg = (LinearLayout) threeBooksView.findViewById(R.id.lt_base_book_1);
                    mIvBookIcon = (ImageView) threeBooksView.findViewById(R.id.base_book_icon_1);
                    mTvBookName = (TextView) threeBooksView.findViewById(R.id.base_book_name_1);
                    mTvBookauthor = (TextView) threeBooksView.findViewById(R.id.author_1);
                    break;
                case 1:
                    llbg = (LinearLayout) threeBooksView.findViewById(R.id.lt_base_book_2);
                    mIvBookIcon = (ImageView) threeBooksView.findViewById(R.id.base_book_icon_2);
                    mTvBookName = (TextView) threeBooksView.findViewById(R.id.base_book_name_2);
                    mTvBookauthor = (TextView) threeBooksView.findViewById(R.id.author_2);
                    break;
                case 2:
                    llbg = (LinearLayout) threeBooksView.findViewById(R.id.lt_base_book_3);
                    mIvBookIcon = (ImageView) threeBooksView.findViewById(R.id.base_book_icon_3);
                    mTvBookName = (TextView) threeBooksView.findViewById(R.id.base_book_name_3);
                    mTvBookauthor = (TextView) threeBooksView.findViewById(R.id.author_3);
                    break;
                default:
            }
            if (mIvBookIcon != null) {
                // Types 1 and 5 load the cover. Any other type hides the icon.
                if(mEntity.getType()==1){
                    HttpFactory.getInstance().loadImg(mEntity.getImage_url(), mIvBookIcon);
                }else if(mEntity.getType()==5){
                    HttpFactory.getInstance().loadImg(mEntity.getImage_url(), mIvBookIcon);
                }else{
                    mIvBookIcon.setVisibility(View.GONE);
                }

            }
            // An empty name or author leaves that TextView at the layout's text.
            if (mTvBookName != null && !TextUtils.isEmpty(mEntity.getName())) {
                mTvBookName.setText(contentlist.get(index).getName());
            }
            if (mTvBookauthor != null && !TextUtils.isEmpty(mEntity.getAuthor())) {
                mTvBookauthor.setText(contentlist.get(index).getAuthor());
            }
            if (llbg != null) {
                // The index is the position in the contentlist argument, which callers pass
                // separately and which need not be the block's own list.
                llbg.setOnClickListener(new StyleImageEffectiveListener(this, mCallback, blockPosition, entity, index, mEntity, mIvBookIcon));
            }
        }

        return threeBooksView;
    }

    /**
     * 2本图文书籍*
     */
    public final View setStyleTwoBookView(Context context, final BlockEntity entity, final int blockPosition, final int index, ContentEntity mEntity, ContentEntity mEntity2, final BookContentView mCallback) {
        View frameLightView = getStyleHalfImgView(context);
        RelativeLayout rankListOne = (RelativeLayout) frameLightView.findViewById(R.id.rank_list_one);
        RelativeLayout rankListTwo = (RelativeLayout) frameLightView.findViewById(R.id.rank_list_two);
        ImageView basePicOne = (ImageView) frameLightView.findViewById(R.id.base_pic_one);
        ImageView basePicTwo = (ImageView) frameLightView.findViewById(R.id.base_pic_two);
        TextView baseTextOne = (TextView) frameLightView.findViewById(R.id.base_text_one);
        TextView baseTextTwo = (TextView) frameLightView.findViewById(R.id.base_text_two);
        // The third argument is a colour resource chosen from the theme flag.
        HttpFactory.getInstance().loadImg(mEntity.getImage_url(), basePicOne, IMReadApplication.isDarkTheme ? R.color.dark_item_bg_color : R.color.light_item_bg_color);
        HttpFactory.getInstance().loadImg(mEntity2.getImage_url(), basePicTwo, IMReadApplication.isDarkTheme ? R.color.dark_item_bg_color : R.color.light_item_bg_color);
        baseTextOne.setText(mEntity.getName());
        baseTextTwo.setText(mEntity2.getName());
        // Both listeners receive the same index argument but different items and image views.
        rankListOne.setOnClickListener(new StyleImageDoubleClickListener(this, mCallback, blockPosition, entity, index, mEntity, basePicOne));
        rankListTwo.setOnClickListener(new StyleImageOddClickListener(this, mCallback, blockPosition, entity, index, mEntity2, basePicTwo));
        return frameLightView;
    }

    /**
     * 广点通 BANNER *
     */
    public final View setGdtBannerView(Context context, final BlockEntity entity) {
        // Returns null for any arguments, so callers get no banner view here.
        View gdtBannerView = null;
        return gdtBannerView;
    }

    /**
     * 广点通Native AD*
     */
    public final View setGdtAdvNative1View(Context context, final BlockEntity entity) {
        // Returns null for any arguments; the same holds for the two methods that follow.
        View gdt1Ad = null;
        return gdt1Ad;
    }

    /**
     * 广点通Native AD*
     */
    public final View setGdtAdvNative2View(Context context, final BlockEntity entity) {
        View gdt2Ad = null;
        return gdt2Ad;
    }

    /**
     * 广点通Native AD*
     */
    public final View setGdtAdvNative3View(Context context, final BlockEntity entity) {
        View gdt3Ad = null;
        return gdt3Ad;
    }


    public final void setCardViewBackgourndColor(CardView mItemView) {
        // Parses the ThemeColors string for the current theme on each call. The card's colour is
        // set once, when this method runs.
        if (IMReadApplication.isDarkTheme) {
            mItemView.setCardBackgroundColor(Color.parseColor(ThemeColors.darkColor));
        } else {
            mItemView.setCardBackgroundColor(Color.parseColor(ThemeColors.lightColor));
        }
    }
}
