/*
 * Lays out one chapter's text and bracketed tags as pages of positioned WordArea and ImageArea
 * items for a reader page. The constructor builds a body paint and a title paint and derives
 * margins and the canvas size from the ReaderLayout, then runs layout(). layout() rewrites image
 * sources to local files, splits the content into paragraphs on "§" and walks each character,
 * placing items at a moving cursor. Filled lines are justified and stored by commitLine, and
 * startNewPage groups the stored lines into a PageInfo once the cursor passes the bottom. The
 * cursor, the current item's size, the parsed tag and the last image's bounds are all fields
 * shared by the helpers, so the helpers depend on being called in layout's order.
 */
package com.ixlara.reader.model;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.reader.autoread.ReaderUtils;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.WordArea;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each layout() pass resets the cursor and refills the same pages and urls lists, which the
 * getters return.
 */
public final class ChapterPaginator {
	/**
	 * Body text of the tag being handled, laid out later by handleTag or flushPendingText; cleared
	 * before every character.
	 */
	private String pendingText = "";
	private String title;
	private String content;
	private String baseUrl;
	private String cacheDir;
	private String resourceDir;
	/**
	 * True only for format 1, where every src value is rewritten to a local file path.
	 */
	private boolean resolveRelativeUrls;
	/**
	 * Width right of the left margin and height between the top and bottom margins; copied into
	 * lineRightX and lineBottomY before each character.
	 */
	private float canvasWidth;
	private float canvasHeight;
	private float startX;
	private float startY;
	/**
	 * Size of the item about to be placed: one measured character by default, overwritten when a
	 * tag is parsed.
	 */
	private float itemWidth; 
	private float itemHeight; 
	/**
	 * Limits tested by isLineFull and isPageFull; a fullscreen image widens them to the whole
	 * layout for that character.
	 */
	private float lineRightX;  
	private float lineBottomY;
	/**
	 * Text items are placed with their start Y at cursorY, and the item's top is taken as cursorY
	 * - itemHeight.
	 */
	private float cursorX;
	private float cursorY;
	/**
	 * Count of items placed on the current page; startNewPage sets it back to zero.
	 */
	private int pageIndex;
	private boolean isStartTxt; 
	private Pattern tagPattern;
	private Matcher tagMatcher;
	private String tagName = "";
	private String imgSrc = "";
	/**
	 * Set for fullscreen and middle images: it forces a line break before the item and moves
	 * cursorY down by the item's height after it.
	 */
	private boolean needChangeLine; 
	private Paint textPaint;
	/**
	 * textLineHeight is ceil(descent - ascent); textCharWidth is the width of one "中" glyph, used
	 * as the indent and image width unit.
	 */
	private float textLineHeight; 
	private float textCharWidth; 
	private Paint titlePaint;
 
	private float titleLineHeight; 
	private float titleCharWidth; 
 
	/**
	 * Multiplier of textLineHeight added as the gap between lines.
	 */
	private float lineSpacing; 
	 
