/*
 * Receives the id of a book that BookOpener could not open, so the holder can delete that book.
 */
package com.ixlara.lite.util;

public interface FileDeleteListener {
	/**
	 * 删除书籍
	 */
	public void onFileDelete(String bookId);

}
