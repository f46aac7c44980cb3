/*
 * Callbacks for tag selection: showing the unchosen and selected tag lists separately, and
 * updating state when a single Tag is removed or added.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.corelibrary.widget.tag.Tag;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.personaldata.model.NoChoiceTag;
import com.ixlara.lite.personaldata.model.SelectedTag;

import java.util.ArrayList;

public interface TagView2 extends BookContentView {
    void showNoChoiceTagView(ArrayList<NoChoiceTag> noChoiceTagArrayList);

    void showSelectedTagView(ArrayList<SelectedTag> selectedTagArrayList);

    void deleteTagState(Tag tag);

    void addTagState(Tag tag);
}