	private ArrayList<PageInfo> pages;
	private ArrayList<String> urls;
	/**
	 * One of the IMGSTYLE constants, chosen by parseImageTag.
	 */
	private int imgStyle;
    /**
     * Bounds of the most recently placed image; imgRight and imgBottom both zero means no image,
     * so text does not wrap.
     */
    private float imgLeft;
    private float imgTop;
    private float imgRight;
    private float imgBottom;
    private ReaderLayout layout;
    /**
     * Item counter that runs across every page of the chapter.
     */
    private int globalIndex;
    private boolean inLink;
    private String linkUrl;
    /**
     * Lines justified beside an image since the last alignment; alignLineToImage counts back this
     * many lines to find the image's line.
     */
    private int imgLineCount;
    /**
     * Zero-based index of the page being filled; each stored PageInfo is numbered pageNumber + 1.
     */
    private int pageNumber;
	private void layout() {
		resolveImageSources();
		this.pageIndex = 0;
		this.globalIndex = 0;
		this.pageNumber = 0;
		this.cursorX = this.startX;
		this.cursorY = this.startY;
		hasInterpess = false;
		
		// The lists are created once and only cleared later, so references already returned by the
		// getters stay valid after setmContent.
		if (this.pages == null)
			this.pages = new PageInfoList(this);

		this.pages.clear();

		if (this.urls == null) {
			this.urls = new StringList(this);
		}
		this.urls.clear();
		
		// Empty content becomes a single space, and if cleaning leaves nothing the title is laid
		// out instead.
		String _content = " ";
		if (!TextUtils.isEmpty(this.content)) {
			 
			_content = ReaderUtils.cleanContent(this.tagPattern, this.tagMatcher, this.content);
		}
		if (TextUtils.isEmpty(_content)) {
			_content = this.title;
		}
		
		ArrayList<LineInfo> lineList = new ArrayList<LineInfo>();
		ArrayList<DrawArea> line = new ArrayList<DrawArea>();

		String[] paragraphSelections;
		int paragraphNumbers;

		// split drops the trailing empty piece the added marker makes, so content without markers
		// becomes exactly one paragraph.
		if (!_content.contains("§")) {
			_content = _content + "§";
		}
		hasTag = false;
		needChangeLine = false;
		isStartTxt = false;
		lineRightX = 0.0f;
		lineBottomY = 0.0f;
		
		for (paragraphSelections = _content.split("§"), paragraphNumbers = 0; paragraphNumbers < paragraphSelections.length; paragraphNumbers++) {
			cursorX = this.startX;
			String selection;

			hasInterpess = false;
			// Blank paragraphs produce no lines and no paragraph gap.
			selection = paragraphSelections[paragraphNumbers].trim();
			if (TextUtils.isEmpty(selection.trim())) {
				continue;
			}

			for (int i = 0; i < selection.length(); i++) {

				// Per-character reset; bounds are restored here because a fullscreen image
				// overwrites them.
				lineRightX = canvasWidth;
				lineBottomY = canvasHeight;
				String sectionSelection = selection.substring(i, i + 1);
				tagName = "";
				imgSrc = "";
				pendingText = "";
				linkUrl = "";
				hasTag = false;
				needChangeLine = false;
				inLink = false;
				imgStyle = IMGSTYLE_DEFAULT;
				itemWidth = textPaint.measureText(sectionSelection);
				itemHeight = textLineHeight;
				// On "[", the rest of the paragraph is tried against the img, image, h and a
				// patterns in that order. A match moves i to the tag's last character, so the
				// loop's i++ lands just after it: for "[a href='x']ab[/a]", 18 characters, i grows
				// by 17. txt is then emptied so later patterns cannot match the same text.
				if (sectionSelection.equals("[")) {
					String txt = selection.substring(i, selection.length());
					// Group 1 is the tag name and group 2 the source; parseImageTag reads both
					// from the tagMatcher field.
					tagPattern = Pattern.compile("\\[(img).*?src=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?");
					tagMatcher = tagPattern.matcher(txt);
					if (tagMatcher.lookingAt()) {
						Logger.e("TAG IMG :%s", txt);
						i += tagMatcher.group(0).length() - 1;
						parseImageTag(tagMatcher.group(0));
						txt = "";
					}
 
					
					tagPattern = Pattern.compile("\\[(image).*?href=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?");
					tagMatcher = tagPattern.matcher(txt);
					if (tagMatcher.lookingAt()) {
						Logger.e("TAG IMAGE :%s", txt);
						i += tagMatcher.group(0).length() - 1;
						parseImageTag(tagMatcher.group(0));
						txt = "";
					}
					
					
					// [hN] title tag
					tagPattern = Pattern.compile("\\[(h)(\\d)]*\\](.*?)\\[\\/(h)[^\\]]*\\]?");
					tagMatcher = tagPattern.matcher(txt);
					if (tagMatcher.lookingAt()) {
						hasTag = true;
						tagName = tagMatcher.group(1).toLowerCase();
						i += tagMatcher.group(0).length() - 1;
						Logger.e("TAG H :%s", txt);
						String hTmepTxt = tagMatcher.group(3);
						itemWidth = titlePaint.measureText(pendingText) / pendingText.length();
						itemHeight = titleLineHeight;
						pendingText = getTagBody(tagMatcher);
						
						//hn中添加a，以提取a的属性
						tagPattern = Pattern.compile("\\[(a).*?href=[\"']*([^\"']+)[\"'].*?\\](.*?)\\[\\/a\\]?");
						tagMatcher = tagPattern.matcher(hTmepTxt);
						// find searches anywhere in the title body; when a link is found, its body
						// replaces the title text and the link flags are set for the title
						// characters.
						if (tagMatcher.find(0)) {
							Logger.e("TAG H-A :%s", hTmepTxt);
							inLink = true;
							linkUrl = tagMatcher.group(2);
							pendingText = getTagBody(tagMatcher);
							itemWidth = textPaint.measureText(pendingText) / pendingText.length();
							itemHeight = textLineHeight;
							
							hTmepTxt = tagMatcher.group(3);

							// An image inside the link body is parsed, and any text after its
							// closing bracket becomes pendingText.
							if (matchAndParseTag(hTmepTxt, "\\[(img).*?src=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?")) {
								
								hTmepTxt = "";
							}
							if (matchAndParseTag(hTmepTxt, "\\[(image).*?href=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?")) {
								
								hTmepTxt = "";
							}

					
						}
						
						if (matchAndParseTag(hTmepTxt, "\\[(img).*?src=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?")) {
							
							hTmepTxt = "";
						}
						if (matchAndParseTag(hTmepTxt, "\\[(image).*?href=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?")) {
							
							hTmepTxt = "";
						}
						
						txt = "";
					}
					
					// [a] link tag
					tagPattern = Pattern.compile("\\[(a).*?href=[\"']*([^\"']+)[\"'].*?\\](.*?)\\[\\/a\\]?");
					tagMatcher = tagPattern.matcher(txt);
					if (tagMatcher.lookingAt()) {
						i += tagMatcher.group(0).length() - 1;
						pendingText = getTagBody(tagMatcher);
						hasTag = true;
						tagName = tagMatcher.group(1).toLowerCase();
						inLink = true;
						linkUrl = tagMatcher.group(2);
						// Each body character gets the average width of the body: a 2-character
						// body measuring 20px gives 10px per character.
						itemWidth = textPaint.measureText(pendingText) / pendingText.length();
						itemHeight = textLineHeight;
						String aTmepTxt = tagMatcher.group(3);
					
						if (matchAndParseTag(aTmepTxt, "\\[(img).*?src=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?")) {
							
							aTmepTxt = "";
						}
						if (matchAndParseTag(aTmepTxt, "\\[(image).*?href=[\"']*([^\"']+)?[\"']?[^\\]]+\\]?")) {
							
							aTmepTxt = "";
						}
						
					}
					
				}
				
 

				if(imgStyle == IMGSTYLE_ALL){
					pageNumber--;
				}
				
				// Breaks the line before placing the item. If the incoming character is
				// punctuation (ReaderUtils.isInterpunctionis) and the line holds at least 2 items,
				// the last item is removed and i steps back, so the punctuation never opens a
				// line. With "…好" full and "。" incoming, "好" moves down and starts the next line
				// before "。".
				if(needChangeLine||isLineFull()){
					
					while (removeInterpunctionis(line, sectionSelection)) {
						i--;
						sectionSelection = selection.substring(i, i + 1);
						itemWidth = textPaint.measureText(sectionSelection);
					}
					commitLine(line, lineList);
				}
				 
				// Checked after the line break, because commitLine may have moved cursorY.
				boolean needChangePage = isPageFull();
                if(needChangePage){
                	startNewPage(line, lineList);
                }
				
				
				// Tags go to handleTag; the replacement character only moves the cursor by one
				// glyph width and marks a paragraph start; every other character becomes a
				// WordArea.
				if (hasTag){
					handleTag(line, lineList);
				} else if (sectionSelection.equals(ReaderUtils.replacement)) {
					
					cursorX += textCharWidth;
					isStartTxt = true;
				} else {
					// The first character of a paragraph is indented by two glyph widths.
					if (i == 0) {
						cursorX = startX + textCharWidth * 2;
						isStartTxt = true;
					} else {
						isStartTxt = false;
					}
					pageIndex++;
					globalIndex++;
					 
					// Text whose box would fall inside the last image jumps to the image's right
					// edge, then the line and page limits are checked again.
					if(isInImageArea()){
						cursorX = imgRight;
						Logger.w("text: %s,word_start_y:%s,imgStartX:%s,mWidth:%s", sectionSelection,cursorY - itemHeight,imgLeft,lineRightX);
						
						if(isLineFull()){
							Logger.e("needChangeLine");
							commitLine(line, lineList);
						}
						if(isPageFull()){
							Logger.w("needChangePage");
							startNewPage(line, lineList);
						}
					}
					
					WordArea wordArea = new WordArea(sectionSelection, cursorX, cursorY, itemWidth, itemHeight, pageIndex);

					wordArea.setGlobalIndex(globalIndex);
					wordArea.setPageIndex(pageIndex);
					wordArea.setBlock(isStartTxt);
					line.add(wordArea);
			
				}
				cursorX += itemWidth;
				// Forced-break items move the cursor down by their own height, so the following
				// text starts below them.
				if (needChangeLine)
					cursorY += (float) itemHeight;
				
			}
			if (!this.hasInterpess) {
				// Gap after a paragraph is one line plus three line spacings: a 40px line at
				// spacing 0.5 adds 40 + 60 = 100px.
				cursorY += this.textLineHeight + this.textLineHeight * this.lineSpacing * 3.0F;
			}
			if (line.size() > 0) {
				// The unfinished last line is not stretched to the full width; it is repacked at
				// natural widths before being stored.
				justifyPlainLine(line, lineList);
				lineList.add(new LineInfo(new ArrayList<DrawArea>(line)));
				line.clear();
			}

		}
		
		if (line.size() > 0) {
			lineList.add(new LineInfo(line));
		}

		// Stores the final page from the lines no startNewPage has taken.
		if (lineList.size() > 0) {
			PageInfo pageInfo = new PageInfo(lineList);
		
			pageInfo.setPage(this.pageNumber + 1);
			this.pages.add(pageInfo);
		}

	}

	
	/**
	 * Returns group 3, the tag body, only when the pattern has at least three groups; for the
	 * image patterns it returns "".
	 */
	private static String getTagBody(Matcher mr) {
		String tagBodyString = "";
		if (mr != null && mr.groupCount() > 2) {
			tagBodyString = mr.group(3);
		}
		return tagBodyString;
	}

	

	
	/**
	 * Called after a line beside an image is justified. It counts imgLineCount lines back, on this
	 * page or on the last stored page when this page has no lines yet, and moves the first
	 * non-inline image on that line down by a quarter of the gap between its bottom and lastArea's
	 * start Y. Example: text at 500 and image bottom at 460 give a 40px gap, so the image moves
	 * 10px. The counter is reset whenever a line is looked up.
	 */
	private void alignLineToImage(DrawArea lastArea, ArrayList<LineInfo> lineList){
		if(this.imgLineCount==0){
			return;
		}
		int line = lineList.size();
		ArrayList<DrawArea> drawAreaList = new ArrayList<DrawArea>();
		if (line != 0) {
			
			int prevLineIndex =  line - this.imgLineCount;
			if(prevLineIndex < 0 ||prevLineIndex>= lineList.size()){
				this.imgLineCount = 0; 
				return;
			}
			
			LineInfo prevLineInfo = lineList.get(prevLineIndex);
			drawAreaList = prevLineInfo.getDrawAreaList();

		} else {

			PageInfo prevPageInfo = (PageInfo) this.pages.get(this.pages.size() - 1);
			ArrayList<LineInfo> prevLineInfoList = prevPageInfo.getLineInfoList();
			
			int prevLineIndex =  prevLineInfoList.size() - this.imgLineCount;
			if(prevLineIndex < 0 ||prevLineIndex>= prevLineInfoList.size()){
				this.imgLineCount = 0;
				return;
			}
			LineInfo prevLineInfo = prevLineInfoList.get(prevLineIndex);
			drawAreaList = prevLineInfo.getDrawAreaList();
		}

		if (drawAreaList.size() == 0) {
			this.imgLineCount = 0;
			return;
		} 
		
		this.imgLineCount = 0;
		String lineString = "";
		// The joined text is used only for the log.
		for (int i = 0; i < drawAreaList.size(); i++) {
			DrawArea item = drawAreaList.get(i);
			if (item instanceof WordArea) {
				lineString += ((WordArea) item).getText();
			}
		}
		Logger.e("alignLine:%s", lineString);

		for (int i = 0; i < drawAreaList.size(); i++) {
			DrawArea item = drawAreaList.get(i);
			
			if (item instanceof ImageArea && ((ImageArea) item).getStyle() != IMGSTYLE_INLINE) {
				Logger.e("calculateImageLocation:%s,%s", lastArea.getStartY(), item.getStartY() + item.getHeight());
				float diff = lastArea.getStartY() - (item.getStartY() + item.getHeight());
				
				if (diff > 0) {
					
					item.setStartY(item.getStartY() + diff / 4);
				}
				// Only the first block image on the line is moved.
				break;
			}

		}

		
	}
	
