package com.ixlara.corelibrary.widget.tag;

public interface OnTagClickListener {
    void onTagClick(TagView tagView, Tag tag);
}
