package com.cydavo.activity.models;

/**
 * 本地新闻（RASConstant.mLocalNewsModelList的元素）
 */
public class RASLocalNewsModel {

}