	/**
	 * True when the item's right edge would pass lineRightX: cursorX 690 plus a 20px item against
	 * 700 is full.
	 */
	private boolean  isLineFull(){
		return ((cursorX + itemWidth) > lineRightX);
	}
	/**
	 * True when the item's top, measured from startY, is below lineBottomY.
	 */
	private boolean  isPageFull(){
		return (((cursorY - itemHeight) - startY) > this.lineBottomY);
	}
	
	/**
	 * Places pendingText one character at a time, using the current itemWidth and the body line
	 * height and carrying the link flags. Inside the image box the cursor skips to the image's
	 * right edge, and the line and page checks are not made for that character.
	 */
	private void  flushPendingText(ArrayList<DrawArea> line, ArrayList<LineInfo> lineList){
		if (!TextUtils.isEmpty(pendingText)) {
			itemHeight = textLineHeight;
			for (int i = 0; i < pendingText.length(); i++) {
				 
				String sectionSelection = "" + pendingText.charAt(i);
				globalIndex++;
				if(isInImageArea()){
					cursorX = imgRight;
				}else{
				
					if(isLineFull()){
						commitLine(line, lineList);
					}
					if(isPageFull()){
						startNewPage(line, lineList);
					}
				
				}

				WordArea wordArea = new WordArea(sectionSelection, cursorX, cursorY, itemWidth, itemHeight, pageIndex);
				wordArea.setLinkUrl(linkUrl);
				wordArea.setLink(inLink);
				wordArea.setGlobalIndex(globalIndex);
				wordArea.setBlock(false);
				line.add(wordArea);
				cursorX += itemWidth;
			}
		}
	}


