package com.ixlara.lite.discovery.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookListEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.discovery.presenter.BookListPresenter;
import com.ixlara.lite.discovery.view.DiscoveryListView;
import com.ixlara.lite.util.ApiUrls;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 书单详情：书单信息、书籍列表、收藏和取消收藏
 */
public class BookListPresenterImpl implements BookListPresenter {

    DiscoveryListView view;
    private String tag;
    private int contents;
    private String sheetId;
    private String spm;
    private String scm;
    int coll;

    public BookListPresenterImpl(Context context, DiscoveryListView view, String tag, int contents, String sheetId, String spm, String scm) {
        this.view = view;
        this.tag = tag;
        this.contents = contents;
        this.sheetId = sheetId;
        this.spm = spm;
        this.scm = scm;
    }

    /**
     * mode：0 首次加载，1 刷新，2 加载更多
     */
    private void load(final int page, final int mode) {
        HttpFactory.getInstance().get(tag, ApiUrls.BookListUrl(sheetId, page, contents, spm, scm), mode, null,
                ApiUrls.getMapHeaders(null), new JsonResultListener() {
                    @Override
                    public void onSuccess(int what, JSONObject result) {
                        BookListEntity entity = JsonParser.getInstance().paserObjcet(result, BookListEntity.class);
                        ArrayList<ContentEntity> list = entity.getContent() == null ? new ArrayList<ContentEntity>() : entity.getContent();
                        switch (mode) {
                            case 0:
                                view.hideLoading();
                                view.showHeaderView(0, entity);
                                view.showList(list);
                                break;
                            case 1:
                                view.showHeaderView(0, entity);
                                view.refreshList(list);
                                break;
                            default:
                                view.loadMoreList(page, list);
                                break;
                        }
                    }

                    @Override
                    public void onErrorMsg(int what, ErrorVo error) {
                        if (mode == 0) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onNetError(int what, String msg) {
                        if (mode == 0) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onJsonError(int what, Object json) {
                        if (mode == 0) {
                            view.showError();
                        }
                    }
                });
    }

    @Override
    public void firstLoad() {
        view.showLoading(null);
        load(1, 0);
    }

    @Override
    public void refreshData() {
        load(1, 1);
    }

    @Override
    public void loadmoreData(int page) {
        load(page, 2);
    }

    /**
     * 收藏或取消收藏书单，成功后更新收藏按钮
     */
    @Override
    public void setCollStatusWithNet() {
        Map<String, String> params = new HashMap<>();
        params.put("sheet_id", sheetId);
        HttpFactory.getInstance().post(tag, ApiUrls.BookListCollUrl(coll != 1), 0, params, ApiUrls.getMapHeaders(null),
                new JsonResultListener() {
                    @Override
                    public void onSuccess(int what, JSONObject result) {
                        coll = coll == 1 ? 0 : 1;
                        view.setColl(coll, true);
                    }

                    @Override
                    public void onErrorMsg(int what, ErrorVo error) {
                        DialogUtils.showToast(error.getError_msg());
                    }

                    @Override
                    public void onNetError(int what, String msg) {
                    }

                    @Override
                    public void onJsonError(int what, Object json) {
                    }
                });
    }

    @Override
    public void setCollStatus(int coll) {
        this.coll = coll;
        view.setColl(coll, false);
    }

    @Override
    public String getSheetId() {
        return sheetId;
    }

    @Override
    public ContentEntity getheaderentity(BookListEntity entity) {
        ContentEntity header = new ContentEntity();
        header.setImage_url(entity.getImage_url());
        header.setName(entity.getSheet_name());
        header.setBrief(entity.getSheet_brief());
        header.setCollect_uv(String.valueOf(entity.getCollect_uv()));
        header.setCount(entity.getContent_cnt());
        header.setModify_time(entity.getModify_time());
        return header;
    }
}
