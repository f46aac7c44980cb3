package com.ixlara.lite.other.calassify;

import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.store.activity.StoreDetailListActivity;
import com.ixlara.lite.util.ApiUrls;

/**
 * 分类：一个分类下的书籍列表
 */
public class BookClassifyActivity extends StoreDetailListActivity {

    @Override
    protected String pageUrl(int page) {
        ContentEntity entity = getIntent().getParcelableExtra("intent_entity");
        return ApiUrls.CategoryUrl(entity.getContent_id(), page, 10,
                getIntent().getStringExtra("intent_spm"), getIntent().getStringExtra("intent_scm"));
    }
}
