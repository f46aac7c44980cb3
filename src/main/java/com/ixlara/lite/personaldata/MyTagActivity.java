package com.ixlara.lite.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.tag.OnTagClickListener;
import com.ixlara.corelibrary.widget.tag.Tag;
import com.ixlara.corelibrary.widget.tag.TagListView;
import com.ixlara.corelibrary.widget.tag.TagView;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.personaldata.model.NoChoiceTag;
import com.ixlara.lite.personaldata.model.SelectedTag;
import com.ixlara.lite.personaldata.presenter.impl.TagPresenterImpl;
import com.ixlara.lite.personaldata.view.TagView2;

import java.util.ArrayList;

/**
 * 我的标签：点已选的标签删除，点未选的标签添加
 */
public class MyTagActivity extends IMreadActivity implements TagView2, LoadingViewCallBack {

    View loadingTarget;

    TagListView selectedView;
    TagListView noChoiceView;
    ArrayList<Tag> selectedTags = new ArrayList<>();
    ArrayList<Tag> noChoiceTags = new ArrayList<>();
    TagPresenterImpl presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.my_tag);
        selectedView = (TagListView) findViewById(R.id.tag_selected);
        noChoiceView = (TagListView) findViewById(R.id.tag_no_choice);
        presenter = new TagPresenterImpl(this, this);
        selectedView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                presenter.deleteTagData(tag);
            }
        });
        noChoiceView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                presenter.addTagData(tag);
            }
        });
        presenter.loadData();
    }

    static Tag tag(int id, String title) {
        Tag tag = new Tag();
        tag.setId(id);
        tag.setTitle(title);
        return tag;
    }

    @Override
    public void showSelectedTagView(ArrayList<SelectedTag> list) {
        selectedTags.clear();
        for (SelectedTag selected : list) {
            selectedTags.add(tag(selected.getId(), selected.getName()));
        }
        selectedView.setTags(selectedTags);
    }

    @Override
    public void showNoChoiceTagView(ArrayList<NoChoiceTag> list) {
        noChoiceTags.clear();
        for (NoChoiceTag noChoice : list) {
            noChoiceTags.add(tag(noChoice.getId(), noChoice.getName()));
        }
        noChoiceView.setTags(noChoiceTags);
    }

    /**
     * tag 为 null 表示操作失败
     */
    @Override
    public void addTagState(Tag tag) {
        if (tag != null) {
            noChoiceTags.remove(tag);
            selectedTags.add(tag);
            selectedView.setTags(selectedTags);
            noChoiceView.setTags(noChoiceTags);
        }
    }

    @Override
    public void deleteTagState(Tag tag) {
        if (tag != null) {
            selectedTags.remove(tag);
            noChoiceTags.add(tag);
            selectedView.setTags(selectedTags);
            noChoiceView.setTags(noChoiceTags);
        }
    }

    @Override
    public void onEmptyCallBack() {
        presenter.loadData();
    }

    @Override
    public void onErrorCallBack() {
        presenter.loadData();
    }

    @Override
    protected View getLoadingTargetView() {
        if (loadingTarget == null) {
            loadingTarget = findViewById(R.id.tag_content);
        }
        return loadingTarget;
    }

    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return this;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_tag;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