	/**
	 * The decision rests on the incoming character, not on the removed item; the line must hold at
	 * least 2 items and end in a WordArea.
	 */
	private static boolean  removeInterpunctionis(ArrayList<DrawArea> line,String sectionSelection){
		
		if (line.size() >= 2) {

			DrawArea drawItem = line.get(line.size() - 1);
			if (drawItem instanceof WordArea){

				boolean isInterpunctab = ReaderUtils.isInterpunctionis(sectionSelection);
				if (isInterpunctab) {
					line.remove(line.size() - 1); 
					return true;
				}

			}

		}
		return false;
	}
	
    /**
     * Compiles the pattern into the shared tagMatcher, because parseImageTag reads its groups. On
     * a match, the text after the last "]" becomes pendingText: "[img src='a.png']Caption" leaves
     * "Caption".
     */
    private boolean matchAndParseTag(String txt,String pattern){
    	tagPattern = Pattern.compile(pattern);
		tagMatcher = tagPattern.matcher(txt);
		if (tagMatcher.find(0)) {
			Logger.e("TAG inside IMG :%s,%s", txt.lastIndexOf("]"),txt.length());
	    					
			int offset = txt.lastIndexOf("]");
			
         
			offset +=1;
			if (offset < txt.length()) {
				this.pendingText = txt.substring(offset, txt.length());
			}else{
				this.pendingText = "";
			}
			parseImageTag(txt);
			
			return true;

		}
		return false;

    }
    
	
	/**
	 * Justifies the line, then either ends the page (the line goes onto the page being closed) or
	 * stores a copy, since line is cleared and reused. The Y step is a full line plus spacing, or
	 * only the spacing after a forced break, which already added the item height: a 40px line at
	 * spacing 0.5 gives 60 or 20.
	 */
	private void commitLine(ArrayList<DrawArea> line, ArrayList<LineInfo> lineList) {
		justifyLine(line, lineList); 
		
		if (needChangeLine) {
			Logger.w("%s,%s",  needChangeLine, cursorY + itemHeight -startY > lineBottomY);
		}
		if (needChangeLine && isPageFull() || isPageFull()) {
			// 换页
			startNewPage(line, lineList);

		} else {

			ArrayList<DrawArea> temp = new ArrayList<DrawArea>(line);
			lineList.add(new LineInfo(temp));

			cursorX = startX;
 
			if (!needChangeLine) {
				cursorY += this.textLineHeight + this.textLineHeight * this.lineSpacing   ;
			} else {
				cursorY += this.textLineHeight * this.lineSpacing;
			}

			line.clear();
		}

	}

	/**
	 * Stores any open line, snapshots the lines as a page numbered pageNumber + 1, and moves the
	 * cursor to the top-left margin. It clears the image bounds so text on the new page does not
	 * wrap around an image from the old page.
	 */
	private void startNewPage(ArrayList<DrawArea> line, ArrayList<LineInfo> lineList) {

		if (line.size() > 0) {
			ArrayList<DrawArea> temp = new ArrayList<DrawArea>(line);
			lineList.add(new LineInfo(temp));
			line.clear();
		}

		ArrayList<LineInfo> tempLineList = new ArrayList<LineInfo>(lineList);
		PageInfo pageInfo = new PageInfo(tempLineList);
		pageInfo.setPage(this.pageNumber + 1);
		this.pages.add(pageInfo);

		cursorX = startX;
		cursorY = startY;
		line.clear();
		lineList.clear();
		pageIndex = 0;
		this.pageNumber++;
		resetImageArea();
	}

