package com.cydavo.activity.models;

/**
 * 点播列表接口（分类、子类、节目三级）：{"data":[...]}，每项与电视频道同样的字段
 */
public class RASListOnDemandTVModel extends RASListLiveTVModel {
}
