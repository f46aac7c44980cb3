package com.ixlara.corelibrary.vo;

/**
 * 数据实体的基类
 */
public class BaseVo {
}