	/**
	 * The first keyword found wins, checked in the order fullscreen, middle, left, right, around,
	 * inline; with none, the image is treated as middle. Sources not starting with "file" are
	 * turned into local paths. If the bitmap cannot be read, the item keeps its text size.
	 */
	private void parseImageTag(String tagText){
		
		if(tagText.contains("fullscreen")){
			imgStyle = IMGSTYLE_ALL;
			needChangeLine = true;
		}else if (tagText.contains("middle")) {
			imgStyle = IMGSTYLE_MIDDLE;
			needChangeLine = true;
		}else if (tagText.contains("left")) {
			imgStyle = IMGSTYLE_LEFT;
		}else if (tagText.contains("right")) {
			imgStyle = IMGSTYLE_RIGHT;
		}else if (tagText.contains("around")) {
			imgStyle = IMGSTYLE_AROUND;
		}else if (tagText.contains("inline")) {
			imgStyle = IMGSTYLE_INLINE;
		}else{
			imgStyle = IMGSTYLE_MIDDLE;
			needChangeLine = true;
		}
		
		hasTag = true;
		tagName = tagMatcher.group(1).toLowerCase();
		imgSrc = tagMatcher.group(2);
		if (!imgSrc.startsWith("file")) {
			imgSrc = resolveUrl(imgSrc);
		} 
		Logger.i("calculateImgView tag:%s,url:%s", tagName,imgSrc);
		Bitmap bitmap = BitmapUtils.getDiskBitmap(imgSrc.replace("file://", ""));
		
		if(bitmap != null){
		
		// Fullscreen takes the whole layout size and widens the line and page limits to match for
		// this character.
		if(imgStyle ==  IMGSTYLE_ALL){
			lineBottomY = itemHeight = layout.getHeight();
			lineRightX = itemWidth = layout.getWidth();
		}else if(imgStyle ==  IMGSTYLE_INLINE){
			// An inline image is one glyph width high, with its width from the aspect ratio: a
			// 30px glyph and a 200x100 bitmap give 60x30.
			itemHeight = textCharWidth;
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			itemWidth = itemHeight * ((float)w/(float)h);
			
		}else{
			
			// Block images are capped (half the layout width for around, otherwise the free line
			// width less the right margin and 2px) and floored to whole glyph widths. Example:
			// 350px and a 30px glyph give 330, and a 350x700 bitmap then gets a height of 660.
			itemWidth = bitmap.getWidth();
			if(imgStyle == IMGSTYLE_AROUND && itemWidth>layout.getWidth()/2){
				itemWidth = layout.getWidth()/2;
			}else if(itemWidth>lineRightX-startX-layout.getMarginRight()){
				itemWidth = lineRightX-startX-layout.getMarginRight()-2;
			}
			

			itemWidth = (int)itemWidth/(int)textCharWidth*textCharWidth;
			itemHeight = itemWidth*((float)bitmap.getHeight()/(float)bitmap.getWidth());
		}
		// The bitmap is read only for its size.
		bitmap.recycle();
		Logger.i("calculateImgView imageStyle:%s,itemWidth:%s,itemHeight:%s", imgStyle,itemWidth,itemHeight);
		}
 
	}

	/**
	 * True when the current character began a recognised tag; it sends the item to handleTag
	 * instead of the word path.
	 */
	private boolean hasTag;

	/**
	 * Cleared for each paragraph; while false, the paragraph gap is added after the paragraph.
	 */
	private boolean hasInterpess; 
	/**
	 * Places the item described by the fields parseImageTag or the tag parsing set. Images are
	 * drawn only when their source is a local file; otherwise nothing is placed.
	 */
	private void handleTag(ArrayList<DrawArea> line, ArrayList<LineInfo> lineList) {
		switch (this.tagName) {
		case "img":
        case "image":
			if (this.imgSrc.startsWith("file")) {

				pageIndex++;
				globalIndex++;
				
				switch (imgStyle) {
				// Literal cases 1, 2 and 3 are IMGSTYLE_LEFT, RIGHT and MIDDLE. Middle centres the
				// image: right 700, width 300 and right margin 20 give x 210.
				case 1:
					cursorX = startX;
					break;
				case 2:
					cursorX = lineRightX - itemWidth;
					break;
				case 3:
					cursorX = (lineRightX - itemWidth + layout.getMarginRight()) / 2;
					break;
				case IMGSTYLE_ALL:
					cursorX = 0;
					break;	
					
				default:
					break;
				}

				float startTempX = cursorX;
				// A block image's top sits one text line above the cursor.
				float startTempY = cursorY - this.textLineHeight;
				
				if(imgStyle == IMGSTYLE_ALL || imgStyle == IMGSTYLE_INLINE){
					if(imgStyle == IMGSTYLE_INLINE){
						startTempY = cursorY - itemHeight  ;
					}
				 }else{ 
					 // A block image that would pass the bottom margin is scaled to the space left
					 // if it keeps at least half its width, otherwise it goes to a new page.
					 // Example: 400x300 with 250px left scales to 187.5 wide (375 ≥ 300, so it
					 // shrinks); with 100px left it is 75 wide (150 < 300), so it moves.
					 if(((startTempY + this.itemHeight) > layout.getHeight() - layout.getMarginBottom())){ 
						 Logger.i("new page img:%f,%f",((startTempY + this.itemHeight)-startX),lineBottomY);
						 float _itemHeight = layout.getHeight() - layout.getMarginBottom()-startTempY;
						 float _itemWidth = itemWidth * _itemHeight/itemHeight;
						 if(_itemWidth*2<itemWidth){
							 startTempY = startY;
								startNewPage(line, lineList);
						 }else{
							 itemHeight = _itemHeight;
							 itemWidth = _itemWidth;
							 if(this.imgStyle == 3)  startTempX = (lineRightX - itemWidth + layout.getMarginRight()) / 2;
						 } 
					} 
	
				 }

				ImageArea img = new ImageArea();
				img.setStartX(startTempX);
				img.setStartY(startTempY);
				
				if(imgStyle == IMGSTYLE_ALL){ 
					img.setStartX(0);
					img.setWidth(this.lineRightX);
					img.setHeight(this.lineBottomY);
					img.setStyle(IMGSTYLE_ALL);
				   
				}else{
					Logger.i("img:%s",this.itemHeight);

					img.setWidth(this.itemWidth);
					img.setHeight(this.itemHeight); 
				}
				img.setImgUrl(this.imgSrc);
				img.setPageIndex(pageIndex);
				img.setGlobalIndex(globalIndex);
				img.setBlock(true);
				img.setStyle(imgStyle);
				Logger.i("img start_Y:%s,itemY:%s", startTempY,cursorY);
				// Stores the bounds so the following text wraps around the image, and adds the URL
				// unless the image is fullscreen.
				recordImageArea(img);
				line.add(img);

				cursorX += itemWidth;
				// Text after the image's closing bracket follows it on the same line.
				flushPendingText(line,lineList);
				this.pendingText = "";
				break;
			}
			return;
		case "h":
			
			pageIndex++;
			float _itemHeight = this.titleLineHeight;
			float _itemWidth = this.titleCharWidth;
			// spacing above the title
			cursorY += (float) ReaderUtils.dip2px(BaseApplication.getInstance().getContext(), 56.0F);
			itemWidth = _itemWidth;
			// Each title character uses titleCharWidth rather than its measured width; a wrap adds
			// lineSpacing times the title line height on top of commitLine's own step.
			for (int i = 0; i < pendingText.length(); i++) {
				String sectionSelection = "" + pendingText.charAt(i);
				globalIndex++;
				if(isLineFull()){
					commitLine(line, lineList);
					cursorX = this.startX;
					cursorY += this.lineSpacing * _itemHeight;
				}

				 
				if (isPageFull()) {
					startNewPage(line, lineList);
				}

				WordArea wordArea = new WordArea(sectionSelection, cursorX, cursorY, _itemWidth, _itemHeight, pageIndex);
				wordArea.setGlobalIndex(globalIndex);
				wordArea.setTitle(true);
				wordArea.setBlock(false);
				wordArea.setLink(inLink);
				wordArea.setLinkUrl(linkUrl);
				line.add(wordArea);
				cursorX += _itemWidth;
			}
			
			// spacing below the title
			cursorY += (float) ReaderUtils.dip2px(BaseApplication.getInstance().getContext(), 120.0F);
			this.pendingText = "";
			break;
		case "a":
			pageIndex++;
			// The link body is laid out with the link URL attached to each character.
			flushPendingText(line,lineList);

			
			break;
		default:
			break;
		}

		// Cleared so the next character does not emit the same body again.
		this.pendingText = "";
	}

