package com.ixlara.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.ixlara.reader.model.ChapterPaginator;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.WordArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Text is measured with real fonts: the paginator needs widths and line heights. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderEngineTest {

    private static String text(List<PageInfo> pages) {
        StringBuilder text = new StringBuilder();
        for (PageInfo page : pages) {
            for (LineInfo line : page.getLineInfoList()) {
                for (DrawArea area : line.getDrawAreaList()) {
                    if (area instanceof WordArea && !((WordArea) area).isTitle()) {
                        text.append(((WordArea) area).getText());
                    }
                }
            }
        }
        return text.toString();
    }

    private static List<PageInfo> paginate(String content, float size) {
        ReaderLayout layout = new ReaderLayout(RuntimeEnvironment.getApplication());
        // the page view gives the layout its size
        layout.setWidth(480);
        layout.setHeight(800);
        return new ChapterPaginator("第一章", content, size, Typeface.DEFAULT, layout, 10, 0, "", "", "", 0).getPageInfoList();
    }

    @Test
    public void largerTextGivesMorePagesThatTogetherHoldTheWholeText() {
        StringBuilder chapter = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            chapter.append("道可道非常道名可名非常名无名天地之始有名万物之母");
        }
        List<PageInfo> small = paginate(chapter.toString(), 20);
        List<PageInfo> large = paginate(chapter.toString(), 40);
        assertTrue(small.size() > 1);
        assertTrue(large.size() > small.size());
        assertEquals(chapter.toString(), text(small));
        assertEquals(chapter.toString(), text(large));
    }

    @Test
    public void theTitleIsShownOnceAndTheTextAfterATitleTagStays() {
        assertEquals("道可道非常道", text(paginate("第一章道可道非常道", 20)));
        assertEquals("名可名非常名", text(paginate("[h2]道可道[/h2]名可名非常名", 20)));
    }
}
