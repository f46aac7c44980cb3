/*
 * Contract for loading an author's book list through a first load, a refresh and a paged
 * load-more, plus the start hook.
 */
package com.ixlara.lite.other.author;

import com.ixlara.lite.base.Startable;

public interface AuthorListPresenter extends Startable {

    void refreshData(String queryBookId);

    void fristLoad(String authorId);

    void loadmoreData(String queryBookId, int p);

}