	public final String getmContent() {
		return this.content;
	}

	/**
	 * Setting the content reruns the whole layout, image source rewriting included, before
	 * returning.
	 */
	public final void setmContent(String content) {
		this.content = content;
		layout();
	}

	/**
	 * Format 1 keeps the content as given and maps every image source to a local path. Other
	 * formats remove the first occurrence of the title, quoted so regex characters match
	 * literally, and prepend it as an h1 heading. startY stacks the info margin, offsetY and the
	 * top margin, and the canvas height subtracts those and the bottom margins.
	 */
	public ChapterPaginator(String title, String content, float size, Typeface typeface, ReaderLayout layout, float rowSpacing, float offsetY, String baseUrl, String cacheDir,
			String resourceDir, int format) {
		if (format == 1) {
			this.content = content;
		} else {
			if (content.indexOf(title) >= 0) {
				content = content.replaceFirst(Pattern.quote(title), "");
			}
			this.content = "<h1>" + title + "</h1><br/>" + content;
		}
		this.title = title;
		this.resolveRelativeUrls = (format == 1);
		this.baseUrl = baseUrl;
		this.cacheDir = cacheDir;
		this.resourceDir = resourceDir;
		this.startX = layout.getMarginLeft();
		this.startY = layout.getInfoMarginTop() + offsetY + layout.getMarginTOP();

		this.canvasWidth = layout.getWidth() - this.startX;
		this.canvasHeight = layout.getHeight() - this.startY - layout.getInfoMarginBottom() - offsetY - layout.getMarginBottom();

		this.layout = layout;

		this.lineSpacing = rowSpacing;

		this.textPaint = new TextPaint();
		this.textPaint.setTextSize(size);
		this.textPaint.setTypeface(typeface);
		Paint.FontMetrics fmTextPaint =  this.textPaint.getFontMetrics();
		// Ascent is negative, so ascent -30.2 and descent 8.1 give ceil(38.3) = 39.
		this.textLineHeight = (float) Math.ceil(fmTextPaint.descent - fmTextPaint.ascent);
		this.textCharWidth = this.textPaint.measureText("中");
 

		this.titlePaint = new TextPaint();
		// Title text is the body size plus the title size difference from ReaderUtils.
		this.titlePaint.setTextSize(com.ixlara.reader.ReaderUtils.getTitleDiffSize() + size);
		this.titlePaint.setTypeface(typeface);
		Paint.FontMetrics fmTitlePaint = this.titlePaint.getFontMetrics();
		this.titleLineHeight = (float) Math.ceil(fmTitlePaint.descent - fmTitlePaint.ascent);
		this.titleCharWidth = this.titlePaint.measureText("中");

		// Pages exist as soon as the constructor returns.
		layout();
	}

	public final ArrayList<PageInfo> getPageInfoList() {
		return this.pages;
	}

