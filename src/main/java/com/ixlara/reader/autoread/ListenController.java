/*
 * Drives sentence-by-sentence text-to-speech reading of the chapter shown in a ReaderWidget.
 * setLines splits the laid-out pages into TextPage sentences held in lines, and currentIndex
 * points at the sentence being read. start, continued and setReadLine pick a sentence;
 * highlightLine turns the widget to that sentence's page and colors its words, and speakLine
 * passes its text to the shared TTSUtils instance, which reports back to the ListenSpeakListener
 * registered in the constructor. Volume and speed gestures call the *_progress methods, which show
 * a floating percentage overlay; setVoice and setSpeed then commit the value and remove the
 * overlay, with the static touchType recording which gesture is active.
 */
package com.ixlara.reader.autoread;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.TextView;
import com.ixlara.corelibrary.tts.TTSListener;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.reader.LayoutRes;
import com.ixlara.reader.ReaderColorIds;
import com.ixlara.reader.ReaderIds;
import com.ixlara.reader.ReaderUtils;
import com.ixlara.reader.ReaderStrings;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.TextPage;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.widget.ReaderWidget;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ListenController {
    /**
     * 朗读控制状态
     */
    public static int touchType = 0;
    /**
     * These values match the codes written to touchType: 0 when idle, 1 during a volume gesture
     * and 2 during a speed gesture. setReadLine writes 3 while a sentence is being dragged.
     */
    private final int modeNone = 0;
    private final int modeVoice = 1;
    private final int modeSpeed = 2;
    /**
     * 朗读语句列表、朗读语句指针
     */
    ArrayList<TextPage> lines = new ArrayList<>();

    /**
     * setLines reads this index when new lines arrive. A positive value restarts at the first
     * sentence, a negative value jumps to the last one, and zero is left unchanged.
     */
    int currentIndex = 0;
    /**
     * 朗读状态
     */
    boolean listening = false;
    /**
     * 控制变量
     */
    private WindowManager windowManager;
    private View controlView;
    /**
     * Touch start coordinates are only stored and returned here, through the setStart_x/getStart_x
     * style accessors.
     */
    private int startX, startY;
    /**
     * Volume as a percentage from 0 to 100, seeded from the media stream volume and clamped by
     * setVoice_progress.
     */
    private int voiceVolume;
    private int speed;
    private TextView progressText;
    private TextView tipText;
    /**
     * These hold the last progress value of the current gesture, so each progress call applies
     * only the change since the previous call. Each is reset to 0 when its gesture is committed.
     */
    private int lastVoiceProgress, lastSpeedProgress;
    AudioManager audioManager = (AudioManager)
            BaseApplication.getInstance().getContext()
                    .getSystemService(Context.AUDIO_SERVICE);
    private Context context;
    /**
     * 朗读的章节id
     */
    private String chapterId;
    /**
     * 朗读监听
     */
    TTSListener ttsListener = new ListenSpeakListener(this);
    Handler handler = new ListenHandler(this);
    /**
     * 记录上一次设置的行位置
     */
    private int lastReadLine;
    /**
     * 控制类
     */
    ReaderWidget readerWidget;
    private ListenCallback callback;

    /**
     * 构造方法
     *
     * @param Widget   阅读器
     * @param listener 重设内容回调接口
     */
    public ListenController(ReaderWidget Widget, ListenCallback listener) {
        super();
        context = Widget.getContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        readerWidget = Widget;
        int max = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        // Converts the stream volume to a percentage with integer division: max 15 and current 9
        // give 900 / 15 = 60.
        voiceVolume += (current * 100) / max;/*
         * 获取当前系统中媒体音乐的音量
		 */
        speed = TTSUtils.getInstance().getSpeed();
        // The TTS engine is a singleton, so registering here makes this controller's listener the
        // one receiving speech events.
        TTSUtils.getInstance().setTTSListener(ttsListener);
        this.callback = listener;
        if (listener == null)
            new RuntimeException(" OnResetContentListener must not be null");
    }

    /**
     * 文本转成句子实体
     */
    private ArrayList<TextPage> splitLines(ArrayList<PageInfo> pages, String chapterId) {
        // Walks every page, line and draw area in order and appends each WordArea to the current
        // sentence. A block-start word flushes the previous sentence, and a word containing a
        // terminator closes the sentence after being added. For example, the words 你, 好, 。 and 再
        // yield the sentence 你好。, and 再 starts the next one. Each sentence keeps the page of its
        // last word.
        ArrayList<TextPage> result = new ArrayList<>();
        if (pages == null || pages.size() == 0) return result;
        Pattern pattern = Pattern.compile("[。？！：:…….?!]");
        Matcher matcher;

        TextPage textPage = new TextPage();
        for (int i = 0; i < pages.size(); i++) {
            PageInfo pageInfo = pages.get(i);
            for (int x = 0; x < pageInfo.getLineInfoList().size(); x++) {
                LineInfo lineInfo = pageInfo.getLineInfoList().get(x);
                for (int y = 0; y < lineInfo.getDrawAreaList().size(); y++) {
                    DrawArea drawArea = lineInfo.getDrawAreaList().get(y);
                    if (drawArea instanceof WordArea) {
                        boolean isHead = drawArea.isBlock();
                        String text = ((WordArea) drawArea).getText();
                        if (isHead) {
                            addSegment(result, textPage);
                            textPage = new TextPage();
                        }
                        textPage.addWord(drawArea);
                        textPage.setPage(pageInfo.getPage());
                        matcher = pattern.matcher(text);
                        if (matcher.find()) {
                            addSegment(result, textPage);
                            textPage = new TextPage();
                        }
                    } else if (drawArea instanceof ImageArea) {
                        // 样式5为广告
                        if ((((com.ixlara.reader.model.draw.ImageArea) drawArea).getStyle() == 5)) {
                            // A style-5 image flushes the pending sentence and becomes its own
                            // word-less AD entry, keeping sentence order aligned with page order.
                            addSegment(result, textPage);
                            textPage = new TextPage();
                            textPage.setPage(pageInfo.getPage());
                            textPage.setAD(true);
                            addSegment(result, textPage);
                            textPage = new TextPage();
                        }
                    }
                }
            }
        }
        // Flushes the trailing sentence that had no terminator. The chapter id is stored so that
        // continued can detect a chapter change.
        if (textPage.getWordAreas().size() > 0) {
            addSegment(result, textPage);
        }
        this.chapterId = chapterId;
        return result;
    }

    /**
     * 隐藏控制窗口
     */
    private void hideControlView() {
        // Nulling the view references makes the next progress call inflate and add a fresh
        // overlay.
        if (controlView != null) {
            this.windowManager.removeView(controlView);
            controlView = null;
            tipText = null;
            progressText = null;
        }
    }

    /**
     * 添加朗读的字段
     */
    private static void addSegment(ArrayList<TextPage> list, TextPage textPage) {

        // AD entries are kept even with no words. A text sentence has a leading punctuation word
        // dropped and is kept only if some text remains, so a lone 。 after a block break is
        // discarded.
        if (textPage.isAD()) {
            list.add(textPage);
        } else {
            if (textPage.getWordAreas().size() == 0) return;
            if (textPage.getWordAreas().size() > 0) {
                DrawArea area = textPage.getWordAreas().get(0);
                if ((area instanceof WordArea)) {
                    String text = ((WordArea) area).getText();
                    if (com.ixlara.reader.autoread.ReaderUtils.isInterpunctionis(text)) {
                        textPage.getWordAreas().remove(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(textPage.getText())) {
                list.add(textPage);
            }
        }
    }

    /**
     * 翻页通知
     */
    final void turnPage(boolean forward) {
        if (forward) {
            Logger.e("turnNextPage");
            this.readerWidget.turnNextPage();
        } else {
            Logger.e("turnPrePage");
            this.readerWidget.turnPrePage();
        }
    }

    /**
     * 创建控制界面
     *
     * @return 控制界面对应的View
     */
    private View createControlView() {
        // Theme 4 gets grey tip text; every other theme gets white.
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(LayoutRes.layout_tip_listen, null);
        progressText = (TextView) container.findViewById(ReaderIds.txt_progress);
        tipText = (TextView) container.findViewById(ReaderIds.txt_tip);

        if (ReaderUtils.getTheme() == 4) {
            tipText.setTextColor(Color.parseColor("#b9bbc8"));
        }
        else {
            tipText.setTextColor(Color.parseColor("#ffffff"));
        }
        return container;
    }

    /**
     * 设置朗读句子高亮
     */
    final void highlightLine(TextPage line) {
        // AD entries are skipped entirely, so the previous highlight stays. Otherwise the old
        // coloring is cleared, the page is turned if needed, each WordArea is colored, and a
        // single repaint shows the result.
        if (line.isAD()) {
            return;
        }
        readerWidget.clearReaderColor();
        turnToLinePage(line);
        Logger.i("index: %d | line:%s", currentIndex, line.getText());
        for (int i = 0; i < line.getWordAreas().size(); i++) {
            DrawArea area = line.getWordAreas().get(i);
            if ((area instanceof WordArea)) {
                area.setTextColor(context.getResources().getColor(ReaderColorIds.base_dark_blue));
            }
        }
        readerWidget.repaint();
    }

    /**
     * 控制控制条位置
     */
    private WindowManager.LayoutParams createLayoutParams() {
        // A square overlay 96 dp on each side. FLAG_NOT_FOCUSABLE keeps key input with the reader
        // window underneath.
        int size = com.ixlara.reader.autoread.ReaderUtils.dip2px(context, 96f);
        return new WindowManager.LayoutParams(size, size, 0, 0, 1000,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
    }

    /**
     * 跳转到句子对应的页
     */
    private void turnToLinePage(TextPage textPage) {
        // Turns at most one page per call, toward the sentence's page, so a sentence two pages
        // away is not reached in one call.
        Logger.e("getCunnrentPage: %d   getPage:%d", readerWidget.getPage(), textPage.getPage());
        if (readerWidget.getPage() < textPage.getPage()) {
            Logger.e("turnNextPage");
            readerWidget.turnNextPage();
        } else if (readerWidget.getPage() > textPage.getPage()) {
            Logger.e("turnPrePage");
            readerWidget.turnPrePage();
        }
    }

    /**
     * 逐句朗读
     *
     * @param readerLine 句子
     */
    static void speakLine(TextPage readerLine) {

        TTSUtils.getInstance().speak(readerLine.getText());
    }

    /**
     * 朗读
     *
     * @return 是否朗读中
     */
    public final boolean IsListen() {
        // Reports the controller's own flag, which is set by start and cleared by destroy and
        // exit. IsListening instead asks the engine whether audio is playing right now.
        return this.listening;
    }

    public final boolean IsListening() {
        return TTSUtils.getInstance().isSpeaking();
    }

    /**
     * 继续朗读时， 回到朗读位置
     */
    public final void continued() {
        // Acts only when the engine is silent. lastReadLine is reset so the next drag takes a
        // fresh reference. If the widget now shows a different chapter than the one split into
        // lines, the callback is asked to supply content instead of resuming.
        if (!TTSUtils.getInstance()
                .isSpeaking()) {
            lastReadLine = 0;

            if (!readerWidget.getCurrentChapterId().equals(this.chapterId)) {
                this.callback.setContent();
                return;
            } else {
                if (lines.size() == 0) {
                    return;
                }
                // Clamps a stale index into range before resuming, for example index 12 with 10
                // lines resumes at index 9.
                if (currentIndex >= lines.size()) {
                    currentIndex = lines.size() - 1;
                }
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                highlightLine(lines.get(currentIndex));
                speakLine(lines.get(currentIndex));
            }
        }
    }

    /**
     * 销毁朗读
     */
    public final void destroy() {
        // Unlike exit, this also tears down the shared engine, so later speech needs the engine
        // set up again.
        listening = false;
        TTSUtils.getInstance().stop();
        TTSUtils.getInstance().destroy();
        readerWidget.clearReaderColor();
        readerWidget.repaint();
    }

    public final void exit() {
        listening = false;
        TTSUtils.getInstance().stop();
        // Stops playback and discards the engine's pending text, but leaves the engine alive for
        // another start.
        TTSUtils.getInstance().clearTmpText();
        readerWidget.clearReaderColor();
        readerWidget.repaint();
    }

    public final ArrayList<TextPage> getLines() {
        return lines;
    }

    public final int getStart_x() {
        return startX;
    }

    public final int getStart_y() {
        return startY;
    }

    public final int getTouchType() {
        return touchType;
    }

    public final void releaseTouchType() {
        touchType = 0;
    }

    /**
     * 设置朗读句子列表
     */
    public final void setLines(String chapterId, ArrayList<PageInfo> data) {
        // Replaces the sentence list for a new chapter. The sentence is re-highlighted and spoken
        // immediately only when the engine is already speaking, so reading carries across a
        // chapter turn.
        lines.clear();
        Logger.e("splitContent");
        if (lines != null && lines.size() > 0) {
            lines.clear();
        }
        lines = splitLines(data, chapterId);
        if (lines.size() > 0) {
            if (currentIndex > 0) {
                currentIndex = 0;
                if (TTSUtils.getInstance().isSpeaking()) {
                    highlightLine(lines.get(currentIndex));
                    speakLine(lines.get(currentIndex));
                }
            } else if (currentIndex < 0) {
                currentIndex = lines.size() - 1;
                if (TTSUtils.getInstance().isSpeaking()) {
                    highlightLine(lines.get(currentIndex));
                    speakLine(lines.get(currentIndex));
                }
            }
        }
    }

    /**
     * Moves the read position by at most one sentence per call, once the drag travels more than 50
     * units from the reference. Trace: with the reference at 0, position 300 becomes the
     * reference; 360 gives a change of 60, so the index moves forward and the reference becomes
     * 360; 340 then gives −20 and is ignored.
     */
    public final void setReadLine(int readLine) {
        touchType = 3;
        if (lastReadLine == 0) {
            lastReadLine = readLine;
        }
        int change = readLine - lastReadLine;
        if (Math.abs(change) > 50) {
            lastReadLine = readLine;
            // Moving past either end turns the widget a page instead. The index is clamped back
            // without a highlight, since new lines are expected through setLines.
            if (change < 0) {
                currentIndex--;
                if (currentIndex < 0) {
                    Logger.w("changeChapter false");
                    turnPage(false);
                }
            } else {
                currentIndex++;
                if (currentIndex >= lines.size()) {
                    Logger.w("changeChapter true");
                    turnPage(true);
                }
            }

            if (currentIndex >= lines.size()) {
                currentIndex = lines.size() - 1;
            } else if (currentIndex < 0) {
                currentIndex = 0;
            } else {
                Logger.w("setReadLine index:" + currentIndex);
                highlightLine(lines.get(currentIndex));
            }
        }
    }

    /**
     * Commits the speed only while a speed gesture is active (touchType 2). It then closes the
     * overlay and returns the state to idle.
     */
    public final void setSpeed() {
        if ((TTSUtils.getInstance() == null) || (touchType != 2))
            return;
        TTSUtils.getInstance().setSpeechRateChanged(speed);
        lastSpeedProgress = 0;
        hideControlView();
        touchType = 0;
    }

    /**
     * Accumulates deltas: at speed 50, progress 10 gives 60 and progress 25 then gives 75, clamped
     * to 0..100. The overlay and its label are created only on the first call of a gesture.
     */
    public final void setSpeed_progress(int speedProgress) {
        speed += speedProgress - lastSpeedProgress;
        if (speed > 100)
            speed = 100;
        if (speed < 0)
            speed = 0;
        lastSpeedProgress = speedProgress;
        if (controlView == null) {
            controlView = createControlView();
            windowManager.addView(controlView, createLayoutParams());
            tipText.setText(tipText.getResources()
                    .getString(ReaderStrings.listenbook_control_sound_speed));
        }
        progressText.setText(speed + "%");
        touchType = 2;
        Logger.i("setSpeed_progress:" + speed);
    }

    public final void setStart_x(int start_x) {
        startX = start_x;
    }

    public final void setStart_y(int start_y) {
        startY = start_y;
    }

    /**
     * Commits the volume only while a volume gesture is active (touchType 1), then closes the
     * overlay and returns to idle.
     */
    public final void setVoice() {
        if ((TTSUtils.getInstance() == null) || (touchType != 1))
            return;
        TTSUtils.getInstance().setVoiceChanged(voiceVolume);
        lastVoiceProgress = 0;
        hideControlView();
        touchType = 0;
    }

    public final void setVoice_progress(int voiceProgress) {
        voiceVolume += voiceProgress - lastVoiceProgress;
        if (voiceVolume > 100)
            voiceVolume = 100;
        if (voiceVolume < 0)
            voiceVolume = 0;
        lastVoiceProgress = voiceProgress;
        if (controlView == null) {
            controlView = createControlView();
            windowManager.addView(controlView, createLayoutParams());
            tipText.setText(tipText.getResources()
                    .getString(ReaderStrings.listenbook_control_sound));
        }
        progressText.setText(voiceVolume + "%");
        // Volume is pushed to the engine on every step so changes are heard live, whereas speed
        // reaches the engine only in setSpeed.
        TTSUtils.getInstance().setVoiceChanged(voiceVolume);
        touchType = 1;
        Logger.i("setVoice_progress:" + voiceVolume);
    }

    /**
     * 开启朗读
     *
     */
    public final void start(int page) {
        // Starts at the first sentence on the given page, or at sentence 0 if none is on that
        // page. The widget is set to that page before highlighting so the highlight lands on the
        // visible page.
        if (lines.size() == 0) {
            return;
        }
        this.currentIndex = 0;
        listening = true;
        for (int i = 0; i < this.lines.size(); i++) {
            if (this.lines.get(i).getPage() == page) {
                this.currentIndex = i;
                break;
            }
        }
        this.readerWidget.setPage(page);
        highlightLine(this.lines.get(this.currentIndex));
        speakLine(this.lines.get(this.currentIndex));
    }

    /**
     * 停止朗读
     */
    public final void stop() {
        // Only halts the engine. The listening flag and the current highlight stay as they are, so
        // continued can resume from currentIndex.
        TTSUtils.getInstance().stop();
    }
}
