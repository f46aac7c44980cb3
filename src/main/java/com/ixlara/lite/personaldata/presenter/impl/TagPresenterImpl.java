/*
 * Drives the tag screen. Each operation first shows a loading indicator on TagView2. It then sends
 * an HTTP request through HttpFactory with request code 0 and the headers from
 * ApiUrls.getMapHeaders, and hands the reply to a callback that updates the view. Adding and
 * deleting post the tag's id as the id parameter; loading fetches the tag list with a GET.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.widget.tag.Tag;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.personaldata.presenter.TagPresenter;
import com.ixlara.lite.personaldata.view.TagView2;
import com.ixlara.lite.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签页面实现类
 */
public final class TagPresenterImpl implements TagPresenter {
    /**
     * Package-private so that the callbacks in this package can update the view directly.
     */
    TagView2 view;
    private Context context;

    public TagPresenterImpl(Context context, TagView2 view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void addTagData(Tag tag) {
        view.showTransLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the id into a string, because the params map holds only strings.
        params.put("id", tag.getId() + "");
        HttpFactory.getInstance().post(null, ApiUrls.AddMyTagUrl(), 0, params, ApiUrls.getMapHeaders(null), new AddTagCallback(this, tag));
    }

    @Override
    public void deleteTagData(final Tag tag) {
        // 先向服务器请求删除标签,成功后,再更新状态
        view.showTransLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", tag.getId() + "");
        HttpFactory.getInstance().post(null, ApiUrls.DeteteMyTagUrl(), 0, params, ApiUrls.getMapHeaders(null), new DeleteTagCallback(this, tag));
    }

    @Override
    public void loadData() {
        // 显示正在加载对话框,然后开始请求数据
        view.showLoading(null);
        HttpFactory.getInstance().get(null, ApiUrls.MyTagUrl(), 0, null, ApiUrls.getMapHeaders(null), new TagListCallback(this));
    }


}
