/*
 * Builds, entirely in code, an overlay menu for a book reader. It has a top bar with action icons
 * and an optional ad banner, and a bottom bar whose middle swaps between chapter navigation,
 * brightness and theme settings, and font and layout settings. A slide-in panel holds paged
 * catalog and bookmark lists. Every show or hide call only sets menuState and starts animations;
 * onAnimationEnd then reads menuState to swap the bottom content, chain the next in-animation or
 * hide the whole widget. initData must run before anything that reads presenter, because it
 * creates the presenter and starts the first catalog and bookmark loads. Results come back through
 * the BookMenuView callbacks, which rebuild or extend the list adapters and keep the page counters
 * in step.
 */
package com.ixlara.lite.widget.bookmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.widget.loading.LoadingViewManager;
import com.ixlara.corelibrary.widget.loadingindicatorview.AVLoadingIndicatorView;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.seekbar.SeekBarCompat;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;
import com.ixlara.lite.widget.bookmenu.adapter.BookmarkAdapter;
import com.ixlara.lite.widget.bookmenu.adapter.ChapterAdapter;
import com.ixlara.lite.widget.bookmenu.adapter.ViewPagerAdapter;
import com.ixlara.lite.widget.bookmenu.presenter.MenuPresenter;
import com.ixlara.lite.widget.bookmenu.presenter.impl.MenuPresenterImpl;
import com.ixlara.lite.widget.bookmenu.view.BookMenuView;
import com.ixlara.reader.ReaderUtils;

import java.util.ArrayList;
import java.util.List;

