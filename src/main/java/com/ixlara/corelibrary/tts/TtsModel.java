/*
 * Holds a parsed description of locally available speech resources: a return code plus a result
 * that lists recognition entries and synthesis voices, each entry being a flat set of string
 * fields with getters and setters. Only the two innermost entry types implement Parcelable, so
 * single entries, not the whole model, can be passed through an Android Parcel. Each entry writes
 * its fields in a fixed order, and a protected constructor reads them back in that same order.
 * Nothing is validated, so any field may be null or left at its default.
 */
package com.ixlara.corelibrary.tts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 语记本地资源信息实体类
 */

public class TtsModel {

    /**
     * Stays null until setResult is called, and getResult hands back whatever was set, null
     * included.
     */
    private ResultBean result;
    /**
     * Status code kept as a bare int with a default of 0; nothing here checks or interprets its
     * value.
     */
    private int ret;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Plain container that does not implement Parcelable, so only its individual entries, not the
     * result as a whole, can be written to a Parcel.
     */
    public static class ResultBean {

        private int version;
        /**
         * The setters store the given list reference as is, so later changes to the caller's list
         * show through the getters.
         */
        private List<AsrBean> asr;
        private List<TtsBean> tts;

        public List<AsrBean> getAsr() {
            return asr;
        }

        public void setAsr(List<AsrBean> asr) {
            this.asr = asr;
        }

        public List<TtsBean> getTts() {
            return tts;
        }

        public void setTts(List<TtsBean> tts) {
            this.tts = tts;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public static class AsrBean implements Parcelable {

            private String domain;
            private String name;
            private String language;
            private String accent;
            /**
             * Kept as a String, so no numeric parsing or range check happens on the sample rate.
             */
            private String samplerate;

            public AsrBean() {
            }

            /**
             * Reads must follow the exact order writeToParcel uses (domain, name, language,
             * accent, samplerate); reordering either side shifts values into the wrong fields
             * without any error.
             */
            protected AsrBean(Parcel in) {
                domain = in.readString();
                name = in.readString();
                language = in.readString();
                accent = in.readString();
                samplerate = in.readString();
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getAccent() {
                return accent;
            }

            public void setAccent(String accent) {
                this.accent = accent;
            }

            public String getSamplerate() {
                return samplerate;
            }

            public void setSamplerate(String samplerate) {
                this.samplerate = samplerate;
            }

            @Override
            public int describeContents() {
                // Zero declares that the flattened data holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(domain);
                dest.writeString(name);
                dest.writeString(language);
                dest.writeString(accent);
                dest.writeString(samplerate);
            }

            /**
             * Android looks up a public static final field named CREATOR to rebuild instances;
             * createFromParcel delegates to the protected constructor, and newArray only allocates
             * an array of null slots of the requested size.
             */
            public static final Creator<AsrBean> CREATOR = new Creator<AsrBean>() {
                @Override
                public final AsrBean createFromParcel(Parcel in) {
                    return new AsrBean(in);
                }

                @Override
                public final AsrBean[] newArray(int size) {
                    return new AsrBean[size];
                }
            };
        }

        public static class TtsBean implements Parcelable {

            private String age;
            private String nickname;
            private String name;
            private String language;
            private String accent;
            private String sex;
            /**
             * Held as a String rather than a boolean, so callers must compare its text to tell
             * whether the voice is chosen.
             */
            private String selected;
            /**
             * Set only through setType and never written to or read from a Parcel, so a copy
             * rebuilt by CREATOR always has 0 here whatever the original held.
             */
            private int type = 0;

            public TtsBean() {
            }

            /**
             * Reads seven strings in the same order writeToParcel writes them: age, nickname,
             * name, language, accent, sex, then selected.
             */
            protected TtsBean(Parcel in) {
                age = in.readString();
                nickname = in.readString();
                name = in.readString();
                language = in.readString();
                accent = in.readString();
                sex = in.readString();
                selected = in.readString();
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getAccent() {
                return accent;
            }

            public void setAccent(String accent) {
                this.accent = accent;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(age);
                dest.writeString(nickname);
                dest.writeString(name);
                dest.writeString(language);
                dest.writeString(accent);
                dest.writeString(sex);
                dest.writeString(selected);
            }

            /**
             * Same pattern as the recognition entry: createFromParcel calls the protected
             * constructor, which leaves type at its default of 0.
             */
            public static final Creator<TtsBean> CREATOR = new Creator<TtsBean>() {
                @Override
                public final TtsBean createFromParcel(Parcel in) {
                    return new TtsBean(in);
                }

                @Override
                public final TtsBean[] newArray(int size) {
                    return new TtsBean[size];
                }
            };
        }
    }
}
