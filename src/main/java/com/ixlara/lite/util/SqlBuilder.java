/*
 * Builds SQL fragments, mostly WHERE conditions and ORDER BY clauses, as plain strings for
 * database queries. String values are put in single quotes after escapeSql. Integers and table
 * suffixes are appended as they are.
 */
package com.ixlara.lite.util;

public final class SqlBuilder {

	public static String sqlWhereWithContentId(String paramString) {
		return " content_id = '" + escapeSql(paramString) + "' ";
	}

	/**
	 * Passing true adds DESC; passing false relies on the default ascending order.
	 */
	public static String sqlOrderByTime(boolean paramBoolean) {
		String str;
		if (paramBoolean)
			str = " time DESC ";
		else
			str = " time ";
		return str;
	}

	public static String sqlWhereWithCatalogId(String paramString) {
		return " cid = '" + escapeSql(paramString) + "' ";
	}

	public static String sqlWhereWithText(String text){
		return "text = '" + escapeSql(text) + "'";
	}

	/**
	 * The suffix is appended without escaping, so "12" gives book_catalog_12.
	 */
	public static String getCatalogTable(String paramString) {
		return "book_catalog_" + paramString;
	}

	public static String sqlOrderByUpdateTime(boolean paramBoolean) {
		String str;
		if (paramBoolean)
			str = " update_time DESC ";
		else
			str = " update_time ";
		return str;
	}

	/**
	 * A null id comes back from escapeSql as null, and string concatenation writes it as the text
	 * null, giving book_id = 'null'.
	 */
	public static String sqlWhereWithBookId(String paramString) {
		return " book_id = '" + escapeSql(paramString) + "' ";
	}

	public static String sqlWhereWithKeyWord(String paramString) {
		return " keyword = '" + escapeSql(paramString) + "' ";
	}

	public static String sqlOrderByReadProgress(boolean paramBoolean) {
		String str;
		if (paramBoolean)
			str = " readProgressbar DESC ";
		else
			str = " readProgressbar ";
		return str;
	}

	public static String sqlWhereWithBookName(String paramString) {
		return " bookName = '" + escapeSql(paramString) + "' ";
	}

	public static String sqlWhereWithAIBookId(String paramString) {
		return " bookId = '" + escapeSql(paramString) + "' ";
	}

	/**
	 * Each page holds 20 chapters. With "asc", page 2 selects chapterIndex 21 to 40. Otherwise
	 * pages count back from paramInt2, so page 1 of 100 chapters selects 81 to 100. paramString
	 * must not be null, and it is inserted as the sort direction.
	 */
	public static String sqlCatalogPage(String paramString, int paramInt1, int paramInt2) {
		String str;
		if (paramString.equals("asc")) {
			str = "chapterIndex > " + (paramInt1 - 1) * 20 + " and chapterIndex <= " + paramInt1 * 20 + " group by chapterIndex order by chapterIndex " + paramString;
		}else{
			str = "chapterIndex > " + (paramInt2 - paramInt1 * 20) + " and chapterIndex <= " + (paramInt2 - (paramInt1 - 1) * 20) + " group by chapterIndex order by chapterIndex " + paramString;
		}

		return str;
	}

	public static String sqlSelectMarkInfo(String paramString1, String paramString2, int paramInt){
		// The offset is compared with =, so only a mark at exactly that offset in that chapter
		// matches.
		return " content_id = '" + escapeSql(paramString1) + "' and chapter_id = '" + escapeSql(paramString2) + "' and chapter_offset =" + paramInt;
	}
	
	
	/**
	 * 批量删除
	 */
	public static String sqlDelMarkInfo(String paramString1, String paramString2, int startIndex, int endIndex){
		// Both offset bounds are inclusive, so 5 and 9 match offsets 5 through 9.
		return " content_id = '" + escapeSql(paramString1) + "' and chapter_id = '" + escapeSql(paramString2) + "' and chapter_offset >=" + startIndex +" and chapter_offset <=" + endIndex; 
	}
	
	public static String sqlDelHighLight(String bookId,String chapterId,int startIndex){
		return " book_id = '" + escapeSql(bookId) + "' and chapter_id = '" + escapeSql(chapterId)  + "' and start_index =" + startIndex ; 
	}
	
	
	public static String sqlGetHighLight(String bookId,String chapterId){
		return " book_id = '" + escapeSql(bookId) + "' and chapter_id = '" + escapeSql(chapterId) + "' order by start_index asc" ; 
	}
	
	
	public static String sqlOrderByMarkTime(boolean isDown){
		return isDown?" mark_time DESC ":" mark_time " ;
	}
    
	public static String sqlWhereWithContentIdAndChapterId(String paramString1, String paramString2) {
		return " content_id = '" + escapeSql(paramString1) + "'" +" and chapter_id = '" + escapeSql(paramString2) + "'" ;
	}
	
	/**
	 * A fixed condition: non-local rows that are not yet uploaded and have a current_read_time of
	 * at least 1000.
	 */
	public static String sqlReadLogNotUpload(){
		return " isLocal == 0 and is_upload = 0 and current_read_time >= 1000";
	}

	// Doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
