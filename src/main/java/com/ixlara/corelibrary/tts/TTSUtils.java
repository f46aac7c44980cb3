/*
 * Reads book text aloud through one of two engines: Android's built-in TextToSpeech, used when it
 * reports Chinese support and the chosen voice nickname is the default, or the iFlytek
 * SpeechSynthesizer when its service is installed. A lazily created singleton owns both engines
 * together with shared state: the last text passed in, the speaking flag, and the listener and
 * status callbacks. When an utterance finishes, either engine's completion callback calls
 * nextSpeak. That asks the TTSListener for more text, or, for the paid-chapter tip, replays the
 * tip after a delay. Speed and voice choices are stored in PreferenceUtils and applied to both
 * engines.
 */
package com.ixlara.corelibrary.tts;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.StringResources;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.dialog.TtsBottomDialog;
import com.ixlara.corelibrary.widget.dialog.TtsBottomSetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 听书朗读：系统TTS与讯飞TTS
 */

public class TTSUtils {

    /**
     * Return codes of isIfly_support, compared by checkSupport, speak and showPresonSelect.
     */
    public static final int SUPPORT_IFLY = 0;
    public static final int NEED_INSTALL = 1;
    public static final int NOT_SUPPORT = 2;
    /**
     * speak uses the system engine only while nickname equals this value; any other nickname
     * routes to iFlytek.
     */
    private final String NICK_DEFAULT = "默认";
    TextToSpeech mTextToSpeechBeta;    //系统自带TTS
    private Context mContext;
    private SpeechSynthesizer mIFLY; //讯飞TTS
    private int MAXVOLUME;
    private AudioManager audio;
    /**
     * Set only by the TextToSpeech init callback, so it stays false until that callback has run.
     */
    boolean system_support;
    boolean iflyInit;
    /**
     * Last non-empty text passed to speak; replayed after iFlytek init succeeds and after a voice
     * change, and compared with the paid-chapter tip in nextSpeak.
     */
    String tempRead;
    boolean isSpeaking = false;
    private TTSListener listener;
    private StatusCallBack callBack;
    /**
     * Resolved once when the instance is built; nextSpeak detects the tip by string equality
     * against this.
     */
    final String TIP_NEED_PAY_CHAPTER = BaseApplication.getInstance().getContext().getResources().getString(StringResources.tts_pay);
    private String nickname;

