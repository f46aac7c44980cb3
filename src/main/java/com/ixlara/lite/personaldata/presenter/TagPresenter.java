/*
 * Contract for loading tags and for adding or deleting a single Tag.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.corelibrary.widget.tag.Tag;
import com.ixlara.lite.base.Startable;

public interface TagPresenter extends Startable {

	void loadData();

	void addTagData(Tag tags);

	void deleteTagData(Tag tags);
}