	/**
	 * Rewrites src attributes in content so that images point at local files. String.replace
	 * changes every identical attribute text at once.
	 */
	private void resolveImageSources() {
		Matcher matcher = Pattern.compile("src=['|\"]*([^\"']+)['|\"]*").matcher(this.content);
		while (matcher.find()) {
			String srcAttribute = matcher.group(0);
			String srcRawValue = matcher.group(1);
			if (TextUtils.isEmpty(srcRawValue)) {
				continue;
			}
			// Relative ("..") sources, and all sources in format 1, are mapped to a local path
			// with no download.
			if (srcRawValue.startsWith("..") || this.resolveRelativeUrls) {
				Logger.e("url:%s", srcRawValue);
				String absoluteUrl = resolveUrl(srcRawValue);
				this.content = this.content.replace(srcAttribute, String.format("src=\"%s\"", absoluteUrl));
				break;
			}
			if (!srcRawValue.startsWith("file://")) {
				// remote image: cached in cacheDir under the md5 of its url
				if (!srcRawValue.startsWith("http")) {
					srcRawValue = this.baseUrl + srcRawValue;
				}
				// Cache name is the lowercase md5 of the full URL plus the extension of its last
				// path segment, so ".../pic.jpg" becomes "<md5>.jpg".
				String lastPart = srcRawValue.substring(srcRawValue.lastIndexOf("/") + 1);
				String fileName = NumberUtils.md5(srcRawValue).toLowerCase() + (lastPart.lastIndexOf(".") >= 0 ? lastPart.substring(lastPart.lastIndexOf(".")) : "");
				HttpFactory http = HttpFactory.getInstance();
				File dir = new File(this.cacheDir);
				if (!dir.exists()) {
					dir.mkdir();
				}
				File imageFile = new File(dir, fileName);
				if (imageFile.exists()) {
					this.content = this.content.replace(srcAttribute, String.format("src=\"file://%s\"", imageFile.getAbsoluteFile()));
					continue;
				}
				// Downloads into the cache path when the file is missing; if no bitmap comes back,
				// the src attribute is removed.
				Bitmap bitmap = http.getBitmapSync(srcRawValue, null, imageFile.getAbsolutePath());
				if (bitmap != null) {
					this.content = this.content.replace(srcAttribute, String.format("src=\"file://%s\"", imageFile.getAbsoluteFile()));
					bitmap.recycle();
					continue;
				}
				this.content = this.content.replace(srcAttribute, "");
			}
		}
	}

	private  String resolveUrl(String url) {
		if (!url.startsWith("file://")) {
			String strippedUrl = url.replace("../", "");
			if (!TextUtils.isEmpty(this.resourceDir)) {
				url = "file://" + this.resourceDir + "/" + strippedUrl;
			} else {
				url = "file://" + this.cacheDir + "/" + strippedUrl;
			}
		}
		return url;
	}

	/**
	 * Stretches a full line toward lineRightX. Lines of fewer than 2 items are left unchanged. If
	 * the last item's vertical range meets the image band, the gap is split around the image
	 * instead.
	 */
	private void justifyLine(ArrayList<DrawArea> line, ArrayList<LineInfo> lineList) {
		if (line == null || line.size() < 2) {
			return;
		}

		DrawArea lastDrawArea = line.get(line.size() - 1);
		float diff = lineRightX - lastDrawArea.getStartX() - lastDrawArea.getWidth();

		if (lastDrawArea.getStartY() - lastDrawArea.getHeight() >= imgTop && lastDrawArea.getStartY() - lastDrawArea.getHeight() <= imgBottom
				|| lastDrawArea.getStartY() >= imgTop && lastDrawArea.getStartY() <= imgBottom) {
			// the line runs beside an image: justify the text on each side of it
			imgLineCount++;
			Logger.w("imgLine:%s", imgLineCount);
			// rightIndex is the first item starting at or right of imgRight, or -1 if none does.
			// leftIndex is the item before it, skipping one ImageArea.
			int rightIndex = 0;
			int leftIndex;
			while (true) {
				if (rightIndex >= line.size()) {
					rightIndex = -1;
					leftIndex = -1;
					break;
				}
				if (!(line.get(rightIndex).getStartX() >= imgRight)) {
					rightIndex++;
					continue;
				}
				leftIndex = rightIndex - 1;
				if (leftIndex >= 0 && line.get(leftIndex) instanceof ImageArea) {
					leftIndex = rightIndex - 2;
				}
				break;
			}
			Logger.w("imgLine %s ,leftIndex:%s,rightIndex:%s", imgLineCount, leftIndex, rightIndex);

			// Everything lies right of the image, so items are re-spaced from imgRight, with
			// positions shifted back one slot after the image itself.
			if (leftIndex == -1 && rightIndex != -1) {
				float addUnit = diff / (line.size() - 1);
				int imgOffset = 0;
				for (int i = 0; i < line.size(); i++) {
					DrawArea drawItem = line.get(i);
					if (drawItem instanceof ImageArea) {
						imgOffset = -1;
					} else {
						drawItem.setWidth(drawItem.getWidth() + addUnit);
						drawItem.setStartX(imgRight + (i + imgOffset) * drawItem.getWidth());
					}
				}
				Logger.w("alignLine 左侧:%s,%s", diff, addUnit);
				return;
			}

			// Nothing lies right of the image, so the items are stretched to end at imgLeft.
			if (leftIndex == -1 && rightIndex == -1) {
				if (lastDrawArea instanceof ImageArea) {
					lastDrawArea = line.get(line.size() - 2);
				}
				float leftDiff = imgLeft - lastDrawArea.getStartX() - lastDrawArea.getWidth();
				float addUnit = leftDiff / (line.size() - 1);
				for (int i = 0; i < line.size(); i++) {
					DrawArea drawItem = line.get(i);
					if (!(drawItem instanceof ImageArea)) {
						if (i > 0) {
							drawItem.setStartX(drawItem.getStartX() + i * addUnit);
						}
						drawItem.setWidth(drawItem.getWidth() + addUnit);
					}
				}
				Logger.w("alignLine 右侧:%s,%s", leftDiff, addUnit);
				return;
			}

			// Text on both sides: the left part is stretched to imgLeft and the right part is
			// re-spaced from imgRight to lineRightX.
			float leftDiff = imgLeft - line.get(leftIndex).getStartX() - line.get(leftIndex).getWidth();
			float leftUnit = leftDiff / (leftIndex + 1);
			for (int i = 0; i < leftIndex + 1; i++) {
				DrawArea drawItem = line.get(i);
				if (i > 0) {
					drawItem.setStartX(drawItem.getStartX() + i * leftUnit);
				}
				drawItem.setWidth(drawItem.getWidth() + leftUnit);
			}
			Logger.w("alignLine 中间 左:%s,%s", leftDiff, leftUnit);

			float rightDiff = lineRightX - lastDrawArea.getStartX() - lastDrawArea.getWidth();
			float rightUnit = rightDiff / (line.size() - rightIndex);
			for (int i = 0; i < line.size() - rightIndex; i++) {
				DrawArea drawItem = line.get(rightIndex + i);
				drawItem.setWidth(drawItem.getWidth() + rightUnit);
				drawItem.setStartX(imgRight + i * drawItem.getWidth());
			}
			Logger.w("alignLine 中间 右:%s,%s", rightDiff, rightUnit);
			return;
		}

		// Spreads diff as addUnit = diff / (n - 1): item i moves right by i * addUnit and grows by
		// addUnit, so 3 items with diff 10 move 0, 5 and 10.
		float addUnit = diff / (line.size() - 1);
		for (int i = 0; i < line.size(); i++) {
			DrawArea drawItem = line.get(i);
			if (i > 0) {
				drawItem.setStartX(drawItem.getStartX() + i * addUnit);
			}
			drawItem.setWidth(drawItem.getWidth() + addUnit);
		}

		alignLineToImage(lastDrawArea, lineList);
	}