    private TTSUtils() {
        Logger.e("TTSUtils on create ");
        mContext = BaseApplication.getInstance().getContext();
        if (mTextToSpeechBeta == null) {
            mTextToSpeechBeta = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    // The init status argument is ignored; Chinese is reported as supported unless
                    // setLanguage returns missing data or not supported.
                    int result = mTextToSpeechBeta.setLanguage(Locale.CHINA);
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        Logger.i("sun-系统表示支持中文");
                        system_support = true;
                    } else {
                        Logger.i("sun-系统表示不支持中文");
                        system_support = false;
                    }
                }
            });
        }
        if (mIFLY == null) {
            //创建SpeechSynthesizer与InitListener
            mIFLY = SpeechSynthesizer.createSynthesizer(mContext, initListener);
        }
        // Stored speed uses a 0 to 100 scale with 50 as the default.
        int rate = PreferenceUtils.getInt("listen_speed", 50);

        //获取System Audio服务
        audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //获取系统最大音量
        MAXVOLUME = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Must run after mIFLY is created, because setParam writes straight into it.
        setParam(rate);
        if (system_support) {
            // Maps the 0 to 100 scale onto a TextToSpeech multiplier, for example 50 becomes 1.0
            // (normal), 100 becomes 2.0 and 25 becomes 0.5.
            mTextToSpeechBeta.setSpeechRate((float) (rate * 2) / 100);
        }
        nickname = PreferenceUtils.getString("RADIOER_SELECT", NICK_DEFAULT);
    }

    public static TTSUtils instance = null;

    /**
     * Builds the instance on first call; destroy sets it back to null so the next call creates
     * fresh engines.
     */
    public static TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    /**
     * System engine progress: onDone chains to the next text, while onError does nothing, so the
     * reading chain stops there.
     */
    UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            isSpeaking = true;
        }

        @Override
        public void onDone(String utteranceId) {
            nextSpeak();
        }

        @Override
        public void onError(String utteranceId) {

        }
    };

    private void iflySpeak(String text) {
        // When not ready, the synthesizer is rebuilt instead of speaking; the text is spoken later
        // only if initListener reports success and replays tempRead.
        if (!iflyInit) {
            Logger.e("iflySpeak reinit");
            initIFly();
        } else {
            Logger.e("iflySpeak:" + text);
            isSpeaking = true;
            //合成监听器
            int code = mIFLY.startSpeaking(text, synthesizerListener);
            if (code != ErrorCode.SUCCESS) {
                Logger.e("错误码:" + code);
                // Code 21001 opens TtsBottomDialog; other failures are only logged.
                if (code == 21001) {
                    new TtsBottomDialog(mContext).show();
                }
            }
        }
    }

    InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Logger.i("sun-InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Logger.i("sun-初始化失败,错误码：" + code);
                iflyInit = false;
            } else {
                // On success the engine is marked ready and any pending text is spoken again
                // through speak.
                iflyInit = true;
                if (!TextUtils.isEmpty(tempRead)) {
                    speak(tempRead);
                }
            }
        }
    };

    /**
     * 重新初始化讯飞
     */
    private void initIFly() {
        // Stops and releases the existing synthesizer before creating a new one with the stored
        // speed.
        if (mIFLY != null) {
            mIFLY.stopSpeaking();
            // 释放连接
            mIFLY.destroy();
            mIFLY = null;
        }
        //创建SpeechSynthesizer与InitListener
        mIFLY = SpeechSynthesizer.createSynthesizer(mContext, initListener);
        //设置相关参数
        setParam(PreferenceUtils.getInt("listen_speed", 50));
        // Marks ready right away; initListener may later set it back to false if init fails.
        iflyInit = true;
    }

    /**
     * 语音合成监听
     */
    SynthesizerListener synthesizerListener = new SynthesizerListener() {
        //会话结束回调函数
        @Override
        public void onCompleted(SpeechError error) {
            Logger.e("onCompleted : " + error);
            // Only an error-free completion moves on to the next text; an error ends the chain.
            if (error == null) {
                nextSpeak();
            }
        }

        //缓冲进度回调
        @Override
        public void onBufferProgress(int i, int i1, int i2, String v) {

        }

        //开始播放
        @Override
        public void onSpeakBegin() {
            isSpeaking = true;
        }

        //暂停播放回调
        @Override
        public void onSpeakPaused() {

        }

        //播放进度回调
        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        //恢复播放回调接口
        @Override
        public void onSpeakResumed() {

        }

        //扩展用接口
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * 设置属性参数
     */
    private void setParam(int speed) {
        // 清空参数
        mIFLY.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        mIFLY.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
        // 设置合成发音人
        String name = PreferenceUtils.getString("TTS_VOICE_NAME", "");
        Logger.e("name:" + name);
        // Voice comes from TTS_VOICE_NAME, which setVoiceName writes; it is empty until a voice
        // has been chosen.
        mIFLY.setParameter(SpeechConstant.VOICE_NAME, name);
        //设置合成语速
        mIFLY.setParameter(SpeechConstant.SPEED, String.valueOf(speed));
        //设置播放合成音频打断音乐播放，默认为true
        mIFLY.setParameter(SpeechConstant.STREAM_TYPE, String.valueOf(AudioManager.STREAM_MUSIC));
        mIFLY.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIFLY.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIFLY.setParameter(SpeechConstant.TTS_AUDIO_PATH,
                Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    private void systemSpeak(String text) {
        Logger.e("systemTts:" + text);
        HashMap<String, String> params = new HashMap<String, String>();
        isSpeaking = true;
        // The utterance id is the text's last character; speak has already rejected empty text, so
        // substring has at least one character to take.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text.substring(text.length() - 1, text.length()));
        // The progress listener is attached before each call, so onDone always reaches nextSpeak.
        mTextToSpeechBeta.setOnUtteranceProgressListener(utteranceProgressListener);
        mTextToSpeechBeta.speak(text, TextToSpeech.QUEUE_ADD, params);  //Queue add 不会打断  flush 自动打断
    }

    /**
     * Returns true when the system engine supports Chinese or iFlytek reports SUPPORT_IFLY.
     * Otherwise it shows an install dialog for NEED_INSTALL or a toast for NOT_SUPPORT and returns
     * false.
     */
    public boolean checkSupport(Activity activity) {
        boolean support = false;
        if (!system_support && isIfly_support() == 1) {
            new TtsBottomDialog(activity).show();
            iflyInit = false;
        } else if (!system_support && isIfly_support() == 2) {
            DialogUtils.showToast(mContext.getResources().getString(StringResources.tts_no_use));
        } else {
            support = true;
        }
        return support;
    }

    /**
     * 讯飞语音TTS检查
     */
    public int isIfly_support() {
        // Without a SpeechUtility instance iFlytek is treated as unavailable.
        if (SpeechUtility.getUtility() != null) {
            return SpeechUtility.getUtility().checkServiceInstalled() ? SUPPORT_IFLY : NEED_INSTALL;
        }
        return NOT_SUPPORT;
    }

    public void speak(String tempRead) {
        // Null or empty text is ignored and leaves the previous tempRead in place.
        if (!TextUtils.isEmpty(tempRead)) {
            this.tempRead = tempRead;
            // If neither branch applies, tempRead is still updated, but nothing is spoken and the
            // callback is not told.
            if (system_support && nickname.equals(NICK_DEFAULT)) {
                systemSpeak(tempRead);
                if (callBack != null) {
                    callBack.onStatusChange(true);
                }
            } else if (isIfly_support() == SUPPORT_IFLY) {
                iflySpeak(tempRead);
                if (callBack != null) {
                    callBack.onStatusChange(true);
                }
            }
        }
    }

    /**
     * Number of times the paid-chapter tip has finished since speakPayChapter last reset it.
     */
    int count = 0;


    public void stop() {
        Logger.e("stop");
        // Does nothing unless something is marked as speaking. Listeners are notified first;
        // iFlytek is then paused rather than stopped.
        if (isSpeaking) {
            isSpeaking = false;
            if (listener != null) {
                listener.stopSpeak();
            }
            if (callBack != null) {
                Logger.e("onStatusChange false");
                callBack.onStatusChange(false);
            }
            if (mIFLY != null) {
                Logger.e("stop ifly_support");
                mIFLY.pauseSpeaking();
            }
            if (system_support && mTextToSpeechBeta != null) {
                Logger.e("stop system_support");
                mTextToSpeechBeta.stop();
            }
        }
    }

    final void nextSpeak() {
        // Ordinary text asks the listener for more. The tip instead clears tempRead, counts the
        // finish and schedules a replay after 2000 ms. With no listener and ordinary text, nothing
        // happens.
        if (listener != null && !(TIP_NEED_PAY_CHAPTER.equals(tempRead))) {
            listener.nextSpeak();
        } else if (TIP_NEED_PAY_CHAPTER.equals(tempRead)) {
            count++;
            tempRead = "";
            handler.postDelayed(againSpeakTip, 2000);
        }
    }

    /**
     * Created with no Looper argument, so it posts to the thread that constructed the singleton.
     */
    Handler handler = new Handler();
    Runnable againSpeakTip = new Runnable() {
        @Override
        public void run() {

            // Trace: speakPayChapter sets count to 0; after the first finish count is 1 and the
            // tip plays again; after the second finish count is 2 and the replay stops, so the tip
            // is heard twice.
            if (count < 2) {
                speak(TIP_NEED_PAY_CHAPTER);
            }
        }
    };

    public void setSpeechRateChanged(int rate) {
        Logger.e("setSpeechRateChanged:" + rate);
        // Clamped to 0 to 100 before saving, e.g. 150 is stored as 100 and sent to iFlytek as
        // "100" and to the system engine as 2.0.
        if (rate < 0) {
            rate = 0;
        } else if (rate > 100) {
            rate = 100;
        }
        PreferenceUtils.putInt("listen_speed", rate);
        if (mIFLY != null) {
            Logger.e("ifly_support:" + rate);
            mIFLY.setParameter(SpeechConstant.SPEED, String.valueOf(rate));
        }
        if (system_support && mTextToSpeechBeta != null) {
            float rateF = (float) (rate * 2) / 100;
            Logger.e("system_support:" + rateF);
            mTextToSpeechBeta.setSpeechRate(rateF);
        }
    }

    public void setVoiceChanged(int volume) {
        Logger.i("setVoiceChanged:" + volume);
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        // Converts a percentage to a stream index with integer division, e.g. a maximum of 15 at
        // 50 percent gives 7; flag 0 shows no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, MAXVOLUME * volume / 100, 0);

    }


    public void setVoiceName(String name, String nickname) {
        Logger.e("setVoiceName:" + name + "    " + nickname);
        // The nickname changes even when mIFLY is null, which still affects engine choice in
        // speak.
        this.nickname = nickname;
        if (mIFLY != null) {
            stop();
            Logger.i("setVoiceName:" + name);
            PreferenceUtils.putString("TTS_VOICE_NAME", name);
            // A new synthesizer is created with the saved voice and the stored speed, then the
            // current text is spoken again through speak's normal engine choice.
            mIFLY = SpeechSynthesizer.createSynthesizer(mContext, initListener);
            setParam(PreferenceUtils.getInt("listen_speed", 50));
            speak(tempRead);
            Logger.i("setVoiceName:" + mIFLY.getParameter(SpeechConstant.VOICE_NAME) + "   end");
        }
    }

    public void chooseVoice() {
        if (mIFLY != null) {
            SpeechUtility.getUtility().openEngineSettings(SpeechConstant.ENG_TTS);
        }
    }

    /**
     * Requires mIFLY to be non-null; after this, getInstance builds a new instance.
     */
    public void destroy() {
        mIFLY.stopSpeaking();
        // 退出时释放连接
        mIFLY.destroy();
        if (mTextToSpeechBeta != null) {
            mTextToSpeechBeta.shutdown();
        }
        instance = null;
    }

    public List<TtsModel.ResultBean.TtsBean> getTtsBean() {
        if (mIFLY != null) {
            try {
                // Returns null when there is no synthesizer, when the local info string is empty,
                // or when any exception is thrown while reading or parsing it.
                String ttsInfo = SpeechUtility.getUtility().getPlusLocalInfo("all");
                if (!TextUtils.isEmpty(ttsInfo)) {
                    TtsModel cb = JsonParser.getInstance().paserObjcet(ttsInfo, TtsModel.class);
                    return cb.getResult().getTts();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getTempRead() {
        return tempRead;
    }

    public void clearTmpText() {
        // After clearing, neither initListener nor setVoiceName has any text to replay.
        tempRead = null;
    }

    public interface StatusCallBack {
        void onStatusChange(boolean status);
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setStatusCallBack(StatusCallBack callBack) {
        // Only one status callback is held; a new one replaces the old.
        if (this.callBack != null) {
            this.callBack = null;
        }
        this.callBack = callBack;
    }

    public void setTTSListener(TTSListener listener) {
        this.listener = listener;
    }

    public boolean isSystem_support() {
        return system_support;
    }


    public int getSpeed() {
        return PreferenceUtils.getInt("listen_speed", 50);
    }

    public void speakPayChapter() {
        // Resets the replay counter so the tip is spoken twice in total.
        count = 0;
        speak(TIP_NEED_PAY_CHAPTER);
    }

    /**
     * 显示发音人选择操作：未安装讯飞时提示安装，已安装时打开讯飞发音人设置
     *
     * @param mContext
     */
    public void showPresonSelect(Context mContext) {
        // NOT_SUPPORT falls through both branches, so nothing is shown.
        if (isIfly_support() == NEED_INSTALL) {
            new TtsBottomSetDialog(mContext).show();
        } else if (isIfly_support() == SUPPORT_IFLY) {
            SpeechUtility.getUtility().openEngineSettings(SpeechConstant.ENG_TTS);
        }
    }
}
