package com.ixlara.corelibrary.skin;

/**
 * 日间、夜间皮肤
 */
public enum SkinStyle {
    Light, Dark
}
