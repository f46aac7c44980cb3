package com.ixlara.lite.widget.bookmenu.presenter;

/**
 * 阅读界面菜单控制类接口;
 */
public interface MenuPresenter {

    /**
     * initXXX 初始化数据；
     *
     * @param isOnlyLocal 是否只判断本地数据;
     * @param book_id     书的id;
     */
    void initBookmarks(boolean isOnlyLocal, String book_id);

    /**
     * 首次加载目录；
     *
     * @param book_id 书的id
     * @param pageNo  页码
     */
    void initCatalogs(String book_id,int pageNo);

    /**
     * refreshXXX 刷新数据；
     *
     * @param isOnlyLocal 是否只判断本地数据
     * @param book_id     书的id
     */
    void refreshBookmarks(boolean isOnlyLocal, String book_id);

    /**
     * 刷新目录数据
     *
     * @param book_id 书的id
     * @param pageNo  页码
     */
    void refreshCatalogs(String book_id,int pageNo);

    /**
     * loadMoreXXX 加载更多数据；
     *
     * @param isOnlyLocal 是否只判断本地数据
     * @param book_id     书的id
     * @param pageNo      页码
     */
    void loadMoreBookmarks(boolean isOnlyLocal, String book_id, int pageNo);

    /**
     * 加载更多数据
     *
     * @param book_id 书的id
     * @param pageNo  页码
     */
    void loadMoreCatalogs(String book_id, int pageNo);

    /**
     * 更改目录排序类型
     *
     * @param book_id 书的id
     * @param pageNo  页码
     */
    void changeCatalogsOrder(String book_id, int pageNo);

    /**
     * 获取目录排序类型
     *
     * @return 排序类型
     */
    String getOrderType();
}
