package com.ixlara.corelibrary.vo;

import java.io.Serializable;

/**
 * 数据实体的基类
 */
public class BaseVo implements Serializable {
}