	public final float getStartX() {
		return this.startX;
	}

	public final float getStartY() {
		return this.startY;
	}

	public final float getCanvasWidth() {
		return this.canvasWidth;
	}

	public final float getCanvasHeight() {
		return this.canvasHeight;
	}

	/**
	 * URLs of the non-fullscreen images placed, in layout order.
	 */
	public final ArrayList<String> getUrls() {
		return this.urls;
	}


    /**
     * Style codes picked from tag keywords by parseImageTag.
     */
    private static final int IMGSTYLE_DEFAULT = 0;
    private static final int IMGSTYLE_LEFT = 1;
    private static final int IMGSTYLE_RIGHT = 2;
    private static final int IMGSTYLE_MIDDLE = 3;
    private static final int IMGSTYLE_AROUND = 4;
    private static final int IMGSTYLE_INLINE = 6;
    private static final int IMGSTYLE_ALL = 5;
    /**
     * Stores the image's box for isInImageArea and the justifiers.
     */
    private void recordImageArea(ImageArea img){    	
		imgLeft = img.getStartX();
		imgTop = img.getStartY();
		imgRight = img.getStartX() + img.getWidth();
		imgBottom = img.getStartY() + img.getHeight();
		if(img.getStyle() != IMGSTYLE_ALL){
			this.urls.add(img.getImgUrl());
		}
		
    }   
    
    /**
     * Zeroes the image bounds; isInImageArea treats imgRight and imgBottom both zero as no image.
     */
    private void resetImageArea(){
        if(imgTop != 0) imgLeft = 0;
        if(imgTop != 0) imgTop = 0;
        if(imgRight != 0) imgRight = 0;        
        if(imgBottom != 0) imgBottom = 0;
    }

	/**
	 * Used for a paragraph's last line. If that line starts inside the image band, it only counts
	 * the line for alignLineToImage. Otherwise each item is packed right after the previous one at
	 * its measured width, with the title paint for title characters, undoing the averaged widths.
	 */
	private void justifyPlainLine(ArrayList<DrawArea> line, ArrayList<LineInfo> lineList) {

		if (line.size() < 2) {
			return;
		}
		float lastX = 0;
		float lastX_w = 0;
	 

		    DrawArea l_a_w = line.get(0);
			if (l_a_w.getStartY() - l_a_w.getHeight() > imgTop && l_a_w.getStartY() - l_a_w.getHeight() < imgBottom
					|| l_a_w.getStartY() > imgTop && l_a_w.getStartY() < imgBottom) {
				 
				Logger.e("本行有图片");
				this.imgLineCount += 1;
			} else {
 
			for (int i = 0; i < line.size(); i++) {
				DrawArea drawItem = line.get(i);

				if (i > 0) {

					drawItem.setStartX(lastX + lastX_w);

				}
				lastX = drawItem.getStartX(); 
				if (drawItem instanceof WordArea) {
					if (((WordArea) drawItem).isTitle()) {
						lastX_w = titlePaint.measureText(((WordArea) drawItem).getText());
					} else {
						lastX_w = textPaint.measureText(((WordArea) drawItem).getText());
					}
				} else {
					lastX_w = drawItem.getWidth();
				}
				drawItem.setWidth(lastX_w);
			}

			alignLineToImage(line.get(0), lineList);
		}

	}

	/**
	 * True when an image is recorded and the item's right edge and top both fall inside its box:
	 * image x 30–330 and y 100–760, with cursor 200, width 30, cursorY 300 and height 40, is
	 * inside.
	 */
	private boolean isInImageArea(){
		return (imgRight != 0.0F || imgBottom != 0.0F)
				&& cursorX + itemWidth >= imgLeft && cursorY - itemHeight >= imgTop
				&& cursorX + itemWidth <= imgRight && cursorY - itemHeight <= imgBottom;
	}

}