public class BookMenuWidget extends FrameLayout implements View.OnTouchListener, Animation.AnimationListener,
		BookMenuView {
	/**
	 * Upper bound shared by the chapter seek bar and the download progress bar, so both work in
	 * whole percentages from 0 to 100.
	 */
	private final int maxPercent = 100;
	/**
	 * Range of the brightness seek bar, 0 to 255.
	 */
	private final int maxBrightness = 255;
	/**
	 * The font size seek bar runs from 0 to 8, nine steps, and is set straight from
	 * BookMenuUtils.getTextSize().
	 */
	private final int maxTextSizeLevel = 8;
	// 间距配置
	private int barHeight = (int) getContext().getResources().getDimension(R.dimen.dimen_56dp);
	/**
	 * Field initializers run after the FrameLayout super constructor has returned, so getContext()
	 * is already usable here, and they finish before initView reads these sizes.
	 */
	private int largePadding = (int) getContext().getResources().getDimension(R.dimen.dimen_16dp);
	private int smallPadding = (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
	private int tinySize = (int) getContext().getResources().getDimension(R.dimen.dimen_4dp);
	private int themeItemHeight = (int) getContext().getResources().getDimension(R.dimen.dimen_24dp);
	// 0 隐藏，1 主菜单，2 目录书签，3 主题设置，4 字体设置
	private int menuState = 0;

	// 上下菜单切换动画
	private Animation topInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_top_in);
	/**
	 * initView registers this widget as listener on all six animations, and onAnimationEnd tells
	 * them apart by object identity, so these instances are what the state machine compares
	 * against.
	 */
	private Animation topOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_top_out);
	private Animation bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_in);
	private Animation bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_out);

	// 列表切换动画
	private Animation leftInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_left_in);
	private Animation leftOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_left_out);
	BookMenuListener menuItemListener;
	MenuPresenter presenter;
	String bookId;
	String chapterId;
	ChapterAdapter catalogAdapter;
	/**
	 * catalogPage is the first catalog page held and nextCatalogPage the last; pulling down asks
	 * for the page before catalogPage, loading more asks for the one after nextCatalogPage.
	 */
	int catalogPage = 1;
	int nextCatalogPage = 1;
	/**
	 * Last bookmark page requested; it is reset to 1 on every full reload and stepped back when a
	 * load-more returns nothing.
	 */
	private int bookmarkPage = 1;
	private BookmarkAdapter bookmarkAdapter;

	boolean isMarked;
	int theme = 0;
	/**
	 * Holds totalChapterCount from initData; setCurrentChapter treats a chapter index equal to it,
	 * like index 1, as an end of the book that needs no neighbour fetch.
	 */
	private int lastChapterIndex;
	private String bookName;
	/**
	 * Set from initData; loadCatalogs turns it into the catalog page to request first.
	 */
	private int chapterCount;
	private boolean commentEnabled;
	private int bookType;
	private LoadingViewManager catalogLoader = null;
	private LoadingViewManager bookmarkLoader = null;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that builds the
	 * widget; setMark uses it to run the star icon update there.
	 */
	Handler handler = new Handler();
	/**
	 * One runnable instance is reused for every posted update instead of creating one per call.
	 */
	Runnable markRunnable = new CollectIconUpdater(this);
	private LinearLayout topBar;
	ImageView adImage;
	private ImageView adCloseIcon;
	/**
	 * Ad currently shown in adImage; initADS sets it, onAdClosed clears it, and onAnimationEnd
	 * reports it when the top bar finishes sliding in.
	 */
	ContentEntity adEntity;
	private View topDivider;
	private ImageView topBackIcon;
	ImageView topBookmarkIcon;
	private ImageView downloadIcon;
	private ImageView commentIcon;
	private ImageView moreIcon;
	private MaterialRippleLayout commentLayout;
	private MaterialRippleLayout downloadLayout;

	private BookMenuMorePopupWindow morePopup;
	ImageView orderIcon;
	TextView catalogTabText;
	TextView bookmarkTabText;
	FrameLayout adLayout;
	private LinearLayout bottomBar;
	private LinearLayout chapterNavLayout;
	private LinearLayout settingsLayout;
	private LinearLayout fontLayout;
	private View footerBottomDivider;
	private View footerTopDivider;
	private LinearLayout tabBar;
	private View tabDivider;
	private TextView nextChapterText;
	private TextView prevChapterText;
	private TextView fontDefaultText;
	private TextView fontKaiTiText;
	private TextView fontSongTiText;
	private TextView fontHeiTiText;
	private TextView scrollModeText;
	private TextView shiftModeText;
	private TextView simulateModeText;
	private TextView simpleModeText;
	private ImageView brightnessIcon;
	private TextView brightnessSystemText;
	private RelativeLayout themeDefaultLayout;
	private RelativeLayout themeBrownLayout;
	private RelativeLayout themeGreenLayout;
	private RelativeLayout themeNightLayout;
	private RelativeLayout themeCustomLayout;
	private ImageView customThemeIcon;
	private TextView customThemeText;
	private LinearLayout themeColorLayout;
	SeekBarCompat brightnessSeekBar;
	AppCompatCheckBox followSystemCheckBox;
	private FrameLayout catalogPanel;
	private ProgressBar downloadProgress;
	private SeekBarCompat chapterSeekBar;
	private SwipeToLoadLayout catalogSwipeLayout;
	private SwipeToLoadLayout bookmarkSwipeLayout;
	private SwipeMenuRecyclerView catalogList;
	private SwipeMenuRecyclerView bookmarkList;
	private TabLayout tabLayout;
	private LinearLayout catalogTab;
	private LinearLayout lightTab;
	private LinearLayout fontTab;
	private LinearLayout autoReadTab;
	private LinearLayout listenTab;
	private ImageView catalogTabIcon;
	private ImageView lightTabIcon;
	private ImageView fontTabIcon;
	private ImageView autoReadTabIcon;
	private ImageView listenTabIcon;
	private TextView catalogTabLabel;
	private TextView lightTabLabel;
	private TextView fontTabLabel;
	private TextView autoReadTabLabel;
	private TextView listenTabLabel;
	private ImageView fontIcon;
	private TextView fontLabel;
	private TextView pageTurnLabel;
	private ImageView pageLayoutIcon1;
	private ImageView pageLayoutIcon2;
	private ImageView pageLayoutIcon3;
	private ImageView pageLayoutIcon4;
	private TextView layoutLabel;
	private SeekBarCompat fontSizeSeekBar;
	private AVLoadingIndicatorView fontKaiTiLoading;
	private AVLoadingIndicatorView fontSongTiLoading;
	private AVLoadingIndicatorView fontHeiTiLoading;

	// 辅助颜色
	private int grayColor;
	private int blackColor;
	private int blueColor;
	private int blueLightColor;
	private int lockColor;
	private int backgroundColorRes;
	/**
	 * Rebuilt by refreshThemeColors on each theme change; every VectorDrawableCompat icon is
	 * created against it.
	 */
	Resources.Theme menuTheme; // 菜单图标使用的主题


	/**
	 * All three constructors end in the same initView, so the widget is fully built but GONE
	 * however it is created.
	 */
	public BookMenuWidget(Context context) {
		super(context);
		initView();
	}

	public BookMenuWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BookMenuWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * 开字体对话框
	 */
	final void showFontPanel() {
		// Ignored while the menu is hidden, so the font panel is only reached from the visible
		// main menu.
		if (getVisibility() != View.VISIBLE) {
			return;
		}
		// Only the bars are animated out here; when bottomOutAnim ends, onAnimationEnd sees state
		// 4, hides the tab bar and chapter row, shows the font section and slides the bottom bar
		// back in.
		menuState = 4;
		if (topBar != null)
			topBar.startAnimation(topOutAnim);
		if (bottomBar != null)
			bottomBar.startAnimation(bottomOutAnim);
	}

	/**
	 * 初始化目录
	 */
	private void loadCatalogs() {
		// Both ids must already be set by initData; an empty bookId or a null chapterId throws
		// instead of requesting, while an empty chapter id string passes.
		if (TextUtils.isEmpty(bookId)) {
			throw new RuntimeException("must init book_id before initCatalogs");
		}
		if (chapterId == null) {
			throw new RuntimeException("must init current chapter_id before initCatalogs");
		}
		// Once the adapter holds entries the catalog is not fetched again, so the pages already
		// loaded are kept.
		if (catalogAdapter != null && catalogAdapter.getItemCount() > 0) {
			return;
		}
		if (catalogLoader == null) {
			catalogLoader = new LoadingViewManager(catalogSwipeLayout);
		}
		// Picks the 20-entry page that contains position chapterCount: 1 to 20 give page 1, 21
		// gives 20/20 + 1 = 2, 45 gives 44/20 + 1 = 3. A count of 0 gives -1/20, which Java
		// truncates to 0, so page 1.
		int page = (chapterCount - 1) / 20 + 1;
		catalogLoader.showLoading("");
		// presenter must exist here, which initData guarantees by creating it just before this
		// call.
		presenter.initCatalogs(bookId, page);

	}

	/**
	 * 初始化书签
	 */
	private void loadBookmarks() {
		if (TextUtils.isEmpty(bookId)) {
			throw new RuntimeException("must init book_id before initCatalogs");
		}
		// Same reuse rule as the catalog: a bookmark adapter with entries means no new request.
		if (bookmarkAdapter != null && bookmarkAdapter.getItemCount() > 0) {
			return;
		}
		if (bookmarkLoader == null) {
			bookmarkLoader = new LoadingViewManager(catalogSwipeLayout);
		}
		// A full reload starts from page 1; onLoadMore counts up from here.
		bookmarkPage = 1;
		bookmarkLoader.showLoading("");
		// The bookType == 1 flag is passed on every bookmark request; the same test hides the
		// download and comment buttons in updateTopIcons.
		presenter.initBookmarks(bookType == 1, bookId);
	}

	/**
	 * Ends whichever swipe gesture is active so its spinner stops; the empty, load-more,
	 * load-previous and refresh catalog callbacks all call it.
	 */
	private void stopCatalogLoading() {
		if (catalogSwipeLayout == null) {
			return;
		}
		if (catalogSwipeLayout.isLoadingMore()) {
			catalogSwipeLayout.setLoadingMore(false);
		}
		if (catalogSwipeLayout.isRefreshing()) {
			catalogSwipeLayout.setRefreshing(false);
		}
	}

	/**
	 * Bookmark counterpart of stopCatalogLoading; each of the four bookmark result callbacks calls
	 * it first.
	 */
	private void stopBookmarkLoading() {
		if (bookmarkSwipeLayout == null) {
			return;
		}
		if (bookmarkSwipeLayout.isLoadingMore()) {
			bookmarkSwipeLayout.setLoadingMore(false);
		}
		if (bookmarkSwipeLayout.isRefreshing()) {
			bookmarkSwipeLayout.setRefreshing(false);
		}
	}

	/**
	 * Styles a catalog-panel tab title at 16sp with a two-color selector from
	 * BookMenuUtils.getSelector, starting unselected.
	 */
	private View initTabText(TextView textView, String text) {
		textView.setTextSize(16);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setSelected(false);
		textView.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		return textView;
	}

	/**
	 * Builds one bottom tab, icon above an 11sp label in a centered vertical LinearLayout. The
	 * label takes grayColor, so refreshThemeColors must have run before this.
	 */
	private LinearLayout createTabItem(ImageView icon, TextView textView, Drawable drawable, String title) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		icon.setImageDrawable(drawable);
		layout.addView(icon);
		textView.setTextColor(grayColor);
		textView.setTextSize(11);
		textView.setText(title);
		textView.setGravity(Gravity.CENTER);
		layout.addView(textView);
		return layout;
	}

	/**
	 * Order matters: refreshThemeColors fills the colors and menuTheme the builders read, and the
	 * three builders create the views that the visibility and listener calls below touch.
	 */
	private void initView() {
		setOnTouchListener(this);
		setBackgroundResource(R.color.transparent);
		refreshThemeColors();
		initTopBar();
		initBottomBar();
		initCatalogPanel();
		// The bars and panel start INVISIBLE; onAnimationEnd makes each VISIBLE only when its
		// in-animation finishes.
		topBar.setVisibility(View.INVISIBLE);
		bottomBar.setVisibility(View.INVISIBLE);
		catalogPanel.setVisibility(View.INVISIBLE);
		bottomInAnim.setAnimationListener(this);
		topInAnim.setAnimationListener(this);
		bottomOutAnim.setAnimationListener(this);
		topOutAnim.setAnimationListener(this);
		leftInAnim.setAnimationListener(this);
		leftOutAnim.setAnimationListener(this);
		// Stays hidden until showMenu sets menuState to 1 and makes it VISIBLE.
		setVisibility(View.GONE);
	}

	/**
	 * Recomputes the colors for the new theme number, then repaints top bar, bottom bar and
	 * catalog panel. updateColors reads presenter, so initData must have run first.
	 */
	final void setTheme(int theme) {
		this.theme = theme;
		refreshThemeColors();
		updateTopIcons();
		updateBottomColors();
		updateColors();
	}

	/**
	 * 设置字体选项指示
	 * @param index 要设置显示的序号
	 * @param preIndex 上一次设置的序号
	 * @param show 字体是否已经加载完成
	 */
	final void updateFontSelection(int index, int preIndex, boolean show) {
		// Returns quietly once clear has nulled the font labels.
		if (fontDefaultText == null || fontKaiTiText == null || fontSongTiText == null || fontHeiTiText == null) {
			return;
		}
		// With show true the chosen font's label reappears over its spinner and becomes selected;
		// with show false the selection falls back to preIndex. Index 0 and values above 3 change
		// nothing.
		switch (index) {
			case 1:
				if (fontKaiTiText == null || fontKaiTiLoading == null) {
					return;
				}
				if (show) {
					fontKaiTiText.setVisibility(View.VISIBLE);
					fontKaiTiLoading.setVisibility(View.INVISIBLE);
					fontSetSelected(index);
				} else {
					fontSetSelected(preIndex);
				}
				break;
			case 2:
				if (fontSongTiText == null || fontSongTiLoading == null) {
					return;
				}
				if (show) {
					fontSongTiText.setVisibility(View.VISIBLE);
					fontSongTiLoading.setVisibility(View.INVISIBLE);
					fontSetSelected(index);
				} else {
					fontSetSelected(preIndex);
				}
				break;
			case 3:
				if (fontHeiTiText == null || fontHeiTiLoading == null) {
					return;
				}
				if (show) {
					fontHeiTiText.setVisibility(View.VISIBLE);
					fontHeiTiLoading.setVisibility(View.INVISIBLE);
					fontSetSelected(index);
				} else {
					fontSetSelected(preIndex);
				}
				break;
		}
	}
	/**
	 * Only initSettingsPanel calls this, before the seek bar and check box listeners are attached,
	 * so setting the stored values triggers neither listener.
	 */
	private void setBrightness(int brightness, boolean followSystem) {
		if (brightnessSeekBar == null || followSystemCheckBox == null) {
			return;
		}
		brightnessSeekBar.setProgress(brightness);
		if (followSystem) {
			followSystemCheckBox.setChecked(true);
		} else {
			followSystemCheckBox.setChecked(false);
		}
	}

	/**
	 * 切换字体
	 *
	 * @param view 点击的view
	 * @param font 字体序号
	 */
	void applyFont(final View view, int font) {
		// Choosing the font already in use does nothing.
		final int preFont = BookMenuUtils.getFontType();
		if (preFont == font) {
			return;
		}
		// Font 0 is applied at once with no download: the label is selected and the listener told
		// directly.
		if (font == 0) {
			fontSetSelected(font);
			if (menuItemListener != null) {
				menuItemListener.onFontChange(view, font);
			}
			return;
		}
		// Fonts 1 to 3 go through a FontDownloader; its FontChangeAdapter is handed the previous
		// font and the clicked view for the change callback.
		final FontDownloader downloader = new FontDownloader(font,
				new FontChangeAdapter(this, preFont, view));
		downloader.start();
	}

	/**
	 * Only theme 4 counts as night, with the night style and dark background; every other number,
	 * including the custom theme 5, uses the default style. A new Theme object is made on each
	 * call so styles from an earlier theme are not carried over.
	 */
	private void refreshThemeColors() {
		grayColor = BookMenuUtils.getGrayColor(theme);
		// Blue and light blue are the same for every theme; gray, black and lock colors depend on
		// the theme number.
		blueColor = BookMenuUtils.getBlueColor();
		blueLightColor = BookMenuUtils.getBlueLightColor();
		blackColor = BookMenuUtils.getBlackColor(theme);
		lockColor = BookMenuUtils.getLockColor(theme);
		backgroundColorRes = R.color.base_bg_white;
		menuTheme = getResources().newTheme();
		switch (theme) {
			case 4:
				menuTheme.applyStyle(R.style.BookMenuNight, false);
				backgroundColorRes = R.color.base_bg_white_dark;
				break;
			default:
				menuTheme.applyStyle(R.style.BookMenuDefault, false);
				break;
		}

	}

	/**
	 * Clears every font selection, then for fonts 1 to 3 hides the label and shows its spinner
	 * until updateFontSelection swaps them back with show true. Font 0 only clears.
	 */
	final void showFontLoading(int font) {
		if (fontDefaultText == null || fontKaiTiText == null || fontSongTiText == null || fontHeiTiText == null) {
			return;
		}
		fontDefaultText.setSelected(false);
		fontKaiTiText.setSelected(false);
		fontSongTiText.setSelected(false);
		fontHeiTiText.setSelected(false);
		switch (font) {
			case 1:
				if (fontKaiTiText == null || fontKaiTiLoading == null) {
					return;
				}
				fontKaiTiText.setVisibility(View.INVISIBLE);
				fontKaiTiLoading.setVisibility(View.VISIBLE);
				break;
			case 2:
				if (fontSongTiText == null || fontSongTiLoading == null) {
					return;
				}
				fontSongTiText.setVisibility(View.INVISIBLE);
				fontSongTiLoading.setVisibility(View.VISIBLE);
				break;
			case 3:
				if (fontHeiTiText == null || fontHeiTiLoading == null) {
					return;
				}
				fontHeiTiText.setVisibility(View.INVISIBLE);
				fontHeiTiLoading.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * The panel fills the widget except a right margin; it holds a tab strip, a divider and a
	 * pager with the catalog and bookmark pages.
	 */
	private void initCatalogPanel() {
		catalogPanel = new FrameLayout(getContext());
		LayoutParams catalogLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// View elevation exists only from API 21.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			catalogPanel.setElevation(tinySize);
		}
		// The right margin of one bar height leaves a strip of the widget uncovered; a touch there
		// reaches onTouch on the widget itself and closes the menu.
		catalogLayoutParams.setMargins(0, 0, barHeight, 0);
		catalogPanel.setLayoutParams(catalogLayoutParams);
		addView(catalogPanel);
		catalogPanel.setOnTouchListener(this);
		tabLayout = new TabLayout(getContext());
		tabLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		tabDivider = new View(getContext());
		// A one-pixel divider sits right below the tab strip, and the pager starts one pixel
		// lower, at barHeight + 1.
		LayoutParams catalogDividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		catalogDividerParams.setMargins(0, barHeight, 0, 0);
		tabDivider.setLayoutParams(catalogDividerParams);
		catalogPanel.addView(tabDivider);
		ViewPager viewPager = new ViewPager(getContext());
		LayoutParams viewPagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewPagerParams.setMargins(0, barHeight + 1, 0, 0);
		viewPager.setLayoutParams(viewPagerParams);
		catalogPanel.addView(tabLayout);
		catalogPanel.addView(viewPager);

		// 创建TabView
		ArrayList<View> viewContainter = new ArrayList<>();
		View catalog = createCatalogView();
		viewContainter.add(catalog);
		viewContainter.add(createBookmarkView());
		ArrayList<String> titleContainer = new ArrayList<>();
		titleContainer.add("目录");
		titleContainer.add("书签");

		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewContainter, titleContainer);

		viewPager.setAdapter(pagerAdapter);
		// 绑定Tab和ViewPager
		tabLayout.setupWithViewPager(viewPager);

		catalogTabText = new TextView(getContext());
		bookmarkTabText = new TextView(getContext());
		orderIcon = new ImageView(getContext());
		// 设置Tab Text
		tabLayout.getTabAt(0).setCustomView(
				getImgTabView(catalogTabText, orderIcon, titleContainer.get(0), BookMenuDrawables.getSlideCatalogsAsc(getContext(), menuTheme), true)
		);
		// Tab 0 shows its title plus the order icon that updateColors switches between ascending
		// and descending; tab 1 shows a plain title.
		tabLayout.getTabAt(1).setCustomView(initTabText(bookmarkTabText, titleContainer.get(1)));

		// The tab listener also receives the pager it is bound to.
		tabLayout.setOnTabSelectedListener(new BookMenuTabListener(this, viewPager));
	}

	/**
	 * Only updates the highlight when the value differs from the stored layout; the stored value
	 * itself is not written here.
	 */
	final void setPaiBan(int paiban) {
		if (paiban == BookMenuUtils.getPaiBan()) {
			return;
		}
		paibanSetSelected(paiban);
	}

	/**
	 * The swipe layout is inflated without a parent and wrapped in a FrameLayout page for the
	 * pager.
	 */
	private View createCatalogView() {
		FrameLayout layout = new FrameLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		catalogSwipeLayout = (SwipeToLoadLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.layout_default_swipe_to_load_layout, null);
		// Both listeners are given this swipe layout, the same object onLoadMore and onRefresh
		// compare against to tell the catalog from the bookmarks.
		catalogSwipeLayout.setOnLoadMoreListener(new SwipeLayoutListener(this, catalogSwipeLayout));
		catalogSwipeLayout.setOnRefreshListener(new SwipeLayoutListener(this, catalogSwipeLayout));

		catalogList = (SwipeMenuRecyclerView) catalogSwipeLayout.findViewById(R.id.swipe_target);
		catalogList.setLayoutManager(new LinearLayoutManager(getContext()));
		// Created here, so loadCatalogs normally finds a loader already in place.
		catalogLoader = new LoadingViewManager(catalogSwipeLayout);
		layout.addView(catalogSwipeLayout);
		return layout;
	}

	/**
	 * Same pattern as setPaiBan: the highlight moves only when the value differs from the stored
	 * page-turn mode.
	 */
	final void setFlipType(int flipType) {
		if (flipType == BookMenuUtils.getFlipType()) {
			return;
		}
		setFlipSelected(flipType);
	}

	private View createBookmarkView() {
		FrameLayout layout = new FrameLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		bookmarkSwipeLayout = (SwipeToLoadLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.layout_default_swipe_to_load_layout, null);
		bookmarkSwipeLayout.setOnLoadMoreListener(new SwipeLayoutListener(this, bookmarkSwipeLayout));
		bookmarkSwipeLayout.setOnRefreshListener(new SwipeLayoutListener(this, bookmarkSwipeLayout));

		bookmarkList = (SwipeMenuRecyclerView) bookmarkSwipeLayout.findViewById(R.id.swipe_target);
		bookmarkList.setLayoutManager(new LinearLayoutManager(getContext()));
		bookmarkLoader = new LoadingViewManager(bookmarkSwipeLayout);
		layout.addView(bookmarkSwipeLayout);
		return layout;
	}

	/**
	 * Radio-style highlight: all four page-turn labels are cleared, then 0 marks scroll, 1 shift,
	 * 2 simulate and 3 simple; any other value leaves none selected.
	 */
	private void setFlipSelected(int readMode) {
		scrollModeText.setSelected(false);
		shiftModeText.setSelected(false);
		simulateModeText.setSelected(false);
		simpleModeText.setSelected(false);
		switch (readMode) {
			case 0:
				scrollModeText.setSelected(true);
				break;
			case 1:
				shiftModeText.setSelected(true);
				break;
			case 2:
				simulateModeText.setSelected(true);
				break;
			case 3:
				simpleModeText.setSelected(true);
				break;
		}
	}

	/**
	 * Night theme 4 overrides the light divider set first; other themes keep it.
	 */
	private void updateColors() {
		tabDivider.setBackgroundResource(R.color.base_light_line_divider);
		if (theme == 4) {
			tabDivider.setBackgroundResource(R.color.base_dark_line_divider);
		}
		catalogPanel.setBackgroundResource(backgroundColorRes);
		bookmarkSwipeLayout.setBackgroundResource(backgroundColorRes);
		catalogSwipeLayout.setBackgroundResource(backgroundColorRes);
		tabLayout.setSelectedTabIndicatorColor(blackColor);
		catalogTabText.setTextColor(BookMenuUtils.getSelector(lockColor, blackColor));


		// presenter must be non-null here; its order type decides whether the catalog tab shows
		// the ascending or descending icon.
		if (presenter.getOrderType().equals("asc")) {
			orderIcon.setImageDrawable(BookMenuDrawables.getSlideCatalogsAsc(getContext(), menuTheme));
		} else {
			orderIcon.setImageDrawable(BookMenuDrawables.getSlideCatalogsDesc(getContext(), menuTheme));
		}
		bookmarkTabText.setTextColor(BookMenuUtils.getSelector(lockColor, blackColor));

		// Adapters that already hold entries are recolored in place; the others get colors when
		// showCatalogs or showBookMarks builds them.
		if (catalogAdapter != null && catalogAdapter.getItemCount() > 0) {
			VectorDrawableCompat lockIcon = VectorDrawableCompat.create(getResources(), R.drawable.icon_book_menu_chapter_lock, menuTheme);
			catalogAdapter.notifyColor(blackColor, blueColor, lockColor, lockIcon);
		}
		if (bookmarkAdapter != null && bookmarkAdapter.getItemCount() > 0) {
			bookmarkAdapter.notifyColor(blackColor, lockColor);
		}
	}

	/**
	 * Children stack top to bottom in add order: button row, ad banner, one-pixel divider. Its
	 * touch listener makes onTouch consume touches on the bar instead of closing the menu.
	 */
	private void initTopBar() {
		topBar = new LinearLayout(getContext());
		topBar.setOrientation(LinearLayout.VERTICAL); // 设置父容器为垂直显示
		addView(topBar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
		initTopButtons(); // 初始化顶部导航按钮和顶部广告位
		initAdView();
		topDivider = new View(getContext());
		LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		topDivider.setLayoutParams(topDividerParams);
		topBar.addView(topDivider);
		topBar.requestLayout();
		topBar.setOnTouchListener(this);
	}

	/**
	 * Builds the button row: back on the left, then bookmark, download, comment and more, each a
	 * bar-height square with a ripple wrapper.
	 */
	private void initTopButtons() {
		LinearLayout buttonBar = new LinearLayout(getContext());
		buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		topBar.addView(buttonBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

		MaterialRippleLayout backLayout = new MaterialRippleLayout(getContext());
		backLayout.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
		buttonBar.addView(backLayout);

		topBackIcon = new ImageView(getContext());
		topBackIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		backLayout.addView(topBackIcon, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

		// A zero-width view with weight 1 takes the spare width, keeping the back button at the
		// left and pushing the other four buttons to the right edge.
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
		TextView divider = new TextView(getContext());
		divider.setLayoutParams(dividerParams);
		buttonBar.addView(divider);
		MaterialRippleLayout markLayout = new MaterialRippleLayout(getContext());
		markLayout.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
		buttonBar.addView(markLayout);

		topBookmarkIcon = new ImageView(getContext());
		topBookmarkIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		markLayout.addView(topBookmarkIcon, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

		// 初始化下载按钮
		MaterialRippleLayout downloadLayout = new MaterialRippleLayout(getContext());
		LinearLayout.LayoutParams downloadParams = new LinearLayout.LayoutParams(barHeight, barHeight);
		downloadLayout.setLayoutParams(downloadParams);

		downloadIcon = new ImageView(getContext());
		downloadIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		downloadLayout.addView(downloadIcon, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		// Kept in a field so updateTopIcons can hide the download button, and likewise the comment
		// button, per book type.
		this.downloadLayout = downloadLayout;
		buttonBar.addView(downloadLayout);
		// 初始化评论按钮
		MaterialRippleLayout commentLayout = new MaterialRippleLayout(getContext());
		LinearLayout.LayoutParams commentParams = new LinearLayout.LayoutParams(barHeight, barHeight);
		commentLayout.setLayoutParams(commentParams);
		commentIcon = new ImageView(getContext());
		commentIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		commentLayout.addView(commentIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		this.commentLayout = commentLayout;
		buttonBar.addView(commentLayout);
		// 初始化更多按钮
		MaterialRippleLayout moreLayout = new MaterialRippleLayout(getContext());
		moreLayout.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
		moreIcon = new ImageView(getContext());
		moreIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		moreLayout.addView(moreIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		buttonBar.addView(moreLayout);

		topBackIcon.setOnClickListener(new BackClickListener(this));
		topBookmarkIcon.setOnClickListener(new MarkClickListener(this));
		downloadIcon.setOnClickListener(new DownloadClickListener(this));
		commentIcon.setOnClickListener(new CommentClickListener(this));
		moreIcon.setOnClickListener(new MoreClickListener(this));
	}

	private void initAdView() {
		adLayout = new FrameLayout(getContext());
		// For example a 1080 px wide screen gives a 360 px tall banner.
		int height = DeviceUtils.getScreenWidth(getContext()) / 3; // 1/3的高度比例
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		topBar.addView(adLayout, params);

		adImage = new ImageView(getContext());
		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		adLayout.addView(adImage, imageParams);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
		adCloseIcon = new ImageView(getContext());
		adCloseIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		adCloseIcon.setImageResource(R.mipmap.icon_off);
		adCloseIcon.setPadding(largePadding, largePadding, largePadding, largePadding);
		adLayout.addView(adCloseIcon, layoutParams);
		// Starts GONE; initADS shows it only after finding an ad with an image URL.
		adLayout.setVisibility(GONE);
		adImage.setOnClickListener(new AdClickListener(this));
		adCloseIcon.setOnClickListener(new HideMenuClickListener(this));
	}

	/**
	 * Icons are rebuilt from vector resources against menuTheme on every call, which is how a
	 * theme change recolors them.
	 */
	private void updateTopIcons() {
		topBar.setBackgroundResource(backgroundColorRes);
		VectorDrawableCompat backIcon = VectorDrawableCompat.create(getContext().getResources(), R.drawable.icon_book_menu_arrow, menuTheme);
		topBackIcon.setImageDrawable(backIcon);
		// The star follows isMarked; setMark changes that flag and posts markRunnable to refresh
		// the icon.
		if (isMarked) {
			VectorDrawableCompat star = VectorDrawableCompat
					.create(getContext().getResources(), R.drawable.icon_book_menu_coll_selected, menuTheme);
			topBookmarkIcon.setImageDrawable(star);
		} else {
			VectorDrawableCompat star = VectorDrawableCompat
					.create(getContext().getResources(), R.drawable.icon_book_menu_coll_unselected, menuTheme);
			topBookmarkIcon.setImageDrawable(star);
		}
		VectorDrawableCompat download = VectorDrawableCompat
				.create(getContext().getResources(), R.drawable.icon_book_menu_download, menuTheme);
		downloadIcon.setImageDrawable(download);
		VectorDrawableCompat more = VectorDrawableCompat
				.create(getContext().getResources(), R.drawable.icon_book_menu_more, menuTheme);
		moreIcon.setImageDrawable(more);
		VectorDrawableCompat comment = VectorDrawableCompat
				.create(getContext().getResources(), R.drawable.icon_book_menu_comment, menuTheme);
		commentIcon.setImageDrawable(comment);
		
		if (adImage != null) {
			// The banner placeholder takes one fixed color for theme 4 and another for every other
			// theme.
			if (theme == 4) {
				adImage.setBackgroundColor(Color.parseColor("#252530"));
			} else {
				adImage.setBackgroundColor(Color.parseColor("#e3e3e3"));
			}
		}


		topDivider.setBackgroundResource(R.color.base_light_line_divider);
		if (theme == 4) {
			topDivider.setBackgroundResource(R.color.base_dark_line_divider);
		}

		if (commentEnabled) {
			commentLayout.setVisibility(VISIBLE);
		} else {
			commentLayout.setVisibility(GONE);
		}
		// Checked after commentEnabled, so bookType 1 hides comment and download whatever
		// commentEnabled says; other types show download and let commentEnabled decide the comment
		// button.
		if (bookType == 1) {
			commentLayout.setVisibility(GONE);
			downloadLayout.setVisibility(GONE);
		} else {
			downloadLayout.setVisibility(VISIBLE);
		}
	}

	/**
	 * Children stack in add order: top divider, download progress, chapter row, settings section,
	 * font section, bottom divider, tab bar. Of the three middle sections only the chapter row
	 * starts visible; onAnimationEnd swaps in settings or font for states 3 and 4 and restores
	 * this layout at state 0.
	 */
	private void initBottomBar() {
		bottomBar = new LinearLayout(getContext());
		bottomBar.setOrientation(LinearLayout.VERTICAL);
		bottomBar.removeAllViews();
		footerBottomDivider = new View(getContext());
		LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		footerBottomDivider.setLayoutParams(bottomDividerParams);
		footerTopDivider = new View(getContext());
		LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		footerTopDivider.setLayoutParams(topDividerParams);
		bottomBar.requestLayout();
		addView(bottomBar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		bottomBar.addView(footerTopDivider);
		initDownloadProgress();
		initChapterNav();
		initSettingsPanel();
		initFontPanel();
		bottomBar.addView(footerBottomDivider);
		initTabBar();
		chapterNavLayout.setVisibility(VISIBLE);
		fontLayout.setVisibility(View.GONE);
		settingsLayout.setVisibility(View.GONE);
		bottomBar.setOnTouchListener(this);
	}

	/**
	 * The bar is inflated from its own layout and takes its range from maxPercent.
	 */
	private void initDownloadProgress() {
		downloadProgress = (ProgressBar) LayoutInflater.from(getContext())
				.inflate(R.layout.lt_download_progress, null, false);
		// Height is half the 4dp dimension, a thin strip above the chapter row.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, tinySize / 2);
		downloadProgress.setLayoutParams(layoutParams);
		downloadProgress.setMax(maxPercent);
		downloadProgress.setVisibility(GONE);
		bottomBar.addView(downloadProgress);
	}

	private void updateBottomColors() {
		bottomBar.setBackgroundResource(backgroundColorRes);
		footerBottomDivider.setBackgroundResource(R.color.base_light_line_divider);
		if (theme == 4) {
			footerBottomDivider.setBackgroundResource(R.color.base_dark_line_divider);
		}
		footerTopDivider.setBackgroundResource(R.color.base_light_line_divider);
		if (theme == 4) {
			footerTopDivider.setBackgroundResource(R.color.base_dark_line_divider);
		}
		updateTabColors();
		updateChapterNavColors();
		updateSettingsColors();
		updateFontPanelColors();
	}

	/**
	 * The seek bar takes the width left between the previous and next labels through weight 1.
	 */
	private void initChapterNav() {
		chapterNavLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams chapterNavLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		chapterNavLayout.setLayoutParams(chapterNavLayoutParams);
		chapterNavLayout.setOrientation(LinearLayout.HORIZONTAL);
		chapterNavLayout.setGravity(Gravity.CENTER);

		MaterialRippleLayout prevLayout = new MaterialRippleLayout(getContext());
		prevLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		prevChapterText = new TextView(getContext());
		prevChapterText.setText("上一章");
		prevChapterText.setPadding(largePadding, 0, smallPadding, 0);
		prevChapterText.setTextSize(16);
		prevChapterText.setGravity(Gravity.CENTER);
		prevLayout.addView(prevChapterText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		chapterNavLayout.addView(prevLayout);

		chapterSeekBar = new SeekBarCompat(getContext());
		// Its range of 0 to 100 matches the percentages passed to setChapterProgress.
		LinearLayout.LayoutParams chapterSeekBarLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
		chapterSeekBar.setLayoutParams(chapterSeekBarLayoutParams);
		chapterSeekBar.setMax(maxPercent);
		chapterNavLayout.addView(chapterSeekBar);

		MaterialRippleLayout nextLayout = new MaterialRippleLayout(getContext());
		nextLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		nextChapterText = new TextView(getContext());
		nextChapterText.setText("下一章");
		nextChapterText.setPadding(smallPadding, 0, largePadding, 0);
		nextChapterText.setGravity(Gravity.CENTER);
		nextChapterText.setTextSize(16);
		nextLayout.addView(nextChapterText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		chapterNavLayout.addView(nextLayout);
		bottomBar.addView(chapterNavLayout);
		chapterSeekBar.setOnSeekBarChangeListener(new ChapterProgressListener(this));
		prevChapterText.setOnClickListener(new PreChapterClickListener(this));
		nextChapterText.setOnClickListener(new NextChapterClickListener(this));
	}

	/**
	 * From API 21 the thumb is tinted through setThumbColor; below that it is replaced with a
	 * shape drawable in the same color.
	 */
	private void updateChapterNavColors() {
		prevChapterText.setTextColor(grayColor);
		nextChapterText.setTextColor(grayColor);
		if (Build.VERSION.SDK_INT >= 21) {
			chapterSeekBar.setThumbColor(blueColor);
		} else {
			chapterSeekBar.setThumb(BookMenuShapes.getSeekBarThumb(getContext(), blueColor));
		}
		chapterSeekBar.setProgressColor(blueColor);
		chapterSeekBar.setProgressBackgroundColor(blueLightColor);
	}

	/**
	 * Builds three rows: brightness with a follow-system check box, the four page-turn modes, and
	 * the theme swatches.
	 */
	private void initSettingsPanel() {
		settingsLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams settingsLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		settingsLayout.setLayoutParams(settingsLayoutParams);
		settingsLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout brightnessLayout = new LinearLayout(getContext());
		brightnessLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		brightnessLayout.setOrientation(LinearLayout.HORIZONTAL);
		brightnessLayout.setGravity(Gravity.CENTER);
		brightnessLayout.setPadding(largePadding, 0, largePadding, 0);
		brightnessIcon = new ImageView(getContext());
		brightnessLayout.addView(brightnessIcon);
		brightnessSeekBar = new SeekBarCompat(getContext());
		brightnessSeekBar.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		brightnessSeekBar.setMax(maxBrightness);
		brightnessLayout.addView(brightnessSeekBar);
		brightnessSystemText = new TextView(getContext());
		brightnessSystemText.setText("系统");
		brightnessSystemText.setPadding(0, 0, smallPadding, 0);
		brightnessSystemText.setGravity(Gravity.CENTER);
		brightnessSystemText.setTextSize(16);
		brightnessLayout.addView(brightnessSystemText);
		followSystemCheckBox = new AppCompatCheckBox(getContext());
		brightnessLayout.addView(followSystemCheckBox);
		settingsLayout.addView(brightnessLayout);

		LinearLayout fontsLayout = new LinearLayout(getContext());
		fontsLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		fontsLayout.setOrientation(LinearLayout.HORIZONTAL);
		fontsLayout.setGravity(Gravity.CENTER);
		fontsLayout.setPadding(largePadding, 0, largePadding, 0);

		pageTurnLabel = new TextView(getContext());
		pageTurnLabel.setTextSize(16);
		pageTurnLabel.setGravity(Gravity.CENTER);
		pageTurnLabel.setText("翻页");
		fontsLayout.addView(pageTurnLabel);

		View divider = new View(getContext());
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider);
		scrollModeText = new TextView(getContext());
		scrollModeText.setTextSize(16);
		scrollModeText.setGravity(Gravity.CENTER);
		scrollModeText.setText("滑动");
		scrollModeText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
		fontsLayout.addView(scrollModeText);
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider);
		shiftModeText = new TextView(getContext());
		shiftModeText.setTextSize(16);
		shiftModeText.setGravity(Gravity.CENTER);
		shiftModeText.setText("平移");
		shiftModeText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
		fontsLayout.addView(shiftModeText);
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider);
		simulateModeText = new TextView(getContext());
		simulateModeText.setTextSize(16);
		simulateModeText.setGravity(Gravity.CENTER);
		simulateModeText.setText("仿真");
		simulateModeText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
		fontsLayout.addView(simulateModeText);
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider);
		simpleModeText = new TextView(getContext());
		simpleModeText.setTextSize(16);
		simpleModeText.setGravity(Gravity.CENTER);
		simpleModeText.setText("简约");
		simpleModeText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
		fontsLayout.addView(simpleModeText);
		settingsLayout.addView(fontsLayout);

		themeColorLayout = new LinearLayout(getContext());
		themeColorLayout.setGravity(Gravity.CENTER);
		themeColorLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		themeColorLayout.setOrientation(LinearLayout.HORIZONTAL);
		themeColorLayout.setOrientation(LinearLayout.HORIZONTAL);
		themeColorLayout.setGravity(Gravity.CENTER);

		themeColorLayout.setPadding(largePadding, 0, largePadding, largePadding);
		themeDefaultLayout = new RelativeLayout(getContext());
		themeDefaultLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_book_menu_light_default_selector));
		themeDefaultLayout.setId(2016007211);
		themeBrownLayout = new RelativeLayout(getContext());
		themeBrownLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_book_menu_light_brown_selector));
		themeBrownLayout.setId(2016007213);
		themeGreenLayout = new RelativeLayout(getContext());
		themeGreenLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_book_menu_light_green_selector));
		themeGreenLayout.setId(2016007214);
		themeNightLayout = new RelativeLayout(getContext());
		themeNightLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_book_menu_light_night_selector));
		themeNightLayout.setId(2016007215);
		themeCustomLayout  = new RelativeLayout(getContext());
		themeCustomLayout.setId(2016007212);
		themeCustomLayout.setBackgroundDrawable(BookMenuUtils.getUserDefinedShape(ReaderUtils.getUserDefinedBackroungColor()));
		customThemeText = new TextView(getContext());
		customThemeText.setText("自定义");
		customThemeText.setTextSize(12);
		customThemeText.setTextColor(ReaderUtils.getUserDefinedContentColor());
		RelativeLayout.LayoutParams customThemeTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// RelativeLayout rules take -1, the TRUE value, so the label is centered in the swatch.
		customThemeTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		customThemeIcon = new ImageView(getContext());
		customThemeIcon.setPadding(0, tinySize, 0, tinySize);
		themeCustomLayout.addView(customThemeText, customThemeTextParams);
		// Label and icon share one LayoutParams and sit in the same centered spot;
		// showCustomThemeIcon and showCustomThemeText keep only one of them visible.
		themeCustomLayout.addView(customThemeIcon, customThemeTextParams);
		customThemeIcon.setVisibility(GONE);
		// Each swatch is three item heights wide and one tall, with weighted spacers sharing the
		// leftover width between them.
		themeColorLayout.addView(themeDefaultLayout, new LinearLayout.LayoutParams(themeItemHeight * 3, themeItemHeight));
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		themeColorLayout.addView(divider);
		themeColorLayout.addView(themeGreenLayout, new LinearLayout.LayoutParams(themeItemHeight * 3, themeItemHeight));
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		themeColorLayout.addView(divider);
		themeColorLayout.addView(themeNightLayout, new LinearLayout.LayoutParams(themeItemHeight * 3, themeItemHeight));
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		themeColorLayout.addView(divider);
		themeColorLayout.addView(themeCustomLayout, new LinearLayout.LayoutParams(themeItemHeight * 3, themeItemHeight));
		settingsLayout.addView(themeColorLayout);
		bottomBar.addView(settingsLayout);
		// The stored brightness is applied before any listener is attached, so
		// BrightSeekBarListener and SystemBrightCheckListener do not fire for it.
		BrightSettings brightSettings = BookMenuUtils.getBright();
		setBrightness(brightSettings.getBright(), brightSettings.isFollow_system());
		themeDefaultLayout.setOnClickListener(new ThemeOption0ClickListener(this));
		themeBrownLayout.setOnClickListener(new ThemeOption1ClickListener(this));
		themeGreenLayout.setOnClickListener(new StyleTwoClickListener(this));
		themeNightLayout.setOnClickListener(new StyleFourClickListener(this));
		themeCustomLayout.setOnClickListener(new StyleFiveClickListener(this));
		brightnessSeekBar.setOnSeekBarChangeListener(new BrightSeekBarListener(this));
		followSystemCheckBox.setOnCheckedChangeListener(new SystemBrightCheckListener(this));
		scrollModeText.setOnClickListener(new FlipNoneClickListener(this));
		shiftModeText.setOnClickListener(new FlipOneClickListener(this));
		simulateModeText.setOnClickListener(new FlipTwoClickListener(this));
		simpleModeText.setOnClickListener(new FlipThreeClickListener(this));
	}

	/**
	 * Recolors the settings section for the current theme and finishes by re-marking the selected
	 * swatch.
	 */
	private void updateSettingsColors() {
		VectorDrawableCompat brightnessDrawable = VectorDrawableCompat.create(getResources(), R.drawable.icon_book_menu_light_tip, menuTheme);
		brightnessIcon.setImageDrawable(brightnessDrawable);
		VectorDrawableCompat customDrawable = VectorDrawableCompat.create(getResources(), R.drawable.icon_book_menu_user_defined, menuTheme);
		customThemeIcon.setImageDrawable(customDrawable);
		brightnessSeekBar.setProgressColor(blueColor);
		if (Build.VERSION.SDK_INT >= 21) {
			brightnessSeekBar.setThumbColor(blueColor);
		} else {
			brightnessSeekBar.setThumb(BookMenuShapes.getSeekBarThumb(getContext(), blueColor));
		}
		brightnessSeekBar.setProgressBackgroundColor(blueLightColor);
		brightnessSystemText.setTextColor(blackColor);
		ColorStateList colorStateList = ColorStateList.valueOf(blueColor);
		followSystemCheckBox.setSupportButtonTintList(colorStateList);
		// A checked box is unchecked and checked again after its tint changes; the attached
		// SystemBrightCheckListener therefore receives false and then true.
		if (followSystemCheckBox.isChecked()) {
			followSystemCheckBox.setChecked(false);
			followSystemCheckBox.setSupportButtonTintList(colorStateList);
			followSystemCheckBox.setChecked(true);
		}
		// Re-marks the swatch for the current theme, which also puts the custom swatch back to its
		// label unless theme is 5.
		setStyleSelected(theme);
	}

	/**
	 * Returns early when the icon is already showing; otherwise hides the custom swatch's label
	 * and shows the icon in its place.
	 */
	private void showCustomThemeIcon() {
		if (customThemeIcon == null || customThemeText == null) {
			return;
		}
		if (customThemeIcon.getVisibility() != GONE) {
			return;
		}
		customThemeIcon.setVisibility(VISIBLE);
		customThemeText.setVisibility(GONE);
	}

	/**
	 * Reverse of showCustomThemeIcon, returning early when the label is already showing.
	 */
	private void showCustomThemeText() {
		if (customThemeIcon == null || customThemeText == null) {
			return;
		}
		if (customThemeText.getVisibility() != GONE) {
			return;
		}
		customThemeIcon.setVisibility(GONE);
		customThemeText.setVisibility(VISIBLE);
	}

	/**
	 * Clears every swatch and restores the custom label first. Values 0, 1, 2, 4 and 5 select a
	 * swatch, with 5 also showing the custom icon; 3 and any other value leave nothing selected.
	 */
	final void setStyleSelected(int style) {
		showCustomThemeText();
		themeDefaultLayout.setSelected(false);
		themeBrownLayout.setSelected(false);
		themeGreenLayout.setSelected(false);
		themeNightLayout.setSelected(false);
		themeCustomLayout.setSelected(false);
		switch (style) {
			case 0:
				themeDefaultLayout.setSelected(true);
				break;
			case 1:
				themeBrownLayout.setSelected(true);
				break;
			case 2:
				themeGreenLayout.setSelected(true);
				break;
			case 4:
				themeNightLayout.setSelected(true);
				break;
			case 5:
				themeCustomLayout.setSelected(true);
				showCustomThemeIcon();
				break;
		}
	}

	/**
	 * Builds three rows: font size seek bar, four page-layout icons, and the four font choices,
	 * each downloadable font with a spinner over its label.
	 */
	private void initFontPanel() {
		fontLayout = new LinearLayout(getContext());
		fontLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams fontLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		fontLayout.setLayoutParams(fontLayoutParams);
		fontLayout.setOrientation(LinearLayout.VERTICAL);
		fontLayout.setGravity(Gravity.CENTER);
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(largePadding, 0, largePadding, 0);
		fontIcon = new ImageView(getContext());
		layout.addView(fontIcon);
		fontSizeSeekBar = new SeekBarCompat(getContext());
		fontSizeSeekBar.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		fontSizeSeekBar.setMax(maxTextSizeLevel);
		layout.addView(fontSizeSeekBar);
		fontLayout.addView(layout);
		LinearLayout fontsLayout = new LinearLayout(getContext());
		fontsLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		fontsLayout.setOrientation(LinearLayout.HORIZONTAL);
		fontsLayout.setPadding(largePadding, 0, largePadding, largePadding);

		LinearLayout layoutLayout = new LinearLayout(getContext());
		layoutLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layoutLayout.setOrientation(LinearLayout.HORIZONTAL);
		layoutLayout.setGravity(Gravity.CENTER);
		layoutLayout.setPadding(largePadding, 0, largePadding, 0);
		layoutLabel = new TextView(getContext());
		layoutLabel.setTextSize(16);
		layoutLabel.setGravity(Gravity.CENTER);
		layoutLabel.setText("排版");
		layoutLayout.addView(layoutLabel);

		View divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		layoutLayout.addView(divider);
		pageLayoutIcon1 = new ImageView(getContext());
		pageLayoutIcon1.setImageDrawable(BookMenuDrawables.getPanban1(getContext(), menuTheme));
		pageLayoutIcon1.setPadding(largePadding, smallPadding, largePadding, smallPadding);
		layoutLayout.addView(pageLayoutIcon1);
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		layoutLayout.addView(divider);
		pageLayoutIcon2 = new ImageView(getContext());
		pageLayoutIcon2.setImageDrawable(BookMenuDrawables.getPanban2(getContext(), menuTheme));
		pageLayoutIcon2.setPadding(largePadding, smallPadding, largePadding, smallPadding);
		layoutLayout.addView(pageLayoutIcon2);
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		layoutLayout.addView(divider);
		pageLayoutIcon3 = new ImageView(getContext());
		pageLayoutIcon3.setImageDrawable(BookMenuDrawables.getPanban3(getContext(), menuTheme));
		pageLayoutIcon3.setPadding(largePadding, smallPadding, largePadding, smallPadding);
		layoutLayout.addView(pageLayoutIcon3);
		divider = new View(getContext());
		divider.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		layoutLayout.addView(divider);
		pageLayoutIcon4 = new ImageView(getContext());
		pageLayoutIcon4.setImageDrawable(BookMenuDrawables.getPanban4(getContext(), menuTheme));
		pageLayoutIcon4.setPadding(largePadding, smallPadding, largePadding, smallPadding);

		layoutLayout.addView(pageLayoutIcon4);
		fontLayout.addView(layoutLayout);

		fontLabel = new TextView(getContext());
		fontLabel.setTextSize(16);
		fontLabel.setGravity(Gravity.CENTER);
		fontLabel.setText("字体");
		fontsLayout.addView(fontLabel);

		View divider2 = new View(getContext());
		LinearLayout.LayoutParams dividerParams2 = new LinearLayout.LayoutParams(0, 1, 1f);
		divider2.setLayoutParams(dividerParams2);

		fontsLayout.addView(divider2);

		fontDefaultText = new TextView(getContext());
		fontDefaultText.setTextSize(16);
		fontDefaultText.setGravity(Gravity.CENTER);
		fontDefaultText.setText("默认");
		fontDefaultText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
		fontsLayout.addView(fontDefaultText);
		View divider3 = new View(getContext());
		divider3.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider3);
		fontKaiTiText = new TextView(getContext());
		fontKaiTiText.setTextSize(16);
		fontKaiTiText.setGravity(Gravity.CENTER);
		fontKaiTiText.setText("楷体");
		fontKaiTiText.setId(123456);
		fontKaiTiText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);

		fontKaiTiLoading = new AVLoadingIndicatorView(getContext());
		fontKaiTiLoading.setIndicatorId(0);
		fontKaiTiLoading.setVisibility(View.INVISIBLE);

		RelativeLayout fontKaiLayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams fontKaiTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		fontKaiTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		RelativeLayout.LayoutParams fontKaiLoadingParams = new RelativeLayout.LayoutParams(largePadding, largePadding);
		// All three font labels share id 123456, but each sits in its own RelativeLayout, so these
		// rules find the label in the same parent and stretch the spinner across its width. The
		// spinner is largePadding square.
		fontKaiLoadingParams.addRule(RelativeLayout.ALIGN_LEFT, 123456);
		fontKaiLoadingParams.addRule(RelativeLayout.ALIGN_RIGHT, 123456);
		fontKaiLoadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		fontKaiLayout.addView(fontKaiTiText, fontKaiTextParams);
		fontKaiLayout.addView(fontKaiTiLoading, fontKaiLoadingParams);
		fontsLayout.addView(fontKaiLayout);
		View divider4 = new View(getContext());
		divider4.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider4);
		fontSongTiText = new TextView(getContext());
		fontSongTiText.setTextSize(16);
		fontSongTiText.setGravity(Gravity.CENTER);
		fontSongTiText.setText("宋体");
		fontSongTiText.setId(123456);
		fontSongTiText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);

		fontSongTiLoading = new AVLoadingIndicatorView(getContext());
		fontSongTiLoading.setIndicatorId(0);
		fontSongTiLoading.setVisibility(View.INVISIBLE);

		RelativeLayout fontSongLayout = new RelativeLayout(getContext());
		// The Song and Hei rows reuse the Kai LayoutParams objects, so all three rows center the
		// label and align the spinner the same way.
		fontSongLayout.addView(fontSongTiText, fontKaiTextParams);
		fontSongLayout.addView(fontSongTiLoading, fontKaiLoadingParams);
		fontsLayout.addView(fontSongLayout);
		View divider5 = new View(getContext());
		divider5.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
		fontsLayout.addView(divider5);

		fontHeiTiText = new TextView(getContext());
		fontHeiTiText.setTextSize(16);
		fontHeiTiText.setGravity(Gravity.CENTER);
		fontHeiTiText.setText("黑体");
		fontHeiTiText.setId(123456);
		fontHeiTiText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);


		fontHeiTiLoading = new AVLoadingIndicatorView(getContext());
		fontHeiTiLoading.setIndicatorId(0);
		fontHeiTiLoading.setVisibility(View.INVISIBLE);
		RelativeLayout fontHeiLayout = new RelativeLayout(getContext());
		fontHeiLayout.addView(fontHeiTiText, fontKaiTextParams);
		fontHeiLayout.addView(fontHeiTiLoading, fontKaiLoadingParams);
		fontsLayout.addView(fontHeiLayout);
		fontLayout.addView(fontsLayout);

		fontLayout.requestLayout();
		bottomBar.addView(fontLayout);
		// Selections and text size are restored from stored values before the click and seek bar
		// listeners are attached, so restoring them fires no change callbacks.
		fontSetSelected(BookMenuUtils.getFontType());
		setFlipSelected(BookMenuUtils.getFlipType());
		paibanSetSelected(BookMenuUtils.getPaiBan());
		fontSizeSeekBar.setProgress(BookMenuUtils.getTextSize());
		fontSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
		fontDefaultText.setOnClickListener(new ReadModeClickListener0(this));
		fontKaiTiText.setOnClickListener(new ReadModeClickListener1(this));
		fontSongTiText.setOnClickListener(new ReadModeClickListener2(this));
		fontHeiTiText.setOnClickListener(new ReadModeClickListener3(this));

		pageLayoutIcon1.setOnClickListener(new PaibanClickListener0(this));
		pageLayoutIcon2.setOnClickListener(new PaibanClickListener1(this));
		pageLayoutIcon3.setOnClickListener(new PaibanClickListener2(this));
		pageLayoutIcon4.setOnClickListener(new PaibanClickListener3(this));
	}

	/**
	 * Recolors the font section's icon, labels, seek bar and spinners for the current theme.
	 */
	private void updateFontPanelColors() {
		VectorDrawableCompat fontDrawable = VectorDrawableCompat.create(getResources(), R.drawable.icon_book_menu_font_tip, menuTheme);
		fontIcon.setImageDrawable(fontDrawable);
		layoutLabel.setTextColor(blackColor);
		fontLabel.setTextColor(blackColor);
		pageTurnLabel.setTextColor(blackColor);

		if (Build.VERSION.SDK_INT >= 21) {
			fontSizeSeekBar.setThumbColor(blueColor);
		} else {
			fontSizeSeekBar.setThumb(BookMenuShapes.getSeekBarThumb(getContext(), blueColor));
		}
		// The font size seek bar uses blueColor for both track and progress, while the chapter and
		// brightness seek bars use blueLightColor for the track.
		fontSizeSeekBar.setProgressBackgroundColor(blueColor);
		fontSizeSeekBar.setProgressColor(blueColor);
		fontDefaultText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));

		fontKaiTiText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		fontKaiTiLoading.setIndicatorColor(blueColor);

		fontSongTiText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));

		fontSongTiLoading.setIndicatorColor(blueColor);

		fontHeiTiText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		fontHeiTiLoading.setIndicatorColor(blueColor);
		scrollModeText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		shiftModeText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		simulateModeText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		simpleModeText.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
	}

	/**
	 * Builds five equal tabs: catalog, theme, font, auto read and listen, each opening its own
	 * action.
	 */
	private void initTabBar() {
		tabBar = new LinearLayout(getContext());
		catalogTabIcon = new ImageView(getContext());
		lightTabIcon = new ImageView(getContext());
		fontTabIcon = new ImageView(getContext());
		autoReadTabIcon = new ImageView(getContext());
		listenTabIcon = new ImageView(getContext());
		catalogTabLabel = new TextView(getContext());
		lightTabLabel = new TextView(getContext());
		fontTabLabel = new TextView(getContext());
		autoReadTabLabel = new TextView(getContext());
		listenTabLabel = new TextView(getContext());
		catalogTab = createTabItem(catalogTabIcon, catalogTabLabel, BookMenuDrawables.getTabCatalog(getContext(), menuTheme), "目录书签");
		lightTab = createTabItem(lightTabIcon, lightTabLabel, BookMenuDrawables.getTabLight(getContext(), menuTheme), "主题风格");
		fontTab = createTabItem(fontTabIcon, fontTabLabel, BookMenuDrawables.getTabFont(getContext(), menuTheme), "字体排版");
		autoReadTab = createTabItem(autoReadTabIcon, autoReadTabLabel, BookMenuDrawables.getTabAutoRead(getContext(), menuTheme), "自动阅读");
		// The listen tab starts with the light tab's drawable; updateTabColors sets the listen
		// drawable on the first color pass.
		listenTab = createTabItem(listenTabIcon, listenTabLabel, BookMenuDrawables.getTabLight(getContext(), menuTheme), "语音朗读");
		LinearLayout.LayoutParams tabBarLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		tabBar.setLayoutParams(tabBarLayoutParams);
		bottomBar.addView(tabBar);

		MaterialRippleLayout catalogLayout = new MaterialRippleLayout(getContext());
		// This one weighted LayoutParams is shared by all five ripple wrappers, so the tabs split
		// the bar width equally.
		LinearLayout.LayoutParams catalogLayoutParams = new LinearLayout.LayoutParams(0, barHeight, 1f);
		catalogLayout.setLayoutParams(catalogLayoutParams);
		catalogLayout.addView(catalogTab);
		tabBar.addView(catalogLayout);

		MaterialRippleLayout lightLayout = new MaterialRippleLayout(getContext());
		lightLayout.setLayoutParams(catalogLayoutParams);
		lightLayout.addView(lightTab);
		tabBar.addView(lightLayout);

		MaterialRippleLayout fontLayout = new MaterialRippleLayout(getContext());
		fontLayout.setLayoutParams(catalogLayoutParams);
		fontLayout.addView(fontTab);
		tabBar.addView(fontLayout);

		MaterialRippleLayout readLayout = new MaterialRippleLayout(getContext());
		readLayout.setLayoutParams(catalogLayoutParams);
		readLayout.addView(autoReadTab);
		tabBar.addView(readLayout);

		MaterialRippleLayout listenLayout = new MaterialRippleLayout(getContext());
		listenLayout.setLayoutParams(catalogLayoutParams);
		listenLayout.addView(listenTab);
		tabBar.addView(listenLayout);

		catalogTab.setOnClickListener(new CatalogTabClickListener(this));
		lightTab.setOnClickListener(new BrightPanelClickListener(this));
		fontTab.setOnClickListener(new FontPanelClickListener(this));
		autoReadTab.setOnClickListener(new AutoReadClickListener(this));
		listenTab.setOnClickListener(new ListenClickListener(this));
	}

	/**
	 * Every tab icon is rebuilt against menuTheme and every label reset to gray and unselected.
	 */
	private void updateTabColors() {
		catalogTabIcon.setImageDrawable(BookMenuDrawables.getTabCatalog(getContext(), menuTheme));
		lightTabIcon.setImageDrawable(BookMenuDrawables.getTabLight(getContext(), menuTheme));
		fontTabIcon.setImageDrawable(BookMenuDrawables.getTabFont(getContext(), menuTheme));
		autoReadTabIcon.setImageDrawable(BookMenuDrawables.getTabAutoRead(getContext(), menuTheme));
		listenTabIcon.setImageDrawable(BookMenuDrawables.getTabListen(getContext(), menuTheme));
		catalogTabLabel.setTextColor(grayColor);
		lightTabLabel.setTextColor(grayColor);
		fontTabLabel.setTextColor(grayColor);
		autoReadTabLabel.setTextColor(grayColor);
		listenTabLabel.setTextColor(grayColor);
		catalogTabLabel.setSelected(false);
		lightTabLabel.setSelected(false);
		fontTabLabel.setSelected(false);
		autoReadTabLabel.setSelected(false);
		listenTabLabel.setSelected(false);
	}

	/**
	 * Without an entity, onAnimationEnd no longer reports the ad when the top bar next slides in.
	 */
	final void onAdClosed() {
		adEntity = null;
	}

	final void refreshAdView() {
		if (topBar != null) {
			topBar.requestLayout();
		}
	}

	/**
	 * Only shows the catalog loading view; no data is requested here.
	 */
	final void prepareCatalogReorder() {
		if (catalogLoader != null) {
			catalogLoader.showLoading("");
		}
	}

	/**
	 * Rewinds both page counters so later refresh and load-more requests count from page 1 again.
	 */
	final void resetCatalogList() {
		catalogPage = 1;
		nextCatalogPage = 1;
	}

	/**
	 * The popup is forgotten after dismissal, so a second call does nothing.
	 */
	private void dismissMorePopup() {
		if (morePopup != null) {
			morePopup.dismiss();
			morePopup = null;
		}
	}

	/**
	 * 显示目录
	 */
	final void showCatalogPanel() {
		// All three animations start together: the panel slides in while both bars leave. With
		// state 2, the bar out-animations do not hide the widget, and the end of leftInAnim
		// darkens the background and reloads bookmarks.
		if (getVisibility() != View.VISIBLE) {
			return;
		}
		menuState = 2;
		if (catalogPanel != null) {
			catalogPanel.startAnimation(leftInAnim);
		}
		if(topBar != null){
			topBar.startAnimation(topOutAnim);
		}
		if (bottomBar != null) {
			bottomBar.startAnimation(bottomOutAnim);
		}

	}

	/**
	 * 显示设置
	 */
	final void showSettingsPanel() {
		// Works like showFontPanel but with state 3, so the bottom bar comes back with the
		// settings section instead of the font section.
		if (getVisibility() != View.VISIBLE) {
			return;
		}
		menuState = 3;
		if(topBar != null){
			topBar.startAnimation(topOutAnim);
		}
		if (bottomBar != null) {
			bottomBar.startAnimation(bottomOutAnim);
		}
	}

	/**
	 * Drops the references to child views, adapters, presenter, animations, loaders and listener.
	 * Methods that check these fields for null return early from then on; the widget stays
	 * attached to its parent.
	 */
	public void clear() {
		topBar = null;
		bottomBar = null;
		chapterNavLayout = null;
		settingsLayout = null;
		fontLayout = null;
		morePopup = null;
		tabBar = null;
		tabLayout = null;
		catalogTabText = null;
		bookmarkTabText = null;
		orderIcon = null;
		topBackIcon = null;
		topBookmarkIcon = null;
		prevChapterText = null;
		nextChapterText = null;
		chapterSeekBar = null;
		brightnessSeekBar = null;
		fontSizeSeekBar = null;
		followSystemCheckBox = null;
		themeColorLayout = null;
		fontDefaultText = null;
		fontKaiTiText = null;
		fontSongTiText = null;
		fontHeiTiText = null;
		scrollModeText = null;
		shiftModeText = null;
		simulateModeText = null;
		simpleModeText = null;
		brightnessSystemText = null;
		brightnessIcon = null;
		themeDefaultLayout = null;
		themeBrownLayout = null;
		themeGreenLayout = null;
		themeNightLayout = null;
		fontIcon = null;
		fontLabel = null;
		pageTurnLabel = null;
		fontKaiTiLoading = null;
		fontSongTiLoading = null;
		fontHeiTiLoading = null;
		catalogTab = null;
		lightTab = null;
		fontTab = null;
		catalogTabIcon = null;
		lightTabIcon = null;
		fontTabIcon = null;
		catalogPanel = null;
		catalogSwipeLayout = null;
		bookmarkSwipeLayout = null;
		catalogList = null;
		bookmarkList = null;
		catalogAdapter = null;
		bookmarkAdapter = null;
		presenter = null;
		menuTheme = null;
		topInAnim = null;
		topOutAnim = null;
		bottomInAnim = null;
		bottomOutAnim = null;
		leftInAnim = null;
		leftOutAnim = null;
		catalogLoader = null;
		bookmarkLoader = null;
		menuItemListener = null;
	}

	/**
	 * 根据本地字体初始化字体
	 * @param myfontid 字体序号
	 */
	public void fontSetSelected(int myfontid) {
		// Logs at error level on every call, then returns early once clear has run.
		Logger.e("fontSetSelected:" + myfontid);
		if (fontDefaultText == null || fontKaiTiText == null || fontSongTiText == null
				|| fontHeiTiText == null) {
			return;
		}
		fontDefaultText.setSelected(false);
		fontKaiTiText.setSelected(false);
		fontSongTiText.setSelected(false);
		fontHeiTiText.setSelected(false);
		// Marks one font label: 0 default, 1 Kai, 2 Song, 3 Hei; any other id leaves all four
		// cleared.
		switch (myfontid) {
			case 0:
				fontDefaultText.setSelected(true);
				break;
			case 1:
				fontKaiTiText.setSelected(true);
				break;
			case 2:
				fontSongTiText.setSelected(true);
				break;
			case 3:
				fontHeiTiText.setSelected(true);
				break;
		}
	}

	/**
	 * 获取图书id
	 * @return 图书id
	 */
	public String getBookId() {
		return bookId;
	}

	/**
	 * 获取所阅读的章节id
	 * @return 章节id
	 */
	public String getChapterId() {
		return chapterId;
	}

	/**
	 * 获取页面高度
	 * @return 获取页面高度
	 */
	public int getFooterHeight() {
		// Reads the measured height, so it is 0 until the bottom bar has been laid out and covers
		// whichever sections are visible then.
		return bottomBar.getHeight();
	}

	/**
	 * 获取页卡view
	 * @param textView 文字
	 * @param icon 图标
	 * @param title 标题
	 * @param drawable 图片
	 * @param selected 是否选中
	 * @return 页卡view
	 */
	public View getImgTabView(TextView textView, ImageView icon, String title, Drawable drawable, boolean selected) {
		// Title and icon sit side by side. The icon is a largePadding square with a smallPadding
		// gap on its left, and both take the selected flag, which is how tab 0 starts highlighted.
		LinearLayout layout = new LinearLayout(getContext());
		layout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		textView.setTextSize(16);
		textView.setText(title);
		textView.setGravity(Gravity.CENTER);
		textView.setSelected(selected);
		layout.addView(textView);
		textView.setTextColor(BookMenuUtils.getSelector(blueLightColor, blueColor));
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(largePadding, largePadding);
		iconParams.setMargins(smallPadding, 0, 0, 0);
		icon.setLayoutParams(iconParams);
		icon.setImageDrawable(drawable);
		icon.setSelected(selected);
		layout.addView(icon);
		return layout;
	}

	/**
	 * 获取当前的主题
	 * @return 当前主题
	 */
	public int getTheme() {
		return theme;
	}

	/**
	 * 隐藏菜单
	 */
	public void hideMenu() {
		// States 3 and 4 animate only the bottom bar because the top bar is already out; its end
		// handler sees state 0, restores the chapter row and tab bar, and hides the widget. State
		// 2 closes through leftOutAnim, and state 0 does nothing.
		dismissMorePopup();
		if (menuState == 1) {
			menuState = 0;
			if(topBar != null)
				topBar.startAnimation(topOutAnim);
			if (bottomBar != null) {
				bottomBar.startAnimation(bottomOutAnim);
			}
		} else if (menuState == 2) {
			menuState = 0;
			if (catalogPanel != null) {
				catalogPanel.startAnimation(leftOutAnim);
			}
		} else if (menuState == 4 || menuState == 3) {
			menuState = 0;
			if (bottomBar != null) {
				bottomBar.startAnimation(bottomOutAnim);
			}
		}
	}

	/**
	 * Shows the first ad whose image URL is not empty and stops there; an empty list, or one with
	 * no image ads, leaves the banner as it was.
	 */
	public void initADS(ArrayList<ContentEntity> ads) {
		if (ads.size() > 0) {
			for (ContentEntity entity : ads) {
				if (!TextUtils.isEmpty(entity.getImage_url())) { // 只显示有图片的广告
					HttpFactory.getInstance().loadImg(entity.getImage_url(), adImage);
					//记录一下
					adEntity = entity;
					if (adLayout != null) {
						adLayout.setVisibility(VISIBLE);
					}
					return;
				}
			}
		}
	}

	/**
	 * Order matters: fields are set first, then the presenter is created with this widget as its
	 * view; loadCatalogs and loadBookmarks need bookId, chapterId and presenter, and the three
	 * update calls need the colors from refreshThemeColors.
	 */
	public void initData(String bookId, int totalChapterCount, int chapterCount, boolean isMarked,
			String bookName, String chapterId, boolean commentEnabled, int bookType) {
		// The stored theme replaces any theme set earlier through setTheme.
		theme = BookMenuUtils.getTheme();

		this.lastChapterIndex = totalChapterCount;
		this.bookId = bookId;
		this.isMarked = isMarked;
		this.bookName = bookName;
		this.chapterId = chapterId;
		this.chapterCount = chapterCount;
		this.commentEnabled = commentEnabled;
		this.bookType = bookType;
		presenter = new MenuPresenterImpl("BookMenuWidget", getContext(), BookMenuWidget.this, bookType);
		refreshThemeColors();
		loadCatalogs();
		loadBookmarks();
		updateTopIcons();
		updateBottomColors();
		updateColors();
	}

	/**
	 * 判断该页面是否被收藏
	 * @return 判断结果
	 */
	public boolean isMark() {
		return isMarked;
	}

	/**
	 * 菜单栏是否显示
	 * @return 判断结果
	 */
	public boolean isMenuShow() {
		// True in every non-hidden state, including the catalog panel and the settings and font
		// sections.
		return menuState != 0;
	}

	/**
	 * Drives the menu states: each ending either marks a view visible or hidden, swaps bottom-bar
	 * content and chains bottomInAnim, or hides the whole widget when menuState is 0.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == topInAnim) {  //顶部菜单进入动画
			if (topBar != null) {
				topBar.setVisibility(View.VISIBLE);
				// An impression goes to AdHelper only when an ad is held and its banner is
				// visible, with the book id written into the entity first.
				if(adEntity != null && adLayout.getVisibility() == VISIBLE){
					adEntity.setContent_id(bookId);
					AdHelper.statisticalAD("1", adEntity);
				}
			}
		} else if (animation == topOutAnim) { //顶部菜单退出动画
			if (topBar != null) {
				topBar.setVisibility(View.INVISIBLE);
			}
			// topOutAnim also ends when switching to a panel; only state 0 means the whole menu is
			// closing.
			if (menuState == 0) {
				setVisibility(View.GONE);
			}
		} else if (animation == bottomInAnim) { //底部面板进入动画
			if (bottomBar != null) {
				bottomBar.setVisibility(View.VISIBLE);
			}
		} else if (animation == bottomOutAnim) { //底部面板退出动画
			if (bottomBar != null) {
				bottomBar.setVisibility(View.INVISIBLE);
			}
			// At state 0 the bottom bar is put back to its default sections before the widget
			// hides, so the next showMenu opens on the chapter row.
			if (menuState == 0) {
				footerBottomDivider.setVisibility(View.VISIBLE);
				tabBar.setVisibility(View.VISIBLE);
				chapterNavLayout.setVisibility(View.VISIBLE);
				settingsLayout.setVisibility(View.GONE);
				fontLayout.setVisibility(View.GONE);
				setVisibility(View.GONE);
			}
			// States 3 and 4 reuse the same bar: once it is out its content is swapped and
			// bottomInAnim plays it back in.
			if (menuState == 3) {
				footerBottomDivider.setVisibility(View.GONE);
				tabBar.setVisibility(View.GONE);
				chapterNavLayout.setVisibility(View.GONE);
				settingsLayout.setVisibility(View.VISIBLE);
				bottomBar.startAnimation(bottomInAnim);
			}
			if (menuState == 4) {
				footerBottomDivider.setVisibility(View.GONE);
				tabBar.setVisibility(View.GONE);
				chapterNavLayout.setVisibility(View.GONE);
				fontLayout.setVisibility(View.VISIBLE);
				bottomBar.startAnimation(bottomInAnim);
			}
		} else if (animation == leftInAnim) { //目录书签进入动画
			if (catalogPanel == null) {
				return;
			}
			// The dimmed background appears only once the panel is in, and bookmarks are fetched
			// again from page 1 each time the panel opens.
			setBackgroundResource(R.color.im_half_trans_black);
			catalogPanel.setVisibility(View.VISIBLE);
			bookmarkPage = 1;
			presenter.initBookmarks(bookType == 1, bookId);
		} else if (animation == leftOutAnim) { //目录书签退出动画
			if (catalogPanel == null) {
				return;
			}
			catalogPanel.setVisibility(View.INVISIBLE);
			// Background and visibility are reset only when the menu is closing, not when another
			// state took over.
			if (menuState == 0) {
				setBackgroundResource(R.color.transparent);
				setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * The counter is bumped before the request, e.g. nextCatalogPage 3 asks for page 4.
	 * showMoreNextCatalogs replaces it with the returned page when entries arrive;
	 * showMoreBookMarks steps bookmarkPage back when a page comes back empty.
	 */
	public void onLoadMore(View view) {
		if (view == catalogSwipeLayout) {
			nextCatalogPage++;
			presenter.loadMoreCatalogs(bookId, nextCatalogPage);
		} else if (view == bookmarkSwipeLayout) {
			bookmarkPage++;
			presenter.loadMoreBookmarks(bookType == 1, bookId, bookmarkPage);
		}
	}

	/**
	 * Pulling down on the catalog asks for the page before the first one held, never below 1:
	 * catalogPage 3 asks for page 2, while catalogPage 1 drops to 0 and is clamped back to 1.
	 * Bookmarks simply reload from page 1.
	 */
	public void onRefresh(View view) {
		if (view == catalogSwipeLayout) {
			catalogPage--;
			if (catalogPage <= 0) {
				catalogPage = 1;
			}
			presenter.refreshCatalogs(bookId, catalogPage);
		} else if (view == bookmarkSwipeLayout) {
			bookmarkPage = 1;
			presenter.refreshBookmarks(bookType == 1, bookId);
		}
	}

	/**
	 * This listener is set only on the top bar, bottom bar, catalog panel and the widget itself.
	 * Touches on the first three are consumed; any other touch lands on the widget outside them
	 * and closes the menu. Returning true either way keeps the touch from reaching the page
	 * underneath.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (view == topBar || view == bottomBar || view == catalogPanel) {
			return true;
		} else {
			hideMenu();
			return true;
		}
	}

	/**
	 * 初始化排版
	 * @param myfontid 排版序号
	 */
	public void paibanSetSelected(int myfontid) {
		// Same radio pattern as fontSetSelected, over the four layout icons; values outside 0 to 3
		// clear them all.
		Logger.e("paibanSetSelected:" + myfontid);
		if (pageLayoutIcon1 == null || pageLayoutIcon2 == null || pageLayoutIcon3 == null || pageLayoutIcon4 == null) {
			return;
		}
		pageLayoutIcon1.setSelected(false);
		pageLayoutIcon2.setSelected(false);
		pageLayoutIcon3.setSelected(false);
		pageLayoutIcon4.setSelected(false);
		switch (myfontid) {
			case 0:
				pageLayoutIcon1.setSelected(true);
				break;
			case 1:
				pageLayoutIcon2.setSelected(true);
				break;
			case 2:
				pageLayoutIcon3.setSelected(true);
				break;
			case 3:
				pageLayoutIcon4.setSelected(true);
				break;
		}
	}

	/**
	 * Skipped until a bookmark adapter exists, meaning a first bookmark list has been shown; the
	 * bookId argument is used instead of the stored one.
	 */
	public void refreshBookMark(String bookId) {
		if (presenter != null && bookmarkAdapter != null) {
			presenter.refreshBookmarks(bookType == 1, bookId);
		}
	}

	/**
	 * 设置章节进度
	 * @param completePercent 章节进度
	 */
	public void setChapterProgress(int completePercent) {
		// Guarded so calls after clear are ignored.
		if (chapterSeekBar != null) {
			chapterSeekBar.setProgress(completePercent);
		}
	}

	/**
	 * 设置当前的章节id
	 * @param current_chapter_id 当前的章节id
	 */
	public void setCurrentChapter(String current_chapter_id) {
		// After marking the current chapter in the adapter, fetches missing neighbours unless the
		// chapter is index 1 or lastChapterIndex: a missing next id loads page nextCatalogPage + 1
		// and a missing previous id refreshes page catalogPage - 1. With both counters at 3 that
		// means pages 4 and 2. At the first or last chapter the catalog loader is restored
		// instead. The counters are not changed here; the result callbacks set them.
		Logger.e("setCurrentChapter :" + current_chapter_id);
		chapterId = current_chapter_id;
		if (catalogAdapter != null) {
			catalogAdapter.notifyCurrentChapter(chapterId);
			if (catalogAdapter.getCurrentChapterIndex() != null) {
				if (catalogAdapter.getCurrentChapterIndex().getChapterIndex() != 1
						&& catalogAdapter.getCurrentChapterIndex().getChapterIndex() != lastChapterIndex) {
					if (catalogAdapter.getNextChapterId() == null
							|| TextUtils.isEmpty(catalogAdapter.getNextChapterId().getCid())) {
						Logger.e("loadMoreCatalogs :" + current_chapter_id);
						presenter.loadMoreCatalogs(bookId, nextCatalogPage + 1);
					}
					if (catalogAdapter.getPreChapterId() == null
							|| TextUtils.isEmpty(catalogAdapter.getPreChapterId().getCid())) {
						Logger.e("refreshCatalogs :" + current_chapter_id);
						presenter.refreshCatalogs(bookId, catalogPage - 1);
					}
				} else if (catalogLoader != null) {
					catalogLoader.restore(); //隐藏Loading状态
				}
			}
		}
	}

	/**
	 * 下载任务增加时，进度条更新
	 * @param downProgress 进度
	 */
	public void setDownProgress(int downProgress) {
		// The bar appears only if the menu is showing when progress arrives; a value of exactly
		// 100 hides it and zeroes it for the next download.
		if (downloadProgress != null) {
			if (downloadProgress.getVisibility() == View.GONE && isMenuShow()) {
				downloadProgress.setVisibility(View.VISIBLE);
				downloadProgress.requestLayout();
			}
			downloadProgress.setProgress(downProgress);
			downloadProgress.requestLayout();
			if (downProgress == 100) {
				downloadProgress.setVisibility(View.GONE);
				downloadProgress.requestLayout();
				downloadProgress.setProgress(0);
			}
		}
	}

	/**
	 * A programmatic setProgress still reaches the seek bar's change listener, with fromUser
	 * false.
	 */
	public void setLight(int light) {
		if (brightnessSeekBar != null)
			brightnessSeekBar.setProgress(light);
	}

	/**
	 * 设置当前页面是否收藏
	 * @param isMarked 是否被收藏
	 */
	public void setMark(boolean isMarked) {
		// A call with the current value posts nothing; otherwise the icon update runs later on the
		// handler's thread, not inside this call.
		if (this.isMarked != isMarked) {
			this.isMarked = isMarked;
			handler.post(markRunnable);
		}
	}

	public void setOnMenuItemClickListener(BookMenuListener itemListener) {
		this.menuItemListener = itemListener;
	}

	/**
	 * A fresh adapter replaces the old one on each full load, built with the current colors and
	 * the item listener.
	 */
	@Override
	public void showBookMarks(List<BookMarkEntity> bookMarkEntities) {
		stopBookmarkLoading();
		if (bookmarkLoader != null) {
			bookmarkLoader.restore(); //隐藏Loading状态
		}
		if (bookmarkList == null) {
			return;
		}
		bookmarkAdapter = new BookmarkAdapter(bookMarkEntities, blackColor, lockColor, menuItemListener);
		bookmarkList.setAdapter(bookmarkAdapter);
	}

	/**
	 * Picks the empty icon from this widget's theme number, while the catalog empty view reads
	 * IMReadApplication.isDarkTheme instead.
	 */
	@Override
	public void showBookMarksEmptyView() {
		stopBookmarkLoading();
		int defaultIconId = R.mipmap.light_no_data;
		if (theme == 4) {
			defaultIconId = R.mipmap.dark_no_data;
		}
		if (bookmarkLoader != null) {
			bookmarkLoader.showError(defaultIconId, "暂无书签", null, new NoOpClickListener(this));
		}
	}

	/**
	 * Both counters start at the returned page, and a new adapter gets the current chapter, order
	 * type and colors; setCurrentChapter then decides whether neighbouring pages must be fetched.
	 */
	@Override
	public void showCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage) {
		if (catalogLoader != null) {
			catalogLoader.restore(); //隐藏Loading状态
		}
		if (catalogList == null) {
			return;
		}
		catalogPage = totalPage;
		nextCatalogPage = totalPage;
		VectorDrawableCompat lockIcon = VectorDrawableCompat.create(getResources(), R.drawable.icon_book_menu_chapter_lock, menuTheme);
		catalogAdapter = new ChapterAdapter(catalogEntities, chapterId, bookId, presenter.getOrderType(), lastChapterIndex, blackColor, blueColor, lockColor, lockIcon, menuItemListener);
		catalogList.setAdapter(catalogAdapter);
		setCurrentChapter(chapterId);

	}

	/**
	 * The counters take totalPage even though nothing was loaded, and the error view's retry
	 * listener is handed the same totalPage.
	 */
	@Override
	public void showCatalogsEmptyView(int totalPage) {
		catalogPage = totalPage;
		nextCatalogPage = totalPage;
		stopCatalogLoading();
		if (catalogLoader != null) {
			int defaultIconId = IMReadApplication.isDarkTheme ? R.mipmap.dark_no_data : R.mipmap.light_no_data;
			catalogLoader.showError(defaultIconId, "目录为空", null, new CatalogClickListener(this, totalPage));
		}
	}

	/**
	 * 显示菜单
	 */
	public void showMenu() {
		// Unlike the panel methods it does not check visibility first; it makes the widget VISIBLE
		// and slides both bars in, and onAnimationEnd marks them VISIBLE when done.
		menuState = 1;
		setVisibility(VISIBLE);
		if(topBar != null){
			topBar.startAnimation(topInAnim);
		}
		if (bottomBar != null) {
			bottomBar.startAnimation(bottomInAnim);
		}
	}

	/**
	 * Appends to the existing adapter, which a full load must have created; an empty page rolls
	 * bookmarkPage back so the next pull asks for the same page again.
	 */
	@Override
	public void showMoreBookMarks(List<BookMarkEntity> bookMarkEntities) {
		stopBookmarkLoading();
		if (bookMarkEntities.size() > 0) {
			bookmarkAdapter.addData(bookMarkEntities);

			RecyclerLoadMoreUtil.ListLoadMoreToScroll(bookmarkList, bookMarkEntities.size());
		} else {
			bookmarkPage--;
		}
	}

	/**
	 * nextCatalogPage takes the returned page only when entries arrive; an empty result keeps the
	 * value onLoadMore bumped.
	 */
	@Override
	public void showMoreNextCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage) {
		stopCatalogLoading();
		if (catalogEntities.size() > 0) {
			nextCatalogPage = totalPage;
			catalogAdapter.addNextData(catalogEntities);

			RecyclerLoadMoreUtil.ListLoadMoreToScroll(catalogList, catalogEntities.size());
		}
	}

	/**
	 * Older entries are placed before the list, the returned page becomes the new first page, and
	 * the list scrolls to the top.
	 */
	@Override
	public void showMorePreCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage) {
		stopCatalogLoading();
		if (catalogEntities.size() > 0) {
			catalogPage = totalPage;
			catalogAdapter.addPreData(catalogEntities);
			RecyclerLoadMoreUtil.ListLoadMoreToScrollFrist(catalogList);
		}
	}

	/**
	 * An empty result keeps the current list as it is.
	 */
	@Override
	public void showRefreshBookMarks(List<BookMarkEntity> bookMarkEntities) {
		stopBookmarkLoading();
		if (bookMarkEntities.size() > 0) {
			bookmarkAdapter.refreshData(bookMarkEntities);
		}
	}

	/**
	 * A non-empty refresh replaces the whole list and resets both counters to 1; an empty one
	 * changes nothing.
	 */
	@Override
	public void showRefreshCatalogs(ArrayList<CatalogEntity> catalogEntities, int totalPage) {
		stopCatalogLoading();
		if (catalogEntities.size() > 0) {
			catalogPage = 1;
			nextCatalogPage = 1;
			catalogAdapter.refreshData(catalogEntities);
		}

	}

	/**
	 * 更新自定义主题显示
	 */
	public void updateDefinedTheme() {
		// Repaints the custom swatch from the stored custom colors and, if the swatch is not
		// already selected, switches to theme 5. setTheme then reselects it, while
		// refreshThemeColors gives 5 the default style.
		if (themeCustomLayout != null) {
			themeCustomLayout.setBackgroundDrawable(BookMenuUtils.getUserDefinedShape(ReaderUtils.getUserDefinedBackroungColor()));
			if (!themeCustomLayout.isSelected()) {
				setTheme(5);
			}
		}
		if (customThemeText != null) {
			customThemeText.setTextColor(ReaderUtils.getUserDefinedContentColor());
		}
	}
}
